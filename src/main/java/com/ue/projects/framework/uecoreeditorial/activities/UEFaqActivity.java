package com.ue.projects.framework.uecoreeditorial.activities;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.ue.projects.framework.uecoreeditorial.fragments.UEFaqFragment;

/**
 * Frequently asked questions screen. It only hosts a UEFaqFragment, which loads the FAQ feed of the
 * master config (usuarioContactoConfig.faqUrl) and finishes this activity when nothing can be shown.
 */
public class UEFaqActivity extends AppCompatActivity {

    private static final String TAG_FAQ = "tag_faq";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        // The fragment is added once; a recreated activity keeps the one the fragment manager restored.
        if (getSupportFragmentManager().findFragmentByTag(TAG_FAQ) == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, UEFaqFragment.Companion.newInstance(null), TAG_FAQ)
                    .commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes the screen, as back does.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}

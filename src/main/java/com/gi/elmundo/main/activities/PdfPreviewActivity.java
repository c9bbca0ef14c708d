package com.gi.elmundo.main.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.gi.elmundo.main.R;
import com.gi.elmundo.main.utils.UEImageLoader;

import unnamed.ClickHandler4;
import unnamed.ClickHandler7;
import unnamed.ClickListener2;

/**
 * Preview of today's print edition: its cover, a button to read it and one to close. Reading asks
 * for confirmation first; once accepted, openReader returns RESULT_OK so MainContainerActivity
 * (request 1001) opens the e-paper reader.
 */
public class PdfPreviewActivity extends AppCompatActivity {

    public static final int NONE = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf_preview);

        // Extras sent by MainContainerActivity: the edition title, the cover URL and the
        // analytics of the menu item.
        Bundle extras = getIntent().getExtras();
        String title = extras != null ? extras.getString("title") : null;
        String previewUrl = extras != null ? extras.getString("image_preview_url") : null;
        String analytic = extras != null ? extras.getString("analytic") : null;

        TextView titleView = findViewById(R.id.pdf_preview_title);
        titleView.setText(title);

        ImageView previewImage = findViewById(R.id.pdf_preview_image);
        if (!TextUtils.isEmpty(previewUrl)) {
            UEImageLoader.loadImage(this, previewUrl, previewImage);
        }
        // The cover opens the confirmation dialog; the read button just clicks the cover.
        previewImage.setOnClickListener(new ClickHandler4(6, this, analytic));
        findViewById(R.id.pdf_preview_read).setOnClickListener(new ClickHandler7(11, previewImage));
        findViewById(R.id.pdf_preview_close).setOnClickListener(new ClickListener2(13, this));
    }

    /**
     * Called when the reading is confirmed: the caller receives RESULT_OK with an intent and
     * opens the reader.
     */
    public void openReader() {
        setResult(RESULT_OK, new Intent());
        finish();
    }
}

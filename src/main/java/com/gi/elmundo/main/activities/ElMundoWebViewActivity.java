/*
 * Web view screen using the activity_ajustes layout that puts the loaded resource string in the
 * toolbar title before loading it.
 */
package com.gi.elmundo.main.activities;

import com.gi.elmundo.main.R;

import unnamed.BaseWebViewActivity;

public class ElMundoWebViewActivity extends BaseWebViewActivity {

    @Override
    public final int getLayoutId() {
        return R.layout.activity_ajustes;
    }

    @Override
    public final void loadPage(String resource) {
        toolbar.setTitle(resource);
        super.loadPage(resource);
    }
}

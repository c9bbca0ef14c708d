/*
 * Mutable pair of texts for one snackbar: SnackbarManager shows the title and copies the params to
 * the clipboard when the message text is tapped.
 */
package com.gi.elmundo.main.utils;

public class SnackbarItem {
    private String mTitle;
    private String mParams;

    public SnackbarItem(String title, String params) {
        this.mTitle = title;
        this.mParams = params;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        this.mTitle = title;
    }

    public String getParams() {
        return mParams;
    }

    public void setParams(String params) {
        this.mParams = params;
    }
}

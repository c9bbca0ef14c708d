package com.ue.projects.framework.ueeventosdeportivos.listeners;

import android.widget.ImageView;

/**
 * Result of loading an image into a view of the sports screens.
 */
public interface ResultListener {

    enum LoadResult {
        RESULT_OK,
        RESULT_FAIL
    }

    void onLoadFinished(ImageView view, LoadResult result);
}

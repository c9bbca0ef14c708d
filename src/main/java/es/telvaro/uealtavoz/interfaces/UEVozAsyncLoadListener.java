/*
 * Completion callback for AltaVozListener.loadDrawableFromUrl(), reporting the image path, the
 * target view, and RESULT_OK or RESULT_FAIL.
 */
package es.telvaro.uealtavoz.interfaces;

import android.widget.ImageView;

public interface UEVozAsyncLoadListener {
    void onLoadFinished(String imagePath, ImageView imageView, LoadResult result);

    public enum LoadResult{
        RESULT_OK, RESULT_FAIL
    }
}

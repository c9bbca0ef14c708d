package com.cyratra.android.plus.common.global_components.blicasso.callbacks;

import android.graphics.Bitmap;

/**
 * The outcome of a Blicasso image load, delivered on the main thread.
 */
public interface BlicassoCallback {

    void onSuccess(Bitmap bitmap);

    void onFailure(String errorMessage);
}

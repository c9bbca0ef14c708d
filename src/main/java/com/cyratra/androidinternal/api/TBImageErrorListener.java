/*
 * Callback told which image URI failed to load and the exception.
 */
package com.cyratra.androidinternal.api;

import android.net.Uri;

import androidx.annotation.Keep;

@Keep
public interface TBImageErrorListener {
    void onImageLoadFailed(Uri imageUri, Exception e);
}

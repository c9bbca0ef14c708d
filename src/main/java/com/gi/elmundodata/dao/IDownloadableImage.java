/*
 * Adds bitmap loading, with or without a target width and height, to the Downloadable contract.
 */
package com.gi.elmundodata.dao;

import android.content.Context;
import android.graphics.Bitmap;

public interface IDownloadableImage extends Downloadable {
    public Bitmap getBitmap(Context context, String path, int width, int height);

    public Bitmap getBitmap(Context context, String path);

}

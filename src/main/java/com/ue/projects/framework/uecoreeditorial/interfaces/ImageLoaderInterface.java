package com.ue.projects.framework.uecoreeditorial.interfaces;

import android.content.Context;
import android.widget.ImageView;

/**
 * The app's image loader, which the framework's cells use to show images from urls: as they come,
 * at a given width, or at a given size; the listener (when given) is told whether the image loaded.
 */
public interface ImageLoaderInterface {

    void loadImage(Context context, String url, ImageView imageView);

    void loadImage(Context context, String url, ImageView imageView, AsyncLoadInterface listener);

    void loadImage(Context context, String url, ImageView imageView, int width, AsyncLoadInterface listener);

    /** At a given width, with no listener. */
    default void loadImage(Context context, String url, ImageView imageView, int width) {
        loadImage(context, url, imageView, width, null);
    }

    void loadImage(Context context, String url, ImageView imageView, int width, int height, AsyncLoadInterface listener);
}

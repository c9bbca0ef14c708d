package com.ue.projects.framework.ueregistro.conectividad.interfaces;

import android.widget.ImageView;

import com.ue.projects.framework.ueregistro.listener.OnImageLoaded;

/**
 * The app's image loader, used by the registration screens (the user's avatar); set on
 * UERegistroManager by the app.
 */
public interface ImageLoaderInterface {

    void loadImage(String imageUrl, ImageView imageView, OnImageLoaded listener);
}

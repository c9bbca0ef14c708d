package com.ue.projects.framework.ueregistro.listener;

/**
 * Result of loading an image (such as the user's avatar) into a view.
 */
public interface OnImageLoaded {

    void onSuccess();

    void onError();
}

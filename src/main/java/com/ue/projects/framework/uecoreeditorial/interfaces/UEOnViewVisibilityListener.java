package com.ue.projects.framework.uecoreeditorial.interfaces;

import android.view.View;

/**
 * Answers whether a view of the screen is visible to the reader now (to load what it shows only
 * when it is seen).
 */
public interface UEOnViewVisibilityListener {

    boolean isViewVisible(View view);
}

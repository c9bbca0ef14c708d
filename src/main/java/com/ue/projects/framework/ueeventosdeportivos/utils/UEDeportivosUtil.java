package com.ue.projects.framework.ueeventosdeportivos.utils;

import android.content.Context;
import android.view.View;

/**
 * View helpers of the sports screens.
 */
public class UEDeportivosUtil {

    /**
     * Shows the first view and hides the others (content, progress and error views of a screen).
     * Null views are skipped; without a context (a detached screen) nothing changes.
     */
    public static void changeVisibility(Context context, View visibleView, View... hiddenViews) {
        if (context == null) {
            return;
        }
        if (visibleView != null) {
            visibleView.setVisibility(View.VISIBLE);
        }
        if (hiddenViews != null) {
            for (View view : hiddenViews) {
                if (view != null) {
                    view.setVisibility(View.GONE);
                }
            }
        }
    }
}

package com.cyratra.android.utils;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

/**
 * Keyboard (IME) state for units hosted by Compose.
 */
public final class TBLComposeImeUtils {

    private TBLComposeImeUtils() {
    }

    /**
     * True while the soft keyboard shows in the window of the view; false when the view is not
     * attached.
     */
    public static boolean isKeyboardOpen(View view) {
        WindowInsetsCompat insets = ViewCompat.getRootWindowInsets(view);
        return insets != null && insets.isVisible(WindowInsetsCompat.Type.ime());
    }
}

/*
 * Helpers that route window insets through listeners stored as view tags. dispatchApplyInsets
 * calls whatever listener sits under the animation-callback tag; computeInsets asks the view to
 * split the insets into what it consumes and what passes on; setOnApplyInsetsListener wraps an
 * androidx listener and installs it on the view.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;

import com.gi.elmundo.main.R;

public abstract class InsetsUtils {
    public static void dispatchApplyInsets(WindowInsets windowInsets, View view) {
        // Does nothing when no listener is stored under this tag.
        View.OnApplyWindowInsetsListener onApplyWindowInsetsListener = (View.OnApplyWindowInsetsListener) view.getTag(R.id.tag_window_insets_animation_callback);
        if (onApplyWindowInsetsListener != null) {
            onApplyWindowInsetsListener.onApplyWindowInsets(view, windowInsets);
        }
    }

    public static androidx.core.view.WindowInsetsCompat computeInsets(View view, androidx.core.view.WindowInsetsCompat windowInsetsWrapper, Rect rect) {
        WindowInsets platformInsets = windowInsetsWrapper.toWindowInsets();
        if (platformInsets != null) {
            // The view fills rect with the insets it consumes and returns the rest, which are
            // wrapped back into compat form.
            return androidx.core.view.WindowInsetsCompat.toWindowInsetsCompat(view.computeSystemWindowInsets(platformInsets, rect), view);
        }
        // Without a platform form nothing is consumed: rect is emptied and the input is returned
        // unchanged.
        rect.setEmpty();
        return windowInsetsWrapper;
    }

    public static void setOnApplyInsetsListener(View view, OnApplyWindowInsetsListener insetsListener) {
        InsetsApplyListener insetsApplyListener = insetsListener != null ? new InsetsApplyListener(view, insetsListener) : null;
        // Below API 30 the wrapper, or null when clearing, is also recorded under its own tag.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            view.setTag(R.id.tag_on_apply_window_listener, insetsApplyListener);
        }
        // While the compat-dispatch tag is set, the platform listener is left untouched; only the
        // tag above changes.
        if (view.getTag(R.id.tag_compat_insets_dispatch) != null) {
            return;
        }
        if (insetsApplyListener != null) {
            view.setOnApplyWindowInsetsListener(insetsApplyListener);
        } else {
            // Clearing falls back to any listener stored under the animation-callback tag, which
            // may itself be null.
            view.setOnApplyWindowInsetsListener((View.OnApplyWindowInsetsListener) view.getTag(R.id.tag_window_insets_animation_callback));
        }
    }
}

/*
 * Adapts an androidx window-insets listener to the platform callback. Below API 30 it first
 * dispatches the raw insets through InsetsUtils and, when they equal the last insets seen, hands
 * them straight to the delegate. Otherwise it records them, calls the delegate and, below API 30,
 * asks the view for a fresh insets pass.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

import androidx.core.view.WindowInsetsCompat;

import java.util.WeakHashMap;

public final class InsetsApplyListener implements View.OnApplyWindowInsetsListener {
    public final View view;
    public final androidx.core.view.OnApplyWindowInsetsListener delegate;
    public WindowInsetsCompat lastInsets;

    public InsetsApplyListener(View view, androidx.core.view.OnApplyWindowInsetsListener insetsListener) {
        this.view = view;
        this.delegate = insetsListener;
        this.lastInsets = null;
    }

    @Override // android.view.View.OnApplyWindowInsetsListener
    public WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
        WindowInsetsCompat insetsCompat = WindowInsetsCompat.toWindowInsetsCompat(windowInsets, view);
        int i = Build.VERSION.SDK_INT;
        androidx.core.view.OnApplyWindowInsetsListener insetsListener = this.delegate;
        if (i < 30) {
            InsetsUtils.dispatchApplyInsets(windowInsets, this.view);
            // Equal insets skip both recording and requestApplyInsets, so a repeated pass does not
            // request yet another one.
            if (insetsCompat.equals(this.lastInsets)) {
                return insetsListener.onApplyWindowInsets(view, insetsCompat).toWindowInsets();
            }
        }
        this.lastInsets = insetsCompat;
        WindowInsetsCompat appliedInsets = insetsListener.onApplyWindowInsets(view, insetsCompat);
        if (i >= 30) {
            return appliedInsets.toWindowInsets();
        }
        view.requestApplyInsets();
        return appliedInsets.toWindowInsets();
    }
}

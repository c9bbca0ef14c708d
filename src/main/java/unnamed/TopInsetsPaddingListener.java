package unnamed;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/**
 * Keeps a view's own top padding and adds the status bar's height on top of it, so the toolbar
 * drawn behind the status bar starts below it. The top counterpart of InsetsPaddingListener.
 */
public final class TopInsetsPaddingListener implements OnApplyWindowInsetsListener {
    public final int topPadding;

    public TopInsetsPaddingListener(int topPadding) {
        this.topPadding = topPadding;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat windowInsets) {
        int top = windowInsets.getInsets(WindowInsetsCompat.Type.statusBars()).top;
        v.setPadding(v.getPaddingLeft(), this.topPadding + top, v.getPaddingRight(), v.getPaddingBottom());
        return windowInsets;
    }
}

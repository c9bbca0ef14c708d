/*
 * Sets a view's bottom padding to a fixed base plus the larger of the keyboard and navigation-bar
 * bottom insets, keeping the other sides, and returns the insets unchanged.
 */
package unnamed;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.ue.projects.framework.ueregistro.activity.RegistroActivity;

public final class InsetsPaddingListener implements OnApplyWindowInsetsListener {
    public final int bottomPadding;

    public InsetsPaddingListener(int i) {
        this.bottomPadding = i;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat windowInsets) {
        int bottom = RegistroActivity.DEFAULT_FLAG;
        // For example, a base of 16 with a keyboard inset of 800 and a navigation inset of 48
        // gives a padding of 816.
        int bottom2 = Math.max(windowInsets.getInsets(WindowInsetsCompat.Type.ime()).bottom, windowInsets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom);
        v.setPadding(v.getPaddingLeft(), v.getPaddingTop(), v.getPaddingRight(), this.bottomPadding + bottom2);
        return windowInsets;
    }
}

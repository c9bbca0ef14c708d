/*
 * Applies bar styling and inset handling to a DualScreenActivity's window through a
 * WindowStyleStrategy chosen by SDK level and cached in a static field. applyDualScreenLayout
 * builds an InsetsApplier and adds a hidden listener view to the decor view, but only if no such
 * view is there yet. It then applies the styles at once and lets the strategy prepare the window.
 */
package unnamed;

import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

import com.microsoft.identity.common.internal.ui.DualScreenActivity;

public abstract class DualScreenUtils {

    public static WindowStyleStrategy cachedStrategy;
    public static final int scrimColorLight = Color.argb(230, 255, 255, 255);
    public static final int scrimColorDark = Color.argb(128, 27, 27, 27);

    private static WindowStyleStrategy createStrategy() {
        if (cachedStrategy == null) {
            // Checks from the newest level down: SDK 31 gets WindowStyleApi30, and anything below
            // 26 gets WindowStyleLegacy. After the first call the same instance is reused.
            cachedStrategy = Build.VERSION.SDK_INT >= 35 ? new EdgeToEdgeImpl() : Build.VERSION.SDK_INT >= 30 ? new WindowStyleApi30() : Build.VERSION.SDK_INT >= 29 ? new WindowStyleApi29() : Build.VERSION.SDK_INT >= 28 ? new WindowStyleApi28() : Build.VERSION.SDK_INT >= 26 ? new WindowStyleApi26() : new WindowStyleLegacy();
        }
        return cachedStrategy;
    }

    public static final void applyDualScreenLayout(DualScreenActivity dualScreenActivity, BarStyle primaryStyle, BarStyle secondaryStyle) {
        View decorView = dualScreenActivity.getWindow().getDecorView();

        WindowStyleStrategy strategy = createStrategy();
        InsetsApplier insetsApplier = new InsetsApplier(strategy, primaryStyle, secondaryStyle, dualScreenActivity, decorView);

        // The listener view is added only once per decor view, marked by its tag
        boolean z;
        // The decor view must be a ViewGroup. The scan looks for a child whose tag is a
        // WindowStyleStrategy, which is the marker this method sets on the view it adds.
        ViewGroup viewGroup = (ViewGroup) decorView;
        int i = 0;
        while (true) {
            if (i < viewGroup.getChildCount()) {
                int i2 = i + 1;
                View childAt = viewGroup.getChildAt(i);
                if (childAt == null) {
                    // A null child within the child count is reported as an index error, and
                    // nothing is added or applied.
                    MultiPurposeHelper.throwIndexOutOfBounds();
                    return;
                } else {
                    if (childAt.getTag() instanceof WindowStyleStrategy) {
                        z = true;
                        break;
                    }
                    i = i2;
                }
            } else {
                z = false;
                break;
            }
        }

        if (!z) {
            // The view is GONE (visibility 8) and does not draw, so it adds nothing visible; it
            // only carries the applier.
            View view = new InsetsListenerView(insetsApplier, viewGroup.getContext());
            view.setTag(strategy);
            view.setVisibility(8);
            view.setWillNotDraw(true);
            viewGroup.addView(view);
        }

        // The styles are applied now, whether the listener view was just added or was already
        // present.
        insetsApplier.run();
        strategy.prepareWindow(dualScreenActivity.getWindow());
    }
}

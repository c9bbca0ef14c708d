package unnamed;

import android.os.Build;

/**
 * Mode 0 refreshes layout-bounds drawing for the active views. Any other mode clears the
 * purchase-in-progress flag.
 */
public final class LayoutBoundsRunnable implements Runnable {
    public final int mode;

    public LayoutBoundsRunnable(int mode) {
        this.mode = mode;
    }

    @Override
    public final void run() {
        int i = this.mode;
        switch (i) {
            case 0:
                ScopeList views = ComposeScope.activeViews;

                // The lock is held for the whole pass so content and size stay consistent while
                // iterating.
                synchronized (views) {
                    int sdkInt = Build.VERSION.SDK_INT;
                    Object[] content = views.content;
                    int size = views.size;
                    // Below API 30 each view rereads the setting and its tree is invalidated only
                    // if the value changed. From API 30 on, every root is invalidated.
                    if (sdkInt < 30) {
                        for (int index = 0; index < size; index++) {
                            ComposeScope view = (ComposeScope) content[index];
                            boolean showLayoutBounds = view.getShowLayoutBounds();
                            Class reflectedClass = ComposeScope.reflectedClass;
                            view.setShowLayoutBounds(Ac4Util.readShowLayoutBounds());
                            if (showLayoutBounds != view.getShowLayoutBounds()) {
                                ComposeScope.invalidateTree(view.getRoot());
                            }
                        }
                    } else {
                        for (int index = 0; index < size; index++) {
                            ComposeScope.invalidateTree(((ComposeScope) content[index]).getRoot());
                        }
                    }
                }
                return;
            default:
                PurchaseFlowHelper.purchaseInProgress.set(false);
                return;
        }
    }
}

/*
 * Runnable that sets PurchaseFlowHelper.purchaseInProgress to false. The switch has only a default
 * branch, so every mode value does the same thing.
 */
package unnamed;

import android.os.Build;

/**
 * Clears the purchase-in-progress flag (the only mode built is 1).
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
            default:
                PurchaseFlowHelper.purchaseInProgress.set(false);
                return;
        }
    }
}

/*
 * Keeps a shared AtomicBoolean in step with whether bit 8 is set in the reported controllable
 * inset types.
 */
package unnamed;

import android.view.WindowInsetsController;

import java.util.concurrent.atomic.AtomicBoolean;

public final class InsetsListener implements WindowInsetsController.OnControllableInsetsChangedListener {
    public final AtomicBoolean visible;

    public InsetsListener(AtomicBoolean visible) {
        this.visible = visible;
    }

    @Override
    public final void onControllableInsetsChanged(WindowInsetsController windowInsetsController, int i) {
        // Overwritten on every callback, so it reflects only the latest report.
        this.visible.set((i & 8) != 0);
    }
}

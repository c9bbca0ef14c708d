/*
 * Runnable that acts on a View given at construction, with the action code choosing the step to
 * run.
 */
package unnamed;

import android.view.View;

public final class ClickableRunnable2 implements Runnable {
    public final int action;
    public final View view;

    public ClickableRunnable2(View view, int i) {
        this.action = i;
        this.view = view;
    }

    @Override
    public final void run() {
        // Actions 0 and 1 both make the view clickable; any other code hands the view to
        // io.didomi.sdk.jh.f instead.
        switch (this.action) {
            case 0:
                this.view.setClickable(true);
                return;
            case 1:
                this.view.setClickable(true);
                return;
            default:
                io.didomi.sdk.jh.f(this.view);
                return;
        }
    }
}

/*
 * Runnable that acts on a view according to its type: 0 makes the view clickable, and any other
 * value passes the view to vg.l.
 */
package unnamed;

import android.view.View;

public final class ClickableRunnable implements Runnable {
    public final int type;
    public final View view;

    public ClickableRunnable(View view, int i) {
        this.type = i;
        this.view = view;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.type;
        View view = this.view;
        switch (i) {
            case 0:
                view.setClickable(true);
                return;
            default:
                io.didomi.sdk.vg.l(view);
                return;
        }
    }
}

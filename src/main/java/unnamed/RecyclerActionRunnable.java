/*
 * Deferred call that hands a RecyclerView and a position to one of two static helpers chosen by an
 * action code.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import io.didomi.sdk.rh$g;
import io.didomi.sdk.zj$h;

public final class RecyclerActionRunnable implements Runnable {
    public final int action;
    public final RecyclerView view;
    public final int position;

    /**
     * Argument order matters: the second parameter is the position and the third the action.
     */
    public RecyclerActionRunnable(RecyclerView recyclerView, int i, int i2) {
        this.action = i2;
        this.view = recyclerView;
        this.position = i;
    }

    @Override
    public final void run() {
        int i = this.action;
        int i2 = this.position;
        RecyclerView recyclerView = this.view;
        // Action 0 selects rh$g.b; every other value goes to zj$h.b.
        switch (i) {
            case 0:
                rh$g.b(recyclerView, i2);
                return;
            default:
                zj$h.b(recyclerView, i2);
                return;
        }
    }
}

/*
 * Sends a click to one of two static handlers chosen by the id fixed at construction: 0 calls qj.b
 * and any other value calls yj.b, each receiving the stored function and the clicked view.
 */
package unnamed;

import android.view.View;

public final class ClickDispatcher5 implements View.OnClickListener {
    public final int id;
    public final kotlin.jvm.functions.Function0 target;

    public ClickDispatcher5(kotlin.jvm.functions.Function0 t, int i) {
        this.id = i;
        this.target = t;
    }

    @Override
    public final void onClick(View view) {
        switch (this.id) {
            case 0:
                io.didomi.sdk.qj.b(this.target, view);
                return;
            default:
                io.didomi.sdk.yj.b(this.target, view);
                return;
        }
    }
}

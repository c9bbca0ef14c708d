/*
 * Callback that, for kind 0, advances a countdown toward showing a close view and, for any other
 * kind, hands the elapsed time to a static RealWebSocket helper; the payload's type must match the
 * kind or the cast throws ClassCastException.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import okhttp3.internal.ws.RealWebSocket;

import tv.melsadex.sdk.core.components.MakeCloseComponentVisible;
import tv.melsadex.sdk.renderer.ViewExtensionKt;
import kotlin.Unit;

public final class CloseButtonCountdown implements ResultSupplier {
    public final int kind;
    public final Object payload;
    public final long elapsedMillis;

    public CloseButtonCountdown(long elapsedMillis, int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
        this.elapsedMillis = elapsedMillis;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        long elapsedMillis = this.elapsedMillis;
        Object payload = this.payload;
        switch (kind) {
            case 0:
                MakeCloseComponentVisible makeCloseComponentVisible = (MakeCloseComponentVisible) payload;
                final View view = makeCloseComponentVisible.a;
                TextView textView = makeCloseComponentVisible.b;
                // The view is revealed on the first tick where it is hidden and elapsed time has
                // passed the threshold c; every other tick, including those after it is visible,
                // falls to the else branch.
                if (view.getVisibility() != 0 && elapsedMillis > makeCloseComponentVisible.c) {
                    view.setVisibility(0);
                    ViewExtensionKt.b(textView);
                } else {
                    // Remaining whole seconds, each value truncated separately: c=5000 and
                    // elapsed=1500 show 5 - 1 = 4.
                    textView.setText(String.valueOf(makeCloseComponentVisible.c / 1000 - elapsedMillis / 1000));
                }
                return Unit.INSTANCE;
            default:
                return RealWebSocket.d((RealWebSocket) payload, elapsedMillis);
        }
    }
}

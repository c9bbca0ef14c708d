/*
 * Bottom-sheet callback that calls cancel on the held Cancellable whenever the sheet reports state
 * 5; layout events and all other states do nothing.
 */
package unnamed;

import android.view.View;
import androidx.activity.Cancellable;

public final class HiddenStateCancelCallback extends SheetCallbackBase {
    public final Cancellable cancellation;

    public HiddenStateCancelCallback(Cancellable cancellation) {
        this.cancellation = cancellation;
    }

    @Override
    public final void onLayout(View bottomSheet) {
    }

    @Override
    public final void onStateChanged(View bottomSheet, int newState) {
        if (newState == 5) {
            cancellation.cancel();
        }
    }

}

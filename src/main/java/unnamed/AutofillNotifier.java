/*
 * Forwards the visibility change of the view's virtual child autofillId to the given
 * AutofillManager.
 */
package unnamed;

import android.view.View;
import android.view.autofill.AutofillManager;

public abstract class AutofillNotifier {

    public static void notifyViewVisibilityChanged(View view, AutofillManager manager, int autofillId, boolean isVisible) {
        manager.notifyViewVisibilityChanged(view, autofillId, isVisible);
    }
}

package unnamed;

import android.view.HapticFeedbackConstants;
import android.view.View;

/**
 * Short haptic tick for taps on list controls.
 */
public final class HapticUtils {

    private HapticUtils() {
    }

    /** Asks the view for the standard virtual-key feedback; the system setting still applies. */
    public static void performHaptic(View view) {
        if (view != null) {
            view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
        }
    }
}

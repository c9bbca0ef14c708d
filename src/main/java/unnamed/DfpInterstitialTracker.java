/*
 * Process-wide singleton that records whether the user is in an interaction area, when the last
 * interaction happened, and an enabled flag. isRecentInteraction also expires the timestamp: once
 * it is too old, it is cleared.
 */
package unnamed;

import android.util.Log;

import java.util.Calendar;

public final class DfpInterstitialTracker {
    public static DfpInterstitialTracker instance;
    public boolean interactionArea;
    public long lastInteractionTime;

    public boolean enabled;

    /**
     * Created lazily on the first call and shared after that. The timestamp starts at 0, which
     * means no interaction.
     */
    public static DfpInterstitialTracker getInstance() {
        if (instance == null) {
            DfpInterstitialTracker dfpInterstitialTracker = new DfpInterstitialTracker();
            dfpInterstitialTracker.lastInteractionTime = 0L;
            instance = dfpInterstitialTracker;
        }
        return instance;
    }

    // True while the last interaction happened less than 30 seconds ago.
    public final boolean isRecentInteraction() {
        // The seconds come from integer division. For example, 29,999 ms elapsed gives 29 and
        // counts as recent, while 30,000 ms gives 30 and does not.
        if (this.lastInteractionTime != 0 && (Calendar.getInstance().getTimeInMillis() - this.lastInteractionTime) / 1000 < 30) {
            return true;
        }
        // Resetting to 0 means later calls fail at the first check until a new time is stored.
        this.lastInteractionTime = 0L;
        return false;
    }

    public final void setInteractionArea(boolean interactionArea) {
        Log.d("DFPInterstitial", "Interaction Area " + interactionArea);
        this.interactionArea = interactionArea;
    }
}

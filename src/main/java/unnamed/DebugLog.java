package unnamed;

import android.util.Log;

/**
 * Debug trace of a counter: ClickHandler10 logs the football round each time "next" is pressed,
 * the label (with its trailing space) followed by the value, under the given tag.
 */
public final class DebugLog {

    private DebugLog() {
    }

    public static void logCounter(int value, String label, String tag) {
        Log.d(tag, label + value);
    }
}

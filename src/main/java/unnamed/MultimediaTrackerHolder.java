/*
 * Static holder for the shared MultimediaTracking instance, fetched once at class load, plus a
 * tracking switch that starts off and a sample rate that starts at 1.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.marfeel.compass.tracker.multimedia.MultimediaTracking;

public abstract class MultimediaTrackerHolder {
    public static final MultimediaTracking multimediaTracking;
    public static boolean trackingEnabled = false;
    public static int sampleRate = 1;

    static {
        new Handler(Looper.getMainLooper());
        multimediaTracking = MultimediaTracking.Companion.getInstance();
    }
}

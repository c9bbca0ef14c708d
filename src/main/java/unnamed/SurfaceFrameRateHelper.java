/*
 * Asks a Surface for a frame rate and logs, rather than propagates, an IllegalStateException.
 */
package unnamed;

import android.util.Log;
import android.view.Surface;

public abstract class SurfaceFrameRateHelper {
    public static void setSurfaceFrameRate(Surface surface, float f) {
        // A rate of 0 is sent with compatibility 0; any other rate is sent with 1.
        int compatibility = f == 0.0f ? 0 : 1;
        try {
            surface.setFrameRate(f, compatibility);
        } catch (IllegalStateException e) {
            Log.w("VideoFrameReleaseHelper", "Failed to call Surface.setFrameRate", e);
        }
    }
}

// Stand-in for the Open Measurement SDK's internal logger (IAB OM SDK, served by no registry), as
// src/main/java/unnamed/AdSessionConfig uses it: the message goes to the Android log.
package unnamed;

import android.util.Log;

public final class SdkLogger {
    private SdkLogger() {
    }

    public static void log(String message) {
        Log.i("OMIDLIB", message);
    }
}

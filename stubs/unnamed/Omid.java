// Stand-in for the Open Measurement SDK's entry point (IAB OM SDK, served by no registry): activation with the application
// context, as InterstitialOMSessionManager does before its first session. Called members only.
package unnamed;

import android.content.Context;

public final class Omid {
    private static volatile boolean active;

    private Omid() {
    }

    public static boolean isActive() {
        return active;
    }

    public static void activate(Context applicationContext) {
        if (applicationContext == null) {
            throw new IllegalArgumentException("Application Context cannot be null");
        }
        active = true;
    }
}

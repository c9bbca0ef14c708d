package unnamed;

import android.os.Build;

/**
 * Constants for PendingIntent flags.
 */
public abstract class PendingIntentFlags {

    /**
     * Make the underlying PendingIntent to be mutable, if available (FLAG_MUTABLE)
     */
    public static final int MUTABLE =
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? 33554432 : 0;
}

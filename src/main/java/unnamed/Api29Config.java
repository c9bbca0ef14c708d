/*
 * A feature flag that is enabled only when the device runs API level 29 or newer.
 */
package unnamed;

import android.os.Build;

public final class Api29Config extends FeatureFlag {
    @Override // unnamed.FeatureFlag
    public final boolean checkEnabled() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }

    public Api29Config(String str, String str2) {
        super(str, str2);
    }
}

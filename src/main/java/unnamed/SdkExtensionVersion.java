/*
 * A singleton whose getVersion returns SdkExtensions.getExtensionVersion for a fixed extension id.
 */
package unnamed;

import android.os.ext.SdkExtensions;

public final class SdkExtensionVersion {
    public static final SdkExtensionVersion INSTANCE = new SdkExtensionVersion();

    public final int getVersion() {
        return SdkExtensions.getExtensionVersion(1000000);
    }
}

/*
 * Exposes, through one shared instance, the platform's SDK extension version for SDK level 31.
 */
package unnamed;

import android.os.ext.SdkExtensions;

public final class SdkExtensionsHelper {
    public static final SdkExtensionsHelper INSTANCE = new SdkExtensionsHelper();

    public final int getAndroidExtensionVersion() {
        return SdkExtensions.getExtensionVersion(31);
    }
}

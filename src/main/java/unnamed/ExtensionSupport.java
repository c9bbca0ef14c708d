/*
 * Static setup fixes DEFAULT_FLAGS at zero and, from API level 30, queries extension versions 30,
 * 31, 33 and 1000000, discarding every result.
 */
package unnamed;

import android.os.Build;

public abstract class ExtensionSupport {
    public static final int DEFAULT_FLAGS;

    static {
        int i = Build.VERSION.SDK_INT;
        DEFAULT_FLAGS = 0;
        if(i >= 30) {
            ScreenUtils.getExtensionVersion(30);
        }

        if(i >= 30) {
            ScreenUtils.getExtensionVersion(31);
        }

        if(i >= 30) {
            ScreenUtils.getExtensionVersion(33);
        }

        if(i >= 30) {
            ScreenUtils.getExtensionVersion(1000000);
        }
    }
}

package unnamed;

import android.os.Build;

/**
 * This class can be used to check if the app is running on Android API 26 and higher.
 */
public final class ApiLevel26Check extends FeatureFlag {
    @Override
    public final boolean checkEnabled() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }

    public ApiLevel26Check(String id, String flagName) {
        super(id, flagName);
    }
}

/*
 * Named flags that add themselves to a shared set when constructed. A flag counts as enabled when
 * its tag appears in FeatureFlagOverrides.enabledTags.
 */
package unnamed;

import android.os.Build;

import java.util.HashSet;

public abstract class FeatureFlag {
    /**
     * Holds every flag instance ever constructed; nothing here removes them.
     */
    public static final HashSet registry = new HashSet();
    public final String name;
    public final String tag;

    public abstract boolean checkEnabled();

    public FeatureFlag(String str, String str2) {
        this.name = str;
        this.tag = str2;
        // Runs before any subclass constructor body, so the set can hold flags that are not yet
        // fully initialized.
        registry.add(this);
    }

    public boolean isEnabled() {
        HashSet hashSet = FeatureFlagOverrides.enabledTags;
        String str2 = this.tag;
        if (hashSet.contains(str2)) {
            return true;
        }
        String str3 = Build.TYPE;
        // ":dev" tags only count on debuggable builds
        return ("eng".equals(str3) || "userdebug".equals(str3)) && hashSet.contains(str2.concat(":dev"));
    }
}

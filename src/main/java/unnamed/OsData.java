/*
 * Keeps whether the device is rooted, while the OS release and codename are not stored but read
 * from Build.VERSION each time equals, hashCode or toString runs. The constructor requires both
 * Build values to be non-null before it keeps the flag.
 */
package unnamed;

import android.os.Build;

public final class OsData {
    public final boolean rooted;

    public OsData(boolean z) {
        String str = Build.VERSION.RELEASE;
        String str2 = Build.VERSION.CODENAME;
        if (str == null) {
            ThrowHelper.fail("Null osRelease");
            // throw null runs only if fail returns, and then throws a NullPointerException, so
            // construction does not complete past a null Build value.
            throw null;
        }
        if (str2 == null) {
            ThrowHelper.fail("Null osCodeName");
            throw null;
        }
        this.rooted = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof OsData)) {
            return false;
        }
        OsData osData = (OsData) obj;
        return Build.VERSION.RELEASE.equals(Build.VERSION.RELEASE) && Build.VERSION.CODENAME.equals(Build.VERSION.CODENAME) && this.rooted == osData.rooted;
    }

    @Override
    public final int hashCode() {
        // Mixes release, codename and flag with the multiplier 1000003; the flag adds 1231 for
        // true and 1237 for false, the same values Boolean.hashCode uses.
        return ((((Build.VERSION.RELEASE.hashCode() ^ 1000003) * 1000003) ^ Build.VERSION.CODENAME.hashCode()) * 1000003) ^ (this.rooted ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        return LogUtils.appendBool(new StringBuilder("OsData{osRelease=").append(Build.VERSION.RELEASE).append(", osCodeName=").append(Build.VERSION.CODENAME).append(", isRooted="), this.rooted, "}");
    }
}

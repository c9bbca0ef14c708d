/*
 * Pairs an application id with Android app details, and reports the device model, OS version, a
 * fixed session SDK version of 4.0.2 and the production log environment alongside them. The device
 * values are read from android.os.Build on each call rather than kept in fields. Equality
 * therefore comes down to appId and androidAppInfo, while hashCode and toString also fold in the
 * current Build values.
 */
package unnamed;

import android.os.Build;

public final class ApplicationInfo2 {
    public final String appId;
    public final AndroidAppInfo androidAppInfo;

    public ApplicationInfo2(String str, AndroidAppInfo androidAppInfo) {
        String deviceModel = Build.MODEL;
        String osVersion = Build.VERSION.RELEASE;
        this.appId = str;
        this.androidAppInfo = androidAppInfo;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof ApplicationInfo2) {
            ApplicationInfo2 applicationInfo2 = (ApplicationInfo2) obj;
            // androidAppInfo must be non-null on this object, since its equals is called directly.
            if (StringUtils3.areEqual(this.appId, applicationInfo2.appId) && StringUtils3.areEqual(Build.MODEL, Build.MODEL) && StringUtils3.areEqual(Build.VERSION.RELEASE, Build.VERSION.RELEASE) && this.androidAppInfo.equals(applicationInfo2.androidAppInfo)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // appId must be non-null here. The chain multiplies by 31 between parts in a fixed order:
        // appId, model, SDK version, OS version, log environment, then androidAppInfo.
        int i = this.appId.hashCode() * 31;
        // 49441082 is the hash code of the session SDK version "4.0.2"
        int d = LogUtils.hashTimes(((Build.MODEL.hashCode() + i) * 31 + 49441082) * 31, 31, Build.VERSION.RELEASE);
        int i1 = (wr8.LOG_ENVIRONMENT_PROD.hashCode() + d) * 31;
        return this.androidAppInfo.hashCode() + i1;
    }

    @Override
    public final String toString() {
        return "ApplicationInfo(appId=" + this.appId + ", deviceModel=" + Build.MODEL + ", sessionSdkVersion=4.0.2, osVersion="
                + Build.VERSION.RELEASE + ", logEnvironment=" + wr8.LOG_ENVIRONMENT_PROD + ", androidAppInfo=" + this.androidAppInfo + ")";
    }
}

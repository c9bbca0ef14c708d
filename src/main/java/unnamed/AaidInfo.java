/*
 * Value object pairing an advertising identifier with a limit-ad-tracking flag; both fields are
 * final, and equality, hashing and the text form all use both of them.
 */
package unnamed;

public final class AaidInfo {
    public final String advertisingId;
    public final boolean limitAdTrackingEnabled;

    public AaidInfo(String str, boolean z) {
        this.advertisingId = str;
        this.limitAdTrackingEnabled = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AaidInfo)) {
            return false;
        }
        AaidInfo aaidInfo = (AaidInfo) obj;
        if (StringUtils3.equal(this.advertisingId, aaidInfo.advertisingId) && this.limitAdTrackingEnabled == aaidInfo.limitAdTrackingEnabled) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        String str = this.advertisingId;
        // The flag adds 1231 when true and 1237 when false to 31 times the id's hash, using 0 for
        // a null id, so a null id with the flag set hashes to 1231.
        return (true != this.limitAdTrackingEnabled ? 1237 : 1231) + ((str == null ? 0 : str.hashCode()) * 31);
    }

    @Override
    public final String toString() {
        String str = this.advertisingId;
        boolean z = this.limitAdTrackingEnabled;
        return "AaidInfo(id=" + str + ", isLimitAdTrackingEnabled=" + z + ")";
    }
}

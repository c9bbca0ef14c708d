/*
 * Immutable description of an operating system: a platform code, two version strings and a
 * jailbroken flag. Equality compares all four fields, hashCode mixes them in the same order, and
 * toString prints them by name.
 */
package unnamed;

public final class OperatingSystemInfo extends InfoBase {
    public final int platform;
    public final String version;
    public final String buildVersion;
    public final boolean jailbroken;

    public OperatingSystemInfo(String version, int platform,
                               String buildVersion, boolean jailbroken) {
        this.platform = platform;
        this.version = version;
        this.buildVersion = buildVersion;
        this.jailbroken = jailbroken;
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Null fails the instanceof test and yields false. Both version strings are compared with
        // equals, so they must be non-null on this object.
        if (obj instanceof InfoBase) {
            OperatingSystemInfo other = (OperatingSystemInfo) (InfoBase) obj;
            if (platform == other.platform
                    && version.equals(other.version)
                    && buildVersion.equals(other.buildVersion)
                    && (jailbroken == other.jailbroken)) {
                return true;
            }
        }
        return false;
    }

    public int hashCode() {
        int version = this.platform;
        // Each field is folded in by XOR followed by multiplication with 1000003, wrapping on int
        // overflow. The boolean maps to 1231 or 1237, the same values Boolean.hashCode uses, so
        // equal objects hash equally.
        version = (((version ^ 1000003) * 1000003) ^ this.version.hashCode()) * 1000003;
        version ^= this.buildVersion.hashCode();
        return ((version * 1000003) ^ (jailbroken ? 1231 : 1237));
    }

    public String toString() {
      return "OperatingSystem{platform=" + platform + ", version=" + version + ", buildVersion=" + buildVersion + ", jailbroken=" + jailbroken + "}";
   }
}

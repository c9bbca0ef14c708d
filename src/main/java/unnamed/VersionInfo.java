/*
 * Immutable holder of a major number, a minor number and an enabled flag; note the constructor
 * takes minor before enabled.
 */
package unnamed;

public final class VersionInfo {

   public final int major;
   public final boolean enabled;
   public final int minor;

   public VersionInfo(int major, int minor, boolean enabled) {
      this.major = major;
      this.enabled = enabled;
      this.minor = minor;
   }
}

/*
 * Supplies a fixed Firebase Performance key as this config's cache flag, with a static instance
 * slot.
 */
package unnamed;

public final class SdkDisabledVersionsConfig extends MediaUtils {
   public static SdkDisabledVersionsConfig instance;

   @Override
   public final String getCacheFlag() {
      return "com.google.firebase.perf.SdkDisabledVersions";
   }
}

/*
 * Value key combining a Format4 configuration, a major and a minor version, an option list and a
 * URL. equals and hashCode both cover all five fields.
 */
package unnamed;

import kotlin.collections.EmptyList;

public final class ConfigKey {
   public final int majorVersion;
   public final int minorVersion;
   public final Format4 configuration;
   public final EmptyList options;
   public final String url;

   public ConfigKey(Format4 drmConfiguration, int majorVersion, int minorVersion, EmptyList options, String urlString) {
      this.majorVersion = majorVersion;
      this.minorVersion = minorVersion;
      this.configuration = drmConfiguration;
      // Stores whatever EmptyList.copyOf returns for the options, not the argument reference
      // itself.
      this.options = EmptyList.copyOf(options);
      this.url = urlString;
   }

   @Override
   public final boolean equals(Object obj) {
      if (this != obj) {
         if (obj != null) {
            Class cls = obj.getClass();
            // Exact class comparison rather than instanceof, so an object of any other class is
            // never equal.
            if (ConfigKey.class == cls) {
               ConfigKey other = (ConfigKey)obj;
               // configuration and url are dereferenced without null checks, so equals, like
               // hashCode, needs both to be non-null.
               if (this.majorVersion == other.majorVersion && this.minorVersion == other.minorVersion && this.configuration.equals(other.configuration)) {
                  EmptyList list = this.options;
                  if (RegistroUtils.mapEquals(other.options, list) && this.url.equals(other.url)) {
                     return true;
                  }

                  return false;
               }

               return false;
            } else {
               return false;
            }
         } else {
            return false;
         }
      } else {
         return true;
      }
   }

   @Override
   public final int hashCode() {
      // 217 is 7 times 31, so this is a seed-7, multiplier-31 fold over the fields. For example,
      // major 1 gives 218, and minor 0 then gives 31*218+0 = 6758.
      int var1 = 217 + this.majorVersion;
      var1 = 31 * var1 + this.minorVersion;
      var1 = 31 * var1 + this.configuration.hashCode();
      var1 = 31 * var1 + this.options.hashCode();
      var1 = 31 * var1 + this.url.hashCode();
      return var1;
   }
}

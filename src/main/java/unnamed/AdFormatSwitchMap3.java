/*
 * Fills a table indexed by AdFormats.Format ordinal with case numbers 1 to 5, and any ordinal not
 * assigned below stays 0. Each assignment sits in its own try block that catches NoSuchFieldError.
 */
package unnamed;

import ads_mobile_sdk.AdFormats;

public abstract class AdFormatSwitchMap3 {
   // maps enum ordinals to switch case labels
   public static final int[] $SwitchMap$ads_mobile_sdk$AdFormats$Format = new int[AdFormats.Format.values().length];

   static {
      try {
         $SwitchMap$ads_mobile_sdk$AdFormats$Format[3] = 1;
      } catch (NoSuchFieldError e) {
      }
      try {
         $SwitchMap$ads_mobile_sdk$AdFormats$Format[4] = 2;
      } catch (NoSuchFieldError e) {
      }
      try {
         // Case numbers follow the order of these assignments, not the order of the ordinals:
         // ordinal 2 gets 3, while ordinal 3 gets 1.
         $SwitchMap$ads_mobile_sdk$AdFormats$Format[2] = 3;
      } catch (NoSuchFieldError e) {
      }
      try {
         $SwitchMap$ads_mobile_sdk$AdFormats$Format[5] = 4;
      } catch (NoSuchFieldError e) {
      }
      try {
         $SwitchMap$ads_mobile_sdk$AdFormats$Format[6] = 5;
      } catch (NoSuchFieldError e) {
      }
   }
}

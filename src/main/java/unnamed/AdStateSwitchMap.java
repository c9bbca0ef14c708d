/*
 * Builds a lookup table sized to the number of GeneratedMessageLite.MethodToInvoke constants,
 * filled once when the class loads. Ordinals 3, 4, 2, 5 and 6 map to case numbers 1 through 5, and
 * every other slot keeps the default 0.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public abstract class AdStateSwitchMap {
   public static final int[] $SwitchMap$ads_mobile_sdk$v01$d = new int[GeneratedMessageLite.MethodToInvoke.values().length];

   // indexes are the enum constants' ordinals
   static {
      try {
         // Each assignment sits in its own try, so a NoSuchFieldError skips only that one slot and
         // the rest are still filled.
         $SwitchMap$ads_mobile_sdk$v01$d[3] = 1;
      } catch (NoSuchFieldError e) {
      }
      try {
         $SwitchMap$ads_mobile_sdk$v01$d[4] = 2;
      } catch (NoSuchFieldError e) {
      }
      try {
         $SwitchMap$ads_mobile_sdk$v01$d[2] = 3;
      } catch (NoSuchFieldError e) {
      }
      try {
         $SwitchMap$ads_mobile_sdk$v01$d[5] = 4;
      } catch (NoSuchFieldError e) {
      }
      try {
         $SwitchMap$ads_mobile_sdk$v01$d[6] = 5;
      } catch (NoSuchFieldError e) {
      }
   }
}

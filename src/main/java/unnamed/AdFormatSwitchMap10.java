/*
 * Builds a lookup table from protobuf MethodToInvoke ordinals to case numbers 1 to 5, filled once
 * when the class loads.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public abstract class AdFormatSwitchMap10 {
   /**
    * Sized to the enum's constant count, so slots not set below stay 0; each store catches
    * NoSuchFieldError on its own.
    */
   public static final int[] $SwitchMap$ads_mobile_sdk$v01$d = new int[GeneratedMessageLite.MethodToInvoke.values().length];

   static {
      try {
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

/*
 * Picks one of three checks by kind: 0 tests idle, 1 tests network type 2, and any other value
 * tests charging. getPriority and isEnabledValue branch on kind the same way, so one instance
 * keeps a consistent check, priority and value test.
 */
package unnamed;

import android.os.Build;

public final class FilterRule extends BaseFilterRule {
   public final int kind;

   public FilterRule(FilterContext trackerController, int type) {
      super(trackerController);
      this.kind = type;
   }

   @Override
   public final boolean isAvailable(WorkState workState) {
       // Every kind other than 0 and 1, including negative values, falls to the charging branch.
       switch (kind) {
           case 0:
               return workState.constraints.idle;
           case 1:
               return workState.constraints.networkType == 2;
           default:
               return workState.constraints.charging;
       }
   }

   @Override
   public final int getPriority() {
       switch (kind) {
           case 0:
               return 5;
           case 1:
               return 7;
           default:
               return 9;
       }
   }

   @Override
   public final boolean isEnabledValue(Object contentValue) {
       switch (kind) {
           case 0:
               // contentValue must be a non-null Boolean here, or the cast and unboxing throw.
               return !(Boolean) contentValue;
           case 1:
               final DeviceState state = (DeviceState) contentValue;
               // The value counts as enabled when the device is idle or not charging, or, from API
               // 26 on, when the battery is low. Below API 26 the battery flag is not consulted.
               return state.idle || !state.charging || (Build.VERSION.SDK_INT >= 26 && !state.batteryNotLow);
           default:
               return !(Boolean) contentValue;
       }
   }
}

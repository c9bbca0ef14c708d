/*
 * Maps EntityType ordinals to switch cases, COMPETITION to 1 and SPORT to 2, with all others 0.
 */
package unnamed;

public abstract class SportTypeSwitchMap {
   public static final int[] $EnumSwitchMapping$0;

   static {
      int[] mapping = new int[EntityType.values().length];

      try {
         mapping[EntityType.COMPETITION.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }

      try {
         mapping[EntityType.SPORT.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }

      $EnumSwitchMapping$0 = mapping;
   }
}

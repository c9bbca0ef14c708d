package unnamed;

import ads_mobile_sdk.AdTypes;

public abstract class AdFormatSwitchMap13
{
  /**
   * Ordinals not set below stay 0, which matches none of the labels 1 to 5.
   */
  public static final int[] enumArray = new int[AdTypes.AdFormat.values().length];

  // Indexed by enum ordinal; each entry is the switch case label for that constant
  static {
      try {
          enumArray[3] = 1;
      } catch (NoSuchFieldError e) {}
      try {
          enumArray[4] = 2;
      } catch (NoSuchFieldError e) {}
      try {
          enumArray[2] = 3;
      } catch (NoSuchFieldError e) {}
      try {
          enumArray[5] = 4;
      } catch (NoSuchFieldError e) {}
      try {
          enumArray[6] = 5;
      } catch (NoSuchFieldError e) {}
    }
}

package unnamed;

import ads_mobile_sdk.AdFormat;

public abstract class AdFormatSwitchMap11 {
    /**
     * Sized from AdFormat.values(), so index 6 needs at least seven constants.
     */
    public static final int[] $SwitchMap$ads_mobile_sdk$AdFormat = new int[AdFormat.values().length];

    static {
        // Each assignment has its own try, so a NoSuchFieldError skips only that entry.
        try {
            $SwitchMap$ads_mobile_sdk$AdFormat[3] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$ads_mobile_sdk$AdFormat[4] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$ads_mobile_sdk$AdFormat[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$ads_mobile_sdk$AdFormat[5] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$ads_mobile_sdk$AdFormat[6] = 5;
        } catch (NoSuchFieldError e) {}
    }
}

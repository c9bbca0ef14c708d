/*
 * Lookup table for switching on GeneratedMessageLite.MethodToInvoke: ordinals 2 to 6 map to case
 * numbers 1 to 5, and all other entries stay 0.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public abstract class SdkStatusSwitchMap {
    public static final int[] $SwitchMap$ads_mobile_sdk$v01$d = new int[GeneratedMessageLite.MethodToInvoke.values().length];

    static {
        try {
            // Ordinal 3 maps to case 1, 4 to 2, 2 to 3, 5 to 4 and 6 to 5.
            $SwitchMap$ads_mobile_sdk$v01$d[3] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$ads_mobile_sdk$v01$d[4] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$ads_mobile_sdk$v01$d[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$ads_mobile_sdk$v01$d[5] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$ads_mobile_sdk$v01$d[6] = 5;
        } catch (NoSuchFieldError e) {}
    }
}

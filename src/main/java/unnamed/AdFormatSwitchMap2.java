/*
 * Holds a lookup table sized to the number of GeneratedMessageLite.MethodToInvoke constants, and
 * the static block fills fixed indexes 3, 4, 2, 5 and 6 with 1 through 5. Every other slot keeps
 * its default 0, so a lookup there finds no case.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public abstract class AdFormatSwitchMap2 {
    public static final int[] $SwitchMap$ads_mobile_sdk$v01$d = new int[GeneratedMessageLite.MethodToInvoke.values().length];

    static {
        try {
            $SwitchMap$ads_mobile_sdk$v01$d[3] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$ads_mobile_sdk$v01$d[4] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$ads_mobile_sdk$v01$d[2] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$ads_mobile_sdk$v01$d[5] = 4;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$ads_mobile_sdk$v01$d[6] = 5;
        } catch (NoSuchFieldError ignored) {}
    }
}

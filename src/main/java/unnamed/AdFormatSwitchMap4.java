/*
 * Holds a table from GeneratedMessageLite.MethodToInvoke ordinals to small case numbers, filled
 * once when the class loads, so a switch can branch on the looked-up number.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

// Maps enum ordinals to switch case indexes.
public abstract class AdFormatSwitchMap4 {
    /**
     * Sized to the enum's value count; ordinals given no entry keep 0, which matches no case.
     */
    public static final int[] $SwitchMap$ads_mobile_sdk$v01$d = new int[GeneratedMessageLite.MethodToInvoke.values().length];

    static {
        try {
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

/*
 * Builds a lookup array, sized to the number of GeneratedMessageLite.MethodToInvoke constants,
 * that maps constant positions to case numbers 1 to 5 for a switch; every slot not assigned below
 * stays 0.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

// Switch table for the v01$d constants.
public abstract class AdFormatMappings {
    public static final int[] $SwitchMap$ads_mobile_sdk$v01$d = new int[GeneratedMessageLite.MethodToInvoke.values().length];

    static {
        // Each assignment has its own try, so a failure skips only that slot and leaves it at 0.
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

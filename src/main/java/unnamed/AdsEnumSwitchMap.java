/*
 * Filled once when the class loads; slots never assigned keep 0, which no case label uses, and
 * five ordinals receive labels 1 to 5.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

// Maps ordinals of v01$d to switch case labels
public abstract class AdsEnumSwitchMap
{
    /**
     * Sized to the number of GeneratedMessageLite.MethodToInvoke constants, so an ordinal indexes
     * it directly.
     */
    public static final int[] $SwitchMap$ads_mobile_sdk$v01$d = new int[GeneratedMessageLite.MethodToInvoke.values().length];

    static
    {
        // Each assignment has its own try block, so a NoSuchFieldError in one leaves the rest in
        // place; here ordinal 3 gets label 1.
        try
        {
            $SwitchMap$ads_mobile_sdk$v01$d[3] = 1;
        }
        catch (NoSuchFieldError e)
        {
        }
        try
        {
            $SwitchMap$ads_mobile_sdk$v01$d[4] = 2;
        }
        catch (NoSuchFieldError e)
        {
        }
        try
        {
            $SwitchMap$ads_mobile_sdk$v01$d[2] = 3;
        }
        catch (NoSuchFieldError e)
        {
        }
        try
        {
            $SwitchMap$ads_mobile_sdk$v01$d[5] = 4;
        }
        catch (NoSuchFieldError e)
        {
        }
        try
        {
            $SwitchMap$ads_mobile_sdk$v01$d[6] = 5;
        }
        catch (NoSuchFieldError e)
        {
        }
    }
}

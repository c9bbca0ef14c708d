/*
 * Holds a lookup table from enum ordinal to switch case label, built once when the class loads.
 */
package unnamed;

public abstract class ModeSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    // maps kotlin.time.DurationUnit ordinals to switch case labels
    static {
        // Sized to the enum's constant count; ordinals not set keep 0, which matches no case
        // label. Ordinals 6 down to 2 get labels 1 to 5, then ordinal 0 gets 6 and ordinal 1 gets
        // 7.
        int[] mapping = new int[kotlin.time.DurationUnit.values().length];
        try {
            mapping[6] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[5] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[4] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[3] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[2] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[0] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[1] = 7;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}

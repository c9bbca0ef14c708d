/*
 * Maps StatusKind ordinals to switch cases: ordinal 0 to case 1, ordinal 1 to case 2, and any
 * other ordinal to 0.
 */
package unnamed;

public abstract class StatusSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[StatusKind.values().length];
        try {
            mapping[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[1] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}

/*
 * Builds a static table once at class load, mapping positions 0 to 3 of EnumOrdinals.values(4) to
 * switch case numbers 2, 1, 3 and 4.
 */
package unnamed;

public abstract class SwitchMapHolder2 {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[EnumOrdinals.values(4).length];
        try {
            // Each entry has its own try, so a NoSuchFieldError skips only that one mapping.
            mapping[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[0] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[3] = 4;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}

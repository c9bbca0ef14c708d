/*
 * Lookup table from ordinal position to switch case number: positions 0 and 1 map to cases 1 and
 * 2, and any other slot stays 0.
 */
package unnamed;

public abstract class SwitchMapHolder {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[ErrorLogger2.ordinalsOf(2).length];
        try {
            mapping[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}

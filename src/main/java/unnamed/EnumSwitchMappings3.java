/*
 * Builds a table, sized by the value count of EnumOrdinals.values(3), that maps ordinals 0, 1 and
 * 2 to switch case labels 1, 2 and 3.
 */
package unnamed;

public abstract class EnumSwitchMappings3 {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[EnumOrdinals.values(3).length];
        try {
            mapping[0] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[1] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[2] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}

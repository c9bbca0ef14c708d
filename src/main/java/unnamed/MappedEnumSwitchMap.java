/*
 * Fills, once at class load, a table from MappedEnum ordinals to the case numbers 1 to 5; any
 * ordinal that is not listed stays 0.
 */
package unnamed;

// Maps enum ordinals to the case numbers of a when/switch.
public abstract class MappedEnumSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[MappedEnum.values().length];
        try {
            mapping[2] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[3] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[4] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[0] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[1] = 5;
        } catch (NoSuchFieldError e) {
        }
        // The static field is assigned only after every entry is set. For example, ordinal 0 reads
        // 4 and ordinal 2 reads 1.
        $EnumSwitchMapping$0 = mapping;
    }
}

/*
 * Filled once at class load, this table maps positions 0 to 4 of an array sized by
 * LocationPackage.values() to switch case numbers 1 to 5. Any other slot stays 0.
 */
package unnamed;

public abstract class LocationPackageSwitchMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[LocationPackage.values().length];
        try {
            mapping[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[2] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[3] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[4] = 5;
        } catch (NoSuchFieldError e) {
        }
        // The table is published only after every slot has been assigned.
        $EnumSwitchMapping$0 = mapping;
    }
}

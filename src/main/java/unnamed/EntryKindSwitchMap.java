/*
 * Maps EntryKind ordinals to switch case numbers, filled once when the class loads.
 */
package unnamed;

public abstract class EntryKindSwitchMap {
    public static final int[] $SwitchMap$unnamed$EntryKind;

    static {
        int[] cases = new int[EntryKind.values().length];
        try {
            // Ordinal 0 maps to 1, 3 to 2, 2 to 3 and 1 to 4. Any other slot stays 0.
            cases[0] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            cases[3] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            cases[2] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            cases[1] = 4;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$unnamed$EntryKind = cases;
    }
}

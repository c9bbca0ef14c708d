/*
 * Builds switch lookup tables once, at class load. Each array is sized by its enum's value count,
 * and slot n holds n + 1, so a switch can use 1 to 4 or 1 to 5 as case numbers. Ordinals without
 * an entry keep the array default of 0.
 */
package unnamed;

public abstract class EnumSwitchMaps2 {
    public static final int[] $SwitchMap$unnamed$EntryKind;
    public static final int[] $SwitchMap$unnamed$EntryStyle;

    static {
        int[] kindMap = new int[EntryKind.values().length];
        try {
            kindMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            kindMap[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            kindMap[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            kindMap[3] = 4;
        } catch (NoSuchFieldError e) {}
        int[] actionMap = new int[EntryAction.values().length];
        try {
            actionMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            actionMap[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            actionMap[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            actionMap[3] = 4;
        } catch (NoSuchFieldError e) {}
        // The EntryAction map is the one published under the EntryKind field.
        $SwitchMap$unnamed$EntryKind = actionMap;
        // EntryStyle gets five entries, so ordinal 2 reads 3 and ordinal 4 reads 5.
        int[] styleMap = new int[EntryStyle.values().length];
        try {
            styleMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            styleMap[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            styleMap[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            styleMap[3] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            styleMap[4] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$EntryStyle = styleMap;
    }
}

/*
 * Switch table for Kotlin's ProtoBuf annotation argument value types, sized by the enum's value
 * count. Slots 0 through 12 get case numbers 1 through 13, so ordinal n maps to n+1, and any
 * further slot stays 0.
 */
package unnamed;

public abstract class VibTypeOrdinalMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.Annotation.Argument.Value.Type.values().length];
        // Each assignment sits in its own try block, so a NoSuchFieldError skips only that entry
        // and leaves its slot at 0.
        try {
            mapping[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[3] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[4] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[5] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[6] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[7] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[8] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[9] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[10] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[11] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[12] = 13;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}

package unnamed;

public abstract class SwitchMapping {
    // Maps enum ordinals to the case labels of a switch statement.
    public static final int[] mapping = new int[EnumArrays.valuesOf(2).length];

    static {
        // NoSuchFieldError is caught so that class initialization still completes.
        try {
            mapping[0] = 1;
        } catch (NoSuchFieldError e) {}
    }
}

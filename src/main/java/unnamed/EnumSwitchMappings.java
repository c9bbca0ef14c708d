package unnamed;

public abstract class EnumSwitchMappings
{
    // Switch positions for the enum's constants, indexed by ordinal
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Entries left unset stay 0, which matches no case.
        int[] mapping = new int[EnumSupport.ordinals(3).length];
        try {
            mapping[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[2] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}

/*
 * Checks whether an integer is an accepted enum number, using one of three checks chosen by the
 * kind given to the constructor.
 */
package unnamed;

public final class EnumVerifier implements EnumLite {
    public static final EnumVerifier LEGACY_ENUM_VERIFIER = new EnumVerifier(0);
    public static final EnumVerifier BOOLEAN_ENUM_VERIFIER = new EnumVerifier(1);
    public static final EnumVerifier DEFAULT_ENUM_VERIFIER = new EnumVerifier(2);
    public final int kind;

    public EnumVerifier(int i) {
        this.kind = i;
    }

    @Override
    public final boolean isValidNumber(int i) {
        switch (this.kind) {
            case 0:
                return NumberUtils.forNumber(i) != 0;
            case 1:
                return i == 0 || i == 1;
            // Any kind other than 0 or 1 uses the ProtoLists lookup, so kind 2 and unknown kinds
            // behave the same.
            default:
                return ProtoLists.forNumber(i) != 0;
        }
    }
}

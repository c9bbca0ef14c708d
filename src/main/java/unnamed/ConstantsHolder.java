/*
 * Abstract subclass of ConstantsBase exposing DEFAULT_TYPE, which the static block sets to 0.
 */
package unnamed;

public abstract class ConstantsHolder extends ConstantsBase {
    public static final int DEFAULT_TYPE;

    static {
        DEFAULT_TYPE = 0;
    }

    public ConstantsHolder() {
    }
}

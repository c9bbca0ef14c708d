/*
 * xlg subtype with one shared instance named internal, created with the flag false.
 */
package unnamed;

public final class InternalOrigin extends xlg {
    public static final InternalOrigin INTERNAL = new InternalOrigin("internal", false);

    public InternalOrigin(String name, boolean hasDefaultModifier) {
        super(name, hasDefaultModifier);
    }
}

/*
 * Pairs a Class with a Converter3; both are set once, at construction.
 */
package unnamed;

public final class TypeBinding {
    public final Class a;
    public final Converter3 b;

    public TypeBinding(Class cls, Converter3 converter3) {
        this.a = cls;
        this.b = converter3;
    }
}

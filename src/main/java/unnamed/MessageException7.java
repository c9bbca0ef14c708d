/*
 * A NamedTypeBase subclass that only passes its kind string to the superclass.
 */
package unnamed;

public final class MessageException7 extends NamedTypeBase {
    public MessageException7(String kind) {
        super(kind);
    }
}

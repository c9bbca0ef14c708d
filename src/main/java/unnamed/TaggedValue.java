/*
 * ValueBase subclass pairing an integer tag with an arbitrary payload object.
 */
package unnamed;

public final class TaggedValue extends ValueBase {
    public final Object payload;
    public final int tag;

    public TaggedValue(int tag, int i, Object payload) {
        super(i);
        this.payload = payload;
        this.tag = tag;
    }
}

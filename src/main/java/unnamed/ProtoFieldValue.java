/*
 * Passes its tag and value unchanged to TaggedValue.
 */
package unnamed;

public final class ProtoFieldValue extends TaggedValue {

    public ProtoFieldValue(int tag, Object value) {
        super(tag, value);
    }
}

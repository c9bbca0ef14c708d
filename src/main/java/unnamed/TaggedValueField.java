/*
 * CodedStateBase subtype that passes its tag and value straight to the superclass.
 */
package unnamed;

public final class TaggedValueField extends CodedStateBase {
    public TaggedValueField(int tag, Object value) {
        super(tag, value);
    }
}

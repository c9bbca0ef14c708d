/*
 * Passes its type and value unchanged to the CodedStateBase constructor.
 */
package unnamed;

public final class SerializedPrimitiveWrapper extends CodedStateBase {
    public SerializedPrimitiveWrapper(int type, Object value) {
        super(type, value);
    }
}

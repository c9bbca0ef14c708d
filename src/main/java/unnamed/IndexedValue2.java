/*
 * Final CodedStateBase subtype, forwarding kind and value unchanged to it.
 */
package unnamed;

public final class IndexedValue2 extends CodedStateBase {
    public IndexedValue2(int kind, Object value) {
        super(kind, value);
    }
}

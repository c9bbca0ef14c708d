/*
 * Final subclass that passes an int and an object unchanged to its parent constructor.
 */
package unnamed;

public final class IntValueWrapper extends CodedStateBase {
    public IntValueWrapper(int i, Object obj) {
        super(i, obj);
    }
}

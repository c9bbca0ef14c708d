/*
 * Abstract base that hands its held value to the Kotlin reflection ConstantValue type.
 */
package unnamed;

public abstract class ValueHolderBase extends kotlin.reflect.jvm.internal.impl.resolve.constants.ConstantValue {

    public ValueHolderBase(Object value) {
        super(value);
    }
}

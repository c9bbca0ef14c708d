/*
 * Builds a ConstantType by ignoring its list and always returning the value given at construction;
 * equality and hashing follow that wrapped value, so factories over equal values compare equal.
 */
package unnamed;

import java.util.List;

public final class ConstantTypeFactory extends ListConverter {
    public final ConstantType value;

    public ConstantTypeFactory(ConstantType constantType) {
        this.value = constantType;
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof ConstantTypeFactory) && ((ConstantTypeFactory) obj).value.equals(this.value);
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final ConstantType build(List list) {
        return this.value;
    }

}

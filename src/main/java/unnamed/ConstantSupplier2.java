/*
 * Wraps one object and gives the wrapper value semantics. Equality delegates to
 * ContentUtils.equalsNullSafe on the wrapped objects, the hash follows the wrapped object, and
 * toString renders the wrapper as a Suppliers.ofInstance(...) call.
 */
package unnamed;

import java.io.Serializable;
import java.util.Arrays;

public final class ConstantSupplier2 implements Serializable {
    public final Object instance;

    public ConstantSupplier2(Object obj) {
        this.instance = obj;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof ConstantSupplier2) {
            return ContentUtils.equalsNullSafe(this.instance, ((ConstantSupplier2) obj).instance);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Hashing a one-element array also covers null: a null instance hashes to 31.
        return Arrays.hashCode(new Object[]{this.instance});
    }

    @Override
    public final String toString() {
        // A null instance is shown as "null" here.
        return LogUtils.concat3Builder("Suppliers.ofInstance(", String.valueOf(this.instance), ")");
    }
}

/*
 * Serializable supplier that always returns the object it was built with. Equality and hash follow
 * that object, so two suppliers holding equal instances are equal.
 */
package unnamed;

import java.io.Serializable;
import java.util.Objects;

public final class InstanceSupplier implements DataSource2, Serializable
{
    public final Object instance;
    
    public InstanceSupplier(final Object instance) {
        this.instance = instance;
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (o instanceof InstanceSupplier) {
            // The held instance must be non-null, because equality calls its equals.
            return this.instance.equals(((InstanceSupplier)o).instance);
        }
        return false;
    }
    
    @Override
    public final Object get() {
        return this.instance;
    }
    
    @Override
    public final int hashCode() {
        // Objects.hash wraps the instance in a one-element array, so the result is 31 plus the
        // instance's hash.
        return Objects.hash(this.instance);
    }
    
    @Override
    public final String toString() {
        return "Suppliers.ofInstance(" + this.instance + ")";
    }
}

/*
 * Base of an optional value. of wraps a required object in PresentOptional and fails on null
 * through Objects.requireNonNull. ofNullable maps null to DefaultConfig.INSTANCE and anything else
 * to PresentOptional.
 */
package unnamed;

import java.io.Serializable;
import java.util.Objects;

public abstract class Optional2 implements Serializable {
    public static PresentOptional of(Object obj) {
        return new PresentOptional(Objects.requireNonNull(obj));
    }

    public static Optional2 ofNullable(Object obj) {
        return obj == null ? DefaultConfig.INSTANCE : new PresentOptional(obj);
    }

    public abstract boolean isPresent();

    public abstract Object get();

    public abstract Object or(Serializable serializable);

    public abstract Object orNull();

    public abstract Optional2 map(com.google.common.base.Function function);

    @Override
    public abstract boolean equals(Object obj);

    @Override
    public abstract int hashCode();
}

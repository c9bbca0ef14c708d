package unnamed;

import java.io.Serializable;
import java.util.Objects;

/**
 * The absent Optional2: holds nothing. One shared instance, read under the names INSTANCE,
 * ABSENT and NONE by its callers.
 */
public final class DefaultConfig extends Optional2 {
    public static final DefaultConfig INSTANCE = new DefaultConfig();
    public static final DefaultConfig ABSENT = INSTANCE;
    public static final DefaultConfig NONE = INSTANCE;

    private DefaultConfig() {
    }

    @Override
    public boolean isPresent() {
        return false;
    }

    /** There is no value to get. */
    @Override
    public Object get() {
        throw new IllegalStateException("Optional.get() cannot be called on an absent value");
    }

    /** The default value, which must not be null. */
    @Override
    public Object or(Serializable serializable) {
        return Objects.requireNonNull(serializable, "use Optional.orNull() instead of Optional.or(null)");
    }

    @Override
    public Object orNull() {
        return null;
    }

    /** Still absent; the function is not called. */
    @Override
    public Optional2 map(com.google.common.base.Function function) {
        Objects.requireNonNull(function);
        return this;
    }

    @Override
    public boolean equals(Object obj) {
        return obj == this;
    }

    @Override
    public int hashCode() {
        return 0x79a31aac;
    }

    @Override
    public String toString() {
        return "Optional.absent()";
    }
}

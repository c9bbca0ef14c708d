package unnamed;

import java.io.Serializable;
import java.util.Objects;

/**
 * An Optional2 holding a non-null reference (the "present" case; DefaultConfig is the absent one).
 */
public final class PresentOptional extends Optional2 {
    public final Object reference;

    public PresentOptional(Object reference) {
        this.reference = reference;
    }

    @Override
    public boolean isPresent() {
        return true;
    }

    @Override
    public Object get() {
        return this.reference;
    }

    /** The held reference; the default value is ignored. */
    @Override
    public Object or(Serializable serializable) {
        Objects.requireNonNull(serializable, "use Optional.orNull() instead of Optional.or(null)");
        return this.reference;
    }

    @Override
    public Object orNull() {
        return this.reference;
    }

    /** The function's result, which must not be null, wrapped as present. */
    @Override
    public Optional2 map(com.google.common.base.Function function) {
        return new PresentOptional(Objects.requireNonNull(function.apply(this.reference),
                "the Function passed to Optional.transform() must not return null."));
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof PresentOptional) {
            return this.reference.equals(((PresentOptional) obj).reference);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return 0x598df91c + this.reference.hashCode();
    }

    @Override
    public String toString() {
        return "Optional.of(" + this.reference + ")";
    }
}

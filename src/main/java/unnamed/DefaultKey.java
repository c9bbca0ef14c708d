/*
 * A singleton key. Every DefaultKey equals every other, and all of them share one hash built from
 * fixed constant values.
 */
package unnamed;

import java.util.Objects;

public final class DefaultKey implements Defaults {
    public static final DefaultKey INSTANCE;

    static {
        INSTANCE = new DefaultKey();
    }

    @Override
    public final boolean equals(final Object o) {
        return o == this || o instanceof DefaultKey;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(false, Boolean.FALSE, null, Boolean.FALSE, Boolean.FALSE, null, null, null, null);
    }
}

/*
 * A VersionNumbers whose CURRENT_VERSION is 1.0.7. The constructor passes Arrays.copyOf of the
 * parts, so later writes to the caller's array do not reach the stored numbers.
 */
package unnamed;

import java.util.Arrays;

public final class RuntimeVersion extends VersionNumbers {
    public static final RuntimeVersion CURRENT_VERSION = new RuntimeVersion(1, 0, 7);

    static {
        new RuntimeVersion();
    }

    public RuntimeVersion(int... parts) {
        super(Arrays.copyOf(parts, parts.length));
    }
}

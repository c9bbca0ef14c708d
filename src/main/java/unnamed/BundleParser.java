package unnamed;

import android.os.Bundle;

/**
 * Rebuilds a value from the Bundle it was saved into. Implementations narrow the return type to
 * the kind of value they restore.
 */
public interface BundleParser {
    Object fromBundle(Bundle bundle);
}

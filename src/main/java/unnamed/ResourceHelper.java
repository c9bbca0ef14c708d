package unnamed;

import android.util.TypedValue;

/**
 * Resource lookups' scratch value: one TypedValue per thread, reused instead of allocating one per
 * lookup (as androidx ResourcesCompat keeps its own).
 */
public final class ResourceHelper {
    public static final ThreadLocal<TypedValue> tempValue = new ThreadLocal<>();

    private ResourceHelper() {
    }
}

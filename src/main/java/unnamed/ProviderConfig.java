/*
 * Groups a serializer, a transform and a result supplier; the two-argument constructor fills the
 * transform with DefaultTransforms.DEFAULT.
 */
package unnamed;

import java.util.LinkedHashSet;

public final class ProviderConfig {
    /**
     * Static, so one insertion-ordered set and one lock object are shared by all instances.
     */
    public static final LinkedHashSet pendingKeys = new LinkedHashSet();
    public static final Object lock = new Object();
    public final DataSerializer serializer;
    public final TransformFunction transform;
    public final ResultSupplier listener;

    public ProviderConfig(DataSerializer serializer, TransformFunction transform, ResultSupplier listener) {
        this.serializer = serializer;
        this.transform = transform;
        this.listener = listener;
    }

    public ProviderConfig(DataSerializer serializer, ResultSupplier innerTransform) {
        this(serializer, DefaultTransforms.DEFAULT, innerTransform);
    }
}

/*
 * Two process-wide AtomicBoolean flags, both false until some code sets them.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class FeatureFlags4 {
   public static final AtomicBoolean initialized = new AtomicBoolean(false);
   public static final AtomicBoolean enabled = new AtomicBoolean(false);
}

/*
 * Exposes one shared Composer built from FlagDefaults.INSTANCE as DEFAULT_FLAGS.
 */
package unnamed;

import kotlinx.serialization.json.internal.Composer;

public abstract class ExperimentFlags {
    public static final Composer DEFAULT_FLAGS = new Composer(-1759434350, FlagDefaults.INSTANCE, false);
}

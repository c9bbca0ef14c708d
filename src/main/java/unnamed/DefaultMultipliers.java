/*
 * Holds a fixed table of float multipliers for nine metadata keys, built once when the class
 * loads.
 */
package unnamed;

import java.util.Map;
import kotlin.Metadata;

public abstract class DefaultMultipliers {
    /**
     * Three keys weigh 1.0, three weigh 0.5, two weigh 0.1 and one weighs 0.01.
     */
    public static final Map<Metadata, Float> MULTIPLIERS = MapBuilders.newMapOf(new Pair2[] {
        new Pair2(MetadataKeys.KEY_B, Float.valueOf(1.0f)),
        new Pair2(MetadataKeys.KEY_H, Float.valueOf(1.0f)),
        new Pair2(MetadataKeys.KEY_G, Float.valueOf(1.0f)),
        new Pair2(MetadataKeys.KEY_A, Float.valueOf(0.01f)),
        new Pair2(MetadataKeys.KEY_I, Float.valueOf(0.5f)),
        new Pair2(MetadataKeys.KEY_E, Float.valueOf(0.5f)),
        new Pair2(MetadataKeys.KEY_F, Float.valueOf(0.5f)),
        new Pair2(MetadataKeys.KEY_C, Float.valueOf(0.1f)),
        new Pair2(MetadataKeys.KEY_D, Float.valueOf(0.1f))});
}

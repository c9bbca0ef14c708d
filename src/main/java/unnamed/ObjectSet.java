package unnamed;

import java.util.Collection;
import java.util.Set;

/**
 * Combines Set with KotlinIteratorMarker and declares no methods of its own.
 */
public interface ObjectSet extends Set, Collection, KotlinIteratorMarker {
}

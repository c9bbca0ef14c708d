/*
 * Map type carrying the Kotlin mapped marker that also exposes an underlying object through
 * unwrap.
 */
package unnamed;

import kotlin.jvm.internal.markers.KMappedMarker;
import java.util.Map;

public interface RawMap extends Map, KMappedMarker {
    Object unwrap();
}

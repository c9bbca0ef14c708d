/*
 * List interface that also carries Kotlin's mapped-collection marker.
 */
package unnamed;

import java.util.List;

public interface TypedList extends List, kotlin.jvm.internal.markers.KMappedMarker {
}

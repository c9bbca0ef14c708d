/*
 * Abstract indexed collection with size, get, copyTo and iteration; KMappedMarker lets Kotlin
 * treat it as a mapped collection type.
 */
package unnamed;

import kotlin.jvm.internal.markers.KMappedMarker;
import java.util.Iterator;

public abstract class ItemList2 implements Iterable, KMappedMarker {
    public abstract Object get(int i);

    public abstract void copyTo(int i, Object sink);

    @Override
    public abstract Iterator iterator();

    public abstract int size();
}

package unnamed;


import kotlin.jvm.internal.markers.KMappedMarker;
public interface Indexable extends Iterable, KMappedMarker
{
    /**
     * Looks up class records by ClassId, while iteration comes from Iterable.
     */
    boolean containsRecord(final ClassId p0);

    ClassRecord getRecord(final ClassId p0);

    boolean isEmpty();
}

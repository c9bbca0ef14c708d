package unnamed;


import kotlin.jvm.internal.markers.KMappedMarker;
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.AnnotationDescriptor;
import kotlin.reflect.jvm.internal.impl.name.FqName;
public interface Indexable extends Iterable, KMappedMarker
{
    /**
     * Looks up annotation records by FqName, while iteration comes from Iterable.
     */
    boolean containsRecord(final FqName p0);

    AnnotationDescriptor getRecord(final FqName p0);

    boolean isEmpty();
}

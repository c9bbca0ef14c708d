/*
 * Declares four lookups that each return a raw Collection for a Kotlin reflection class
 * descriptor; loadFiltered also takes an annotation descriptor.
 */
package unnamed;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.AnnotationDescriptor;

import java.util.Collection;

public interface EntryLoader {
    Collection loadEntries(ClassDescriptor classDescriptor);

    Collection loadIds(ClassDescriptor classDescriptor);

    Collection loadOrdered(ClassDescriptor classDescriptor);

    Collection loadFiltered(AnnotationDescriptor annotationDescriptor, ClassDescriptor classDescriptor);
}

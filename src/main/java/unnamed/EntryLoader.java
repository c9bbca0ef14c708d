package unnamed;

import java.util.Collection;

public interface EntryLoader {
    Collection loadEntries(ClassDescriptor classDescriptor);

    Collection loadIds(ClassDescriptor classDescriptor);

    Collection loadOrdered(ClassDescriptor classDescriptor);

    Collection loadFiltered(AnnotationDescriptor annotationDescriptor, ClassDescriptor classDescriptor);
}

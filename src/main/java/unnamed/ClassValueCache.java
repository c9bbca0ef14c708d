/*
 * For each class, ClassValue creates once and caches a SoftReferenceHolder whose soft reference
 * starts empty.
 */
package unnamed;

import java.lang.ref.SoftReference;

public final class ClassValueCache extends ClassValue {
    @Override // java.lang.ClassValue
    public final Object computeValue(Class type) {
        SoftReferenceHolder softReferenceHolder = new SoftReferenceHolder();
        softReferenceHolder.ref = new SoftReference(null);
        return softReferenceHolder;
    }
}

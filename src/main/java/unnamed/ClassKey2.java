/*
 * Wraps a Kotlin class descriptor as a classifier reference whose type, text form, equality and
 * hash all come from that descriptor.
 */
package unnamed;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;

public final class ClassKey2 implements ClassifierRef {
    public final ClassDescriptor javaClass;

    public ClassKey2(ClassDescriptor classDescriptor) {
        this.javaClass = classDescriptor;
    }

    @Override // unnamed.ClassifierRef
    public final KotlinType getType() {
        return this.javaClass.getDefaultType();
    }

    @Override
    public final String toString() {
        return "Class{" + this.javaClass.getDefaultType() + "}";
    }

    @Override
    public final boolean equals(Object obj) {
        ClassDescriptor classDescriptor = this.javaClass;
        ClassKey2 classKey2 = obj instanceof ClassKey2 ? (ClassKey2) obj : null;
        // Any argument that is not a ClassKey2 becomes null, so equality holds only for another
        // ClassKey2 whose descriptor equals this one.
        return classDescriptor.equals(classKey2 != null ? classKey2.javaClass : null);
    }

    @Override
    public final int hashCode() {
        return this.javaClass.hashCode();
    }
}

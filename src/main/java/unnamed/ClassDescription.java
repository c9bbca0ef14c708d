/*
 * Describes a class by its id: getDescription produces Class 'Name' from the name looked up
 * through AnnotationCache, and toString gives the simple class name followed by the raw id.
 */
package unnamed;

public final class ClassDescription implements Describable {
    public final ClassId2 classId;

    public ClassDescription(ClassId2 classId) {
        this.classId = classId;
    }

    @Override
    public final String getDescription() {
        return "Class '" + AnnotationCache.forClass(this.classId.klass).getName().asString() + "'";
    }

    @Override
    public final String toString() {
        return (new StringBuilder(ClassDescription.class.getSimpleName())).append(": ").append(classId).toString();
    }
}

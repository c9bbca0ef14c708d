/*
 * Adapts a Java reflection TypeVariable to an annotated-type interface. Its annotations come from
 * the variable's declared annotations, which AudioFrameUtils searches by qualified name or wraps
 * as a collection. Equality and hashing follow the wrapped variable, so two wrappers of the same
 * variable are interchangeable as keys.
 */
package unnamed;
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectJavaAnnotation;

import kotlin.collections.EmptyList;
import java.lang.annotation.Annotation;
import java.lang.reflect.AnnotatedElement;
import java.lang.reflect.TypeVariable;
import java.util.Collection;

public final class TypeVariableAnnotatedType extends AnnotationArgumentBase implements AnnotatedTypeInfo, RecordSink {
    public final TypeVariable typeVariable;

    public TypeVariableAnnotatedType(TypeVariable typeVariable) {
        this.typeVariable = typeVariable;
    }

    @Override // unnamed.AnnotatedTypeInfo
    public final ReflectJavaAnnotation getAnnotation(kotlin.reflect.jvm.internal.impl.name.FqName name) {
        Annotation[] declaredAnnotations;
        TypeVariable typeVariable = this.typeVariable;
        AnnotatedElement annotatedElement = null;
        // When the variable is not an AnnotatedElement, there is nothing to read, so the lookup
        // returns null and getAnnotations returns an empty list.
        if (typeVariable instanceof AnnotatedElement) {
            annotatedElement = (AnnotatedElement) typeVariable;
        }
        // A null array from getDeclaredAnnotations is treated the same as having no annotated
        // element.
        if (annotatedElement == null || (declaredAnnotations = annotatedElement.getDeclaredAnnotations()) == null) {
            return null;
        }
        // The declared annotations are searched for one whose name matches the given fully
        // qualified name.
        return AudioFrameUtils.findAnnotation(declaredAnnotations, name);
    }

    @Override // unnamed.AnnotatedTypeInfo
    public final Collection getAnnotations() {
        Annotation[] declaredAnnotations;
        TypeVariable typeVariable = this.typeVariable;
        AnnotatedElement annotatedElement = null;
        if (typeVariable instanceof AnnotatedElement) {
            annotatedElement = (AnnotatedElement) typeVariable;
        }
        if (annotatedElement == null || (declaredAnnotations = annotatedElement.getDeclaredAnnotations()) == null) {
            return EmptyList.INSTANCE;
        }
        // Each declared annotation is wrapped for the Kotlin reflection layer.
        return AudioFrameUtils.wrapAnnotations(declaredAnnotations);
    }

    @Override
    public final boolean equals(Object obj) {
        // Only other wrappers of an equal TypeVariable match; any other type, including null,
        // gives false.
        return (obj instanceof TypeVariableAnnotatedType) && StringUtils3.areEqual(this.typeVariable, ((TypeVariableAnnotatedType) obj).typeVariable);
    }

    @Override
    public final int hashCode() {
        // Uses the variable's own hash, in line with equals.
        return this.typeVariable.hashCode();
    }

    @Override
    public final String toString() {
        // Prints the class name, then the variable, for example unnamed.TypeVariableAnnotatedType:
        // T when the variable prints as T.
        return TypeVariableAnnotatedType.class.getName() + ": " + this.typeVariable;
    }
}

/*
 * A base for reflected Java types that compares, hashes and prints using the Type returned by
 * getJavaType. It also finds an annotation by class key. findAnnotation walks getAnnotations in
 * order and returns the first annotation whose resolved class id equals the key, or null if none
 * matches.
 */
package unnamed;
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectJavaAnnotation;

import java.lang.reflect.Type;
import java.util.Iterator;

public abstract class ReflectedType implements Annotated {
    @Override
    public ReflectJavaAnnotation findAnnotation(ClassKey classKey) {
        Object obj;
        Iterator it = ((Iterable) getAnnotations()).iterator();
        while (true) {
            // obj is reset each round, so an exhausted iterator yields null and not the last
            // annotation examined.
            obj = null;
            if (!it.hasNext()) {
                break;
            }
            Object next = it.next();
            // Each annotation's class is converted to an internal name, normalized, and looked up
            // in AnnotationCache, and the class id found there is compared with the key.
            if (AnnotationCache.get(CommonUtils.normalizeName(CommonUtils.toInternalName(((ReflectJavaAnnotation) next).getAnnotation()))).getClassId().equals(classKey)) {
                obj = next;
                break;
            }
        }
        return (ReflectJavaAnnotation) obj;
    }

    public abstract Type getJavaType();

    @Override
    public final boolean equals(Object obj) {
        // Two instances of different ReflectedType subclasses are equal when their Types are
        // equal.
        return (obj instanceof ReflectedType) && StringUtils3.equalsNullable(getJavaType(), ((ReflectedType) obj).getJavaType());
    }

    @Override
    public final int hashCode() {
        // equals tolerates a null Type but this line does not, so getJavaType must be non-null
        // before hashing.
        return getJavaType().hashCode();
    }

    @Override
    public final String toString() {
        return getClass().getName() + ": " + getJavaType();
    }
}

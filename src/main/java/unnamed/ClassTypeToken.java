/*
 * Wraps a raw Class as a ReflectedType that reports no annotations and returns the class itself as
 * its Java type.
 */
package unnamed;

import kotlin.collections.EmptyList;
import java.lang.reflect.Type;
import java.util.Collection;

public final class ClassTypeToken extends ReflectedType {
    public final Class rawType;

    public ClassTypeToken(Class cls) {
        this.rawType = cls;
    }

    @Override
    public final Collection getAnnotations() {
        return EmptyList.INSTANCE;
    }

    @Override
    public final Type getJavaType() {
        return this.rawType;
    }
}

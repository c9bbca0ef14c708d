/*
 * Single-method interface that builds ClassData for a Kotlin reflection ClassId.
 */
package unnamed;
import kotlin.reflect.jvm.internal.impl.name.ClassId;

public interface TypeResolver2 {
    ClassData create(ClassId classIdRef);
}

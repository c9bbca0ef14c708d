/*
 * Holds the fully qualified Kotlin name kotlin.internal.PlatformDependent as a shared constant.
 */
package unnamed;

public abstract class PlatformDependentNames {
    public static final kotlin.reflect.jvm.internal.impl.name.FqName platformDependentId = new kotlin.reflect.jvm.internal.impl.name.FqName("kotlin.internal.PlatformDependent");
}

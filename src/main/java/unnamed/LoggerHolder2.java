/*
 * Exposes one shared static flag field taken from the Kotlin JVM metadata flags when the class
 * loads.
 */
package unnamed;

public abstract class LoggerHolder2 {
    public static final kotlin.reflect.jvm.internal.impl.metadata.deserialization.Flags.BooleanFlagField LOG = kotlin.reflect.jvm.internal.impl.metadata.jvm.deserialization.JvmFlags.INSTANCE.getIS_MOVED_FROM_INTERFACE_COMPANION();
}

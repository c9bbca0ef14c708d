/*
 * Implements Kotlin's CallableDescriptor.UserDataKey with no members, so instances differ only by
 * identity.
 */
package unnamed;

public final class NoOpListener2 implements kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor.UserDataKey {
}

/*
 * Declaration descriptor that adds actual, external and suspend flags and an integer kind to
 * visibility.
 */
package unnamed;
import kotlin.reflect.jvm.internal.impl.descriptors.DescriptorVisibility;

public interface VisibleDeclaration extends kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptorNonRoot, kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptorWithVisibility {
    boolean isActual();

    int getKind();

    @Override
    DescriptorVisibility getVisibility();

    boolean isExternal();

    boolean isSuspend();
}

/*
 * Declaration contract that joins ContextInfo and VisibleDeclaration with a sized, replaceable
 * collection of items. slice returns another ItemCollection for a containing declaration, an int
 * and a visibility, and the original and overridden lookups are narrowed to this type.
 */
package unnamed;
import kotlin.reflect.jvm.internal.impl.descriptors.DescriptorVisibility;
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor;

import java.util.Collection;

/**
 * getOverriddenDescriptors overrides an inherited declaration; getOriginalDescriptor returns this same type.
 */
public interface ItemCollection extends ContextInfo, VisibleDeclaration {
    ItemCollection getOriginalDescriptor();

    @Override
    Collection getOverriddenDescriptors();

    int size();

    void setItems(Collection collection);

    ItemCollection slice(DeclarationDescriptor containingDeclaration, int i, DescriptorVisibility visibility);
}

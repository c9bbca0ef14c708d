package unnamed;

import java.util.Collection;

/**
 * getItems overrides an inherited declaration; getOriginalDescriptor returns this same type.
 */
public interface ItemCollection extends ContextInfo, VisibleDeclaration {
    ItemCollection getOriginalDescriptor();

    @Override
    Collection getItems();

    int size();

    void setItems(Collection collection);

    ItemCollection slice(ContainingDeclaration containingDeclaration, int i, Visibility visibility);
}

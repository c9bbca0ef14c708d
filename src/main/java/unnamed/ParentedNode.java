/*
 * Holds a shared empty, unmodifiable ImmutableNodeList built once at class load; the constructor
 * only checks that its collection is not null.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public final class ParentedNode {
    public static final ImmutableNodeList emptyCollection;

    static {
        List list = Collections.EMPTY_LIST;
        // The empty list has size 0, so the 32-element limit always passes here.
        boolean withinLimit = list.size() <= 32;
        if (withinLimit) {
            emptyCollection = new ImmutableNodeList(Collections.unmodifiableList(list));
        } else {
            SwitchAdapter.throwIllegalState("Invalid size");
            emptyCollection = null;
        }

    }

    public ParentedNode(ImmutableNodeList collection) {
        ClientFactoryBase.checkNotNull(collection, "parent");
    }
}

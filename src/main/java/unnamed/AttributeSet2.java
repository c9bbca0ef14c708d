/*
 * Pairs an attribute map with an item list; EMPTY uses the immutable empty map and list from
 * java.util.Collections.
 */
package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class AttributeSet2 {
    public static final AttributeSet2 EMPTY = new AttributeSet2(Collections.EMPTY_MAP, Collections.EMPTY_LIST);
    public final Map attributes;
    public final List items;

    /**
     * Stores both references exactly as given.
     */
    public AttributeSet2(Map attributes, List items) {
        this.attributes = attributes;
        this.items = items;
    }
}

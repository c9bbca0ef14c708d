/*
 * Immutable holder for one list of items plus the hasMore flag.
 */
package unnamed;

import java.util.List;

public final class PagedItems {
    public final boolean hasMore;
    public final List items;

    public PagedItems(List list, boolean z) {
        this.items = list;
        this.hasMore = z;
    }
}

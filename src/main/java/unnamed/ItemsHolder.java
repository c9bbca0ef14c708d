/*
 * Wraps a fixed item collection alongside a mutable defaults list, which the constructor leaves
 * null.
 */
package unnamed;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

public final class ItemsHolder {
    public final Collection items;
    public List defaults;

    public ItemsHolder(Collection items) {
        this.items = items;
    }
}

/*
 * A JSON element that holds an ordered list of items. Equality and hash code come from the list's
 * contents, and iteration walks the list directly.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public final class ItemList6 extends JsonElement implements Iterable {
    public final ArrayList items = new ArrayList();

    @Override
    public final boolean equals(Object obj) {
        if (obj != this) {
            return obj instanceof ItemList6 && ((ItemList6) obj).items.equals(this.items);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.items.hashCode();
    }

    @Override
    public final Iterator iterator() {
        return this.items.iterator();
    }
}

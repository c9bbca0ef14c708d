package unnamed;

import java.util.LinkedHashMap;
import java.util.Set;

/**
 * A map keyed by Character; entries is its live entry set, so removing through an iterator of it
 * (KeyIterator2 mode 0) removes the mapping.
 */
public final class EntryMap {
    public final LinkedHashMap map = new LinkedHashMap();
    public final Set entries = this.map.entrySet();
}

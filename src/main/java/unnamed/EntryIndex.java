/*
 * Builds, from a map of TextField to a key-to-value map, a list of (value, key) entries for each
 * field sorted by EntryOrder.comparator. It also builds one combined list holding every field's
 * entries, sorted the same way.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class EntryIndex {

    public final Map groups;

    public EntryIndex(Map map) {
        this.groups = map;
        HashMap byField = new HashMap();
        ArrayList allEntries = new ArrayList();
        for (TextField field : (Set<TextField>) this.groups.keySet()) {
            HashMap valueMap = new HashMap();
            for (Map.Entry entry : (Set<Map.Entry>) ((Map) this.groups.get(field)).entrySet()) {
                ValueComparator comparator = EntryOrder.comparator;
                // Entries are keyed by value, so when two keys share a value only the one seen
                // last survives.
                valueMap.put(entry.getValue(), new AbstractMap.SimpleImmutableEntry(entry.getValue(), entry.getKey()));
            }
            ArrayList sortedEntries = new ArrayList(valueMap.values());
            Collections.sort(sortedEntries, EntryOrder.comparator);
            byField.put(field, sortedEntries);
            allEntries.addAll(sortedEntries);
            byField.put(null, allEntries);
        }
        Collections.sort(allEntries, EntryOrder.comparator);
    }
}

/*
 * Merges the typed entries of two StringUtils3 sources into one insertion-ordered, read-only map
 * and writes each entry to a ResourceHolder in that order. A repeated key gathers values from both
 * sources into one list, first source first; any other key keeps the last value, so second
 * overrides first while keeping the position where the key first appeared.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ValueMapSerializer extends ItemProvider {
    public final Map values;

    public ValueMapSerializer(StringUtils3 first, StringUtils3 second) {
        LinkedHashMap hashMap = new LinkedHashMap();
        collectEntries(hashMap, first);
        collectEntries(hashMap, second);
        for (Map.Entry entry : (Set<Map.Entry>) hashMap.entrySet()) {
            if (((NamedTypeKey) entry.getKey()).repeated) {
                // Lists are wrapped only after both sources are merged, because collectEntries
                // still appends to them; setValue changes no map structure, so doing it while
                // iterating is allowed.
                entry.setValue(Collections.unmodifiableList((List) entry.getValue()));
            }
        }
        this.values = Collections.unmodifiableMap(hashMap);
    }

    public static void collectEntries(LinkedHashMap linkedHashMap, StringUtils3 source) {
        for (int i = 0; i < source.size(); i++) {
            NamedTypeKey keyAt = source.keyAt(i);
            Object obj = linkedHashMap.get(keyAt);
            if (keyAt.repeated) {
                List list = (List) obj;
                if (list == null) {
                    list = new ArrayList();
                    linkedHashMap.put(keyAt, list);
                }
                list.add(keyAt.type.cast(source.valueAt(i)));
            } else {
                linkedHashMap.put(keyAt, keyAt.type.cast(source.valueAt(i)));
            }
        }
    }

    @Override
    public final void render(ResourceHolder resourceHolder, ContextLogFormatter contextLogFormatter) {
        for (Map.Entry entry : (Set<Map.Entry>) this.values.entrySet()) {
            NamedTypeKey namedTypeKey = (NamedTypeKey) entry.getKey();
            Object value = entry.getValue();
            if (namedTypeKey.repeated) {
                // A repeated key is written in one call with an iterator over its list.
                resourceHolder.writeRepeatedField(namedTypeKey, ((List) value).iterator(), contextLogFormatter);
            } else {
                resourceHolder.writeField(namedTypeKey, value, contextLogFormatter);
            }
        }
    }

    @Override
    public final int size() {
        return this.values.size();
    }

    @Override
    public final Set keys() {
        return this.values.keySet();
    }
}

/*
 * Builds and validates event property maps. of() drops pairs with a null value, checks each name
 * against the letters-digits-underscore pattern and each value against the allowed types, and
 * stores values converted by toSerializable in an insertion-ordered map. merge() layers several
 * property sets so that later ones win on a duplicate key. flattenValue and flattenMap recursively
 * turn nested EventProperties into plain maps. Dates become UTC ISO strings through a
 * SimpleDateFormat cached in DateFormats.isoFormat.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import com.welredor.android.EventProperties;
import java.text.SimpleDateFormat;

import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Pattern;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class EventPropertyUtils {
    /** Property names: letters, digits and underscores only. */
    public static final Pattern PROPERTY_NAME_FORMAT = Pattern.compile("[A-Za-z0-9_]+");

    /**
     * EventProperties becomes a plain Map through flattenMap, which recurses back here for each
     * value. A List is copied element by element with null elements kept in place, and any other
     * value, including other collection types, is returned as it is.
     */
    public static Object flattenValue(Object value) {
        if (value instanceof EventProperties) {
            return flattenMap(((EventProperties) value).getMap());
        }
        if (value instanceof List) {
            Iterable iterable = (Iterable) value;
            // collectionSizeOrDefault gives the list's size, or 10 when the iterable is not a
            // Collection.
            ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            for (Object element : iterable) {
                Object flattened;
                if (element != null) {
                    flattened = flattenValue(element);
                } else {
                    flattened = null;
                }
                list.add(flattened);
            }
            return list;
        }
        return value;
    }

    /**
     * Example: of(("a",1), ("b",null)) gives a map holding only a→1. A name such as "a-b" throws
     * IllegalArgumentException inside the loop, so no EventProperties is returned.
     */
    public static EventProperties of(Pair2... props) {
        ArrayList filtered = new ArrayList<>();
        for (Pair2 p : props) {
            if (p.second != null) {
                filtered.add(p);
            }
        }
        // This second pass only copies the filtered pairs unchanged into a list sized to match.
        ArrayList pairs = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(filtered, 10));
        for (Pair2 p : (ArrayList<Pair2>) filtered) {
            pairs.add(p);
        }
        // The capacity comes from CapacityUtils for the pair count and is raised to at least 16.
        int capacity = CapacityUtils.initialCapacity(CollectionsKt.collectionSizeOrDefault(pairs, 10));
        int initialCapacity = capacity < 16 ? 16 : capacity;
        Map map = new LinkedHashMap<>(initialCapacity);
        for (Pair2 p : (ArrayList<Pair2>) pairs) {
            Object name = p.first;
            Object value = p.second;
            // Each pair is validated just before it is stored. A first element that is not a
            // String throws ClassCastException here.
            checkPropertyName((String) name);
            checkPropertyValue(value);
            map.put(p.first, toSerializable(value));
        }
        return new EventProperties(map);
    }

    /**
     * A List is copied with its elements left as they are, and a Date becomes its ISO string;
     * every other value passes through.
     */
    public static Object toSerializable(Object value) {
        if (value instanceof List) {
            return CollectionsKt.toList((Iterable) value);
        }
        return value instanceof Date ? toDateString((Date) value) : value;
    }

    /**
     * Null arguments are skipped, and with no non-null argument the result is null. Example:
     * merge({a:1}, {a:2,b:3}) gives {a:2,b:3}. Each step wraps a new map in a new EventProperties.
     */
    public static EventProperties merge(EventProperties... props) {
        EventProperties result = null;
        for (EventProperties prop : props) {
            if (prop != null) {
                Map base;
                // The first non-null argument, or a result whose map is null, starts from an empty
                // map.
                if (result == null || (base = result.getMap()) == null) {
                    base = kotlin.collections.MapsKt.emptyMap();
                }
                Map merged = kotlin.collections.MapsKt.plus(base, prop.getMap());
                result = new EventProperties(merged);
            }
        }
        return result;
    }

    public static void checkPropertyName(String propName) {
        if (PROPERTY_NAME_FORMAT.matcher(propName).matches()) {
            return;
        }
        throw new IllegalArgumentException("Invalid property name \"" + propName + "\": must contain only the characters [A-Za-z0-9_]");
    }

    public static void checkPropertyValue(Object propValue) {
        // The seven listed types and Date are accepted as they are. A List is accepted when each
        // of its non-null elements passes, and nested lists are checked to any depth. Any other
        // type, such as Short or Map, throws. A null value reaches getClass and throws
        // NullPointerException, but the callers here pass only non-null values.
        if (!(propValue instanceof Boolean) && !(propValue instanceof Integer) && !(propValue instanceof Long)
                && !(propValue instanceof Float) && !(propValue instanceof Double) && !(propValue instanceof String)
                && !(propValue instanceof EventProperties)) {
            if (propValue instanceof Date) {
                return;
            }
            if (propValue instanceof List) {
                for (Object element : (Iterable) propValue) {
                    if (element != null) {
                        checkPropertyValue(element);
                    }
                }
                return;
            }
            throw new IllegalArgumentException("Invalid property value type: " + propValue.getClass());
        }
    }

    /** The values of a map, flattened as flattenValue does, in the map's order. */
    public static Map flattenMap(Map map) {
        // The LinkedHashMap keeps the source map's key order, and null values stay null without
        // recursion.
        Map flattened = new LinkedHashMap<>(map.size());
        for (Object entry : map.entrySet()) {
            Map.Entry e = (Map.Entry) entry;
            flattened.put(e.getKey(), e.getValue() != null ? flattenValue(e.getValue()) : null);
        }
        return flattened;
    }

    /** A date as the SDK writes it: UTC with milliseconds, e.g. 2024-05-01T10:15:30.000Z. */
    public static String toDateString(Date date) {
        // The format is created on first use with Locale.US and the UTC zone, so the output does
        // not depend on the device's locale or zone. It is then stored for reuse.
        SimpleDateFormat format = DateFormats.isoFormat.get();
        if (format == null) {
            format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            DateFormats.isoFormat.set(format);
        }
        return format.format(date);
    }
}

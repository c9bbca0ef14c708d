/*
 * Converts a plain value tree into database nodes by recursion. parse first lets a map override
 * the priority and the value, then picks a leaf node by the value's Java type, or collects the
 * non-empty children of a map or list into a key-sorted TreeMap. parsePriority sends its value
 * through parse and then checks it with isValidPriority, so priorities and values share one
 * conversion.
 */
package unnamed;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Builds database nodes from plain values (String, Long/Integer, Double, Boolean, Map, List, or
 * null). A map may carry ".priority" and ".value"; a map with ".sv" is a server value filled in
 * later. Keys starting with "." are not children; empty children are left out.
 */
public final class NodeParser {
    private NodeParser() {
    }

    public static Identifier parse(Object value, Identifier priority) {
        // A ".value" entry replaces the map, so {".value": 5, ".priority": 1} gives a long node 5
        // whose priority is the number 1.0.
        if (value instanceof Map) {
            Map map = (Map) value;
            if (map.containsKey(".priority")) {
                priority = parsePriority(map.get(".priority"));
            }
            if (map.containsKey(".value")) {
                value = map.get(".value");
            }
        }
        // Null, including a ".value" of null, gives the empty node and drops any priority.
        if (value == null) {
            return Default.INSTANCE;
        }
        if (value instanceof String) {
            return new StringIdentifier((String) value, priority);
        }
        if (value instanceof Long) {
            return new LongIdentifier((Long) value, priority);
        }
        // Integers are widened, so both whole-number types give the same node kind.
        if (value instanceof Integer) {
            return new LongIdentifier(Long.valueOf(((Integer) value).longValue()), priority);
        }
        if (value instanceof Double) {
            return new NumberIdentifier((Double) value, priority);
        }
        if (value instanceof Boolean) {
            return new BooleanIdentifier((Boolean) value, priority);
        }
        // Any other type, a Float for instance, is rejected here.
        if (!(value instanceof Map) && !(value instanceof List)) {
            throw new IllegalArgumentException("Failed to parse node with class " + value.getClass());
        }
        TreeMap<NodeType, Identifier> children = new TreeMap<>();
        if (value instanceof Map) {
            Map map = (Map) value;
            // The ".sv" test sees the map after the ".value" swap and hands the whole map over
            // unparsed.
            if (map.containsKey(".sv")) {
                return new DeferredValueNode(map, priority);
            }
            for (Object entryObject : map.entrySet()) {
                Map.Entry entry = (Map.Entry) entryObject;
                String key = (String) entry.getKey();
                if (!key.startsWith(".")) {
                    // Children start with the empty priority; their own maps can still set one.
                    Identifier child = parse(entry.getValue(), Default.INSTANCE);
                    if (!child.isEmpty()) {
                        children.put(NodeType.fromString(key), child);
                    }
                }
            }
        } else {
            // List positions become keys "0", "1", ..., which fromString makes int keys; empty
            // items are skipped but keep their index, so [a, null, c] gives keys 0 and 2.
            List list = (List) value;
            for (int i = 0; i < list.size(); i++) {
                Identifier child = parse(list.get(i), Default.INSTANCE);
                if (!child.isEmpty()) {
                    children.put(NodeType.fromString(String.valueOf(i)), child);
                }
            }
        }
        // A container whose children were all empty collapses to the empty node, and its priority
        // is lost.
        return children.isEmpty() ? Default.INSTANCE : new ChildrenNode(children, priority);
    }

    /** Whole-number priorities are kept as doubles; a priority is empty, a number, a string or a server value. */
    public static Identifier parsePriority(Object value) {
        Identifier priority = parse(value, Default.INSTANCE);
        if (priority instanceof LongIdentifier) {
            // For example, a priority of 3 parses to a long node and is rebuilt as the number 3.0,
            // with no priority of its own.
            priority = new NumberIdentifier(Double.valueOf(((LongIdentifier) priority).value.doubleValue()), Default.INSTANCE);
        }
        // A boolean, or a container with children, fails here.
        if (!isValidPriority(priority)) {
            throw new IllegalArgumentException("Invalid priority: a priority must be a string or number, got " + value);
        }
        return priority;
    }

    public static boolean isValidPriority(Identifier priority) {
        return priority.getValueNode().isEmpty() && (priority.isEmpty() || (priority instanceof NumberIdentifier)
                || (priority instanceof StringIdentifier) || (priority instanceof DeferredValueNode));
    }
}

package unnamed;

import java.util.Comparator;

/**
 * Order of the children of a database node (by priority, by key, by value or by a child path).
 * An order is "defined on" a child when the child holds the data the order reads; children
 * without it sort by key.
 */
public abstract class NodeIndex implements Comparator<NamedNode> {

    /** True when node carries the data this order sorts by. */
    public abstract boolean isDefinedOn(Identifier node);

    /** The order's name in a query definition (".priority", ".key", ...). */
    public abstract String toValue();

    /**
     * Order of two nodes by content: empty first, then single values (booleans, numbers, strings,
     * each by value), then nodes with children (all equal to each other); ALTERNATE_NODE (the
     * max node) after everything.
     */
    static int compareNodes(Identifier first, Identifier second) {
        if (first == second) {
            return 0;
        }
        if (first == Identifier.ALTERNATE_NODE) {
            return 1;
        }
        if (second == Identifier.ALTERNATE_NODE) {
            return -1;
        }
        if ((first instanceof ValueNodeBase) && (second instanceof ValueNodeBase)) {
            ValueNodeBase leafA = (ValueNodeBase) first;
            ValueNodeBase leafB = (ValueNodeBase) second;
            int byKind = Integer.compare(leafA.getTypeId(), leafB.getTypeId());
            return byKind != 0 ? byKind : leafA.compareTo(leafB);
        }
        int rankA = rank(first);
        int rankB = rank(second);
        if (rankA != rankB) {
            return Integer.compare(rankA, rankB);
        }
        if (rankA == 0 || rankA == 4) {
            return 0;
        }
        Object a = first.getValue();
        Object b = second.getValue();
        if (rankA == 1) {
            return Boolean.compare((Boolean) a, (Boolean) b);
        }
        if (rankA == 2) {
            if ((a instanceof Long) && (b instanceof Long)) {
                return Long.compare((Long) a, (Long) b);
            }
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        return String.valueOf(a).compareTo(String.valueOf(b));
    }

    private static int rank(Identifier node) {
        if (node.isEmpty()) {
            return 0;
        }
        if (!node.isLeaf()) {
            return 4;
        }
        Object value = node.getValue();
        if (value instanceof Boolean) {
            return 1;
        }
        if (value instanceof Number) {
            return 2;
        }
        return 3;
    }

    /**
     * The entry a query bound (a value and a key name) stands for when it is compared with the
     * children under this order.
     */
    public abstract NamedNode makePost(NodeType name, Identifier value);

    /** The largest entry under this order: a range without an end value runs up to it. */
    public abstract NamedNode maxPost();
}

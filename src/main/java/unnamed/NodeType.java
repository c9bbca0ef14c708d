/*
 * Keys are built through fromString. It tries the int reading first, then maps ".priority" to the
 * shared PRIORITY instance and rejects "/" in any other name. compareTo ranks the sentinel names
 * first, then int keys by value, then the remaining names as strings. equals and hashCode use the
 * name alone, so they agree with each other.
 */
package unnamed;

/**
 * Key of one child in a database tree: a plain name, or a name that reads as an int (those sort
 * numerically, before all other names). DEFAULT_NAME sorts before every key and ALTERNATE_NAME
 * after every key.
 */
public class NodeType implements Comparable<NodeType> {
    /**
     * Both sentinels are recognized in compareTo by their name text, not by identity.
     */
    public static final NodeType DEFAULT_NAME = new NodeType("[MIN_NAME]");
    public static final NodeType ALTERNATE_NAME = new NodeType("[MAX_KEY]");
    public static final NodeType NONE = DEFAULT_NAME;
    public static final NodeType PRIORITY = new NodeType(".priority");
    /** First key of the paths that hold the connection's own status data. */
    public static final NodeType INFO = new NodeType(".info");

    public final String name;

    public NodeType(String key) {
        this.name = key;
    }

    public static NodeType fromString(String key) {
        // A key like "12" or "-3" becomes an IntKey; "+3" or "1.5" stay plain names.
        Integer intValue = parseInt(key);
        if (intValue != null) {
            return new IntKey(key, intValue.intValue());
        }
        if (key.equals(".priority")) {
            return PRIORITY;
        }
        if (key.contains("/")) {
            throw new IllegalStateException("Child key cannot contain '/': " + key);
        }
        return new NodeType(key);
    }

    public static NodeType fromKey(String key) {
        return fromString(key);
    }

    // Digits with an optional leading "-", at most 11 characters, within the int range.
    private static Integer parseInt(String key) {
        int length = key.length();
        // Eleven characters fit "-2147483648", and at most eleven digits cannot overflow the long
        // accumulator.
        if (length > 11 || length == 0) {
            return null;
        }
        int i = 0;
        boolean negative = false;
        if (key.charAt(0) == '-') {
            // A lone "-" is a name, not a number.
            if (length == 1) {
                return null;
            }
            negative = true;
            i = 1;
        }
        long value = 0;
        while (i < length) {
            char c = key.charAt(i);
            if (c < '0' || c > '9') {
                return null;
            }
            value = value * 10 + (c - '0');
            i++;
        }
        // Out-of-range values stay plain names: "2147483648" fails the check below, while
        // "-2147483648" passes because its negation equals Integer.MIN_VALUE.
        if (negative) {
            if (-value < Integer.MIN_VALUE) {
                return null;
            }
            return Integer.valueOf((int) -value);
        }
        if (value > Integer.MAX_VALUE) {
            return null;
        }
        return Integer.valueOf((int) value);
    }

    public String asString() {
        return this.name;
    }

    public boolean isPriorityChildName() {
        return equals(PRIORITY);
    }

    public boolean isInt() {
        return false;
    }

    public int intValue() {
        return 0;
    }

    @Override
    public int compareTo(NodeType other) {
        if (this == other) {
            return 0;
        }
        // The sentinel tests come before the int test, so DEFAULT_NAME sorts before even int keys.
        if (this.name.equals("[MIN_NAME]") || other.name.equals("[MAX_KEY]")) {
            return -1;
        }
        if (other.name.equals("[MIN_NAME]") || this.name.equals("[MAX_KEY]")) {
            return 1;
        }
        if (isInt()) {
            if (!other.isInt()) {
                return -1;
            }
            int cmp = Integer.compare(intValue(), other.intValue());
            // Equal ints with different text, such as "7" and "007", order by length, with "7"
            // first. They stay distinct keys because equals compares names.
            return cmp == 0 ? Integer.compare(this.name.length(), other.name.length()) : cmp;
        }
        if (other.isInt()) {
            return 1;
        }
        // Non-int names compare as Java strings, by UTF-16 code unit.
        return this.name.compareTo(other.name);
    }

    @Override
    public String toString() {
        return "ChildKey(\"" + this.name + "\")";
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof NodeType)) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        // Only the name counts, so an IntKey equals any key with the same text.
        return this.name.equals(((NodeType) obj).name);
    }

    @Override
    public int hashCode() {
        return this.name.hashCode();
    }

    /**
     * Created only by fromString, for names that parse as an int.
     */
    private static final class IntKey extends NodeType {
        private final int intValue;

        IntKey(String key, int intValue) {
            super(key);
            this.intValue = intValue;
        }

        @Override
        public boolean isInt() {
            return true;
        }

        @Override
        public int intValue() {
            return this.intValue;
        }

        @Override
        public String toString() {
            return "IntegerChildName(\"" + this.name + "\")";
        }
    }
}

/*
 * Immutable record of one change: an int event code, a NodeType reason, and the Value2 before and
 * after.
 */
package unnamed;

public final class ConfigChange {
    public final Value2 after;
    public final Value2 before;
    public final NodeType reason;
    public final int changeType;

    public ConfigChange(int type, Value2 before, NodeType reason, Value2 after) {
        this.changeType = type;
        this.before = before;
        this.reason = reason;
        this.after = after;
    }

    public String toString() {
        // Only the type name and the reason appear in the text; before and after are left out.
        return "Change: " + typeName(changeType) + " " + reason;
    }

    /** The event type's name for changeType 1 to 5; 0 stands for no type. */
    static String typeName(int changeType) {
        switch (changeType) {
            case 1:
                return "CHILD_REMOVED";
            case 2:
                return "CHILD_ADDED";
            case 3:
                return "CHILD_MOVED";
            case 4:
                return "CHILD_CHANGED";
            case 5:
                return "VALUE";
            default:
                // Any code other than 1 to 5, 0 included, gives the text "null".
                return "null";
        }
    }
}

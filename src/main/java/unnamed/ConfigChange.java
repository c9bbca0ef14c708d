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
        // Prints only the type name and the reason; the before and after values are left out.
        return "Change: " + FragmentTransactions.typeName(changeType) + " " + reason;
    }
}

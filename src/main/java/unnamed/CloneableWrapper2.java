package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class CloneableWrapper2 extends GeneratedMessageLite.Builder implements WidgetProvider {
    public CloneableWrapper2(GeneratedMessageLite message) {
        super(message);
    }

    @Override
    public final GeneratedMessageLite provide() {
        // Returns the wrapped message itself, not a copy.
        return this.message;
    }

    @Override
    public final Object clone() {
        return cloneMessage();
    }
}

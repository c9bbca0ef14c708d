package unnamed;

import java.util.Collections;
import java.util.Iterator;

/**
 * The empty node: no value, no children and no priority. Every child of it is itself, and giving
 * it a priority leaves it unchanged. INSTANCE, EMPTY and INITIAL are the same node.
 */
public final class Default implements Identifier {
    public static final Default INSTANCE = new Default();
    public static final Default EMPTY = INSTANCE;
    public static final Default INITIAL = INSTANCE;

    private Default() {
    }

    @Override
    public Object getValue() {
        return null;
    }

    @Override
    public Object toValue(boolean exportFormat) {
        return null;
    }

    @Override
    public boolean isEmpty() {
        return true;
    }

    @Override
    public boolean isLeaf() {
        return false;
    }

    @Override
    public Identifier getValueNode() {
        return this;
    }

    @Override
    public Identifier withPriority(Identifier priority) {
        return this;
    }

    @Override
    public Identifier getChild(NodeType key) {
        return this;
    }

    @Override
    public Identifier getChildAt(Caller path) {
        return this;
    }

    @Override
    public boolean hasChild(NodeType key) {
        return false;
    }

    @Override
    public Iterator<NamedNode> iterator() {
        return Collections.<NamedNode>emptyList().iterator();
    }

    @Override
    public boolean equals(Object other) {
        if (other instanceof Default) {
            return true;
        }
        // Any other node with no children and no priority counts as empty too.
        return other instanceof Identifier && ((Identifier) other).isEmpty() && ((Identifier) other).getValueNode().isEmpty();
    }

    @Override
    public int hashCode() {
        return 0;
    }

    @Override
    public String toString() {
        return "<Empty Node>";
    }
}

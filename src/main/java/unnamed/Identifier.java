package unnamed;

import java.util.Collections;
import java.util.Iterator;

/**
 * A node of a database tree: a leaf value or a set of named children, each with an optional
 * priority (getValueNode). Iterating visits the children as NamedNode entries.
 */
public interface Identifier extends Iterable<NamedNode> {
    /** Sorts after every other node; its priority is itself and it has no children. */
    Identifier ALTERNATE_NODE = new MaxNode();

    /** The plain value: a leaf's value, a map of the children's values, or null when empty. */
    Object getValue();

    /** As getValue; with exportFormat the priorities are kept under ".priority". */
    Object toValue(boolean exportFormat);

    boolean isEmpty();

    boolean isLeaf();

    /** The priority of this node (an empty node when there is none). */
    Identifier getValueNode();

    /** This node with priority replaced. */
    Identifier withPriority(Identifier priority);

    /** The direct child named key (the priority for ".priority"); an empty node when absent. */
    Identifier getChild(NodeType key);

    /** The node at path below this one; an empty node when absent. */
    Identifier getChildAt(Caller path);

    boolean hasChild(NodeType key);

    final class MaxNode implements Identifier {
        MaxNode() {
        }

        @Override
        public Object getValue() {
            return Collections.emptyMap();
        }

        @Override
        public Object toValue(boolean exportFormat) {
            return Collections.emptyMap();
        }

        @Override
        public boolean isEmpty() {
            return false;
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
            // A node without children drops its priority and becomes the empty node.
            return Default.INSTANCE;
        }

        @Override
        public Identifier getChild(NodeType key) {
            return key.isPriorityChildName() ? getValueNode() : Default.INSTANCE;
        }

        @Override
        public Identifier getChildAt(Caller path) {
            NodeType front = path.front();
            return front == null ? this : getChild(front).getChildAt(path.popFront());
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
            return other == this;
        }

        @Override
        public int hashCode() {
            return System.identityHashCode(this);
        }

        @Override
        public String toString() {
            return "<Max Node>";
        }
    }
}

package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;

/**
 * A database node holding a single value and an optional priority (identifier). It has no
 * children; the only child it answers for is the priority key. Kinds sort by getTypeId
 * (deferred 1, boolean 2, number 3, string 4); within a kind compareTo orders the values.
 */
public abstract class ValueNodeBase implements Identifier {
    public final Identifier identifier;

    public ValueNodeBase(Identifier identifier) {
        this.identifier = identifier;
    }

    /** Order against another node of the same kind. */
    public abstract int compareTo(ValueNodeBase other);

    /** This value with another priority. */
    public abstract Identifier withParent(Identifier parent);

    public abstract int getTypeId();

    /** Text the node is hashed from; lvl 1 keeps strings raw, later versions quote them. */
    public abstract String describe(int lvl);

    public final String describePriority(int lvl) {
        if (this.identifier.isEmpty()) {
            return "";
        }
        return "priority:" + ((ValueNodeBase) this.identifier).describe(lvl) + ":";
    }

    @Override
    public Object toValue(boolean exportFormat) {
        if (!exportFormat || this.identifier.isEmpty()) {
            return getValue();
        }
        HashMap result = new HashMap();
        result.put(".value", getValue());
        result.put(".priority", this.identifier.getValue());
        return result;
    }

    @Override
    public boolean isEmpty() {
        return false;
    }

    @Override
    public boolean isLeaf() {
        return true;
    }

    @Override
    public Identifier getValueNode() {
        return this.identifier;
    }

    @Override
    public Identifier withPriority(Identifier priority) {
        return withParent(priority);
    }

    @Override
    public Identifier getChild(NodeType key) {
        return key.isPriorityChildName() ? this.identifier : Default.INSTANCE;
    }

    @Override
    public Identifier getChildAt(Caller path) {
        if (path.isEmpty()) {
            return this;
        }
        return path.front().isPriorityChildName() ? this.identifier : Default.INSTANCE;
    }

    @Override
    public boolean hasChild(NodeType key) {
        return false;
    }

    /** This value with the child under key replaced (see ChildrenNode.update). */
    public Identifier withChild(NodeType key, Identifier child) {
        if (key.isPriorityChildName()) {
            return withParent(child);
        }
        if (child.isEmpty()) {
            return this;
        }
        // A value that gains a child becomes a node with children, keeping its priority.
        return ChildrenNode.update(Default.INSTANCE, key, child).withPriority(this.identifier);
    }

    @Override
    public Iterator<NamedNode> iterator() {
        return Collections.<NamedNode>emptyList().iterator();
    }

    @Override
    public String toString() {
        String text = toValue(true).toString();
        return text.length() <= 100 ? text : text.substring(0, 100) + "...";
    }
}

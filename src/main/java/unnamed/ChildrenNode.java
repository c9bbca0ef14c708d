/*
 * Holds a sorted map from child key to child node plus a priority node, and each change
 * (withChild, withPriority, the static update) builds a new node rather than editing this one. The
 * static update picks the path by the node's kind: a ChildrenNode or ValueNodeBase edits itself,
 * and any other node becomes a one-child node unless the child is empty or the key is the priority
 * name. getChildAt walks a path one key at a time through getChild. toValue turns the tree into
 * maps or lists, and toString prints it in export form.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

/**
 * A database node with children (sorted by key) and an optional priority. It is never empty:
 * removing its last child gives the empty node instead.
 */
public final class ChildrenNode implements Identifier {
    private final TreeMap<NodeType, Identifier> children;
    private final Identifier priority;

    ChildrenNode(NodeType key, Identifier child) {
        this.children = new TreeMap<>();
        this.children.put(key, child);
        // A one-child node starts with the empty priority.
        this.priority = Default.INSTANCE;
    }

    ChildrenNode(TreeMap<NodeType, Identifier> children, Identifier priority) {
        // The map is stored as given, not copied; withChild passes a fresh copy and withPriority
        // shares this node's own map.
        this.children = children;
        this.priority = priority;
    }

    @Override
    public Object getValue() {
        return toValue(false);
    }

    /**
     * Children whose keys are all non-negative ints (no leading zeros), with at most half the
     * slots missing, read as a list unless exportFormat is asked for.
     */
    @Override
    public Object toValue(boolean exportFormat) {
        int count = 0;
        int maxKey = 0;
        boolean allIntKeys = true;
        HashMap<String, Object> result = new HashMap<>();
        for (Map.Entry<NodeType, Identifier> entry : this.children.entrySet()) {
            String key = entry.getKey().name;
            result.put(key, entry.getValue().toValue(exportFormat));
            count++;
            if (allIntKeys) {
                // A key such as "01" is not read as an index, because its int form would print as
                // "1".
                if (key.length() > 1 && key.charAt(0) == '0') {
                    allIntKeys = false;
                } else if (entry.getKey().isInt() && entry.getKey().intValue() >= 0) {
                    maxKey = Math.max(maxKey, entry.getKey().intValue());
                } else {
                    allIntKeys = false;
                }
            }
        }
        // Keys "0", "1", "3" give count 3 and maxKey 3; since 3 < 6, the result is a list of four
        // with null at index 2. Keys "0", "5" give maxKey 5, which is not below 4, so they stay a
        // map.
        if (!exportFormat && allIntKeys && maxKey < count * 2) {
            ArrayList<Object> list = new ArrayList<>(maxKey + 1);
            for (int i = 0; i <= maxKey; i++) {
                list.add(result.get(String.valueOf(i)));
            }
            return list;
        }
        // The priority is added only in export format and only when one is set.
        if (exportFormat && !this.priority.isEmpty()) {
            result.put(".priority", this.priority.getValue());
        }
        return result;
    }

    @Override
    public boolean isEmpty() {
        return this.children.isEmpty();
    }

    @Override
    public boolean isLeaf() {
        return false;
    }

    @Override
    public Identifier getValueNode() {
        return this.priority;
    }

    @Override
    public Identifier withPriority(Identifier priority) {
        return this.children.isEmpty() ? Default.INSTANCE : new ChildrenNode(this.children, priority);
    }

    @Override
    public Identifier getChild(NodeType key) {
        // The priority name returns the priority only when one is set; otherwise it falls through
        // to the map lookup.
        if (key.isPriorityChildName() && !this.priority.isEmpty()) {
            return this.priority;
        }
        Identifier child = this.children.get(key);
        return child != null ? child : Default.INSTANCE;
    }

    @Override
    public Identifier getChildAt(Caller path) {
        NodeType front = path.front();
        // A path with no front key ends here; each step drops the first key and asks that child
        // for the rest.
        return front == null ? this : getChild(front).getChildAt(path.popFront());
    }

    @Override
    public boolean hasChild(NodeType key) {
        return !getChild(key).isEmpty();
    }

    /**
     * node with the child under key replaced by child (an empty child removes it). An empty node
     * takes no priority and no empty child.
     */
    public static Identifier update(Identifier node, NodeType key, Identifier child) {
        if (node instanceof ChildrenNode) {
            return ((ChildrenNode) node).withChild(key, child);
        }
        if (node instanceof ValueNodeBase) {
            return ((ValueNodeBase) node).withChild(key, child);
        }
        if (child.isEmpty() || key.isPriorityChildName()) {
            return node;
        }
        return new ChildrenNode(key, child);
    }

    public Identifier withChild(NodeType key, Identifier child) {
        if (key.isPriorityChildName()) {
            return withPriority(child);
        }
        // A copy, so nodes stay immutable.
        TreeMap<NodeType, Identifier> updated = new TreeMap<>(this.children);
        updated.remove(key);
        // An empty child leaves its key removed.
        if (!child.isEmpty()) {
            updated.put(key, child);
        }
        return updated.isEmpty() ? Default.INSTANCE : new ChildrenNode(updated, this.priority);
    }

    @Override
    public Iterator<NamedNode> iterator() {
        ArrayList<NamedNode> named = new ArrayList<>(this.children.size());
        for (Map.Entry<NodeType, Identifier> entry : this.children.entrySet()) {
            named.add(new NamedNode(entry.getKey(), entry.getValue()));
        }
        // The iterator reads a list built from the current entries and cannot remove them.
        return Collections.unmodifiableList(named).iterator();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ChildrenNode)) {
            return false;
        }
        ChildrenNode node = (ChildrenNode) other;
        return this.priority.equals(node.priority) && this.children.equals(node.children);
    }

    @Override
    public int hashCode() {
        // Only the children feed the hash. Equal nodes still hash alike because equals compares
        // the children as well.
        int hash = 0;
        for (Map.Entry<NodeType, Identifier> entry : this.children.entrySet()) {
            // Entries are folded in sorted key order; one entry gives (0 * 31 + keyHash) * 17 +
            // valueHash.
            hash = (hash * 31 + entry.getKey().hashCode()) * 17 + entry.getValue().hashCode();
        }
        return hash;
    }

    @Override
    public String toString() {
        // Export format keeps int-keyed children as a map and shows any priority under
        // ".priority".
        return toValue(true).toString();
    }
}

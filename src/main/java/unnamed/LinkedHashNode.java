/*
 * The main constructor splices a new node in just before nextNode. Passing the header node
 * therefore appends at the tail. Each node also keeps a parent link and its hash. Equality and
 * hashCode follow the Map.Entry contract on key and value.
 */
package unnamed;

import java.util.Map;

/**
 * Map entry in a circular doubly linked list. The no-argument constructor creates a self-linked header node.
 */
public final class LinkedHashNode implements Map.Entry {

    public final Object key;
    public LinkedHashNode next;
    public final int hash;
    public Object value;
    public LinkedHashNode parent;
    public LinkedHashNode prev;

    public LinkedHashNode( int hash, Object key, Object value, LinkedHashNode lastNode, LinkedHashNode nextNode) {
        this.hash = hash;
        this.key = key;
        this.value = value;
        this.parent = lastNode;
        this.next = nextNode;
        // Order matters: prev must be read from nextNode before nextNode.prev is overwritten. With
        // a lone header H, prev becomes H, and then both H.next and H.prev point to the new node.
        prev = nextNode.prev;
        prev.next = this;
        next.prev = this;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof Map.Entry)) {
            return false;
        }
        Map.Entry that = (Map.Entry) obj;
        if (!(key == null ? that.getKey() == null : key.equals(that.getKey()))) {
            return false;
        }
        if (value == null ? that.getValue() == null : value.equals(that.getValue())) {
            return true;
        }
        return false;
    }

    @Override
    public final Object getKey() {
        return key;
    }

    @Override
    public final Object getValue() {
        return value;
    }

    @Override
    public final int hashCode() {
        return (key == null ? 0 : key.hashCode()) ^ (value == null ? 0 : value.hashCode());
    }

    @Override
    public final Object setValue(Object obj) {
        // A null value is rejected here, although the constructor accepts one. The previous value
        // is returned.
        AppUtils.requireNotNull(obj, "value");
        Object obj2 = value;
        value = obj;
        return obj2;
    }

    @Override
    public final String toString() {
        // Throws NullPointerException when key or value is null, as on the header node.
        return key.toString() + "=" + value.toString();
    }

    public LinkedHashNode() {
        // A hash of -1 and self links make an empty list. parent stays null.
        hash = -1;
        next = this;
        key = null;
        prev = this;
    }
}

package unnamed;

import java.util.ArrayList;

/**
 * One group of a grouped linked map (MultiTypeHolder kind 13): the group's key, the values stored
 * under it and the links of the circular doubly linked list of groups. A new entry links to
 * itself; the entry with a null key is the list's sentinel head.
 */
public final class LinkedEntry {
    public final Object key;
    public ArrayList values;
    public LinkedEntry next;
    public LinkedEntry prev;

    public LinkedEntry(Object key) {
        this.prev = this;
        this.next = this;
        this.key = key;
    }
}

/*
 * Mutable record of layout state: parent node, grid size, lock flag, range counters, an optional
 * slot array and entries.
 */
package unnamed;

import java.util.ArrayList;

public final class LayoutNode2 {
    public Node2 parent;
    public int rows;
    public int columns;
    public boolean locked;
    public int start;
    public int end;
    public int count;
    public int[] slots = null;
    public int head = 0;
    public int tail = 0;
    public final ArrayList entries = new ArrayList<>();
}

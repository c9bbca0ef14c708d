package unnamed;

/**
 * An item with its place in a list; SortComparator kind 2 orders items by position.
 */
public class OrderedItem {
    public int position;

    public OrderedItem(int position) {
        this.position = position;
    }
}

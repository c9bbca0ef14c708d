package unnamed;

/**
 * A stack of StackItems kept in an array (the array given is the initial storage; size counts the
 * entries in use).
 */
public final class ItemStack {
    public StackItem[] items;
    public int size;

    public ItemStack(StackItem[] items) {
        this.items = items;
    }
}

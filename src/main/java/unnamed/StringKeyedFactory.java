/*
 * Loader whose create ignores the key and wraps the string in a new Option2.
 */
package unnamed;

public final class StringKeyedFactory extends PlatformLoader {
    @Override
    public SortableItem create(int key, String str) {
        Option2 item = new Option2(str);
        return item;
    }

    public StringKeyedFactory(int key) {
        super(key);
    }
}

/*
 * FixedSizeCache subclass with one shared default instance of size 14.
 */
package unnamed;

public final class DefaultBufferCache extends FixedSizeCache {
    public static final DefaultBufferCache DEFAULT = new DefaultBufferCache(14);

    public DefaultBufferCache(int size) {
        super(size);
    }
}

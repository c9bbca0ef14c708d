/*
 * Shared FixedSizeCache instance built with a size of 14.
 */
package unnamed;

public final class ShortBlock extends FixedSizeCache {
    public static final ShortBlock shortBlock = new ShortBlock(14);

    public ShortBlock(int size) {
        super(size);
    }
}

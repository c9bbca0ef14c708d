/*
 * A BaseSizedOption with one shared instance that holds the value 14.
 */
package unnamed;

public final class ChunkBuffer extends BaseSizedOption {
    public static final ChunkBuffer instance = new ChunkBuffer(14);

    public ChunkBuffer(int value) {
        super(value);
    }
}

package unnamed;

/**
 * One image of a GIF: its rectangle on the logical screen, how it is disposed of before the next
 * frame, its delay and where its LZW data starts in the buffer.
 */
public class GifFrame {
    public int x;
    public int y;
    public int width;
    public int height;
    public boolean interlaced;
    public boolean transparent;
    /**
     * Disposal method: 1 leave in place, 2 restore to background, 3 restore to previous.
     */
    public int dispose;
    public int transparentIndex;
    /**
     * Display time in milliseconds.
     */
    public int delay;
    /**
     * Buffer position of the LZW minimum code size byte.
     */
    public int dataStart;
    /**
     * The frame's own color table, or null when it uses the global one.
     */
    public int[] localColorTable;
}

package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * What GifHeaderParser reads from a GIF's header and blocks, and what StandardGifDecoder draws
 * from: the logical screen, the global color table and one GifFrame per image descriptor.
 */
public class GifHeader {
    /**
     * 0 while the data is good, 1 for malformed or truncated data, 2 when no data was given.
     */
    public int status = 0;
    public int frameCount = 0;
    /**
     * The frame a graphic control extension started; the next image descriptor completes it.
     */
    public GifFrame currentFrame;
    public final List frames = new ArrayList();
    public int width;
    public int height;
    public boolean hasGlobalColorTable;
    /**
     * Entries in the global color table: 2^(n+1) for the three size bits n.
     */
    public int globalColorTableSize;
    public int backgroundIndex;
    public int backgroundColor;
    public int[] globalColorTable = null;
}

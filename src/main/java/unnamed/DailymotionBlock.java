package unnamed;

/**
 * Embedded Dailymotion video of an article body: the video id, or the player src with its last path
 * segment (fileName) and size.
 */
public class DailymotionBlock extends ContentElement {
    public String videoId;
    public String src;
    public String fileName;
    public int width;
    public int height;

    public DailymotionBlock() {
        super(null);
    }
}

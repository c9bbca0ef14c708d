package unnamed;

/**
 * Embedded YouTube video of an article body. width and height stay 0 when the feed gives none.
 */
public class YoutubeBlock extends ContentElement {
    public String videoId;
    public String url;
    public boolean autoplay;
    public int width;
    public int height;

    public YoutubeBlock(int position) {
        super(position);
    }
}

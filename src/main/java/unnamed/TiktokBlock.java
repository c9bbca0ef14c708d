package unnamed;

/**
 * Embedded TikTok video of an article body.
 */
public class TiktokBlock extends ContentElement {
    public String videoId;

    public TiktokBlock(String videoId, Integer position) {
        super(position);
        this.videoId = videoId;
    }
}

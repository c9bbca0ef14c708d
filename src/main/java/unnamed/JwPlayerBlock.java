package unnamed;

/**
 * JW Player video of an article body; embedId is the id of the multimedia entry it came from.
 */
public class JwPlayerBlock extends ContentElement {
    public String mediaId;
    public String embedId;
    public String title;

    public JwPlayerBlock(String mediaId, Integer position, String embedId, String title) {
        super(position);
        this.mediaId = mediaId;
        this.embedId = embedId;
        this.title = title;
    }
}

package unnamed;

/**
 * Ooyala video of an article body; embedId is the id of the multimedia entry it came from.
 */
public class OoyalaBlock extends ContentElement {
    public String videoId;
    public String embedId;

    public OoyalaBlock() {
        super(null);
    }
}

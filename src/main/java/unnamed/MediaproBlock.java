package unnamed;

/**
 * Mediapro video of an article body, shown in a web player at url.
 */
public class MediaproBlock extends ContentElement {
    public String videoId;
    public String url;

    public MediaproBlock() {
        super(null);
    }
}

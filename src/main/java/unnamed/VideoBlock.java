package unnamed;

/**
 * Video of an article body played in a web view from src; width and height as given by the html,
 * null when absent.
 */
public class VideoBlock extends ContentElement {
    public String src;
    public Integer width;
    public Integer height;

    public VideoBlock(String src) {
        super(null);
        this.src = src;
    }
}

package unnamed;

/**
 * Triton audio player of an article body (player url).
 */
public class TritonBlock extends ContentElement {
    public String url;

    public TritonBlock(String url) {
        super(null);
        this.url = url;
    }
}

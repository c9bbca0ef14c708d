package unnamed;

/**
 * Acast podcast player of an article body (player url).
 */
public class AcastBlock extends ContentElement {
    public String url;

    public AcastBlock(String url) {
        super(null);
        this.url = url;
    }
}

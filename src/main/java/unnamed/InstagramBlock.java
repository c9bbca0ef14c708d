package unnamed;

/**
 * Embedded Instagram post of an article body (url of the post).
 */
public class InstagramBlock extends ContentElement {
    public String url;

    public InstagramBlock() {
        super(null);
    }
}

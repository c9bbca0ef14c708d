package unnamed;

/**
 * An Instagram post embedded in an article, known by its URL.
 */
public final class InstagramEmbed {
    public final String url;

    public InstagramEmbed(String url) {
        this.url = url;
    }
}

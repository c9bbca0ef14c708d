package unnamed;

public interface Transformer2 {
    /**
     * Produces a content item from the given item, as directed by options.
     */
    ContentItem3 transform(ContentItem3 item, Options options);
}

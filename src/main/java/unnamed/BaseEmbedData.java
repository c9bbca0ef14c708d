package unnamed;

/**
 * Base of the article-body elements shown as an html page in a web view (podcast players and
 * other iframes): a position in the body, a title and the html. Subclasses keep the values in
 * their own fields; the position also goes to ContentElement's index.
 */
public abstract class BaseEmbedData extends ContentElement {

    /**
     * defaultsMask marks the arguments a caller left at their defaults (bit 2 the html, bit 3 the
     * mask itself, as Kotlin's default-argument constructors pass it); nothing here depends on it.
     */
    public BaseEmbedData(Integer sortOrder, String title, String html, int defaultsMask) {
        super(sortOrder);
    }

    public abstract String getHtml();

    public abstract void setSortOrder(Integer sortOrder);

    public abstract String getTitle();

    public abstract void setTitle(String title);
}

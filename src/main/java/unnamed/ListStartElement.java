package unnamed;

/**
 * Header that opens a list-like snippet of an article body (key points): title and byline.
 */
public class ListStartElement extends ContentElement {
    public String title;
    public String subtitle;

    public ListStartElement(String title, String subtitle) {
        super(null);
        this.title = title;
        this.subtitle = subtitle;
    }
}

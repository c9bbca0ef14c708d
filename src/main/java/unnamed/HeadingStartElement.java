package unnamed;

/**
 * Header that opens an interview snippet of an article body.
 */
public class HeadingStartElement extends ContentElement {
    public String title;

    public HeadingStartElement(String title) {
        super(null);
        this.title = title;
    }
}

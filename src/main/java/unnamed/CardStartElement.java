package unnamed;

/**
 * Header that opens a card snippet of an article body: title and byline.
 */
public class CardStartElement extends ContentElement {
    public String title;
    public String byline;

    public CardStartElement(String title, String byline) {
        super(null);
        this.title = title;
        this.byline = byline;
    }
}

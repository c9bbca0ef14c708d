package unnamed;

/**
 * Quote of an article body and its author.
 */
public class QuoteBlock extends ContentElement {
    public String text;
    public String author;

    public QuoteBlock() {
        super(null);
    }
}

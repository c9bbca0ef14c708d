package unnamed;

/**
 * Paragraph of running text of an article body (html), as the normalized-text parser builds it: a text element
 * (IntegerStringHolder) that the article and album text cells bind.
 */
public class FlowText extends IntegerStringHolder {

    public FlowText() {
        super();
    }
}

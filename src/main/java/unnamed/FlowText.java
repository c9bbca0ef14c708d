package unnamed;

/**
 * Paragraph of running text of an article body (html).
 */
public class FlowText extends ContentElement {
    public String text;

    public FlowText() {
        super(null);
    }
}

package unnamed;

/**
 * Heading (ladillo) of an article body. level is the html heading level (3 for h3).
 */
public class HeadingBlock extends ContentElement {
    public int level;
    public String text;

    public HeadingBlock(int level) {
        super(null);
        this.level = level;
    }
}

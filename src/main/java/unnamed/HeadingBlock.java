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

    /**
     * Rebuilt from a parcel (text, then the optional level); an absent level stays 0.
     */
    public HeadingBlock(String text, Integer level) {
        super(null);
        this.text = text;
        this.level = level == null ? 0 : level;
    }
}

package unnamed;

/**
 * Embedded Qualifio campaign of an article body; width and height as given by the feed.
 */
public class QualifioBlock extends ContentElement {
    public String qualifioId;
    public String width;
    public String height;

    public QualifioBlock(String qualifioId) {
        super(null);
        this.qualifioId = qualifioId;
    }
}

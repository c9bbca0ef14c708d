package unnamed;

/**
 * Header that opens a data sheet (ficha) of an article body: its title and subtitle.
 */
public class DataSheetHeader extends ContentElement {
    public String title;
    public String subtitle;

    public DataSheetHeader(String title, String subtitle) {
        super(null);
        this.title = title;
        this.subtitle = subtitle;
    }
}

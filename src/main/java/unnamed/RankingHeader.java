package unnamed;

/**
 * Header of a ranking snippet with no entries.
 */
public class RankingHeader extends ContentElement {
    public String title;

    public RankingHeader(String title) {
        super(null);
        this.title = title;
    }
}

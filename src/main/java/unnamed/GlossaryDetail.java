package unnamed;

/**
 * Header that opens a glossary of an article body (its title).
 */
public class GlossaryDetail extends ContentElement {
    public String title;

    public GlossaryDetail(String title, Integer position) {
        super(position);
        this.title = title;
    }
}

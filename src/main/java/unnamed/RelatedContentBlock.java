package unnamed;

/**
 * Related contents snippet of an article body: the items under title.
 */
public class RelatedContentBlock extends ContentElement {
    public String title;
    public ContentList contents;

    public RelatedContentBlock(Integer position, String title, ContentList contents) {
        super(position);
        this.title = title;
        this.contents = contents;
    }
}

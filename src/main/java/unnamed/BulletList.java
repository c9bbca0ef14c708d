package unnamed;

import java.util.List;

/**
 * List of an article body; items are the entries as html.
 */
public abstract class BulletList extends ContentElement {
    public List items;

    public BulletList(List items) {
        super(null);
        this.items = items;
    }
}

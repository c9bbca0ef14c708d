package unnamed;

import java.util.List;

/**
 * Numbered list of an article body.
 */
public class OrderedListBlock extends BulletList {

    public OrderedListBlock(List items) {
        super(items);
    }
}

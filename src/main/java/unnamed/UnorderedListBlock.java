package unnamed;

import java.util.List;

/**
 * Bulleted list of an article body.
 */
public class UnorderedListBlock extends BulletList {

    public UnorderedListBlock(List items) {
        super(items);
    }
}

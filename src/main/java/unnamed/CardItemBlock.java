package unnamed;

import java.util.List;

/**
 * One entry of a card snippet: terms with their descriptions, under the card title.
 */
public class CardItemBlock extends ContentElement {
    public String title;
    public List terms;
    public List descriptions;

    public CardItemBlock(int position) {
        super(position);
    }
}

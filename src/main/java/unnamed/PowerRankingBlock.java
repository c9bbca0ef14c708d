package unnamed;

import java.util.List;

/**
 * Power ranking embedded in an article body: the ranking of the article (rankingId), with its title and
 * the ranking rows once loaded.
 */
public class PowerRankingBlock extends ContentElement {
    public String title;
    public List items;
    public String rankingId;

    public PowerRankingBlock(Integer position, String title, List items, String rankingId) {
        super(position);
        this.title = title;
        this.items = items;
        this.rankingId = rankingId;
    }
}

package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Ranking snippet of an article body under title: the entries in order (items); from the html body
 * also the header lines (headers) and images of the ranking.
 */
public class RankingBlock extends ContentElement {
    public String title;
    public List<String> items = new ArrayList<>();
    public List<IntegerStringHolder> headers = new ArrayList<>();
    public List<ConfigModel> images = new ArrayList<>();

    public RankingBlock() {
        super(null);
    }
}

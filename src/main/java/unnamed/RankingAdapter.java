package unnamed;

import java.util.List;

/**
 * Receives a parsed ranking list (the tennis classification task hands its result here).
 */
public interface RankingAdapter {
    void updateList(List list);
}

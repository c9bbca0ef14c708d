package unnamed;

import android.view.View;

import com.gi.elmundo.main.R;

/**
 * Ranking cell of a live narration entry (CommentHolder, noticia_detail_ranking_cell): the rows of a
 * RankingBlock, bound as in the article's RankingViewHolder but with the narration row layout (as
 * the named RankingCMSItemViewHolder does). The narration layout has no title view: the ranking's
 * header is a cell of its own.
 */
public class RankingCellHolder extends RankingViewHolder {

    public RankingCellHolder(View itemView) {
        super(itemView);
    }

    @Override
    public int getItemLayout() {
        return R.layout.noticia_detail_ranking_cell_item;
    }
}

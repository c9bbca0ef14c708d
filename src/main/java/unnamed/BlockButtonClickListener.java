package unnamed;

import android.view.View;

import com.gi.elmundo.main.utils.Utils;

/**
 * Click on a block's button (or its description when the row has no button): opens the block's
 * link the way the app opens any link from a list (Utils.onUrlClicked). bindBlock sets it only
 * when the link is not empty.
 */
public final class BlockButtonClickListener implements View.OnClickListener {
    public final BlockHolder holder;
    public final NewsItem item;

    public BlockButtonClickListener(BlockHolder holder, NewsItem item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        if (item instanceof BlockInfo) {
            Utils.onUrlClicked(view, ((BlockInfo) item).link);
        }
    }
}

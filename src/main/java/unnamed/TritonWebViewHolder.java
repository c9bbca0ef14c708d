package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.ue.projects.framework.uecmsparser.datatypes.CMSCell;

/**
 * Audio player cell (Triton/cuonda web player, ue_cell_webview_triton) of a live narration entry
 * (CommentHolder) and of an article (ArticleFragment): a cuonda web item or an embed block loaded in
 * the cell's web view, bound as the other web view cells (WebViewCellViewHolder.bind). Its own class,
 * because the entry dispatches on the holder class and tells this cell apart from the graph web view
 * cell. A TritonBlock is loaded from its url, as the framework's TritonCellViewHolder does.
 */
public class TritonWebViewHolder extends WebViewCellViewHolder {

    public TritonWebViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(CMSCell contentItem, String name) {
        if (contentItem instanceof TritonBlock) {
            String url = ((TritonBlock) contentItem).url;
            if (!TextUtils.isEmpty(url)) {
                super.bind(new WebItem(url, null), name);
            }
        } else {
            super.bind(contentItem, name);
        }
    }
}

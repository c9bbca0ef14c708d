package unnamed;

import android.view.View;
import android.webkit.WebView;

import com.gi.elmundo.main.R;

/**
 * PlayBuzz embed cell of a live narration entry (CommentHolder, ue_cell_webview): the web view into
 * which the entry loads the PlayBuzz script for the block's id (as the named
 * PlayBuzzCMSItemViewHolder does).
 */
public class PlayBuzzViewHolder extends BaseViewHolder4 {

    public final WebView webView;
    /** Shown while the embed loads (progress_loader; null when the layout has none). */
    public final View progressView;

    public PlayBuzzViewHolder(View itemView) {
        super(itemView);
        webView = (WebView) itemView.findViewById(R.id.ue_cms_item_detail_webview);
        progressView = itemView.findViewById(R.id.progress_loader);
    }
}

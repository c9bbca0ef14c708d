/*
 * Click handler that opens an article's link outside the detail screen. On each tap it reads the
 * link from the held article and hands it to the system as a VIEW intent, started from the held
 * fragment.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.ue.projects.framework.uecoreeditorial.utils.Utils;

public final class OpenLinkClickListener implements View.OnClickListener {
    public final CmsItemDetailFragment2 activity;
    public final ArticleItem article;

    public OpenLinkClickListener(CmsItemDetailFragment2 activity, ArticleItem article) {
        this.activity = activity;
        this.article = article;
    }

    @Override
    public final void onClick(View view) {
        // Runs before the link is read, so the view's repeat-click handling applies before any
        // activity is launched.
        Utils.preventMultiClick(view);
        String articleUrl = this.article.getLink();
        this.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(articleUrl)));
    }
}

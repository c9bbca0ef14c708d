package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

public final class OpenLinkClickListener implements View.OnClickListener {
    public final CmsItemDetailFragment activity;
    public final ArticleItem article;

    public OpenLinkClickListener(CmsItemDetailFragment activity, ArticleItem article) {
        this.activity = activity;
        this.article = article;
    }

    @Override
    public final void onClick(View view) {
        ViewUtils3.onViewClicked(view);
        String articleUrl = this.article.url;
        this.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(articleUrl)));
    }
}

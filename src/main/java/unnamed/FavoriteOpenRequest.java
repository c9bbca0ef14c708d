package unnamed;

import com.gi.elmundo.main.activities.MainContainerActivity;

/**
 * What TopicTask needs to open a saved favourite from a portadilla card (ActionClickListener case
 * 1): the screen that shows the detail dialog, the card's article (its tag goes with the dialog)
 * and the card's holder (its view is the dialog's anchor).
 */
public final class FavoriteOpenRequest {
    public final MainContainerActivity activity;
    public final ArticleItem article;
    public final PortadillaItemHolder holder;

    public FavoriteOpenRequest(MainContainerActivity activity, ArticleItem article, PortadillaItemHolder holder) {
        this.activity = activity;
        this.article = article;
        this.holder = holder;
    }
}

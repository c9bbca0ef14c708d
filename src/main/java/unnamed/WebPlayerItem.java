package unnamed;

/**
 * Web item of an article body that plays in a web player (ArticleFragment's web-player cell,
 * WebViewCellViewHolder, which loads the url or html of a WebItem). ArticleFragment tests for a
 * plain WebItem first, so only a list that asks for this type by itself reaches that cell.
 */
public class WebPlayerItem extends WebItem {

    public WebPlayerItem(String url, String html) {
        super(url, html);
    }
}

package unnamed;

/**
 * Web content of an article body shown in a web view: a page at url, or html to load. provider names
 * the source when it matters for the cell ("cuonda", "datawrapper").
 */
public class WebItem extends ContentElement {
    public String url;
    public String html;
    public String originalHtml;
    public String description;
    public String subtitle;
    public String contentId;
    public String provider;
    /** TRUE for the article's main embed, which is always shown in a web view. */
    public Boolean forceWebView;

    public WebItem(String url, String html) {
        this(url, html, null, null, null, null);
    }

    public WebItem(String url, String html, String originalHtml, String description, String subtitle, String contentId) {
        super(null);
        this.url = url;
        this.html = html;
        this.originalHtml = originalHtml;
        this.description = description;
        this.subtitle = subtitle;
        this.contentId = contentId;
    }
}

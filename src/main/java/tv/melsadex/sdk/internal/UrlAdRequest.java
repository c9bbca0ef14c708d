package tv.melsadex.sdk.internal;

import android.net.Uri;

/**
 * A recommendations request for one widget of an article page: the article URL, the widget id and
 * index, and optionally an external id and the publisher impression id. RecommendationsLoader sends
 * it as query parameters named as in the widget URLs (WidgetUrlBuilder).
 */
public class UrlAdRequest {
    public String articleUrl;
    public String widgetId;
    public int widgetIndex;
    public String externalId;
    public String obPubImp;

    public UrlAdRequest() {
    }

    /** The request's query parameters, added to the given recommendations address. */
    public void appendTo(Uri.Builder builder) {
        if (articleUrl != null) {
            builder.appendQueryParameter("permalink", articleUrl);
        }
        builder.appendQueryParameter("widgetId", widgetId);
        builder.appendQueryParameter("idx", String.valueOf(widgetIndex));
        if (externalId != null) {
            builder.appendQueryParameter("extid", externalId);
        }
        if (obPubImp != null) {
            builder.appendQueryParameter("pubImpId", obPubImp);
        }
    }
}

package tv.melsadex.sdk.internal;

import android.net.Uri;

/**
 * A recommendations request for a platform (app bundle or portal) rather than an article: the
 * bundle or portal URL with its language, optionally a content URL and a psub (publisher sub-id).
 */
public final class PlatformAdRequest extends UrlAdRequest {
    public final String bundleUrl;
    public final String portalUrl;
    public final String lang;
    public String psub;
    public String contentUrl;

    public PlatformAdRequest(String widgetId, String bundleUrl, String portalUrl, String lang) {
        this.widgetId = widgetId;
        this.bundleUrl = bundleUrl;
        this.portalUrl = portalUrl;
        this.lang = lang;
    }

    @Override
    public void appendTo(Uri.Builder builder) {
        super.appendTo(builder);
        if (bundleUrl != null) {
            builder.appendQueryParameter("bundleUrl", bundleUrl);
        }
        if (portalUrl != null) {
            builder.appendQueryParameter("portalUrl", portalUrl);
        }
        if (lang != null) {
            builder.appendQueryParameter("lang", lang);
        }
        if (psub != null) {
            builder.appendQueryParameter("psub", psub);
        }
        if (contentUrl != null) {
            builder.appendQueryParameter("contentUrl", contentUrl);
        }
    }
}

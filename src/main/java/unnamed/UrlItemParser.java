/*
 * Turns a CMS content item into an article only when the item has a URL, setting the article's
 * type and redirect fields; dropped items return null.
 */
package unnamed;

import android.text.TextUtils;

import org.json.JSONObject;

public final class UrlItemParser extends CmsParser {
    public UrlItemParser(boolean isTablet, boolean isNormalizedJson) {
        super(isTablet, isNormalizedJson);
    }

    @Override
    public final CmsItem parseContentItem(JSONObject contentItem, boolean singleNewsFeedItem, boolean isForMasterHeader, String contentType, String tag) {
        Article2 parseArticle = null;
        try {
            // A missing or empty url field returns null before any article is built.
            if (!TextUtils.isEmpty(AppUtils2.optStringOrEmpty("url", contentItem))) {
                boolean z = true;
                // Redirect is true only for the value 1. A missing key reads as 0, and 2 also
                // gives false.
                if (contentItem.optInt("redireccion", 0) != 1) {
                    z = false;
                }
                String optStringOrEmpty = AppUtils2.optStringOrEmpty("url_redireccion", contentItem);
                // In single news feed mode, items that redirect are dropped before parsing.
                if (singleNewsFeedItem && z) {
                    return null;
                }
                String optStringOrEmpty2 = AppUtils2.optStringOrEmpty("type", contentItem);
                parseArticle = parseArticle(contentItem, isForMasterHeader, contentType, tag, optStringOrEmpty2);
                parseArticle.setContentType(optStringOrEmpty2);
                parseArticle.setRedirect(z);
                parseArticle.setRedirectUrl(optStringOrEmpty);
                // The parsed article's URL is checked again, and an external article also needs an
                // external URL.
                if (!TextUtils.isEmpty(parseArticle.getUrl())) {
                    if (parseArticle.isExternal() && TextUtils.isEmpty(parseArticle.getExternalUrl())) {
                        return null;
                    }
                    return parseArticle;
                }
            }
            return null;
        } catch (Exception e) {
            logError(e);
            return parseArticle;
        }
    }
}

package unnamed;

import android.content.Context;

import java.util.HashMap;

/**
 * Builds the tag maps an analytics plugin sends with a page or article view.
 */
public interface AnalyticsTagsBuilder {
    HashMap buildBaseTags(String[] sections, String newsId, String title, String contentType, String webUrl);

    HashMap buildArticleTags(Context context, String pageId, String[] sections, String newsId, String title, String seoTags,
                             String multimedia, String contentType, String cmsTemplate, String navigationType,
                             String scrollType, String source, String journalist, String iabTaxonomies,
                             String taboolaMode, String webUrl, boolean premium, boolean preview, boolean signwall);
}

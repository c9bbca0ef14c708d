package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import com.gi.elmundo.main.utils.ExtensionKt;
import com.google.common.primitives.Bytes;
import com.marfeel.compass.core.model.multimedia.Event;
import com.ue.projects.framework.ueanalitica.analitica.UEAnalitica;
import com.ue.projects.framework.uecoreeditorial.utils.ConnectionUtils;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * App helpers under one shrunk name: page-view tracking (forwarded to UEAnalitica, which sends
 * to the trackers and to Compass), the URL tracked for a menu item, an item or a section, video
 * events, the network check and a few array and database helpers.
 */
public final class AppUtils5 {

    /** Default page of the tracked URLs, as in com.gi.elmundo.main.analitica.Analitica. */
    private static final String DEFAULT_TRACKED_URL = "https://www.newsportal.example/appdefault";

    private AppUtils5() {
    }

    // ---- Page views ----

    /**
     * Page view with every dimension, sent through UETrackingManager (neither a tab nor a dialog).
     * introTitle is the URL tracked by Compass; params are the extra ad dimensions.
     */
    public static void sendEventToTrackers(Context context, String[] sections, String pageDepth, String pageName,
                                           String subsection1, String subsection2, String articleQuality, String articleId,
                                           String articleAuthor, String articleTags, String campaignId, String campaignLocation,
                                           String screenName, String channelId, boolean isRefresh, boolean checkDFP,
                                           boolean isPaywall, String introTitle, Map<String, String> params) {
        UEAnalitica.sendAnalyticPageView(context, sections, pageDepth, pageName, subsection1, subsection2, articleQuality,
                articleId, articleAuthor, articleTags, campaignId, campaignLocation, screenName, channelId, isRefresh,
                checkDFP, isPaywall, false, false, introTitle, toStringMap(params));
    }

    /**
     * Same as sendEventToTrackers.
     */
    public static void trackScreen(Context context, String[] sections, String pageDepth, String pageName,
                                   String subsection1, String subsection2, String articleQuality, String articleId,
                                   String articleAuthor, String articleTags, String campaignId, String campaignLocation,
                                   String screenName, String channelId, boolean isRefresh, boolean checkDFP,
                                   boolean isPaywall, String introTitle, Map<String, String> params) {
        sendEventToTrackers(context, sections, pageDepth, pageName, subsection1, subsection2, articleQuality, articleId,
                articleAuthor, articleTags, campaignId, campaignLocation, screenName, channelId, isRefresh, checkDFP,
                isPaywall, introTitle, params);
    }

    /**
     * Same as sendEventToTrackers.
     */
    public static void trackPageView(Context context, String[] sections, String pageDepth, String pageName,
                                     String subsection1, String subsection2, String articleQuality, String articleId,
                                     String articleAuthor, String articleTags, String campaignId, String campaignLocation,
                                     String screenName, String channelId, boolean isRefresh, boolean checkDFP,
                                     boolean isPaywall, String introTitle, Map<String, String> params) {
        sendEventToTrackers(context, sections, pageDepth, pageName, subsection1, subsection2, articleQuality, articleId,
                articleAuthor, articleTags, campaignId, campaignLocation, screenName, channelId, isRefresh, checkDFP,
                isPaywall, introTitle, params);
    }

    /**
     * Page view sent to the Firebase tracker only, then to Compass.
     */
    public static void sendTrackingEvent(Context context, String[] sections, String pageDepth, String pageName,
                                         String subsection1, String subsection2, String articleQuality, String articleId,
                                         String articleAuthor, String articleTags, String campaignId, String campaignLocation,
                                         String screenName, boolean isRefresh, String introTitle, Map<String, String> params) {
        UEAnalitica.sendAnalyticPageView(context, sections, pageDepth, pageName, subsection1, subsection2, articleQuality,
                articleId, articleAuthor, articleTags, campaignId, campaignLocation, screenName, isRefresh, introTitle,
                toStringMap(params));
    }

    /**
     * Same as sendTrackingEvent.
     */
    public static void trackPageView(Context context, String[] sections, String pageDepth, String pageName,
                                     String subsection1, String subsection2, String articleQuality, String articleId,
                                     String articleAuthor, String articleTags, String campaignId, String campaignLocation,
                                     String screenName, boolean isRefresh, String introTitle, Map<String, String> params) {
        sendTrackingEvent(context, sections, pageDepth, pageName, subsection1, subsection2, articleQuality, articleId,
                articleAuthor, articleTags, campaignId, campaignLocation, screenName, isRefresh, introTitle, params);
    }

    /**
     * Same as sendTrackingEvent.
     */
    public static void trackPage(Context context, String[] sections, String pageDepth, String pageName,
                                 String subsection1, String subsection2, String articleQuality, String articleId,
                                 String articleAuthor, String articleTags, String campaignId, String campaignLocation,
                                 String screenName, boolean isRefresh, String introTitle, Map<String, String> params) {
        sendTrackingEvent(context, sections, pageDepth, pageName, subsection1, subsection2, articleQuality, articleId,
                articleAuthor, articleTags, campaignId, campaignLocation, screenName, isRefresh, introTitle, params);
    }

    /**
     * Same as sendTrackingEvent.
     */
    public static void sendEvent(Context context, String[] sections, String pageDepth, String pageName,
                                 String subsection1, String subsection2, String articleQuality, String articleId,
                                 String articleAuthor, String articleTags, String campaignId, String campaignLocation,
                                 String screenName, boolean isRefresh, String introTitle, Map<String, String> params) {
        sendTrackingEvent(context, sections, pageDepth, pageName, subsection1, subsection2, articleQuality, articleId,
                articleAuthor, articleTags, campaignId, campaignLocation, screenName, isRefresh, introTitle, params);
    }

    /**
     * Same as sendTrackingEvent (page view of an album).
     */
    public static void sendTrackingAlbumEvent(Context context, String[] sections, String pageDepth, String pageName,
                                              String subsection1, String subsection2, String articleQuality, String articleId,
                                              String articleAuthor, String articleTags, String campaignId, String campaignLocation,
                                              String screenName, boolean isRefresh, String introTitle, Map<String, String> params) {
        sendTrackingEvent(context, sections, pageDepth, pageName, subsection1, subsection2, articleQuality, articleId,
                articleAuthor, articleTags, campaignId, campaignLocation, screenName, isRefresh, introTitle, params);
    }

    /**
     * Page view sent to both trackers: Omniture with dfpParams, then Firebase with firebaseParams;
     * campaign and screen dimensions stay empty.
     */
    public static void sendDualTrackingEvent(Context context, String[] sections, String pageDepth, String pageName,
                                             String subsection1, String subsection2, String articleQuality, String articleId,
                                             String articleAuthor, String articleTags, boolean isRefresh, boolean checkDFP,
                                             String introTitle, Map<String, String> dfpParams, Map<String, String> firebaseParams) {
        UEAnalitica.sendAnalyticPageView(context, sections, pageDepth, pageName, subsection1, subsection2, articleQuality,
                articleId, articleAuthor, articleTags, null, null, null, isRefresh, checkDFP, introTitle,
                toStringMap(dfpParams), toStringMap(firebaseParams));
    }

    /**
     * Same as sendDualTrackingEvent.
     */
    public static void trackScreen(Context context, String[] sections, String pageDepth, String pageName,
                                   String subsection1, String subsection2, String articleQuality, String articleId,
                                   String articleAuthor, String articleTags, boolean isRefresh, boolean checkDFP,
                                   String introTitle, Map<String, String> dfpParams, Map<String, String> firebaseParams) {
        sendDualTrackingEvent(context, sections, pageDepth, pageName, subsection1, subsection2, articleQuality, articleId,
                articleAuthor, articleTags, isRefresh, checkDFP, introTitle, dfpParams, firebaseParams);
    }

    /**
     * Page view with only the sections, the page name and the content type (articleQuality).
     */
    public static void sendSimpleTrackingEvent(Context context, String[] sections, String pageName, String articleQuality,
                                               String introTitle, Map<String, String> params) {
        sendTrackingEvent(context, sections, null, pageName, null, null, articleQuality, null, null, null, null, null,
                null, false, introTitle, params);
    }

    /**
     * sendSimpleTrackingEvent for a single section.
     */
    public static void trackView(Context context, String section, String pageName, String articleQuality,
                                 String introTitle, Map<String, String> params) {
        sendSimpleTrackingEvent(context, new String[]{section}, pageName, articleQuality, introTitle, params);
    }

    /**
     * Ends the Compass page tracking.
     */
    public static void stopCompassTracking() {
        UEAnalitica.stopTracking();
    }

    /**
     * Same as stopCompassTracking.
     */
    public static void pauseTracking() {
        UEAnalitica.stopTracking();
    }

    // ---- Tracked URLs ----

    /**
     * The URL Compass tracks for a menu item: its web URL, else its JSON URL as the html page,
     * else the default page followed by the item key. A null item gives the default page.
     */
    public static String getArticleUrl(MenuItem2 menuItem) {
        if (menuItem == null) {
            return DEFAULT_TRACKED_URL;
        } else if (!android.text.TextUtils.isEmpty(menuItem.hint)) {
            return menuItem.hint;
        } else if (!android.text.TextUtils.isEmpty(menuItem.summary) && menuItem.summary.endsWith(".json")) {
            return menuItem.summary.replace("/json", "").replace(".json", ".html");
        }
        return DEFAULT_TRACKED_URL + "_" + menuItem.key;
    }

    /**
     * Same as getArticleUrl.
     */
    public static String getPageType(MenuItem2 menuItem) {
        return getArticleUrl(menuItem);
    }

    /**
     * Same as getArticleUrl.
     */
    public static String getMenuType(MenuItem2 menuItem) {
        return getArticleUrl(menuItem);
    }

    /**
     * Same as getArticleUrl.
     */
    public static String getChartbeatPlatform(MenuItem2 menuItem) {
        return getArticleUrl(menuItem);
    }

    /**
     * The same news item for the framework menu item (MenuItemConverter's pairs: id = key, name =
     * label, web URL = hint, URL = subtitle, JSON URL = summary; the tracking sections are
     * Utils.getAnaliticaTags, as getTrackingSections gives them for MenuItem2).
     */
    public static NewsItem toNewsItem(com.ue.projects.framework.uemenu.datatypes.MenuItem menuItem) {
        NewsItem newsItem = new NewsItem();
        if (menuItem == null) {
            return newsItem;
        }
        newsItem.setId(menuItem.getId());
        newsItem.setTitulo(menuItem.getName());
        newsItem.setSectionName(menuItem.getName());
        String[] tags = com.gi.elmundo.main.utils.Utils.getAnaliticaTags(menuItem);
        if (tags != null && tags.length > 0) {
            newsItem.setSectionId(tags[0]);
            if (android.text.TextUtils.isEmpty(newsItem.getSectionName()) && tags.length > 1) {
                newsItem.setSectionName(tags[1]);
            }
        }
        String link = !android.text.TextUtils.isEmpty(menuItem.getUrlWeb()) ? menuItem.getUrlWeb() : menuItem.getUrl();
        if (android.text.TextUtils.isEmpty(link)) {
            link = menuItem.getUrlJSON();
        }
        newsItem.setLink(link);
        newsItem.setLinkRedireccion(link);
        return newsItem;
    }

    /**
     * The news item that stands for a menu item in paywall analytics, as the app's
     * mapMenuItemToCMSItem builds it: id (key), title and section name (label), section id from
     * the first tracking section (the second names the section when there is no label), and the
     * link: web URL (hint), else URL (subtitle), else JSON URL (summary). A null menu item gives an
     * empty item, not null.
     */
    public static NewsItem toNewsItem(MenuItem2 menuItem) {
        NewsItem newsItem = new NewsItem();
        if (menuItem == null) {
            return newsItem;
        }
        newsItem.setId(menuItem.key);
        newsItem.setTitulo(menuItem.label);
        newsItem.setSectionName(menuItem.label);
        String[] tags = StringUtils3.getTrackingSections(menuItem);
        if (tags != null && tags.length > 0) {
            newsItem.setSectionId(tags[0]);
            if (android.text.TextUtils.isEmpty(newsItem.getSectionName()) && tags.length > 1) {
                newsItem.setSectionName(tags[1]);
            }
        }
        String link = !android.text.TextUtils.isEmpty(menuItem.hint) ? menuItem.hint : menuItem.subtitle;
        if (android.text.TextUtils.isEmpty(link)) {
            link = menuItem.summary;
        }
        newsItem.setLink(link);
        newsItem.setLinkRedireccion(link);
        return newsItem;
    }

    /**
     * The URL Compass tracks for an item: its link, else its redirect link, else the default page
     * followed by the item id. A null item gives the default page.
     */
    public static String getArticleUrl(NewsItem item) {
        if (item == null) {
            return DEFAULT_TRACKED_URL;
        } else if (!android.text.TextUtils.isEmpty(item.getLink())) {
            return item.getLink();
        } else if (!android.text.TextUtils.isEmpty(item.getLinkRedireccion())) {
            return item.getLinkRedireccion();
        }
        return DEFAULT_TRACKED_URL + "_" + item.getId();
    }

    /**
     * Same as getArticleUrl(NewsItem).
     */
    public static String getDefaultUrl(NewsItem item) {
        return getArticleUrl(item);
    }

    /**
     * The default page followed by the section with its spaces as underscores.
     */
    public static String buildDefaultUrl(String section) {
        return DEFAULT_TRACKED_URL + "_" + ExtensionKt.toUnderscoreString(section);
    }

    /**
     * Same as buildDefaultUrl.
     */
    public static String buildPageName(String section) {
        return buildDefaultUrl(section);
    }

    /**
     * Same as buildDefaultUrl.
     */
    public static String formatSectionName(String section) {
        return buildDefaultUrl(section);
    }

    /**
     * Same as buildDefaultUrl.
     */
    public static String formatEventName(String section) {
        return buildDefaultUrl(section);
    }

    // ---- Video ----

    /**
     * Compass event of a video: play, pause, end... at the given second.
     */
    public static void trackVideoEvent(String videoId, Event event, int seconds) {
        UEAnalitica.trackVideoEvent(videoId, event, seconds);
    }

    /**
     * Same as trackVideoEvent.
     */
    public static void trackMarfeelEvent(String videoId, Event event, int seconds) {
        UEAnalitica.trackVideoEvent(videoId, event, seconds);
    }

    /**
     * Video action of an in-list player (Kaltura, YouTube cells), in the order of the named
     * holders' Analitica.trackVideoAction calls (KalturaItemViewHolder.kt, DailymotionViewHolder):
     * title, the site ("news-site.example"), category, tags, provider, ads shown, autoplay (false:
     * these cells do not autoplay), video id, origin, news url, section, subsection, player,
     * "false", no second track name, duration, format, live, news id, author, date and the
     * article title.
     */
    public static void sendVideoMetadataEvent(Context context, String action, String title, String category,
            String tags, String provider, boolean adsShown, String videoId, String origin, String newsUrl,
            String section, String subsection, String player, String introduced, String duration, String format,
            boolean live, String newsId, String author, String date, String articleTitle) {
        UEAnalitica.trackVideoAction(context, action, title, "news-site.example", category, tags, provider, adsShown,
                false, videoId, origin, newsUrl, section, subsection, player, introduced, null, duration, format, live,
                newsId, author, date, articleTitle);
    }

    // ---- Text ----

    /**
     * Sets the font on the first occurrence of each entry's label in the text of textView. An
     * entry with an action also makes its label clickable (running the action) and draws it in
     * the entry's colour when one is given; labels not found in the text are skipped.
     */
    public static void applyLinkSpans(TextView textView, Typeface typeface, List<ProviderEntry> entries) {
        String text = textView.getText().toString();
        SpannableString spannable = new SpannableString(textView.getText());
        boolean clickable = false;
        for (ProviderEntry entry : entries) {
            if (entry.label == null) {
                continue;
            }
            int start = text.indexOf(entry.label);
            if (start < 0) {
                continue;
            }
            int end = start + entry.label.length();
            spannable.setSpan(new CustomTypefaceSpan(typeface), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            final ResultSupplier action = entry.provider;
            if (action != null) {
                final Integer color = entry.count;
                spannable.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        action.invoke();
                    }

                    @Override
                    public void updateDrawState(TextPaint paint) {
                        super.updateDrawState(paint);
                        if (color != null) {
                            paint.setColor(color);
                        }
                    }
                }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                clickable = true;
            }
        }
        textView.setText(spannable);
        if (clickable) {
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    // ---- Other helpers ----

    /**
     * Whether a network connection is available; false for a null context.
     */
    public static boolean isNetworkAvailable(Context context) {
        return ConnectionUtils.Companion.isNetworkAvailable(context);
    }

    /**
     * Throws NullPointerException naming the index of the first null among the first length
     * elements; returns the array.
     */
    public static Object[] checkNoNullElements(int length, Object[] array) {
        for (int i = 0; i < length; i++) {
            if (array[i] == null) {
                throw new NullPointerException("at index " + i);
            }
        }
        return array;
    }

    /**
     * first followed by second, in a new array.
     */
    public static byte[] concatArrays(byte[] first, byte[] second) {
        return Bytes.concat(first, second);
    }

    /**
     * Builder of the Room database of that class, stored in the named file.
     */
    public static <T extends RoomDatabase> RoomDatabase.Builder<T> buildDatabase(Context context, Class<T> klass, String name) {
        return Room.databaseBuilder(context, klass, name);
    }

    // ---- Welredor SDK logging ----

    /**
     * Debug message of the Welredor SDK through its Logger: message is only invoked when the
     * logger writes it, so building the text costs nothing while debug logging is off.
     */
    public static void debug(SessionStore logger, ResultSupplier message) {
        logger.d(null, () -> String.valueOf(message.invoke()));
    }

    /**
     * A copy of params with every key and value as text (null stays null), as the trackers take
     * them.
     */
    private static HashMap<String, String> toStringMap(Map<String, String> params) {
        if (params == null) {
            return null;
        }
        HashMap<String, String> result = new HashMap<>();
        for (Object entry : params.entrySet()) {
            Map.Entry e = (Map.Entry) entry;
            result.put(e.getKey() == null ? null : String.valueOf(e.getKey()),
                    e.getValue() == null ? null : String.valueOf(e.getValue()));
        }
        return result;
    }
}

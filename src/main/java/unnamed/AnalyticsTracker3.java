/*
 * Builds the tag maps sent as analytics page views for plain pages, articles and videos.
 * buildBaseTags fills the common tags: section path, title, web URL, time of day, hashed app id,
 * login state, theme and device id, with "sin especificar" wherever a value is missing.
 * buildPageTags adds referrer, SEO, navigation and hierarchy tags on top of that. buildArticleTags
 * adds paywall and signwall status and records a filtered copy of the tags in BeTags.cachedValue.
 * buildVideoTags replaces the URL and section tags with video-specific ones. sendPageView passes a
 * finished map on as a "page_view" event.
 */
package unnamed;

import kotlin.text.StringsKt;
import android.app.Activity;
import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import com.gi.elmundo.main.application.ElMundoApplication;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public final class AnalyticsTracker3 implements AnalyticsTagsBuilder, PluginCallbacks, PageViewSender, ContentTagsProvider
{
    /**
     * Fixed Spanish locale for the "HH" and "HH:mm:ss" formats in buildBaseTags, so the output
     * does not depend on the device locale.
     */
    public static final Locale SPANISH_LOCALE = new Locale("es", "ES");
    /**
     * Resolved once in the constructor and sent as the "udid" tag. It stays null when there is no
     * context and the app id is empty.
     */
    public final String deviceId;
    /**
     * Supplies the context that buildBaseTags uses for login and theme checks and that
     * buildArticleTags uses for subscription checks.
     */
    public final TrackerUserSource contextHolder;
    public final ApplicationHolder applicationHolder;

    /**
     * A null context skips the ANDROID_ID lookup and goes straight to the app-id fallback.
     * applicationHolder.application is cast to ElMundoApplication, so any other application type
     * throws ClassCastException.
     */
    public AnalyticsTracker3(Context context, TrackerUserSource contextHolder, ApplicationHolder applicationHolder)
    {
        String androidId = null;
        if(context != null){
            androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        // Fall back to the application's id only when it is available
        if (TextUtils.isEmpty(androidId)) {
            String appId = ((ElMundoApplication) applicationHolder.application).getAppId();
            if (!TextUtils.isEmpty(appId)) {
                androidId = appId;
            }
        }
        this.deviceId = androidId;
        this.contextHolder = contextHolder;
        this.applicationHolder = applicationHolder;
    }

    @Override
    public final HashMap buildBaseTags(String[] sections, String newsId, String title, String contentType, String webUrl) {
        Context context = contextHolder.context;
        String sectionPart;
        String hashedAppId;
        HashMap<String,Object> hashMap = new HashMap<>();
        if (!TextUtils.isEmpty("newsdaily")) {
            hashMap.put("be_page_domain", "newsdaily");
        }
        // Section names are lower-cased, so "Deportes" is stored as "deportes".
        if (sections != null && sections.length > 0 && !TextUtils.isEmpty(sections[0])) {
            hashMap.put("be_page_section", sections[0].toLowerCase());
        } else {
            hashMap.put("be_page_section", "sin especificar");
        }
        if (!TextUtils.isEmpty(newsId)) {
            hashMap.put("be_page_newsID", newsId);
        } else {
            hashMap.put("be_page_newsID", "sin especificar");
        }
        if (!TextUtils.isEmpty(title)) {
            // A title longer than 100 characters keeps its first 100, so a 150-character title is
            // cut to 100.
            if (title.length() > 100) {
                title = title.substring(0, 100);
            }
            hashMap.put("be_page_article_title", title);
        } else {
            hashMap.put("be_page_article_title", "sin especificar");
        }
        // A URL containing "/appdefault" counts as missing, the same as an empty one.
        if (TextUtils.isEmpty(webUrl) || webUrl.contains("/appdefault")) {
            hashMap.put("be_page_url_web", "sin especificar");
        } else {
            hashMap.put("be_page_url_web", webUrl);
        }
        // One Calendar snapshot feeds the hour, timestamp and weekday, so they agree. At 14:05:09
        // on a Monday this gives "14", "14:05:09" and "monday".
        Calendar calendar = Calendar.getInstance();
        hashMap.put("hour", new SimpleDateFormat("HH", SPANISH_LOCALE).format(calendar.getTime()));
        StringBuilder timestamp = new StringBuilder();
        timestamp.append(new SimpleDateFormat("HH:mm:ss", SPANISH_LOCALE).format(calendar.getTime()));
        hashMap.put("timestamp", timestamp.toString());
        // Field 7 is Calendar.DAY_OF_WEEK, which runs from 1 (Sunday) to 7 (Saturday), so
        // subtracting 1 indexes the seven-name array.
        hashMap.put("day_week", new String[]{"sunday", "monday", "tuesday", "wednesday", "thursday", "friday", "saturday"}[calendar.get(7) - 1]);
        // These two flags default to "0" here. buildArticleTags overwrites them from its premium
        // and signwall arguments.
        hashMap.put("be_content_premium", "0");
        hashMap.put("be_content_signwall", "0");
        String appId = ((ElMundoApplication) applicationHolder.application).getAppId();
        if (!TextUtils.isEmpty(appId)) {
            String emptyHash = "";
            try {
                // Hex-encoded MD5 of the application id
                MessageDigest md5 = MessageDigest.getInstance("MD5");
                md5.update(appId.getBytes());
                byte[] digest = md5.digest();
                StringBuilder hex = new StringBuilder();
                for (byte value : digest) {
                    // Or-ing with 256 turns each byte into a three-digit hex string from "100" to
                    // "1ff". Dropping the leading "1" leaves two zero-padded digits, so byte 0x0A
                    // becomes "10a" and then "0a".
                    hex.append(Integer.toHexString((value & 255) | 256).substring(1, 3));
                }
                hashedAppId = hex.toString();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
                hashedAppId = emptyHash;
            }
            hashMap.put("appid", hashedAppId);
        }
        // A non-empty logged user id marks the user as logged in and is also sent as
        // "user_nil_id". Otherwise only login_status is set.
        if (!TextUtils.isEmpty(AnalyticsTracker.getLoggedUserId(context))) {
            hashMap.put("login_status", "logged");
            hashMap.put("user_nil_id", AnalyticsTracker.getLoggedUserId(context));
        } else {
            hashMap.put("login_status", "not logged");
        }
        // A dark theme gives "oscuro" and anything else gives "claro". Both are non-empty, so
        // be_amp_type is always set.
        if (!TextUtils.isEmpty(com.gi.elmundo.main.utils.Utils.isDarkTheme(context.getApplicationContext()) ? "oscuro" : "claro")) {
            hashMap.put("be_amp_type", com.gi.elmundo.main.utils.Utils.isDarkTheme(context.getApplicationContext()) ? "oscuro" : "claro");
        }
        hashMap.put("udid", deviceId);
        if (!TextUtils.isEmpty(contentType)) {
            hashMap.put("be_page_content_type", contentType);
        } else {
            hashMap.put("be_page_content_type", "pagecontent");
        }
        // Each subsection slot i is filled only when sections has more than i entries and
        // sections[i] is non-empty. So {"deportes"} leaves all six subsections as "sin
        // especificar".
        if (sections != null && sections.length > 1 && !TextUtils.isEmpty(sections[1])) {
            hashMap.put("be_page_subsection1", sections[1].toLowerCase());
        } else {
            hashMap.put("be_page_subsection1", "sin especificar");
        }
        if (sections != null && sections.length > 2 && !TextUtils.isEmpty(sections[2])) {
            hashMap.put("be_page_subsection2", sections[2].toLowerCase());
        } else {
            hashMap.put("be_page_subsection2", "sin especificar");
        }
        if (sections != null && sections.length > 3 && !TextUtils.isEmpty(sections[3])) {
            hashMap.put("be_page_subsection3", sections[3].toLowerCase());
        } else {
            hashMap.put("be_page_subsection3", "sin especificar");
        }
        if (sections != null && sections.length > 4 && !TextUtils.isEmpty(sections[4])) {
            hashMap.put("be_page_subsection4", sections[4].toLowerCase());
        } else {
            hashMap.put("be_page_subsection4", "sin especificar");
        }
        if (sections != null && sections.length > 5 && !TextUtils.isEmpty(sections[5])) {
            hashMap.put("be_page_subsection5", sections[5].toLowerCase());
        } else {
            hashMap.put("be_page_subsection5", "sin especificar");
        }
        if (sections != null && sections.length > 6 && !TextUtils.isEmpty(sections[6])) {
            hashMap.put("be_page_subsection6", sections[6].toLowerCase());
        } else {
            hashMap.put("be_page_subsection6", "sin especificar");
        }
        // The colon-separated page URL starts with the domain and "android", then appends the
        // section part unless the section is "sin especificar". Subsections 1 to 5 each follow
        // with a leading ":", and any value containing "sin especificar" is skipped. Subsection 6
        // is added only in the live-page case below.
        StringBuilder urlBuilder = new StringBuilder().append(hashMap.get("be_page_domain")).append(":");
        urlBuilder.append("Android".toLowerCase());
        Object section = hashMap.get("be_page_section");
        if (!(section == null || section.equals("sin especificar"))) {
            sectionPart = ParcelUtils2.concat(section, ":");
        } else {
            sectionPart = "";
        }
        urlBuilder.append(sectionPart);
        urlBuilder.append((hashMap.get("be_page_subsection1") == null || hashMap.get("be_page_subsection1").toString().contains("sin especificar")) ? "" : ":" + ((String) hashMap.get("be_page_subsection1")));
        urlBuilder.append((hashMap.get("be_page_subsection2") == null || hashMap.get("be_page_subsection2").toString().contains("sin especificar")) ? "" : ":" + ((String) hashMap.get("be_page_subsection2")));
        urlBuilder.append((hashMap.get("be_page_subsection3") == null || hashMap.get("be_page_subsection3").toString().contains("sin especificar")) ? "" : ":" + ((String) hashMap.get("be_page_subsection3")));
        urlBuilder.append((hashMap.get("be_page_subsection4") == null || hashMap.get("be_page_subsection4").toString().contains("sin especificar")) ? "" : ":" + ((String) hashMap.get("be_page_subsection4")));
        urlBuilder.append((hashMap.get("be_page_subsection5") == null || hashMap.get("be_page_subsection5").toString().contains("sin especificar")) ? "" : ":" + ((String) hashMap.get("be_page_subsection5")));
        String pageUrl = urlBuilder.toString();
        // Live pages that are not broadcast, lineup, stats or chronicle views get the deeper subsections appended
        if (sections != null && sections.length > 6 && !TextUtils.isEmpty(sections[0]) && !TextUtils.isEmpty(sections[5]) && !TextUtils.isEmpty(sections[6])) {
            if (sections[0].equalsIgnoreCase("directos") && !sections[6].equalsIgnoreCase("retransmision") && !sections[6].equalsIgnoreCase("alineacion") && !sections[6].equalsIgnoreCase("estadisticas") && !sections[5].equalsIgnoreCase("cronica")) {
                StringBuilder extendedUrl = new StringBuilder(pageUrl);
                extendedUrl.append((hashMap.get("be_page_subsection6") == null || hashMap.get("be_page_subsection5").toString().contains("sin especificar")) ? "" : ":" + hashMap.get("be_page_subsection6"));
                pageUrl = extendedUrl.toString();
            }
        }
        if (TextUtils.isEmpty(pageUrl)) {
            hashMap.put("be_page_url", "sin especificar");
        } else {
            hashMap.put("be_page_url", pageUrl);
        }
        return hashMap;
    }

    @Override
    public final void onReady() {
    }

    @Override
    public final void onFailed() {
    }

    @Override
    public final void initialize(Context context, String id) {
    }

    @Override
    public final HashMap buildArticleTags(Context context, String pageId, String[] sections, String newsId, String title, String seoTags, String multimedia, String contentType, String cmsTemplate, String navigationType, String scrollType, String source, String journalist, String iabTaxonomies, String taboolaMode, String webUrl, boolean premium, boolean preview, boolean signwall) {
        TrackerUserSource holder = this.contextHolder;
        HashMap<String,Object> tags = buildPageTags(context, pageId, sections, newsId, title, seoTags, multimedia, contentType, cmsTemplate, navigationType, scrollType, source, journalist, iabTaxonomies, taboolaMode, webUrl);
        tags.put("be_content_premium", premium ? "1" : "0");
        tags.put("be_content_signwall", signwall ? "1" : "0");
        // For example, premium=true, signwall=true, preview=false gives be_content_premium "1",
        // be_content_signwall "1" and be_content_premium_detail "cerrado: completo", with no
        // signwall detail tag.
        if (premium) {
            if (preview) {
                tags.put("be_content_premium_detail", "cerrado: preview");
                if (sections.length > 0) {
                    String firstSection = sections[0];
                    if (firstSection != null) {
                        tags.put("be_product_section_conversion", firstSection.toLowerCase());
                    }
                }
                if (sections.length > 1) {
                    String secondSection = sections[1];
                    if (secondSection != null) {
                        tags.put("be_product_subsection_conversion", secondSection.toLowerCase());
                    }
                }
                tags.put("be_product_title_conversion", title.toLowerCase());
            } else {
                tags.put("be_content_premium_detail", "cerrado: completo");
            }
        } else if (signwall) {
            // The signwall counts as a preview only for a reader who is not logged in and has
            // neither an active purchase subscription nor premium access. Any one of those three
            // conditions gives "signwall: completo".
            boolean notLogged = TextUtils.isEmpty(AnalyticsTracker.getLoggedUserId(holder.context));
            Context holderContext = holder.context;
            boolean subscribed = PurchaseFlowHelper.getInstance(holderContext.getApplicationContext()).hasActiveSubscription()
                    || UERegistroManager.hasPremiumAccess(holderContext.getApplicationContext());
            if (notLogged && !subscribed) {
                tags.put("be_content_signwall_detail", "signwall: preview");
                if (sections.length > 0) {
                    String firstSection = sections[0];
                    if (firstSection != null) {
                        tags.put("be_signwal_section_conversion", firstSection.toLowerCase());
                    }
                }
                if (sections.length > 1) {
                    String secondSection = sections[1];
                    if (secondSection != null) {
                        tags.put("be_signwal_subsection_conversion", secondSection.toLowerCase());
                    }
                }
                // Unlike the section conversion tags, title, journalist and newsId are stored as
                // given: not lower-cased, and null if null.
                tags.put("be_signwall_title_conversion", title);
                tags.put("be_signwall_journalist_conversion", journalist);
                tags.put("be_signwall_newsID_conversion", newsId);
            } else {
                tags.put("be_content_signwall_detail", "signwall: completo");
            }
        } else {
            tags.put("be_content_premium_detail", "abierto");
            tags.put("be_content_signwall_detail", "abierto");
        }
        List keys = BeTags.beTags;
        // Only keys listed in BeTags.beTags are remembered for the last article. A null or blank
        // newsId, or no matching key, clears that record.
        if (newsId == null || StringsKt.isBlank(newsId)) {
            BeTags.cachedValue = null;
        } else {
            // For example, if BeTags.beTags lists two keys and only one of them is in tags, the
            // cached pair holds newsId with that single key.
            HashMap<String,Object> trackedTags = new HashMap<>();
            for (String key : (List<String>) keys) {
                Object value = tags.get(key);
                if (value != null) {
                    trackedTags.put(key, value);
                }
            }
            BeTags.cachedValue = !trackedTags.isEmpty() ? new Pair2(newsId, trackedTags) : null;
        }
        return tags;
    }

    @Override
    public final void sendPageView(Context context, HashMap map) {
        String pageUrl = (String) map.get("be_page_url");
        AnalyticsTracker.sendAnalyticsEvent(context, "page_view", map, true);
    }

    /**
     * Every argument except pageId is null, so the result carries content type "videoct", the
     * default player and provider, and "sin autoplay".
     */
    public final HashMap buildDefaultVideoTags(String pageId) {
        return buildVideoTags(null, pageId, null, null, null, null, false, null, null, null, null, null, null, null, null, null, null, null, null);
    }

    /**
     * Adds page-level tags to buildBaseTags. The referrer is the authority of the Activity's
     * referrer, and it is used only when context is an Activity with a non-empty one. Navigation
     * type defaults to "origen" and everything else defaults to "sin especificar". The method ends
     * by marking content as open and, when possible, tagging the subscription package.
     */
    public final HashMap buildPageTags(Context context, String pageId, String[] sections, String newsId, String title, String seoTags, String multimedia, String contentType, String cmsTemplate, String navigationType, String scrollType, String source, String journalist, String iabTaxonomies, String taboolaMode, String webUrl) {
        String referrer;
        String notSpecified = "sin especificar";
        HashMap<String, Object> tags = buildBaseTags(sections, newsId, title, contentType, webUrl);
        if ((context instanceof Activity) && ((Activity) context).getReferrer() != null && !TextUtils.isEmpty(((Activity) context).getReferrer().getAuthority())) {
            referrer = ((Activity) context).getReferrer().getAuthority();
        } else {
            referrer = "sin especificar";
        }
        tags.put("be_page_url_referrer", referrer);
        if (TextUtils.isEmpty(seoTags)) {
            seoTags = "sin especificar";
        } else if (seoTags.length() > 100) {
            seoTags = seoTags.substring(0, 100);
        }
        tags.put("be_text_seoTags", seoTags);
        String multimediaValue = "sin especificar";
        if (!TextUtils.isEmpty(multimedia)) {
            multimediaValue = multimedia;
        }
        tags.put("be_page_multimedia", multimediaValue);
        String templateValue = "sin especificar";
        if (!TextUtils.isEmpty(cmsTemplate)) {
            templateValue = cmsTemplate;
        }
        tags.put("be_page_cms_template", templateValue);
        String navigationValue = "origen";
        if (!TextUtils.isEmpty(navigationType)) {
            navigationValue = navigationType;
        }
        tags.put("be_navigation_type", navigationValue);
        String scrollValue = "sin especificar";
        if (!TextUtils.isEmpty(scrollType)) {
            scrollValue = scrollType;
        }
        tags.put("be_scroll_type", scrollValue);
        String sourceValue = "sin especificar";
        if (!TextUtils.isEmpty(source)) {
            sourceValue = source;
        }
        tags.put("be_source", sourceValue);
        String journalistValue = "sin especificar";
        if (!TextUtils.isEmpty(journalist)) {
            journalistValue = journalist;
        }
        tags.put("be_text_journalist", journalistValue);
        String taxonomiesValue = "sin especificar";
        if (!TextUtils.isEmpty(iabTaxonomies)) {
            taxonomiesValue = iabTaxonomies;
        }
        tags.put("iab_taxonomies", taxonomiesValue);
        String taboolaValue = notSpecified;
        if (!TextUtils.isEmpty(taboolaMode)) {
            taboolaValue = taboolaMode;
        }
        tags.put("taboola_mode", taboolaValue);
        // The hierarchy uses "|" and always includes the section tag. A subsection is included
        // whenever its sections entry is non-null, even if empty. So {"Deportes","Futbol"} gives
        // "newsdaily|android|deportes|futbol", {"Deportes",""} gives
        // "newsdaily|android|deportes|sin especificar", and null sections give
        // "newsdaily|android|sin especificar".
        StringBuilder hierarchy = new StringBuilder().append(tags.get("be_page_domain")).append("|");
        hierarchy.append("Android".toLowerCase());
        hierarchy.append("|" + tags.get("be_page_section"));
        hierarchy.append((sections == null || sections.length <= 1 || sections[1] == null) ? "" : "|" + tags.get("be_page_subsection1"));
        hierarchy.append((sections == null || sections.length <= 2 || sections[2] == null) ? "" : "|" + tags.get("be_page_subsection2"));
        hierarchy.append((sections == null || sections.length <= 3 || sections[3] == null) ? "" : "|" + tags.get("be_page_subsection3"));
        hierarchy.append((sections == null || sections.length <= 4 || sections[4] == null) ? "" : "|" + tags.get("be_page_subsection4"));
        hierarchy.append((sections == null || sections.length <= 5 || sections[5] == null) ? "" : "|" + tags.get("be_page_subsection5"));
        hierarchy.append((sections == null || sections.length <= 6 || sections[6] == null) ? "" : "|" + tags.get("be_page_subsection6"));
        tags.put("be_page_hierarchy", hierarchy.toString());
        tags.put("be_content_premium_detail", "abierto");
        // "client_subs_package" is set to "em" only when context is non-null and the user has an
        // active subscription or premium access. The early return skips it in every other case.
        if (context != null) {
            if (!PurchaseFlowHelper.getInstance(context).hasActiveSubscription()) {
                if (!UERegistroManager.hasPremiumAccess(context)) {
                    return tags;
                }
            }
            tags.put("client_subs_package", "em");
        }
        return tags;
    }

    /**
     * The base tags are built with null sections, so section and subsection tags start as "sin
     * especificar" until section and subsectionPath overwrite them below. A "9:16" format selects
     * the vertical content type. Player and provider default to "android player" and "videodesk".
     * be_car_type and video_origin are added only when given.
     */
    public final HashMap buildVideoTags(Context context, String pageId, String videoName, String category, String seoTags, String provider, boolean autoplay, String videoId, String origin, String webUrl, String section, String subsectionPath, String player, String carType, String duration, String format, String broadcastType, String newsId, String title) {
        String contentType;
        if (TextUtils.equals(format, "9:16")) {
            contentType = "videoctvertical";
        } else {
            contentType = "videoct";
        }
        HashMap<String, Object> tags = buildBaseTags(null, newsId, title, contentType, webUrl);
        String notSpecified = "sin especificar";
        tags.put("be_video_name", TextUtils.isEmpty(videoName) ? "sin especificar" : videoName);
        tags.put("be_video_duration", !TextUtils.isEmpty(duration) ? duration : "sin especificar");
        tags.put("be_video_format", TextUtils.isEmpty(format) ? "sin especificar" : format);
        tags.put("be_video_broadcast_type", !TextUtils.isEmpty(broadcastType) ? broadcastType : "sin especificar");
        tags.put("be_page_multimedia", "videos");
        tags.put("be_video_category", TextUtils.isEmpty(category) ? "sin especificar" : category);
        tags.put("be_text_seoTags", TextUtils.isEmpty(seoTags) ? "sin especificar" : seoTags);
        tags.put("be_video_player", !TextUtils.isEmpty(player) ? player : "android player");
        if (!TextUtils.isEmpty(carType)) {
            tags.put("be_car_type", carType);
        }
        tags.put("be_video_provider", !TextUtils.isEmpty(provider) ? provider : "videodesk");
        if (!TextUtils.isEmpty(null)) {
            tags.put("be_display_percentage", null);
        }
        tags.put("be_video_autoplay", autoplay ? "con autoplay" : "sin autoplay");
        tags.put("be_video_id", !TextUtils.isEmpty(videoId) ? videoId : notSpecified);
        if (!TextUtils.isEmpty(origin)) {
            tags.put("video_origin", origin);
        }
        // Replaces the be_page_url that buildBaseTags produced. TextJoiner.appendAll adds section
        // and subsectionPath to the domain prefix, and every "/" is then turned into ":". So a
        // path "futbol/liga" contributes "futbol:liga".
        tags.put("be_page_url", TextJoiner.appendAll(new StringBuilder().append(tags.get("be_page_domain")).append(":").append("Android".toLowerCase()), ":", section, ":", subsectionPath).replace("/", ":"));
        if (section != null) {
            tags.put("be_page_section", section);
        }
        if (subsectionPath != null) {
            // Parts are stored as given, without lower-casing. "futbol/liga" sets subsection1
            // "futbol" and subsection2 "liga". A path with more than six parts creates keys beyond
            // be_page_subsection6.
            if (subsectionPath.contains("/")) {
                String[] parts = subsectionPath.split("/");
                for (int i = 0; i < parts.length; i++) {
                    tags.put("be_page_subsection" + (i + 1), parts[i]);
                }
            } else {
                tags.put("be_page_subsection1", subsectionPath);
            }
        }
        return tags;
    }
}

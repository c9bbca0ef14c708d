/*
 * Static helpers with no shared fields, covering Android display and window measurement, system UI
 * and accessibility calls, and embedded video. The video helpers search a news item's multimedia
 * map for a video from one provider and build player descriptions (EmbedData or EmbedConfig) from
 * a video or channel id. They also keep a play-count history as Gson JSON under the
 * "played_videos" shared-preferences key. Several methods check the SDK version to choose between
 * the WindowMetrics calls of API 30 and later and the older Display calls. Only two pairs call
 * each other: addAspectLayout feeds addAspectLayoutForOrientation, and isAndroidTvNotFireTv relies
 * on isTvDevice.
 */
package unnamed;

import com.ue.projects.framework.uecoreeditorial.video.PlayedVideo;
import com.ue.projects.framework.uecoreeditorial.video.PlayedVideos;
import com.ue.projects.framework.uecmsparser.datatypes.multimedia.Multimedia;
import com.ue.projects.framework.uecmsparser.datatypes.multimedia.MultimediaVideo;
import android.preference.PreferenceManager;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import android.app.Activity;
import android.app.UiModeManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Insets;
import android.graphics.Outline;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.os.Build;
import android.os.Vibrator;
import android.os.ext.SdkExtensions;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.DisplayCutout;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.view.WindowMetrics;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.inputmethod.EditorInfo;

import androidx.compose.ui.graphics.AndroidPath;

import com.gi.elmundo.main.R;
import com.google.ads.interactivemedia.v3.impl.data.TestingConfiguration;
import com.google.gson.Gson;
import com.ue.projects.framework.uecoreeditorial.datatype.master.MasterManager;

import java.io.Serializable;
import java.security.MessageDigest;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

public abstract class ScreenUtils {

    /**
     * Reads the orientation from the activity's configuration and passes it on with the two size
     * arguments. If the activity, its resources or its configuration is null, -1 is passed
     * instead.
     */
    public static void addAspectLayout(Activity activity, View view, int i, int i2){
        int i3;
        Resources resources;
        Configuration configuration;
        if (activity != null && (resources = activity.getResources()) != null
                && (configuration = resources.getConfiguration()) != null) {
            i3 = configuration.orientation;
        } else {
            i3 = -1;
        }
        addAspectLayoutForOrientation(activity, view, i3, i, i2);
    }

    /**
     * Hands the work to an AspectLayoutListener on the parent's ViewTreeObserver, so it runs on
     * later global layout passes rather than during this call. Nothing is registered when the
     * activity is null or the parent is not a ViewGroup. A null view throws inside the try and,
     * like any other exception here, is only printed. Each call registers another listener, so
     * repeated calls stack them.
     */
    public static void addAspectLayoutForOrientation(Activity activity, View view, int i, int i2, int i3){
        try
        {
            if (activity != null && (view.getParent() instanceof ViewGroup))
            {
                ViewGroup parent = (ViewGroup)view.getParent();

                parent.getViewTreeObserver().addOnGlobalLayoutListener(
                        new AspectLayoutListener(parent, i, activity, i2, i3, view));
            }
        } catch (Exception e)
        {
            e.printStackTrace();
        }

    }

    /**
     * Writes both the decor view's visibility flags and the window's decor-fits flag on every
     * call, whichever branch runs, so the two stay in step.
     */
    public static void applyFitsSystemWindows(Window window, boolean fitsSystemWindows) {
        View decorView = window.getDecorView();
        int systemUiVisibility = decorView.getSystemUiVisibility();
        if (fitsSystemWindows) {
            // -257 is the bitwise complement of 256, so this branch clears exactly the bit the
            // else branch sets and leaves every other flag as it was read.
            systemUiVisibility &= -257;
        } else {
            systemUiVisibility |= 256;
        }
        decorView.setSystemUiVisibility(systemUiVisibility);
        window.setDecorFitsSystemWindows(fitsSystemWindows);
    }

    public static void setFitsSystemWindows(Window window, boolean decorFitsSystemWindows) {
        window.setDecorFitsSystemWindows(decorFitsSystemWindows);
    }

    public static void makeContentCaptureImportant(final View view)
    {
        view.setImportantForContentCapture(1);
    }

    /**
     * Offset 0 tells the editor info that the given text starts at the first character of the
     * editor's content.
     */
    public static void setSurroundingSubText(final EditorInfo editorInfo, final CharSequence charSequence) {
        editorInfo.setInitialSurroundingSubText(charSequence, 0);
    }

    public static void setOutlinePath(Outline outline, AndroidPath path)
    {
        // The parameter is already typed AndroidPath, so this test fails only for a null path.
        if (path instanceof AndroidPath)
        {
            // Passes the platform Path held inside the Compose wrapper to the outline.
            outline.setPath(path.getInternalPath());
            return;
        }
        throw new UnsupportedOperationException("Unable to obtain android.graphics.Path");
    }

    public static void setStateDescription(AccessibilityNodeInfo accessibilityNodeInfo, CharSequence charSequence) {
        accessibilityNodeInfo.setStateDescription(charSequence);
    }

    /**
     * Kotlin's checkNotNull throws NullPointerException for a null context and does nothing
     * otherwise.
     */
    public static void ensureContext(Context context){
        Intrinsics.checkNotNull(context);
    }

 /**
  * Counts plays per video id in a JSON list stored under "played_videos" in the default shared
  * preferences. A missing value, JSON that parses to null, or a null list is replaced by a list
  * holding only this id with count 1. Otherwise every entry with this id gains one, and an unseen
  * id goes to the front with count 1. Example: stored [a:2] with id b gives [b:1, a:2]; then id a
  * gives [b:1, a:3].
  */
 public static void recordPlayedVideo(Context context, String id) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        String jsonString = prefs != null ? prefs.getString("played_videos", null) : null;
        PlayedVideos container;
        // Malformed JSON is not caught here, so Gson's parse exception leaves the method before
        // anything is written.
        if (jsonString == null || (container = new Gson().fromJson(jsonString, PlayedVideos.class)) == null || container.getList() == null) {
            List<PlayedVideo> emptyList = new ArrayList<>();
            emptyList.add(new PlayedVideo(id, 1));
            container = new PlayedVideos(emptyList);
            // With null preferences the write is skipped, so the fresh list is not stored.
            SharedPreferences.Editor editor = prefs != null ? prefs.edit() : null;
            if (editor != null) {
                SharedPreferences.Editor editorPutString = editor.putString("played_videos", new Gson().toJson(container));
                if (editorPutString != null) {
                    editorPutString.apply();
                }
            }
            return;
        }

        boolean changed = false;
        // The loop does not stop at the first match, so every duplicate entry of the same id is
        // incremented; areEqual also treats two null ids as equal.
        for (PlayedVideo entry : container.getList()) {
            if (Intrinsics.areEqual(entry.getIdVideo(), id)) {
                entry.setTimes(entry.getTimes() + 1);
                changed = true;

            }
        }
        if (!changed) {
            // Index 0 holds the newest entry and the last index the oldest, which the trimming
            // below relies on; the cast requires the parsed list to be an ArrayList.
            List<PlayedVideo> items = container.getList();
            ((ArrayList<PlayedVideo>) items).add(0, new PlayedVideo(id, 1));
            // Keep the list below 100 entries by dropping the oldest one.
            if (container.getList().size() >= 100) {
                // Example: 99 stored entries plus the new one make 100, which meets the limit, so
                // the last entry is removed and 99 remain.
                List<PlayedVideo> items2 = container.getList();
                List<PlayedVideo> toRemove = items2;
                ((ArrayList<PlayedVideo>) toRemove).remove(CollectionsKt.last(container.getList()));
            }
        }
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // this method does not wait on storage.
        SharedPreferences.Editor editor2 = prefs.edit();
        if (editor2 != null) {
            SharedPreferences.Editor editorPutString2 = editor2.putString("played_videos", new Gson().toJson(container));
            if (editorPutString2 != null) {
                editorPutString2.apply();
            }
        }
    }

    /**
     * A non-null testing configuration that forces TV mode decides the result without looking at
     * the device. Otherwise the result is true only when the UI mode service is present and
     * reports mode type 4.
     */
    public static boolean isTvDevice(Context context, TestingConfiguration testingConfiguration) {
        if(testingConfiguration != null)
        {
            if ((testingConfiguration).forceTvMode())
            {
                return true;
            }
        }

        Object uiModeManager = context.getSystemService("uimode");
        boolean flag;
        if(uiModeManager == null)
            flag = false;
        else if(((UiModeManager)uiModeManager).getCurrentModeType() == 4)
            flag = true;
        else
            flag = false;

        return flag;
    }

    /**
     * True only when isTvDevice holds with no testing override, the leanback software feature is
     * present and the second hardware feature is absent. Both feature lookups run even when the
     * first check would fail.
     */
    public static boolean isAndroidTvNotFireTv(Context context) {
        boolean flag = context.getPackageManager().hasSystemFeature("android.software.leanback");
        boolean flag1 = context.getPackageManager().hasSystemFeature("amazon.hardware.fire_tv");
        if(isTvDevice(context, null) && flag && (!flag1))
            return true;
        else
            return false;
    }

    /**
     * Returns 0 below API 30, or when the extension version for R is 3 or less. Otherwise it reads
     * and returns the version for the second extension id, so a call makes at most two lookups.
     */
    public static int getSdkExtensionVersion(){
        int extensionVersion;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R || SdkExtensions.getExtensionVersion(Build.VERSION_CODES.R) <= 3) {
            return 0;
        }
        extensionVersion = SdkExtensions.getExtensionVersion(1000000);
        return extensionVersion;
    }

    /**
     * Turns text into a slug-style key; null or empty input gives "". The steps are: trim,
     * lowercase with the default locale, split accented letters into base letter plus mark (NFD),
     * delete every run of non-ASCII characters, then join " - " into "-". Example: " Café - Bar "
     * becomes "café - bar", then "cafe - bar" once the combining accent is dropped, then
     * "cafe-bar". Other spaces stay, and characters with no ASCII base vanish entirely.
     */
    public static String  normalizeSlug(final String slug) {
        if(TextUtils.isEmpty(slug)){
            return "";
        }
        // Trim characters <= ' ' from both ends.
        int len=slug.length() - 1;
        int start=0;
        boolean trimmingEnd=false;
        // One loop runs two phases: while trimmingEnd is false, start moves past leading
        // characters; once it is true, len moves back past trailing ones. Example: "  ab " ends
        // with start 2 and len 3. Input of only spaces pushes start past len, so the substring
        // below is empty.
        while (start <= len) {
            char elementAt = slug.charAt(!trimmingEnd ? start : len);
            boolean cmp=elementAt<=' ';
            if (!trimmingEnd) {
                if (!cmp) {
                    trimmingEnd = true;
                } else {
                    start++;
                }
            } else if (!cmp) {
                break;
            } else {
                len--;
            }
        }
        // Lowercasing depends on the device locale: under Turkish rules "I" becomes a dotless i,
        // which is non-ASCII and is then deleted by the pattern below.
        String lowerCase = slug.subSequence(start, len + 1).toString().toLowerCase(Locale.getDefault());
        String nfdNormalizedString = Normalizer.normalize(lowerCase, Normalizer.Form.NFD);
        String normalizedString = Pattern.compile("\\P{ASCII}+").matcher(nfdNormalizedString).replaceAll("");
        return StringsKt.replace(normalizedString, " - ", "-", false);
    }

    public static Icon toIcon(Uri uri) {
        return Icon.createWithAdaptiveBitmapContentUri(uri);
    }

    /**
     * Formats the usable window size as width "x" height. From API 30 it takes the current window
     * bounds minus navigation bar and display cutout insets, counted even while hidden; earlier
     * versions use the default display's size. Example: bounds of 1080 by 2400 with a 126-pixel
     * bottom navigation bar give "1080x2274".
     */
    public static String getScreenSizeString(Context context) {
        Point point;
        int i = Build.VERSION.SDK_INT;
        if (i >= 30) {
            WindowMetrics windowMetricsEZ = ((WindowManager)context.getSystemService("window")).getCurrentWindowMetrics();
            WindowInsets windowInsets = windowMetricsEZ.getWindowInsets();
            Insets insets = windowInsets.getInsetsIgnoringVisibility(WindowInsets.Type.navigationBars() | WindowInsets.Type.displayCutout());
            int horizontal = insets.left + insets.right;
            int vertical = insets.top + insets.bottom;
            Rect bounds = windowMetricsEZ.getBounds();
            point = new Point(bounds.width() - horizontal, bounds.height() - vertical);
        } else {
            Display display = ((WindowManager)context.getSystemService("window")).getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);
            point = new Point(size.x, size.y);
        }
        StringBuilder sb = new StringBuilder();
        sb.append(point.x);
        sb.append("x");
        sb.append(point.y);
        return sb.toString();
    }

    public static MultimediaVideo findAutoplayVideo(Context context, NewsItem item) {
        // Returns the first MultimediaVideo whose playbackMode is "autoplay", in the map's iteration
        // order, and only when the config enables autoplay; otherwise null. item must be non-null
        // once autoplay is enabled.
        if (context != null) {
            UeConfig config = MasterManager.loadFromPreferences(context).getConfig();
            if (config != null) {
                UEAutoplayConfig autoplay = config.getAutoplayConfig();
                if (autoplay != null && autoplay.getActivate()) {
                    Map map = item.getMultimedia();
                    Collection collection;
                    if (map != null) {
                        collection = map.values();
                    } else {
                        collection = null;
                    }
                    // A null multimedia map is iterated as an empty list, so the search ends in
                    // null rather than failing.
                    for (Multimedia element : (Collection<Multimedia>) (collection == null ? EmptyList.INSTANCE : collection)) {
                        if (element instanceof MultimediaVideo) {
                            MultimediaVideo video = (MultimediaVideo) element;
                            if (TextUtils.equals(video.getVideoOptions(), "autoplay")) {
                                return video;
                            }
                        }
                    }
                }
            }
        }
        return null;
    }

    public static Rect getWindowBounds(WindowManager manager) {
        return manager.getCurrentWindowMetrics().getBounds();
    }

    /**
     * Returns the full size with no insets removed: API 30 and later use the current window
     * bounds, earlier versions the default display's real size. Unlike getScreenSizeString, system
     * bars are included.
     */
    public static Point getRealScreenSize(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowMetrics windowMetrics = ((WindowManager) context.getSystemService("window")).getCurrentWindowMetrics();
            return new Point(windowMetrics.getBounds().width(), windowMetrics.getBounds().height());
        }
        Display display = ((WindowManager) context.getSystemService("window")).getDefaultDisplay();
        Point point = new Point();
        display.getRealSize(point);
        return new Point(point.x, point.y);
    }

    public static void readExtensionVersion(int extension) {
        SdkExtensions.getExtensionVersion(extension);
    }

    /**
     * On API 30 and later this is the whole window bound height with no insets removed, unlike the
     * width methods below; earlier versions return the height from the default display's metrics.
     */
    public static int getScreenHeight(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return activity.getWindowManager().getCurrentWindowMetrics().getBounds().height();
        }
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.heightPixels;
    }

    /**
     * On API 30 and later, subtracts the left and right system bar insets, counted even when
     * hidden, from the window width. Example: a window 2400 wide with a 126-pixel bar on the right
     * gives 2274. Earlier versions return the display metrics width.
     */
    public static int getScreenWidth(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowMetrics windowMetrics = activity.getWindowManager().getCurrentWindowMetrics();
            Insets insets = windowMetrics.getWindowInsets().getInsetsIgnoringVisibility(WindowInsets.Type.systemBars());
            return windowMetrics.getBounds().width() - insets.left - insets.right;
        }
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }

    /**
     * Computes the same value as getScreenWidth, by the same steps.
     */
    public static int getAvailableScreenWidth(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowMetrics windowMetrics = activity.getWindowManager().getCurrentWindowMetrics();
            Insets insets = windowMetrics.getWindowInsets().getInsetsIgnoringVisibility(WindowInsets.Type.systemBars());
            return windowMetrics.getBounds().width() - insets.left - insets.right;
        }
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }

    public static CharSequence getStateDescription(AccessibilityNodeInfo accessibilityNodeInfo) {
        return accessibilityNodeInfo.getStateDescription();
    }

    /**
     * Searches only items of type "video" that have a non-null multimedia map. It returns the
     * first MultimediaVideo, in map iteration order, whose provider (or videoProvider when
     * provider is null) equals "twitch" ignoring case. A null item throws.
     */
    public static MultimediaVideo findTwitchVideo(NewsItem item) {
        if (TextUtils.equals(item.getType(), "video") && item.getMultimedia() != null) {
            Map map = item.getMultimedia();
            for (Multimedia element : (Collection<Multimedia>) map.values()) {
                if (element instanceof MultimediaVideo) {
                    MultimediaVideo video = (MultimediaVideo) element;
                    String provider = video.getProvider();
                    if (provider == null) {
                        provider = video.getVideoProvider();
                    }
                    if (StringsKt.equals(provider, "twitch", true)) {
                        return video;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Same search as findTwitchVideo with "vimeo" as the provider, so items of any other type give
     * null.
     */
    public static MultimediaVideo findVimeoVideo(NewsItem item) {
        if (TextUtils.equals(item.getType(), "video") && item.getMultimedia() != null) {
            Map map = item.getMultimedia();
            for (Multimedia element : (Collection<Multimedia>) map.values()) {
                if (element instanceof MultimediaVideo) {
                    MultimediaVideo video = (MultimediaVideo) element;
                    String provider = video.getProvider();
                    if (provider == null) {
                        provider = video.getVideoProvider();
                    }
                    if (StringsKt.equals(provider, "vimeo", true)) {
                        return video;
                    }
                }
            }
        }
        return null;
    }

    /**
     * The Twitch player embed of a list row (the EmbedData form of VideoUtils.mapToTwitchWebview).
     * The video id wins over the channel id and sets the media type the player page is started
     * with; with neither, the embed keeps its defaults and has no source. For example, video "123"
     * with autoplay gives URL_TWITCH_VIDEO + "video=123&autoplay=true". The provider goes into
     * embedSubtype, and the embed takes the 16:9 height of a main position.
     */
    public static EmbedData buildEmbedData(String kicker, String title, String videoId, String channelId, String provider, boolean autoPlay) {
        EmbedData data = new EmbedData(null, null);
        boolean hasVideo = !TextUtils.isEmpty(videoId);
        if (hasVideo || !TextUtils.isEmpty(channelId)) {
            // autoPlay is appended as the text true or false, and only the chosen id appears in
            // the query.
            data.embedSrc = com.ue.projects.framework.uecoreeditorial.video.VideoUtils.URL_TWITCH_VIDEO
                    + (hasVideo ? "video=" + videoId : "channel=" + channelId) + "&autoplay=" + autoPlay;
            data.autoPlay = autoPlay;
            data.mediaReference = hasVideo ? videoId : channelId;
            data.mediaType = hasVideo ? EmbedData.MEDIA_VIDEO : EmbedData.MEDIA_CHANNEL;
            data.embedSubtype = provider;
            // A null kicker or title keeps the value the constructor set instead of overwriting it
            // with null.
            if (kicker != null) {
                data.kicker = kicker;
            }
            if (title != null) {
                data.title = title;
            }
            data.widescreen = Boolean.TRUE;
        }
        return data;
    }

    /**
     * The Vimeo player embed of a list row (the EmbedData form of VideoUtils.mapToVimeoWebview). A
     * null or empty video id gives an embed with its defaults only.
     */
    public static EmbedData buildVideoEmbed(String kicker, String title, String videoId, String provider, boolean autoPlay) {
        EmbedData data = new EmbedData(null, null);
        if (!TextUtils.isEmpty(videoId)) {
            data.embedSrc = com.ue.projects.framework.uecoreeditorial.video.VideoUtils.Companion.getVimeoUrlVideo(videoId, autoPlay);
            data.autoPlay = autoPlay;
            // Unlike buildEmbedData, mediaType is left as constructed, and the URL's shape comes
            // from VideoUtils.
            data.mediaReference = videoId;
            data.embedSubtype = provider;
            if (kicker != null) {
                data.kicker = kicker;
            }
            if (title != null) {
                data.title = title;
            }
            data.widescreen = Boolean.TRUE;
        }
        return data;
    }

    /**
     * A null item, null map or empty map gives null. A match needs the provider (or videoProvider
     * when provider is null) to equal "youtube" ignoring case, plus either a streaming video or an
     * item of type "video". So a non-streaming YouTube video in an item of another type is
     * skipped.
     */
    public static MultimediaVideo findYoutubeVideo(NewsItem item) {
        if (item != null) {
            Map map = item.getMultimedia();
            Collection collection;
            if (map != null) {
                collection = map.values();
            } else {
                collection = null;
            }
            if (collection != null && !collection.isEmpty()) {
                Map map1 = item.getMultimedia();
                Collection collection1;
                if (map1 != null) {
                    collection1 = map1.values();
                } else {
                    collection1 = null;
                }
                for (Multimedia element : (Collection<Multimedia>) (collection1 == null ? EmptyList.INSTANCE : collection1)) {
                    if (element instanceof MultimediaVideo) {
                        MultimediaVideo video = (MultimediaVideo) element;
                        String provider = video.getProvider();
                        if (provider == null) {
                            provider = video.getVideoProvider();
                        }
                        if (StringsKt.equals(provider, "youtube", true) && (video.isStreaming() || "video".equals(item.getType()))) {
                            return video;
                        }
                    }
                }
            }
        }
        return null;
    }

    public static Insets getWaterfallInsets(DisplayCutout cutout) {
        return cutout.getWaterfallInsets();
    }

    /**
     * True only on API 31 and later when the vibrator service reports support for all three listed
     * primitive ids; earlier versions return false without looking up the service.
     */
    public static boolean supportsHapticPrimitives(Context context) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                && context.getSystemService(Vibrator.class).areAllPrimitivesSupported(1, 7, 2);
    }

    /**
     * Builds a SENDTO intent on a bare mailto: URI, so only mail handlers answer, and shows it
     * through a chooser. A null subject becomes the app name followed by " Android". A null or
     * empty cc is sent as an empty string rather than an array. With a null context nothing is
     * started.
     */
    public static void composeEmail(Context context, String email, String subject, String body, String cc) {
        Intent intent = new Intent("android.intent.action.SENDTO", Uri.parse("mailto:"));
        intent.putExtra("android.intent.extra.EMAIL", new String[]{email});
        intent.putExtra("android.intent.extra.SUBJECT",
                subject == null ? (context != null ? context.getString(R.string.app_name) : null) + " Android" : subject);
        intent.putExtra("android.intent.extra.TEXT", body);
        intent.putExtra("android.intent.extra.CC",
                cc != null && cc.length() != 0 ? (Serializable) new String[]{cc} : "");
        if (context != null) {
            context.startActivity(Intent.createChooser(intent, context.getString(R.string.ue_mail_app_chooser)));
        }
    }

    /**
     * Builds a Twitch player config in which a video id takes priority over a channel; with
     * neither, the config keeps its constructor defaults. Example: videoId "" and channel "abc"
     * with autoplay false give a URL ending "&CHANNEL=abc&autoplay=false", sourceType 2 and
     * sourceId "abc".
     */
    public static EmbedConfig buildTwitchConfig(String title, String subtitle, String videoId, String channel,
            String tag, boolean autoplay) {
        EmbedConfig config = new EmbedConfig(32767, null, null, null, null, null, null);
        String query;
        if (videoId != null && videoId.length() != 0) {
            query = "VIDEO" + "=" + videoId;
        } else if (channel != null && channel.length() != 0) {
            query = "CHANNEL" + "=" + channel;
        } else {
            query = null;
        }
        if (query != null) {
            config.url = "https://player.twitch.tv/?parent=www.news-portal.example&" + query + "&autoplay=" + autoplay;
            config.autoplay = autoplay;
            // 1 = video, 2 = channel
            if (videoId != null && videoId.length() != 0) {
                config.sourceType = 1;
            } else {
                config.sourceType = 2;
                // Reusing videoId makes sourceId below hold the channel name in the channel case.
                videoId = channel;
            }
            config.sourceId = videoId;
            config.tag = tag;
            if (title != null) {
                config.title = title;
            }
            if (subtitle != null) {
                config.subtitle = subtitle;
            }
            config.embedded = Boolean.TRUE;
        }
        return config;
    }

    /**
     * Example: videoId "42" with autoplay true gives a URL with "/video/42?autoplay=1" followed by
     * the fixed player options. A null or empty id leaves the constructor defaults, and unlike
     * buildTwitchConfig no sourceType is set.
     */
    public static EmbedConfig buildVimeoConfig(String title, String subtitle, String videoId, String tag, boolean autoplay) {
        EmbedConfig config = new EmbedConfig(32767, null, null, null, null, null, null);
        if (videoId != null && videoId.length() != 0) {
            config.url = "https://player.vimeo.com/video/" + videoId + "?autoplay=" + (autoplay ? 1 : 0)
                    + "&follow=0i&muted=1&title=0&byline=0&portrait=0";
            config.autoplay = autoplay;
            config.sourceId = videoId;
            config.tag = tag;
            if (title != null) {
                config.title = title;
            }
            if (subtitle != null) {
                config.subtitle = subtitle;
            }
            config.embedded = Boolean.TRUE;
        }
        return config;
    }

    // Lowercase hex MD5 of the text, or "" on failure.
    public static String md5(String text) {
        try {
            MessageDigest instance = MessageDigest.getInstance("MD5");
            instance.update(text.getBytes(Charsets.UTF_8));
            byte[] digest = instance.digest();
            StringBuilder builder = new StringBuilder();
            for (byte b : digest) {
                // b & 0xff turns the signed byte into 0..255, and OR 0x100 forces three hex
                // digits, so substring(1, 3) keeps two, leading zero included. Example: byte 0x0A
                // gives "10a", kept as "0a"; byte -1 gives "1ff", kept as "ff".
                builder.append(Integer.toHexString(b & 0xff | 0x100).substring(1, 3));
            }
            return builder.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * The three quickReject wrappers return true when the shape lies wholly outside the canvas
     * clip, so drawing it can be skipped; false does not promise that the shape is visible.
     */
    public static boolean quickRejectRect(Canvas canvas, float left, float top, float right, float bottom) {
        return canvas.quickReject(left, top, right, bottom);
    }

    public static boolean quickRejectPath(Canvas canvas, Path path) {
        return canvas.quickReject(path);
    }

    public static boolean quickRejectRectF(Canvas canvas, RectF rect) {
        return canvas.quickReject(rect);
    }

}

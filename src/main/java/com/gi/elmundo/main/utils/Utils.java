/*
 * Static helpers shared across the app for theme preferences, video launching, URL classification
 * and routing, text and date formatting, request signing, dialogs and view sizing. Several groups
 * form chains. openURL chooses between openUrlNativeOrWeb and openOnChromeCustomTab, and the
 * custom tab falls back to the in-app web view or to openOnWeb. launchVideoActivity picks the
 * fullscreen player directly or after a migration lookup; otherwise it calls
 * launchVideoKalturaActivity, which may fetch missing metadata before playVideo. Theme state lives
 * in default SharedPreferences, written by setAppTheme and read by getAppTheme and isDarkTheme.
 * Many methods read app-wide singletons such as UEMaster, Configuration and ElMundoApplication
 * rather than taking that state as parameters.
 */
package com.gi.elmundo.main.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcelable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.util.Base64;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.webkit.MimeTypeMap;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.text.HtmlCompat;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceManager;

import com.android.volley.VolleyError;
import com.gi.elmundo.main.R;
import com.gi.elmundo.main.activities.BaseActivity;
import com.gi.elmundo.main.activities.CMSDetailActivity;
import com.gi.elmundo.main.activities.CMSSingleDetailActivity;
import com.gi.elmundo.main.activities.DailymotionFullscreenActivity;
import com.gi.elmundo.main.activities.ElMundoWebViewActivity;
import com.gi.elmundo.main.activities.MainContainerActivity;
import com.gi.elmundo.main.activities.RichCardProfileActivitySpecial;
import com.gi.elmundo.main.activities.VideoActivity;
import com.gi.elmundo.main.analitica.EMFirebaseTracker;
import com.gi.elmundo.main.analitica.StatsTracker;
import com.gi.elmundo.main.application.ElMundoApplication;
import com.gi.elmundo.main.configuration.Configuration;
import com.gi.elmundo.main.dfp.AdHelper;
import com.gi.elmundo.main.holders.directo.OnDirectosInteractionListener;
import com.gi.elmundo.main.interfaces.DailymotionVideoListener;
import com.gi.elmundo.main.parser.ParseDataTask;
import com.gi.elmundo.main.purchases.PurchaseManager;
import com.gi.elmundo.main.views.CenteredImageSpan;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.ue.projects.framework.dfplibrary.dfpparse.utils.UEDFPStructureContainer;
import com.ue.projects.framework.ueanalitica.firebase.UEFirebaseTracker;
import com.ue.projects.framework.ueanalitica.manager.UETrackingManager;
import com.ue.projects.framework.uecmsparser.datatypes.CMSItem;
import com.ue.projects.framework.uecmsparser.datatypes.Regla;
import com.ue.projects.framework.uecmsparser.datatypes.multimedia.MultimediaVideo;
import com.ue.projects.framework.uecmsparser.parsers.reglas.ReglasParser;
import com.ue.projects.framework.ueconnectivity.VolleyConnection;
import com.ue.projects.framework.ueconnectivity.interfaces.VolleyConnectionListener;
import com.ue.projects.framework.uecoreeditorial.datatype.master.SubscriptionWeb;
import com.ue.projects.framework.uecoreeditorial.datatype.master.UEConfig;
import com.ue.projects.framework.uecoreeditorial.datatype.master.UEMaster;
import com.ue.projects.framework.uecoreeditorial.datatype.master.UEUsuarioContactoConfig;
import com.ue.projects.framework.uecoreeditorial.parser.urlToTab.UrlElement;
import com.ue.projects.framework.uecoreeditorial.utils.EnlacesURL;
import com.ue.projects.framework.uecoreeditorial.utils.PersistentData;
import com.ue.projects.framework.uecoreeditorial.utils.UEUtils;
import com.ue.projects.framework.uecoreeditorial.utils.chrometab.CustomTabActivityHelper;
import com.ue.projects.framework.uecoreeditorial.video.MigratedVideo;
import com.ue.projects.framework.uecoreeditorial.video.VideosParser;
import com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.EventType;
import com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.EventoDeportivo;
import com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.carreras.GranPremio;
import com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.encuentros.PartidoBaloncesto;
import com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.encuentros.PartidoFutbol;
import com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.encuentros.PartidoTenis;
import com.ue.projects.framework.ueeventosdeportivos.utils.SimpleDateFormatCaps;
import com.ue.projects.framework.uemenu.UEMenuManager;
import com.ue.projects.framework.uemenu.datatypes.MenuItem;
import com.ue.projects.framework.ueregistro.UERegistroManager;
import com.ue.projects.framework.videos.utils.UtilsKaltura;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.security.MessageDigest;
import java.text.Normalizer;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Utilidades comunes de la aplicación.
 */
public class Utils {

    /**
     * Preferences key for the dark flag recorded by setAppTheme. addParamsRegisterIntent also uses
     * it as an intent extra name, so renaming it changes both.
     */
    private static final String ISDARKTHEME = "is_dark_theme";
    /**
     * Preferences key for the user's theme choice as an int: 0 follows the system, 1 forces dark,
     * 2 forces light. An absent key reads as -1.
     */
    private static final String SYSTEMTHEME = "system_theme";
    
    /**
     * Persistent-data key that isOnBoardingNeeded writes only on the INSTALLED path. It holds the
     * version literal, or the same literal prefixed by "<".
     */
    public static final String KEY_ONBOARDING_FIRST_VERSION_SHOWN = "onBoardingFirstVersionShown";
    /**
     * Persistent-data key compared against the version literal in isOnBoardingNeeded to choose
     * between INSTALLED, UPDATED and NONE.
     */
    public static final String KEY_ONBOARDING_VERSION_SHOWN = "onBoardingVersionShown";
    
    /**
     * Template whose single %s receives the id from getCMSDirectoID. getCMSDirectoAPIUrl uses it
     * only when the master edition supplies no template of its own.
     */
    public static final String DIRECTOS_API_URL =  "https://live.portal.example/editorial/v1/event-vendors/%s/full";

    /**
     * Group 1 captures everything after the production host. replacementUrlComments passes that
     * group into its static comments template.
     */
    public static final String URL_REGEX_ELMUNDO_ES = "http.?://www\\.portal\\.example/(.*)";
    /**
     * Staging and production html patterns, used with matches() by isFromPortal. The trailing
     * \\?*.* allows a query string after .html, so a page ending in "x.html?a=1" still matches the
     * whole pattern.
     */
    public static final String URL_REGEX_ELMUNDO_STA_INTERNET_INT_HTML = "http.?://www\\.portal-staging\\.example/(.*)\\.html\\?*.*";
    public static final String URL_REGEX_ELMUNDO_ES_HTML = "http.?://www\\.portal\\.example/(.*)\\.html\\?*.*";

    /**
     * Expresión regular para extraer el nombre del módulo o página sin extensión de una url de portadilla.
     */
    public static final String URL_REGEX_HTTP_PORTADILLA_JSON = "http.?://(.*)(business|sports|portal)\\.(.*)/json/(.*)\\.json";

    /**
     * Expresión regular para extraer el nombre del módulo o página sin extensión de una url de portadilla de staging.
     */
    public static final String URL_REGEX_HTTP_PORTADILLA_STA_JSON = "http.?://www\\.(business|sports|portal)-staging\\.example\\.(.*)/json/(.*)\\.json";

    /**
     * Expresión regular para extraer la sección, fecha e id de una url de noticia.
     */
    public static final String URL_REGEX_HTTP_DETAIL_JSON = "http.?://(.*)(business|sports|portal)\\.(.*)/(.*)/[0-9]{4}/(0[1-9]|1[012])/(0[1-9]|1[0-9]|2[0-9]|3[01])/(.*)\\.json";

    /**
     * Expresión regular para extraer la sección, fecha e id de una url de noticia.
     */
    public static final String URL_REGEX_HTTP_DETAIL_JSON_WITH_PARAMS = "http.?://(.*)(business|sports|portal)\\.(.*)/(.*)/[0-9]{4}/(0[1-9]|1[012])/(0[1-9]|1[0-9]|2[0-9]|3[01])/(.*)\\.json\\?(.*)";

    /**
     *  Check for api url.
     */
    public static final String HTTP_ESTATICOS_ELMUNDO_STA_INT = "http.?://static\\.portal-staging\\.example";
    /**
     * Domain prefix removed by encodeHmacSHA256 before signing, together with the static staging
     * prefix above. The "http.?" part accepts both http and https.
     */
    public static final String HTTP_WWW_ELMUNDO_ES = "http.?://www\\.portal\\.example";
    /**
     * Sport event id shape: two digits, four digits, then eight digits whose last four must form a
     * valid month and day. Two groups of one to three digits follow, all joined by underscores.
     */
    private static final String PATTERN_ID_API_SPORT_EVENT = "([0-9]{2})_([0-9]{4})_([0-9]{4})(0[1-9]|1[012])(0[1-9]|1[0-9]|2[0-9]|3[01])_([0-9]{3}|[0-9]{2}|[0-9])_([0-9]{3}|[0-9]{2}|[0-9])";

    /**
     * Charset name used for both the key bytes and the data bytes in encodeHmacSHA256.
     */
    public static final String UTF_8 = "UTF-8";
    /**
     * Used both for the Mac instance and for the SecretKeySpec, so the key spec matches the
     * algorithm the Mac runs.
     */
    public static final String HMAC_SHA_256 = "HmacSHA256";

    /**
     * Preferences key of the reduced-design flag. getDisenoReducido reads it with a default of
     * false.
     */
    private static final String SP_DISENO_REDUCIDO = "apariencia_diseno";

    private static final String PARAM = "?";
    private static final String APPEND = "&";
    /**
     * Format templates whose first %s is the separator ("?" or "&") chosen in addExtraParamsToUrl
     * and whose second %s is the value. For example, APP_ID with "?" yields "?_appid=<hash>".
     */
    private static final String UDID = "%sudid=%s";
    private static final String APP_ID = "%s_appid=%s";

    /**
     * How long preventMultiClick keeps a view unclickable, in milliseconds.
     */
    private static final long DELAY_IN_MS = 1000L;
    
    /**
     * True when either the store subscription or the web registration reports premium. The web
     * check does not run when the store check already returns true, because || short-circuits.
     */
    public static boolean checkIsPremiumUser(Context context) {
        return PurchaseManager.get(context).isSubscribed() || UERegistroManager.getInstance().isPremiumWeb(context);
    }
    
    /**
     * Same short-circuit shape as checkIsPremiumUser, using the consentless flags of the store and
     * the web registration.
     */
    public static boolean checkIsConsentlessUser(Context context) {
        return PurchaseManager.get(context).isConsentLess() || UERegistroManager.getInstance().isConsentLessWeb(context);
    }

    /**
     * Method to inflate theme saved on shared preferences, and set the
     * Application theme.
     */
    public static void initAppTheme(@NonNull Context context) {
        // getAppTheme returns -1 only when nothing has been stored, so a first launch stores 0 and
        // follows the system mode. A stored value is applied again so AppCompat's default night
        // mode matches the preference.
        int theme = getAppTheme(context);
        if (theme == -1) {
            setAppTheme(context, 0);
        } else {
            setAppTheme(context, theme);
        }
    }
    
    /**
     * Method to check if the Application theme selected is dark or not.
     *
     * @param context the application context.
     * @return the flag which indicates if dark theme is selected.
     */
    public static boolean isDarkTheme(@NonNull Context context) {
        int theme = getAppTheme(context);
        // A stored 0 defers to the current configuration through getSystemIsDarkTheme. Only 1
        // counts as dark; 2, -1 and any other value read as light.
        return theme == 0 ? getSystemIsDarkTheme(context) : theme == 1;
    }

    /**
     * Method to set App theme based on values selected:
     *
     * @param context the application context.
     * @param theme the flag color theme saved/selected.
     */
    public static void setAppTheme(@NonNull Context context, int theme) {
        // The choice is stored before the night mode is applied, so getAppTheme returns the new
        // value from this point on.
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(SYSTEMTHEME, theme);
        editor.apply();

        // Values other than 1 and 2, including 0 and -1, fall back to following the system.
        switch (theme) {
            case 1:
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                break;
            case 2:
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                break;
            default:
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
                break;
        }

        // The dark flag comes from the configuration of the context passed in, read after the
        // night-mode call, and is stored with a second apply.
        editor = prefs.edit();
        editor.putBoolean(ISDARKTHEME, getSystemIsDarkTheme(context));
        editor.apply();
    }

    /**
     * Method to get App theme saved on preferences.
     * If no theme is saved yet, -1 is returned.
     *
     * @param context the application context.
     * @return the flag color theme saved/selected.
     */
    public static int getAppTheme(@NonNull Context context) {
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        return prefs.getInt(SYSTEMTHEME, -1);
    }

    /**
     * Method to check if the system app theme is dark.
     *
     * @param context the application context.
     * @return the flag which indicates if system app theme is dark or not.
     */
    public static boolean getSystemIsDarkTheme(@NonNull Context context) {
        // uiMode packs several fields together. Masking with UI_MODE_NIGHT_MASK keeps only the
        // night bits, so the comparison ignores the UI mode type.
        int currentNightMode = context.getResources().getConfiguration().uiMode & android.content.res.Configuration.UI_MODE_NIGHT_MASK;
        return currentNightMode == android.content.res.Configuration.UI_MODE_NIGHT_YES;
    }
    
    /**
     * Reduced-design flag, false when it has never been saved.
     */
    public static boolean getDisenoReducido(@NonNull Context context) {
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        return prefs.getBoolean(SP_DISENO_REDUCIDO, false);
    }
    
    public static void saveDisenoReducido(@NonNull Context context, boolean disenoReducido) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(SP_DISENO_REDUCIDO, disenoReducido);
        editor.apply();
    }
    
    /**
     * Method to launch the VideoActivity into the app with the video loaded.
     * It will fetch the video migrated if exists and in this case the Dailymotion or Video Activity will be showed.
     *
     * @param context            the application context.
     * @param multimediaVideo    the cms multimediaVideo multimedia.
     * @param newsID             the cms item noticia id.
     * @param title              the cms item noticia title.
     * @param section            the cms item noticia section id.
     * @param subsection         the cms item noticia subsection id.
     * @param urlDetalle         the cms item noticia url web.
     */
    public static void launchVideoActivity(final Context context, final MultimediaVideo multimediaVideo, @Nullable final String newsID,
                                           final String title, final String section,
                                           final String subsection, @Nullable final String urlDetalle) {
        // Nothing happens when the context or the video is null. The migration url template comes
        // from the master config extras and may be empty.
        if (context != null && multimediaVideo != null) {
            final String urlMigrationVideo = UEMaster.getMaster(context).getConfigExtraParam("url_migration_dailymotion");

            // A video already marked as "dailymotion" in either provider field skips the migration
            // lookup entirely.
            if (TextUtils.equals(multimediaVideo.getVideoProvider(), "dailymotion")
                    || TextUtils.equals(multimediaVideo.getProvider(), "dailymotion")) {
                launchDailymotionVideo(context, multimediaVideo, newsID, title, section, urlDetalle);
            } else {
                // Without a migration template, every non-dailymotion video goes straight to
                // launchVideoKalturaActivity.
                if (!TextUtils.isEmpty(urlMigrationVideo)) {
                    // The template's %s receives the video id. For example, a template ending in
                    // "/%s" with id "abc" gives a request url ending in "/abc".
                    final String urlCall = String.format(urlMigrationVideo, multimediaVideo.getId());
                    VolleyConnection.Companion.getInstance(context).createGetRequest(urlCall, true, new VolleyConnectionListener() {
                        @Override
                        public void onError(VolleyError error) {
                            // A failed request is only logged. Playback then continues with the
                            // original provider.
                            Log.d("Utils", "onError migration: " + urlCall);
                            launchVideoKalturaActivity(context, multimediaVideo, newsID, title, section,
                                    subsection, urlDetalle);
                        }

                        @Override
                        public void onSuccess(String response) {
                            new ParseDataTask<>(new ParseDataTask.OnParseTaskListener<MigratedVideo>() {
                                @Override
                                public MigratedVideo parseJson(String json) {
                                    return VideosParser.getInstance().parseVideoMigrated(json);
                                }

                                @Override
                                public void onFinish(MigratedVideo migratedVideo) {
                                    // A non-empty public id means the video was migrated. The
                                    // passed MultimediaVideo is changed in place to the new
                                    // provider and ids, and the caller's object keeps these
                                    // changes. launchDailymotionVideo then sends the private id
                                    // when isPrivate() is set.
                                    if (migratedVideo != null && !TextUtils.isEmpty(migratedVideo.getPublic())) {
                                        multimediaVideo.setVideoProvider("dailymotion");
                                        multimediaVideo.setId(migratedVideo.getPublic());
                                        multimediaVideo.setPrivateId(migratedVideo.getPrivate());
                                        launchDailymotionVideo(context, multimediaVideo, newsID, title, section, urlDetalle);
                                    } else {
                                        Log.d("Utils", "Migration empty result " + urlCall);
                                        launchVideoKalturaActivity(context, multimediaVideo, newsID, title, section,
                                                subsection, urlDetalle);
                                    }
                                }
                            }).executeOnExecutor(response);
                        }
                    });
                } else {
                    launchVideoKalturaActivity(context, multimediaVideo, newsID, title, section,
                            subsection, urlDetalle);
                }
            }
        }
    }

    /**
     * Builds the intent for DailymotionFullscreenActivity and starts it. isPrivate() decides
     * whether the private id or the public id is sent as videoID.
     */
    public static void launchDailymotionVideo(Context context, MultimediaVideo multimediaVideo, @Nullable String newsID, String title,
                                               String section, @Nullable String urlDetalle) {
        String videoId = multimediaVideo.isPrivate() ? multimediaVideo.getPrivateId() : multimediaVideo.getId();

        Intent intent = new Intent(context, DailymotionFullscreenActivity.class);
        intent.putExtra("arg_news_id", newsID);
        intent.putExtra("videoID", videoId);
        intent.putExtra("arg_news_title", title);
        // Vertical videos always send "vertical", overriding whatever position is stored on the
        // video.
        intent.putExtra("position", multimediaVideo.isVertical() ? "vertical" : multimediaVideo.getPosition());
        intent.putExtra("title_video", multimediaVideo.getTitle());
        intent.putExtra("section_id", section);

        // Url, tags and category are put into the intent only when they are non-null, so absent
        // values leave no key in the extras.
        if (urlDetalle != null) {
            intent.putExtra("url_news", urlDetalle);
        }
        if (multimediaVideo.getVideoTags() != null) {
            intent.putExtra("video_tags", multimediaVideo.getVideoTags());
        }
        if (multimediaVideo.getCategoria() != null) {
            intent.putExtra("video_cat", multimediaVideo.getCategoria());
        }

        // FLAG_ACTIVITY_NEW_TASK allows starting from a non-Activity context such as the
        // application context. Without it, the platform throws when startActivity is called from
        // such a context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Builds the VideoActivity intent, then either starts it at once or first fills missing
     * metadata from the videos API. playVideo performs the actual start in every path.
     */
    public static void launchVideoKalturaActivity(Context context, MultimediaVideo multimediaVideo, @Nullable String newsID, String title,
                                                   String section, String subsection, @Nullable String urlDetalle) {
        final String uri;
        String linkToOpen;
        // An ads url is sent only when the video is flagged for advertising, the ad structure
        // container exists and it reports its structure as available. Otherwise url_ads is null.
        if (multimediaVideo.isPublicidad()
                && UEDFPStructureContainer.getInstance () != null
                && UEDFPStructureContainer.getInstance().isDFPStructureAvailable()) {
            uri = AdHelper.getInstance().getVideoAdsUrl();
        } else {
            uri = null;
        }
        // The generated link decides the path below. An empty link starts playback immediately; a
        // non-empty link continues to the metadata check.
        linkToOpen = UtilsKaltura.generateVideoURLKaltura(multimediaVideo.getId());
        final Intent intent = new Intent(context, VideoActivity.class);
        intent.putExtra ("url_ads", uri);
        intent.putExtra("url_video", linkToOpen);
        intent.putExtra("arg_news_id", newsID);
        intent.putExtra("arg_author", multimediaVideo.getAuthor());
        intent.putExtra("arg_date", multimediaVideo.getDate());
        // Null title, category, section and subsection become empty strings, and a null provider
        // becomes "kaltura". The receiver therefore gets non-null values for these keys.
        intent.putExtra("arg_title", title != null ? title : "");
        intent.putExtra("arg_categoria", multimediaVideo.getCategoria() != null ? multimediaVideo.getCategoria() : "");
        intent.putExtra("arg_provider", multimediaVideo.getProvider() != null ? multimediaVideo.getProvider() : "kaltura");
        intent.putExtra("arg_section", section == null ? "" : section);
        intent.putExtra("arg_subsection", subsection == null ? "" : subsection);
        intent.putExtra("arg_is_livestream", multimediaVideo.isLiveStream());
        intent.putExtra("arg_url_detalle", urlDetalle);
        intent.putExtra("arg_id_video", multimediaVideo.getId());
        // arg_force_mp is added only when the configuration disallows ExoPlayer; otherwise the key
        // is absent.
        if (!Configuration.getInstance().canUseExoPlayer()) {
            intent.putExtra("arg_force_mp", true);
        }

        // With an empty link the activity starts right away. With a non-empty link and an empty
        // video id, no activity is started.
        if (linkToOpen.isEmpty()) {
            playVideo(context, intent, multimediaVideo.getId());
        } else {
            if (!TextUtils.isEmpty(multimediaVideo.getId())) {
                // The non-short-circuit | evaluates every check. Any single missing field
                // (category, title, tags or provider) triggers the lookup, while a fully described
                // video is played directly.
                if (TextUtils.isEmpty(multimediaVideo.getCategoria()) |
                        TextUtils.isEmpty(title) |
                        TextUtils.isEmpty(multimediaVideo.getVideoTags()) |
                        TextUtils.isEmpty(multimediaVideo.getProvider())) {

                    // Lookup url built from the video id. The response is parsed as a list of
                    // items, and the first item's first multimedia entry supplies the metadata.
                    final String url = "https://videos.portal.example/api/url/videos.portal.example/v/" + multimediaVideo.getId();
                    VolleyConnectionListener volleyConnectionListener = new VolleyConnectionListener() {
                        @Override
                        public void onSuccess(String response) {
                            new ParseDataTask<>(new ParseDataTask.OnParseTaskListener<List<CMSItem>>() {
                                @Override
                                public List<CMSItem> parseJson(String json) {
                                    return VideosParser.getInstance().parseVideosList(json);
                                }

                                @Override
                                public void onFinish(List<CMSItem> result) {
                                    // Only non-empty values from the first result overwrite the
                                    // extras. A null or empty result leaves the intent as built,
                                    // and the video still plays.
                                    if (result != null && !result.isEmpty()) {
                                        // This assumes the first item's first multimedium is a
                                        // MultimediaVideo. The local variable shadows the
                                        // parameter only inside this block, so playVideo below
                                        // still receives the original id.
                                        MultimediaVideo multimediaVideo = (MultimediaVideo) result.get(0).getMultimedium().get(0);

                                        if (!TextUtils.isEmpty(multimediaVideo.getTitularFoto())) {
                                            intent.putExtra("arg_title", multimediaVideo.getTitularFoto());
                                        }
                                        if (!TextUtils.isEmpty(multimediaVideo.getCategoria())) {
                                            intent.putExtra("arg_categoria", multimediaVideo.getCategoria());
                                        }
                                        if (multimediaVideo.getVideoTags() != null) {
                                            intent.putExtra("video_tags", multimediaVideo.getVideoTags());
                                        }
                                        if (!TextUtils.isEmpty( multimediaVideo.getProvider())) {
                                            intent.putExtra("arg_provider", multimediaVideo.getProvider());
                                        }
                                    }
                                    if (!Configuration.getInstance().canUseExoPlayer()) {
                                        intent.putExtra("arg_force_mp", true);
                                    }
                                    playVideo(context, intent, multimediaVideo.getId());
                                }
                            }).executeOnExecutor(response);
                        }

                        // On a network error the video still plays, with the metadata already in
                        // the intent.
                        @Override
                        public void onError(VolleyError error) {
                            if (!Configuration.getInstance().canUseExoPlayer()) {
                                intent.putExtra("arg_force_mp", true);
                            }
                            playVideo(context, intent, multimediaVideo.getId());
                        }
                    };
                    VolleyConnection.Companion.getInstance(context).createGetRequest(url, true, volleyConnectionListener);

                } else {
                    if (!Configuration.getInstance().canUseExoPlayer()) {
                        intent.putExtra("arg_force_mp", true);
                    }
                    playVideo(context, intent, multimediaVideo.getId());
                }
            }
        }
    }

    /**
     * Any exception from startActivity is caught, so a missing or failing activity does not reach
     * the caller. It is reported to analytics only when it carries a cause, using the cause's
     * class name.
     */
    public static void playVideo(Context context, Intent intent, String idVideo) {
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            if (e.getCause() != null) {
                StatsTracker.trackExceptionError(context, e.getCause().getClass().getSimpleName(), "Utils", "launchVideoActivity() called with: idVideo = [" + idVideo + "]");
            }
        }
    }

    /**
     * Method to get native video id from Video Embed Url.
     */
    public static String getNativeVideoId(String url) {
        try {
            String[] ex1 = url.split("-");
            String clean = ex1[0].replace("/index.php", "").replace("http://", "").replace("https://", "");
            String[] ex2 = clean.split("/");
            return ex2[2];
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Method to check if the url belongs to the native videos host.
     */
    public static boolean isNativeVideo(String linkRedireccion) {
        // Plain substring test for the native video host; a null link yields false.
        if (linkRedireccion != null && linkRedireccion.contains("videos.sports.example")) {
            return true;
        }
        return false;
    }

    /**
     * Method to know if a item noticia is a native video or not.
     */
    public static boolean isNativeVideo(CMSItem item) {
        // True only when the redirect link is non-empty and contains the native video host. The
        // item itself must be non-null.
        if (TextUtils.isEmpty(item.getLinkRedireccion()) ||
                (!TextUtils.isEmpty(item.getLinkRedireccion()) &&
                        !isNativeVideo(item.getLinkRedireccion()))) {
            return false;
        }
        return true;
    }

    /**
     * Method to format float values to string's.
     */
    public static String floatToString(Float value, String format) {
        // Null and NaN both render as "-". A format string that rejects a Float, such as "%d",
        // also gives "-", because String.format throws and the exception is caught.
        if (value == null || value.isNaN()) {
            return "-";
        }

        try {
            return String.format(format, value);
        } catch (Exception e) {
            return "-";
        }
    }

    /**
     * Method to format int values to string's and display into TextView.
     */
    public static boolean setIntegerToTextView(TextView textView, Integer value, String format) {
        // Returns false when the placeholder "-" was shown, so callers know whether a real number
        // reached the view.
        String text = integerToString(value, format);
        textView.setText(text);
        return !text.equals("-");
    }

    /**
     * Method to format int values to string's.
     */
    public static String integerToString(Integer value, String format) {
        // Same contract as floatToString: null or a format that throws gives "-". For example, 7
        // with "%02d" gives "07".
        if (value == null) {
            return "-";
        }

        try {
            return String.format(format, value);
        } catch (Exception e) {
            return "-";
        }
    }

    /**
     * Prefers the external cache directory when storage is mounted and the directory exists or can
     * be created; otherwise it uses the internal cache. A null context yields null.
     */
    private static File getCacheFolder(Context context) {
        if (context == null) {
            return null;
        }

        File f = null;
        boolean isStorageAvailable = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
        if (isStorageAvailable) {
            f = context.getExternalCacheDir();
            if (f != null) {
                isStorageAvailable = f.isDirectory() || f.mkdirs();
            }
        }

        // f may still point to a non-directory external path when mkdirs failed, so this final
        // check also covers that case.
        if (!isStorageAvailable || f == null || !f.isDirectory()) {
            f = context.getCacheDir();
        }

        return f;
    }

    /**
     * Method to save in cache a Bitmap image.
     *
     * @param image The Bitmap to save.
     * @return The Uri of saved image.
     */
    public static Uri saveImagenToCache(final Context context, final String filename, final Bitmap image) {
        // Writes "<filename>.jpg" into the cache folder at JPEG quality 100, replacing any file
        // with that name, and returns its file Uri. A missing folder or any write error returns
        // null.
        ContextWrapper cw = new ContextWrapper(context);
        File directory = getCacheFolder(cw);
        File image2save = null;
        if (directory != null) {
            image2save = new File(directory, filename + ".jpg");
        }
        if (image2save != null) {
            FileOutputStream fos;
            try {
                fos = new FileOutputStream(image2save);
                image.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.close();
            } catch (Exception e) {
                image2save = null;
                e.printStackTrace();
            }
        }
        return image2save != null ? Uri.fromFile(image2save) : null;
    }
    
    /* Transformar URL a json*/

    public static String htmlToJsonNoticia(@NonNull Context context, String urlHtml) {
        // Url replacements run first, then every ".html" in the result becomes ".json". A null or
        // empty result is returned as is.
        String urlJson = UEUtils.Companion.replaceUrlReplacements(context, urlHtml);
        if (urlJson != null && !TextUtils.isEmpty(urlJson)) {
            // solo se actualiza si la url no es nula
            urlJson = urlJson.replace(".html", ".json");
        }

        return urlJson;
    }

    public static String htmlToJsonPortadilla(@NonNull Context context, String urlHtml) {
        String urlJson = UEUtils.Companion.replaceUrlReplacements(context, urlHtml);
        
        // Urls that already end in ".json" are left alone. The "/index.html" rule must run before
        // the generic ".html" rule, or a section index would become "/index.json". "/json" is then
        // inserted right after the production or staging host, so host +
        // "/deportes/index.html?x=1" becomes host + "/json/deportes.json".
        if (urlJson != null && !TextUtils.isEmpty(urlJson) && !urlJson.endsWith(".json")) {
            // solo se actualiza si la url no es nula, o ya es un json
            urlJson = urlJson.replaceAll("/index\\.html(\\?)*.*", ".json").replaceAll("\\.html(\\?)*.*", ".json")
                    .replace("www.portal.example", "www.portal.example/json")
                    .replace("www.portal-staging.example", "www.portal-staging.example/json");
        }

        return urlJson;
    }

    /**
     * True when the whole url matches the production or staging html pattern, or when it is a
     * directo url. A null or empty url gives false.
     */
    public static boolean isFromPortal(final String url) {
        if (!TextUtils.isEmpty(url)) {
            Pattern pattern1 = Pattern.compile(URL_REGEX_ELMUNDO_ES_HTML);
            Matcher matcher1 = pattern1.matcher(url);

            boolean valueMatcher1 = matcher1.matches();

            if (!valueMatcher1) {
                Pattern pattern2 = Pattern.compile(URL_REGEX_ELMUNDO_STA_INTERNET_INT_HTML);
                Matcher matcher2 = pattern2.matcher(url);

                valueMatcher1 = matcher2.matches();
            }

            return valueMatcher1 || isCMSDirectoUrl(url);
        }

        return false;
    }

    public static boolean openOnWeb(Activity activity, String url) {
        return openOnWeb(activity, null, url);
    }

    /**
     * Method to open a URL with the view selected
     */
    public static boolean openOnWeb(final Activity context, @Nullable View view, String url) {
        // A null activity or an empty url shows the error toast and returns false.
        if (context == null || TextUtils.isEmpty(url)) {
            Toast.makeText(context, R.string.error_open_link, Toast.LENGTH_SHORT).show();
            return false;
        }
        Intent browserIntent;
        Bundle bundle;
        // With a view, the launch animates by scaling up from the view's bounds; without one,
        // basic options are used.
        if (view != null) {
            bundle = ActivityOptionsCompat.makeScaleUpAnimation(view, 0, 0, view.getWidth(), view.getHeight()).toBundle();
        } else {
            bundle = ActivityOptionsCompat.makeBasic().toBundle();
        }

        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        PackageManager pm = context.getPackageManager();
        String packageNameContext = context.getPackageName();

        // Asks which single activity would handle the url by default.
        ResolveInfo resolveInfo = pm.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);

        // The default handler is skipped when there is none, when it belongs to this app, or when
        // it is the system chooser itself. In those cases a chooser of other apps is built
        // instead.
        if (resolveInfo == null || TextUtils.equals(resolveInfo.activityInfo.packageName, packageNameContext) || resolveInfo.activityInfo.name.endsWith("ResolverActivity")) {

            List<ResolveInfo> activities = pm.queryIntentActivities(intent, 0);

            if (activities.isEmpty()) {
                Toast.makeText(context, R.string.error_open_link, Toast.LENGTH_SHORT).show();
                return false;
            }

            List<Intent> intentsWeb = new ArrayList<>();

            // Collects one launch intent for every handler outside this app, each aimed at that
            // handler's own component. Packages without a launch intent are dropped.
            for (int i = 0, count = activities.size(); i < count; i++) {
                ResolveInfo app = activities.get(i);
                //No es nuestra app
                if (!TextUtils.equals(app.activityInfo.packageName, packageNameContext)) {

                    Intent which = pm.getLaunchIntentForPackage(app.activityInfo.packageName);
                    ComponentName componentName = new ComponentName(app.activityInfo.packageName, app.activityInfo.name);
                    if (which != null) {
                        which.setAction(Intent.ACTION_VIEW);
                        which.setData(Uri.parse(url));
                        which.addCategory(Intent.CATEGORY_BROWSABLE);
                        which.setComponent(componentName);

                        intentsWeb.add(which);
                    }
                }

            }

            if (intentsWeb.size() == 0) {
                Toast.makeText(context, R.string.error_open_link, Toast.LENGTH_SHORT).show();
                return false;
            }

            // The last collected intent becomes the chooser's main target, and the rest go to
            // EXTRA_INITIAL_INTENTS, so each app appears once. For example, three browsers give
            // one target plus two initial intents.
            Intent lastIntentWeb = intentsWeb.remove(intentsWeb.size() - 1);

            browserIntent = Intent.createChooser(lastIntentWeb, "Abrir en la web")
                    .putExtra(Intent.EXTRA_INITIAL_INTENTS, intentsWeb.toArray(new Parcelable[]{}));

        } else {
            // A single external default handler is launched directly with its component set, so no
            // chooser appears.
            Intent launchIntent = pm.getLaunchIntentForPackage(resolveInfo.activityInfo.packageName);

            if (launchIntent == null) {
                Toast.makeText(context, R.string.error_open_link, Toast.LENGTH_SHORT).show();
                return false;
            }

            ComponentName componentName = new ComponentName(resolveInfo.activityInfo.packageName, resolveInfo.activityInfo.name);

            launchIntent.setAction(Intent.ACTION_VIEW);
            launchIntent.setData(Uri.parse(url));
            launchIntent.addCategory(Intent.CATEGORY_BROWSABLE);
            launchIntent.setComponent(componentName);
            browserIntent = launchIntent;
        }

        // If the animated start fails, a plain ACTION_VIEW is tried. The method returns true once
        // an intent was built, whether or not either start succeeded.
        try {
            //Bundle off the Animation
            ActivityCompat.startActivity(context, browserIntent, bundle);
        } catch (Exception e) {
            try {
                e.printStackTrace();
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }

        return true;
    }

    /**
     * Uses the application context, so no Activity is needed. Returns false for an empty url or
     * for one configured to open in the web, internally or externally.
     */
    public static boolean isCMSItemNoticiaSoportada(String urlCMSItem) {

        if (TextUtils.isEmpty(urlCMSItem)) {
            return false;
        }

        ElMundoApplication app = ElMundoApplication.getInstance();
        Context context = app.getApplicationContext();

        if (!com.ue.projects.framework.uecoreeditorial.utils.Utils.checkUrlOpenInWebInternally(context, urlCMSItem) &&
                !com.ue.projects.framework.uecoreeditorial.utils.Utils.checkUrlOpenInWebExternally(context, urlCMSItem)) {
            // Otherwise a directo url, or any of the listed hosts, counts as supported; everything
            // else is false.
            if (isCMSDirectoUrl(urlCMSItem)
                    || urlCMSItem.contains("portal.example")
                    || urlCMSItem.contains("portal.cdn.example")
                    || urlCMSItem.contains("api.publisher.example")
                    || urlCMSItem.contains("apps.cdn.example")) {
                return true;
            }
        }

        return false;
    }

    /* Read Assets */
    public static String readFromfile(String pResourceName, Context pContext) {
        // Reads an asset line by line and joins the lines with no separator, so line breaks are
        // dropped. On an error it returns the text read so far, and a null context returns null.
        StringBuilder outputString = new StringBuilder();

        if (pContext == null) {
            return null;
        }

        InputStream is = null;
        InputStreamReader reader = null;
        BufferedReader bufferedReader = null;
        try {
            is = pContext.getResources().getAssets().open(pResourceName, AssetManager.ACCESS_RANDOM);

            reader = new InputStreamReader(is);
            bufferedReader = new BufferedReader(reader);
            for (String line = bufferedReader.readLine(); line != null; line = bufferedReader.readLine())
                outputString.append(line);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (reader != null)
                    reader.close();
                if (is != null)
                    is.close();
                if (bufferedReader != null)
                    bufferedReader.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return outputString.toString();
    }

    /**
     * Loads "assets/<resource>" through the given class's loader and keeps a '\n' after each line,
     * unlike readFromfile. getReglas uses it when the application holds no rules.
     */
    public static String getResourceFromTestAssets(Class c, String resource) {
        final String gap = "assets/" + resource;
        ClassLoader test = Objects.requireNonNull(c.getClassLoader());

        InputStream stream = test.getResourceAsStream(gap);

        BufferedReader in =
                new BufferedReader(new InputStreamReader(stream));
        String line;
        StringBuilder buffer = new StringBuilder();
        try {
            while ((line = in.readLine()) != null)
                buffer.append(line).append('\n');

            stream.close();

        } catch (IOException e) {
            e.printStackTrace();
        }

        return buffer.toString();
    }

    /**
     * Method to open an URL on Chrome Custom Tab
     */
    public static boolean openOnChromeCustomTab(final Activity context, String url) {
        // Null or empty urls, and json or xml resources, return false before any tab is opened.
        if (url == null || TextUtils.isEmpty(url) || isExtension(url, "json") || isExtension(url, "xml"))
            return false;

        // Urls configured for external opening go to openOnWeb but still return false, so false
        // does not always mean nothing was opened.
        if (com.ue.projects.framework.uecoreeditorial.utils.Utils.checkUrlOpenInWebExternally(context, url)) {
            openOnWeb(context, null, url);
            return false;
        }

        // Extra params are added only for UE domains. fromHtml decodes entities such as "&amp;" in
        // the final url.
        final String finalUrl = Html.fromHtml(isUrlFromUE(url) ? addExtraParamsToUrl(url) : url, Html.FROM_HTML_MODE_LEGACY).toString();
        // The fallback runs when no custom tab can be used: portal urls load in
        // ElMundoWebViewActivity and others go to openOnWeb. A true result means the request was
        // handed over, not that a page loaded.
        try {
            com.ue.projects.framework.uecoreeditorial.utils.Utils.openOnChromeCustomTab(context, finalUrl, new CustomTabActivityHelper.CustomTabFallback() {
                @Override
                public void openUri(Activity activity, Uri uri) {
                    if (isFromPortal(finalUrl)) {
                        Intent intent = new Intent(activity, ElMundoWebViewActivity.class);
                        intent.putExtra("URL_LOAD", finalUrl);
                        activity.startActivity(intent);
                    } else {
                        openOnWeb(activity, null, finalUrl);
                    }
                }

                @Override
                public String getCustomAction() {
                    return "android.support.customtabs.action.CustomTabsService";
                }
            });
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Appends tracking parameters in the order appid, udid, then the configured web parameters.
     * The first appended parameter uses "?" when the url has no query, and later ones use "&". For
     * example, url "p" with no query, a uuid and a udid gives "p?_appid=<md5 of
     * uuid>&udid=<udid>&<params>". On any exception the url comes back unchanged.
     */
    public static String addExtraParamsToUrl(String url) {
        try {
            String[] marca = url != null ? url.split("\\?") : new String[0];
            
            String uuid = ElMundoApplication.getInstance().getUniqueUUID();
            boolean hasUuid = !TextUtils.isEmpty(uuid);
            // isFirstParam is true when the url already has a query, which selects "&" rather than
            // "?" for the appid.
            boolean isFirstParam = marca.length > 1;

            StringBuilder appId = new StringBuilder();
            appId.append(hasUuid ? String.format(APP_ID, isFirstParam ? APPEND : PARAM, md5(uuid)) : "");
            
            StringBuilder udid = new StringBuilder();
            UEFirebaseTracker firebaseTracker = UETrackingManager.getInstance().getFirebaseTracker();
            // The udid is appended only when the registered tracker is an EMFirebaseTracker with a
            // non-empty udid.
            if (firebaseTracker instanceof EMFirebaseTracker) {
                String firebaseUDID = ((EMFirebaseTracker) firebaseTracker).getUdid();
                udid.append(TextUtils.isEmpty(firebaseUDID) ? "" : String.format(UDID, !hasUuid && marca.length <= 1 ? PARAM : APPEND, firebaseUDID));
            }
            
            String urlAppend = Configuration.getInstance().getParametrosUrlWeb();
            urlAppend = !TextUtils.isEmpty(urlAppend) ? APPEND + urlAppend : "";
            // When nothing was appended before and the url has no query, the leading "&" of the
            // configured parameters becomes "?".
            if (TextUtils.isEmpty(uuid) && TextUtils.isEmpty(udid) && !TextUtils.isEmpty(urlAppend) && marca.length <= 1) {
                urlAppend = urlAppend.replaceFirst(APPEND, PARAM);
            }
            
            return String.format(Locale.getDefault(), "%s%s%s%s", url, appId, udid, urlAppend);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }

    /**
     * Takes the last path segment found by getSubStringRegexDirecto. It is accepted if it fits
     * PATTERN_ID_API_SPORT_EVENT or, more loosely, if it splits into exactly five
     * underscore-separated parts; otherwise the result is null.
     */
    public static String getIdAPISportEvent(String url) {
        String[] segments = getSubStringRegexDirecto(url);
        if (segments != null) {
            String idAPISportEvent = segments[segments.length - 1];
            if (Pattern.compile(PATTERN_ID_API_SPORT_EVENT).matcher(idAPISportEvent).matches()) {
                return idAPISportEvent;
            } else if (idAPISportEvent.split("_").length == 5) {
                return idAPISportEvent;
            }
        }
        return null;
    }

    /**
     * Substring test against the group's hosts, plus directo urls; a null url yields false.
     */
    public static boolean isUrlFromUE(String url) {
        return url != null && (url.contains(".sports.example") ||
                url.contains(".portal.example") ||
                url.contains(".business.example") ||
                url.contains(".lifestyle.example") ||
                isCMSDirectoUrl(url));
    }

    /**
     * Matches the production host, the app scheme or the http staging host by substring. The url
     * must be non-null.
     */
    public static boolean isUrlFromElMundo(@NonNull String url) {
        return (url.contains("www.portal.example") ||
                url.contains("portal-app://") ||
                url.contains("http://www.portal-staging.example"));
    }

    /**
     * Hex-encodes the MD5 digest with two lowercase digits per byte. OR-ing 0x100 forces three hex
     * digits, and substring(1, 3) drops the leading 1, so byte 0x0A becomes "10a" and then "0a".
     * It uses the platform default charset and returns "" on failure.
     */
    public static String md5(String s) {
        try {
            MessageDigest digest = java.security.MessageDigest.getInstance("MD5");
            digest.update(s.getBytes());
            byte messageDigest[] = digest.digest();

            StringBuilder hexString = new StringBuilder();
            for (byte aMessageDigest : messageDigest)
                hexString.append(Integer.toHexString(0xFF & aMessageDigest | 0x100).substring(1, 3));
            return hexString.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Splits on '/' into a fixed array of 7. Segments past the seventh are dropped and missing
     * ones stay null, so "deportes/futbol" gives deportes, futbol and five nulls. Each segment
     * goes through cleanText, and a leading '/' produces an empty first tag. The input must be
     * non-null.
     */
    public static String[] getAnaliticaTags(String analitycaTags) {
        final String[] idAnalitica = analitycaTags.split("/");
        final String[] tags = new String[7];
        for (int i = 0; i < idAnalitica.length; i++) {
            if (i < 7) {
                tags[i] = cleanText(idAnalitica[i]);
            }
        }
        return tags;
    }

    /**
     * Prefers the item's analytics id. Otherwise it derives one from the json url between "/json/"
     * and ".json", so ".../json/deportes/futbol.json" gives "deportes/futbol". Returns null when
     * neither source applies.
     */
    public static String[] getAnaliticaTags(MenuItem menuItem) {
        if (menuItem != null && !TextUtils.isEmpty(menuItem.getIdAnalitica())) {
            return getAnaliticaTags(menuItem.getIdAnalitica());
        } else if (menuItem != null && menuItem.getUrlJSON() != null) {
            String url = menuItem.getUrlJSON();
            int pos = url.indexOf("/json/");
            // pos > 0 excludes a url that starts with "/json/", and pos + 6 skips the six
            // characters of "/json/".
            if (pos > 0 && url.contains(".json")) {
                return getAnaliticaTags(url.substring(pos + 6, url.indexOf(".json")));
            }
        }

        return null;
    }

    /**
     * Falls back to the portadilla analytics string only when the menu item yields no tags.
     */
    public static String[] getAnaliticaTagsOrDefault(MenuItem menuItem, String analitycaFromPortadilla) {
        String[] tags = getAnaliticaTags(menuItem);
        if (tags != null) {
            return tags;
        } else if (analitycaFromPortadilla != null) {
            return getAnaliticaTags(analitycaFromPortadilla);
        }
        return null;
    }

    /**
     * Method to convert MenuItem object to CMSItem object.
     *
     * @param menuItem MenuItem with the menu item data.
     * @return CMSItem object.
     */
    public static CMSItem mapMenuItemToCMSItem(MenuItem menuItem) {
        // A null menu item yields an empty CMSItem rather than null.
        CMSItem cmsItem = new CMSItem();
        if (menuItem == null) {
            return cmsItem;
        }

        cmsItem.setId(menuItem.getId());
        cmsItem.setTitulo(menuItem.getName());
        cmsItem.setSectionName(menuItem.getName());

        // The first analytics tag becomes the section id. The second tag fills the section name
        // only when the menu item has no name.
        String[] tags = getAnaliticaTags(menuItem);
        if (tags != null && tags.length > 0) {
            cmsItem.setSectionId(tags[0]);
            if (TextUtils.isEmpty(cmsItem.getSectionName()) && tags.length > 1) {
                cmsItem.setSectionName(tags[1]);
            }
        }

        // Link source order is web url, then url, then json url. The chosen value is stored as
        // both the link and the redirect link.
        String uriRedirect = "";
        if (!TextUtils.isEmpty(menuItem.getUrlWeb())) {
            uriRedirect = menuItem.getUrlWeb();
        } else {
            uriRedirect = menuItem.getUrl();
        }

        if (TextUtils.isEmpty(uriRedirect)) {
            uriRedirect = menuItem.getUrlJSON();
        }

        cmsItem.setLink(uriRedirect);
        cmsItem.setLinkRedireccion(uriRedirect);

        return cmsItem;
    }

    /**
     * Method to normalizar and format a string to Tags form.
     *
     * @param value string to clean.
     * @return Cleaned string.
     */
    public static String cleanTags(String value) {
        // Trims and lowercases, then applies NFD and removes non-ASCII characters, which drops
        // accents. The paired regex replacements then run in order: '_' to '-', runs of spaces to
        // '-', removal of anything not a-z, 0-9, '-' or ',', collapsing of dashes, removal of a
        // leading or trailing dash, and tidying of dashes around commas. For example, "
        // Fútbol_Club  Real " becomes "futbol-club-real".
        if (!TextUtils.isEmpty(value)) {
            //Eliminar espacios en blanco al principio y al final, y poner el string en minúsculas
            value = value.trim().toLowerCase();
            //Eliminar los caracteres no ASCII (acentos)
            value = Normalizer.normalize(value, Normalizer.Form.NFD);
            value = Pattern.compile("\\P{ASCII}+").matcher (value).replaceAll ("");
            
            // PATTERNS and REPLACEMENTS are paired by index and applied in order, so both lists
            // must keep the same length.
            List<String> PATTERNS = Arrays.asList("_", "[ ]+", "[^a-z0-9-,]+", "[-]+", "[-]$|^[-]", "-,-|-,|,-");
            List<String> REPLACEMENTS = Arrays.asList("-", "-", "", "-", "", ",");
            
            String[] p = PATTERNS.toArray(new String[0]);
            String[] r = REPLACEMENTS.toArray(new String[0]);

            for (int i = 0; i < p.length; i++) {
                value = value.replaceAll(p[i], r[i]);
            }
        }
        return value != null ? value : "";
    }

    /**
     * Method to normalize and format a string to Tags form (all to lowercase, normally used to get system name).
     * Without cascade.
     *
     * @param value string to clean.
     * @return Cleaned string.
     */
    public static String cleanText(String value) {
        return cleanText(value, true);
    }

    /**
     * Method to normalize and format a string.
     * Without cascade and with tag to lowercase true or false.
     *
     * @param value String to clean.
     * @return Cleaned string.
     */
    public static String cleanText(String value, boolean lowercase) {
        // Same first two steps as cleanTags, without the regex replacements. NFD splits an
        // accented letter into a base letter plus a combining mark, and removing non-ASCII keeps
        // the base, so "Canción" becomes "cancion" when lowercase is true. A null value returns
        // "".
        if (!TextUtils.isEmpty(value)) {
            //Eliminar espacios en blanco al principio y al final, y poner el string en minúsculas
            value = lowercase ? value.trim().toLowerCase() : value.trim();
            //Eliminar los caracteres no ASCII (acentos 'áéíóú')
            value = Normalizer.normalize(value, Normalizer.Form.NFD);
            value = Pattern.compile("\\P{ASCII}+").matcher (value).replaceAll ("");
        }
        return value != null ? value : "";
    }

    /**
     * Picks the parser format by searching with find(), not a full match, for three shapes in
     * order: year-first with time, day-first with year and time, and day/month with time only. The
     * third shape returns null. Anything else, including text with no recognizable date, gets the
     * year-first format. dateString must be non-null.
     */
    public static SimpleDateFormatCaps getDateFormat(String dateString, Locale locale) {
        Pattern p;
        Matcher m;

        // Formato de fecha "2017/10/02 13:00" "yyyy/MM/dd HH:mm"
        p = Pattern.compile(String.format("%s/%s/%s %s:%s", "[0-9]{4}", "(0[1-9]|1[012])", "(0[1-9]|1[0-9]|2[0-9]|3[01])", "(0[0-9]|1[0-9]|2[0-3])", "([0-5][0-9])"));
        m = p.matcher(dateString);
        if (m.find()) return new SimpleDateFormatCaps("yyyy/MM/dd HH:mm", locale);


        // Formato de fecha "02/10/2017 13:00" "dd/MM/yyyy HH:mm"
        p = Pattern.compile(String.format("%s/%s/%s %s:%s", "(0[1-9]|1[0-9]|2[0-9]|3[01])", "(0[1-9]|1[012])", "[0-9]{4}", "(0[0-9]|1[0-9]|2[0-3])", "([0-5][0-9])"));
        m = p.matcher(dateString);
        if (m.find()) return new SimpleDateFormatCaps("dd/MM/yyyy HH:mm", locale);

        // Formato de fecha "02/10 13:00" "dd/MM HH:mm"
        p = Pattern.compile(String.format("%s/%s %s:%s", "(0[1-9]|1[0-9]|2[0-9]|3[01])", "(0[1-9]|1[012])", "(0[0-9]|1[0-9]|2[0-3])", "([0-5][0-9])"));
        m = p.matcher(dateString);
        if (m.find()) return null;
        return new SimpleDateFormatCaps("yyyy/MM/dd HH:mm", locale);
    }

    /**
     * Number of periods per sport id: 2 for football results, 4 for basketball, 0 for anything
     * else.
     */
    public static int getNumPartes(final String deporte) {
        if (TextUtils.equals(deporte, "resultadosFutbol")) {
            return 2;
        } else if (TextUtils.equals(deporte, "resultadosBaloncesto")) {
            return 4;
        }
        return 0;
    }

    /**
     * Maps a match state code to the period reached. deporteUnificado must be non-null, and a
     * value of -1 falls back to the section id, which must then be non-null. Football maps "0" to
     * 0, "1" to 1, and "4", "6", "7", "8" to 2. Basketball maps "0" to 0, "1" to 1, "3" to 2, "4"
     * to 3, and "5" or "10" to "13" to 4. Unknown codes or sports give -1, and estadoEncuentro
     * must be non-null for the switch.
     */
    public static int getParteFromEstadoEncuentro(String estadoEncuentro, Integer deporteUnificado, String sectionId) {

        if (EventType.FUTBOL.contains(deporteUnificado) || (deporteUnificado == -1 && sectionId.contains("futbol"))) {
            switch (estadoEncuentro) {
                case "0":
                    return 0;
                case "1":
                    return 1;
                case "4":
                case "6":
                case "7":
                case "8":
                    return 2;
                default:
                    return -1;
            }
        } else if (EventType.BALONCESTO.contains(deporteUnificado) || (deporteUnificado == -1 && sectionId.contains("baloncesto"))) {
            switch (estadoEncuentro) {
                case "0":
                    return 0;
                case "1":
                    return 1;
                case "3":
                    return 2;
                case "4":
                    return 3;
                case "5":
                case "10":
                case "11":
                case "12":
                case "13":
                    return 4;
                default:
                    return -1;
            }
        }

        return -1;
    }

    /**
     * Method to get version name of this app.
     *
     * @return name version.
     */
    public static String getAppVersionName(Context context) {
        // A null context or a failed package lookup gives null.
        if (context == null) return null;
        String versionName;
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(
                    context.getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (Exception e) {
            versionName = null;
        }
        return versionName;
    }

    /**
     * Method to get the version code of this app.
     *
     * @param context context to get the app version code.
     * @return the version code.
     */
    public static int getAppVersionCode(Context context) {
        // A null context or a failed lookup gives -1. The value comes from the int versionCode
        // field of PackageInfo.
        if (context == null) return -1;
        int versionCode;
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(
                    context.getPackageName(), 0);
            versionCode = packageInfo.versionCode;
        } catch (Exception e) {
            versionCode = -1;
        }
        return versionCode;
    }

    /**
     * Converts Density Independent Pixels to Pixels
     *
     * @param dp int
     * @return int
     */
    public static int dpToPx(Context context, int dp) {
        // Truncates toward zero: 3 dp at density 2.625 is 7.875 and returns 7. A null context
        // gives 0.
        if (context == null) {
            return 0;
        }

        return (int) (dp * context.getResources().getDisplayMetrics().density);
    }

    /**
     * Disables the view for DELAY_IN_MS. A second call during that window finds the view
     * unclickable and returns, so no extra restore is queued. A view already made unclickable
     * elsewhere is also left untouched.
     */
    public static void preventMultiClick(final View view) {
        if (!view.isClickable()) {
            return;
        }
        // Previene doble click al botón
        view.setClickable(false);
        view.postDelayed(() -> restoreClickable(view), DELAY_IN_MS);
    }

    /**
     * Re-enables clicks unconditionally, even if other code disabled the view during the delay.
     */
    static void restoreClickable(View view) {
        view.setClickable(true);
    }

    /**
     * Replaces the channel parameter's value with a fixed one and keeps everything from the next
     * '&' onward. The url must contain "channel=" followed later by '&'; otherwise an index is -1
     * and substring throws.
     */
    public static String changeChannelUrl(String urlToChange) {
        int start = urlToChange.indexOf("channel=");
        int end = urlToChange.indexOf("&", start);
        return urlToChange.substring(0, start)
                .concat("channel=Android_Marcador_Resultados_App")
                .concat(urlToChange.substring(end));
    }

    /**
     * Layers the drawable resource under a text bitmap from getDrawableText. Both layers are drawn
     * to the LayerDrawable's bounds.
     */
    public static Drawable getCircleDrawableWithText(Context context, int drawableRes, String text, Typeface typeface, int colorId, int dp) {
        Drawable[] layers = new Drawable[2];
        layers[0] = ContextCompat.getDrawable(context, drawableRes);
        layers[1] = getDrawableText(context, text, typeface, colorId, dp);
        return new LayerDrawable(layers);
    }

    /**
     * Draws the text centered on a 48 dp square bitmap, with the text size being dp scaled by
     * density. x = (width - textWidth) / 2 and baseline y = (height + textHeight) / 2 use integer
     * division. For example, a 126 px square with 40×30 px text gives x 43 and y 78.
     */
    private static Drawable getDrawableText(Context context, String text, Typeface typeface, int colorId, int dp) {
        Resources resources = context.getResources();
        float scale = resources.getDisplayMetrics().density;
        int size = Utils.dpToPx(context, 48);
        // Falls back to 100 px when the dp conversion yields zero or less.
        if (size <= 0) size = 100;

        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTypeface(typeface == null ? Typeface.create(Typeface.DEFAULT, Typeface.BOLD) : typeface);
        textPaint.setColor(ContextCompat.getColor(context, colorId));
        textPaint.setTextSize((int) (dp * scale));
        Rect bound = new Rect();
        textPaint.getTextBounds(text, 0, text.length(), bound);
        canvas.drawText(text, (bitmap.getWidth() - bound.width()) / 2, (bitmap.getHeight() + bound.height()) / 2, textPaint);
        return new BitmapDrawable(context.getResources(), bitmap);
    }

    /**
     * Colors the title and author within one string. The title span covers [0, title.length), and
     * the author span follows immediately. SPAN_EXCLUSIVE_INCLUSIVE extends a span over text
     * inserted at its end. With a null context the text is returned uncolored.
     */
    public static SpannableStringBuilder createImageFooterSpanableStringBuilder(Context context, @NonNull String title, @NonNull String author, @ColorRes int titleColorId, @ColorRes int authorColorId) {
        SpannableStringBuilder builder = new SpannableStringBuilder(title + author);
        if (context != null) {
            int color = context.getResources().getColor(titleColorId, context.getTheme());
            builder.setSpan(new ForegroundColorSpan(color), 0, title.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

            color = context.getResources().getColor(authorColorId, context.getTheme());
            builder.setSpan(new ForegroundColorSpan(color), title.length(), title.length() + author.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        }

        return builder;
    }

    /**
     * Opens the url, then triggers back handling to close the current screen, but only from the
     * two detail activities. Other activities stay open.
     */
    public static void openOnChromeCustomTabAndCloseCurrentView(Activity context, String url) {
        Utils.openOnChromeCustomTab(context, url);
        if (context instanceof CMSDetailActivity || context instanceof CMSSingleDetailActivity) {
            ((BaseActivity) context).getOnBackPressedDispatcher().onBackPressed();
        }
    }

    /**
     * Current epoch time, truncated to whole seconds.
     */
    public static long getTimeStampInSeconds() {
        long now = Calendar.getInstance().getTimeInMillis();
        return TimeUnit.MILLISECONDS.toSeconds(now);
    }

    /**
     * Signs the url path plus the timestamp. Both domain prefixes are removed, the query from the
     * last '?' is dropped, and the seconds are appended. For example, a production url whose path
     * is "/a/b.json?x=1", with timestamp 42, signs "/a/b.json42".
     */
    public static String encodeHmacSHA256(String elmundoPreSharedKey, String url, long timeStampInSeconds) {
        //Para obtener URL timeStamp del path. Eliminamos dominios
        url = url.replaceAll(HTTP_WWW_ELMUNDO_ES, "").replaceAll(HTTP_ESTATICOS_ELMUNDO_STA_INT, "");

        if (url.contains("?")) {
            url = url.substring(0, url.lastIndexOf("?"));
        }

        url += timeStampInSeconds;
        return encodeHmacSHA256(elmundoPreSharedKey, url);
    }

    /**
     * Computes HMAC-SHA256 over UTF-8 bytes and Base64-encodes it. The 32-byte MAC encodes to 43
     * characters plus one '=' pad, and Base64.DEFAULT also adds a newline, so cutting at the first
     * '=' keeps exactly those 43 characters. '+' then becomes '-' and '/' becomes '_', giving a
     * URL-friendly alphabet. Any failure returns "".
     */
    public static String encodeHmacSHA256(String key, String data) {
        String hashHmacSHA256 = "";
        try {
            Mac sha256_HMAC = Mac.getInstance(HMAC_SHA_256);
            SecretKeySpec secret_key = new SecretKeySpec(key.getBytes(UTF_8), HMAC_SHA_256);
            sha256_HMAC.init(secret_key);
            //encoding
            hashHmacSHA256 = Base64.encodeToString(sha256_HMAC.doFinal(data.getBytes(UTF_8)), Base64.DEFAULT);
            //get values before =
            hashHmacSHA256 = hashHmacSHA256.substring(0, hashHmacSHA256.indexOf("="));
            return hashHmacSHA256.replace('+', '-').replace('/', '_');

        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Single-button variant: the close string is the positive button, and -1 means no negative
     * button.
     */
    public static void showDialog(final Context context, @StringRes int title, @StringRes int detail) {
        showDialog(context, title, detail, R.string.cerrar_txt, -1);
    }

    /**
     * No listeners are attached, so either button only dismisses the dialog.
     */
    public static void showDialog(Context context, @StringRes int resTitle, @StringRes int resDetail, @StringRes int resPositiveBtn, @StringRes int resNegativeBtn) {
        showDialog(context, resTitle, resDetail, resPositiveBtn, null, resNegativeBtn, null);
    }

    public static void showDialog(Context context, int resTitle, int resDetail, int resPositiveBtn,
                                  View.OnClickListener positiveBtnListener, int resNegativeBtn, View.OnClickListener negativeBtnListener) {
        showDialog(context, resTitle, resDetail, resPositiveBtn, positiveBtnListener, resNegativeBtn, negativeBtnListener, true);
    }

    /**
     * Method to show a dialog created with parameters.
     *
     * @param context             the application context to create the dialog.
     * @param resTitle            the title to set to the dialog.
     * @param resDetail           the detail text to set to the dialog.
     * @param resPositiveBtn      the text of the positive btn.
     * @param positiveBtnListener the listener of the positive btn on click.
     * @param resNegativeBtn      the text of the negative btn.
     * @param negativeBtnListener the listener of the negative btn on click.
     * @param isCancellable       the flag which indicates if dialog is cancellable.
     */
    public static void showDialog(Context context, int resTitle, int resDetail, int resPositiveBtn,
                                  View.OnClickListener positiveBtnListener, int resNegativeBtn, View.OnClickListener negativeBtnListener,
                                  boolean isCancellable) {
        // Button resource ids of 0 or less become null, which the final overload treats as "no
        // button". Title and detail ids are always resolved.
        showDialog(context,
                context.getString(resTitle),
                context.getString(resDetail),
                resPositiveBtn > 0 ? context.getString(resPositiveBtn) : null,
                positiveBtnListener,
                resNegativeBtn > 0 ? context.getString(resNegativeBtn) : null,
                negativeBtnListener,
                isCancellable);
    }

    /**
     * Method to show a dialog created with parameters.
     *
     * @param context             the application context to create the dialog.
     * @param title               the title to set to the dialog.
     * @param detail              the detail text to set to the dialog.
     * @param positiveBtn         the text of the positive btn.
     * @param positiveBtnListener the listener of the positive btn on click.
     * @param negativeBtn         the text of the negative btn.
     * @param negativeBtnListener the listener of the negative btn on click.
     * @param isCancellable       the flag which indicates if dialog is cancellable.
     */
    public static void showDialog(Context context, String title, String detail, String positiveBtn, final View.OnClickListener positiveBtnListener, String negativeBtn, final View.OnClickListener negativeBtnListener, boolean isCancellable) {
        // Builds a vertical layout holding one TextView for the detail, so the dialog body can
        // carry links. Padding and margins are raw pixel values, not dp.
        final LinearLayout dialogLayout = new LinearLayout(context);
        dialogLayout.setOrientation(LinearLayout.VERTICAL);
        int margin = 20;
        int margin_v = 10;
        dialogLayout.setPadding(margin, margin_v, margin, margin_v);

        TextView textDetail = new TextView(context);
        textDetail.setTextColor(ContextCompat.getColor(context, R.color.elmundo_black));
        textDetail.setLinkTextColor (ContextCompat.getColor(context, R.color.elmundo_blue));
        textDetail.setLinksClickable(true);

        // LEGACY mode parses the detail as HTML, and LinkMovementMethod makes its links tappable.
        // The detail must be non-null.
        textDetail.setText (HtmlCompat.fromHtml(detail, HtmlCompat.FROM_HTML_MODE_LEGACY));
        textDetail.setMovementMethod (LinkMovementMethod.getInstance ());

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(margin, margin_v, margin, margin_v);

        dialogLayout.addView (textDetail, params);

        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AlertDialogStyle);
        builder.setTitle(title)
                .setView(dialogLayout)
                .setCancelable(isCancellable);

        // Buttons with null or empty text are not added at all.
        if (!TextUtils.isEmpty(positiveBtn)) {
            // Add the buttons
            builder.setPositiveButton(positiveBtn, (dialog, id) -> onPositiveClicked(positiveBtnListener, dialogLayout, dialog, id));
        }

        if (!TextUtils.isEmpty(negativeBtn)) {
            builder.setNegativeButton(negativeBtn, (dialog, id) -> onNegativeClicked(negativeBtnListener, dialogLayout, dialog, id));
        }

        // Buttons are styled only after show(), because AlertDialog creates them when it is shown;
        // before that, getButton returns null.
        AlertDialog dialog = builder.create();
        dialog.show();

        Button positive = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        Button negative = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);

        if (positive != null) {
            positive.setAllCaps(false);
            positive.setTextColor(ContextCompat.getColor(context, R.color.elmundo_alertdialog_blue));
        }

        if (negative != null) {
            negative.setAllCaps(false);
            negative.setTextColor(ContextCompat.getColor(context, R.color.elmundo_alertdialog_blue));
        }
    }

    /*package*/ static void onPositiveClicked(final View.OnClickListener positiveBtnListener, final LinearLayout dialogLayout, DialogInterface dialog, int ignoredId) {
        // Forwards the click to the caller's listener, with the dialog's layout as the clicked
        // view. AlertDialog dismisses the dialog on its own.
        if (positiveBtnListener != null) {
            positiveBtnListener.onClick(dialogLayout);
        }
    }

    /*package*/ static void onNegativeClicked(final View.OnClickListener negativeBtnListener, final LinearLayout dialogLayout, DialogInterface dialog, int ignoredId) {
        // Same forwarding as onPositiveClicked, for the negative button.
        if (negativeBtnListener != null) {
            negativeBtnListener.onClick(dialogLayout);
        }
    }

    /**
     * Method to get app version code.
     */
    public static int getAppVersion(Context context) {
        // Same lookup as getAppVersionCode: -1 for a null context or a failed lookup.
        if (context == null) return -1;
        int versionCode;
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(
                    context.getPackageName(), 0);
            versionCode = packageInfo.versionCode;
        } catch (Exception e) {

            versionCode = -1;
        }
        return versionCode;
    }

    /**
     * Method to send an analytical event from action and bundle (with the required data).
     *
     * @param eventName the name of event.
     * @param context   the application context.
     * @param bundle    the bundle with the data of analytics event (it is optional and can cause null).
     */
    public static void sendAnalyticEvent(String eventName, Context context, Bundle bundle) {
        // Logs through the shared analytics instance for this context; the bundle may be null.
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        firebaseAnalytics.logEvent(eventName, bundle);
    }

    /**
     * Method to capitalize the first letter of each word longer than three characters.
     *
     * @param text the string to capitalize the first letter of each word.
     * @return the string with the first letter capitalized, or null if text is null.
     */
    public static String capitalizeWords(String text) {
        // Lowercases everything, then capitalizes only words longer than three characters,
        // splitting on single spaces. "LA CASA DE MADRID" becomes "la Casa de Madrid", and
        // repeated spaces produce empty tokens that keep the spacing.
        if (text == null) {
            return null;
        }
        text = text.toLowerCase();
        StringBuilder title = new StringBuilder();
        String[] split = text.split(" ");
        for (int i = 0; i < split.length; i++) {
            if (split[i].length() > 3) {
                title.append(split[i].substring(0, 1).toUpperCase());
                title.append(split[i].substring(1));
            } else {
                title.append(split[i]);
            }
            if (i != split.length - 1) {
                title.append(" ");
            }
        }
        return title.toString();
    }

    /**
     * Method to get the difference of two times, and return the
     * number of seconds between the dates.
     *
     * @param initDate the init date to check difference from.
     * @param nowDate  the current date to check difference to.
     * @return the seconds between init date and current date.
     */
    public static long getTimeBetweenDates(Date initDate, Date nowDate) {
        // Integer division truncates toward zero, so 1999 ms gives 1. A nowDate earlier than
        // initDate gives a negative count. Both dates must be non-null.
        long milliseconds = nowDate.getTime() - initDate.getTime();
        return milliseconds / 1000;
    }

    /**
     * Strips the production host, then splits the path in two cases. A url containing
     * "-directo.html" or "-live.html" is cut there, so "/deportes/futbol/abc-directo.html" gives
     * "", "deportes", "futbol", "abc". Otherwise a seven-segment path whose third segment ends in
     * "-directo" is split at ".html". Returns null when neither applies or fewer than two segments
     * result; the url must be non-null.
     */
    public static String[] getSubStringRegexDirecto(String url) {
        String[] subCadena = null;
        if (url.contains("https")) {
            url = url.replace("https://www.portal.example", "");
        } else if (url.contains("http")) {
            url = url.replace("http://www.portal.example", "");
        } else {
            url = url.replace("www.portal.example", "");
        }
        if (url.contains("-directo.html") || url.contains("-live.html")) {
            subCadena = url.split("-directo.html|-live.html")[0].split("/");
            if (subCadena.length > 1) {
                return subCadena;
            }
        } else {
            Pattern p = Pattern.compile ("/([^/]+/)([^/]+/)([^/]+-directo/)([^/]+/)([^/]+/)([^/]+/)([^/]+\\.html\\?*.*)");
            Matcher m = p.matcher (url);
            if (m.matches ()) {
                subCadena = url.split (".html")[0].split( "/");
                if (subCadena.length > 1) {
                    return subCadena;
                }
            }
        }

        return null;
    }

    /**
     * Compares the extension of the url's path, ignoring case. A url that java.net.URL cannot
     * parse, such as one without a scheme, returns false.
     */
    public static boolean isExtension(String url, String extension) {
        try {
            URL mUrl = new URL(url);
            return MimeTypeMap.getFileExtensionFromUrl(mUrl.getPath()).equalsIgnoreCase(extension);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Method to check if Google Play Services is available.
     *
     * @param context the application context.
     * @return the flag that indicates if Google Play Services is available.
     */
    public static boolean isGmsAvailable(final Context context) {
        // True only for ConnectionResult.SUCCESS. States such as an update being required count as
        // unavailable.
        if (context == null) {
            return false;
        }

        int isGmsAvailable = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context);
        return isGmsAvailable == ConnectionResult.SUCCESS;
    }
    
    /**
     * Method to check if Huawei Mobile Services is available.
     *
     * @param context the application context.
     * @return the flag that indicates if Huawei Mobile Services is available.
     */
    public static boolean isHmsAvailable(final Context context) {
        return MobileServicesUtils.Companion.isHmsAvailable(context);
    }

    /**
     * Accepts anything Double.parseDouble accepts, including "1e3", "NaN" and "Infinity". On
     * failure it retries with Float.parseFloat before returning false. text must be non-null.
     */
    public static boolean isNum(String text) {
        boolean isNum = true;
        try {
            // Checking for Double
            Double.parseDouble(text);

        } catch (NumberFormatException numberFormatException) {
            try {
                // Checking for Float
                Float.parseFloat(text);
            } catch (NumberFormatException numberFormatException2) {
                isNum = false;
            }
        }
        return isNum;
    }

    /**
     * Method to get the drawable image identifier.
     *
     * @param context   The application context.
     * @param imageName The image name to find.
     * @return Id que referencia a la imagen en Resources.
     */
    public static int getImageResourceIdFromName(Context context, String imageName) {
        // Looks up a drawable first, then a mipmap with the same name. 0 means neither exists, or
        // the name was empty or the context null.
        if (!TextUtils.isEmpty(imageName) && context != null) {
            int id = context.getResources().getIdentifier(imageName, "drawable", context.getPackageName());
            if (id == 0) {
                id = context.getResources().getIdentifier(imageName, "mipmap", context.getPackageName());
            }
            return id;
        }
        return 0;
    }

    /**
     * Method to check if url is a portadilla.
     *
     * @param urlPortadilla the url of portadilla to check.
     * @return is portadilla flag.
     */
    public static boolean isPortadillaPattern(final String urlPortadilla) {
        // Searches with find() for the portadilla json pattern, then the staging one; a hit in
        // either means a portadilla url.
        if (!TextUtils.isEmpty(urlPortadilla)) {
            Pattern pattern;
            Matcher matcher;

            pattern = Pattern.compile(URL_REGEX_HTTP_PORTADILLA_JSON);
            matcher = pattern.matcher(urlPortadilla);

            boolean matcherPortadilla = matcher.find();

            if (!matcherPortadilla) {
                pattern = Pattern.compile(URL_REGEX_HTTP_PORTADILLA_STA_JSON);
                matcher = pattern.matcher(urlPortadilla);

                matcherPortadilla = matcher.find();
            }

            return matcherPortadilla;
        }
        return false;
    }

    /**
     * Method to check if url is a detail.
     *
     * @param urlDetail the url to check.
     * @return is detail flag.
     */
    public static boolean isCMSDetailPattern(String urlDetail) {
        // Detail json urls carry a section, a four-digit year, valid month and day segments, then
        // the id. The second pattern differs only by a query string after ".json".
        if (!TextUtils.isEmpty(urlDetail)) {
            Pattern pattern;
            Matcher matcher;

            pattern = Pattern.compile(URL_REGEX_HTTP_DETAIL_JSON);
            matcher = pattern.matcher(urlDetail);

            boolean matcherDetail = matcher.find();
            if (matcherDetail) {
                return true;
            } else {
                pattern = Pattern.compile(URL_REGEX_HTTP_DETAIL_JSON_WITH_PARAMS);
                matcher = pattern.matcher(urlDetail);

                return matcher.find();
            }
        }

        return false;
    }

    /**
     * Method to check if url is a Directo.
     *
     * @param url the url of item noticia to check.
     * @return is directo url flag.
     */
    public static boolean isCMSDirectoUrl(String url) {
        // Requires the secure production prefix and "-directo." anywhere in the string; http urls
        // or other hosts give false.
        return url != null && url.contains("https://www.portal.example/") && url.contains("-directo.");
    }

    /**
     * Method to check if Directo can be loaded using the standard or specific API.
     *
     * @param tipo_detalle the tipo_detalle of the item noticia of the Directo to show.
     * @return if the Directo can be loaded directly to the Api Directo system.
     */
    public static boolean isDirectoAPI(String tipo_detalle) {
        // Only these four detail types are loaded through the directo API.
        return TextUtils.equals(tipo_detalle, "directo") ||
                TextUtils.equals(tipo_detalle, "directobaloncesto") ||
                TextUtils.equals(tipo_detalle, "directotenis") ||
                TextUtils.equals(tipo_detalle, "directomotor");
    }

    /**
     * Builds the directo xml url. A path not ending in ".xml", ".html" or '/' gets a '/'. The last
     * segment after the final '/' is replaced by "directo.xml", or "directo.xml" is appended when
     * that segment is empty. The production host then becomes the apps host and http becomes
     * https. For example, ".../seccion/abc.html" and ".../seccion" both give
     * ".../seccion/directo.xml".
     */
    public static String convertUrlToUrlDirecto (String urlNews) {
        if (TextUtils.isEmpty(urlNews)) {
            return null;
        }

        String directoUrl = urlNews;
        if ((!urlNews.endsWith (".xml") && !urlNews.endsWith(".html") && !urlNews.endsWith("/"))) {
            directoUrl = urlNews + "/";
        }

        Pattern p = Pattern.compile ("/(.+/)*(.*)");
        Matcher m = p.matcher (directoUrl);

        if (m.find()) {
            String last = m.group(2);

            if(last != null && !"".equals(last)) {
                // String.replace swaps every occurrence of the last segment's text, not only the
                // final one.
                directoUrl = directoUrl.replace(last, "directo.xml");
            } else {
                directoUrl = directoUrl + "directo.xml";
            }

            directoUrl = directoUrl.replace ("www.portal.example","apps.cdn.example");
            directoUrl = directoUrl.replace ("http://","https://");

            return  directoUrl;
        }

        return null;
    }

    /**
     * Method to get the url of Directo API.
     *
     * @param context the application context.
     * @param urlCMSItem the url of item noticia.
     * @return the url of Directo API.
     */
    public static String getCMSDirectoAPIUrl(Context context, String urlCMSItem) {
        // Urls that are not secure production directo urls are returned unchanged.
        if (TextUtils.isEmpty(urlCMSItem) ||
                !urlCMSItem.contains("https://www.portal.example/") || !urlCMSItem.contains("-directo.")) {
            return urlCMSItem;
        }

        String directoUrl = DIRECTOS_API_URL;
        // The edition's own template is used when the master is initialized and provides one;
        // otherwise DIRECTOS_API_URL is used.
        if (UEMaster.isInitialized() &&
                UEMaster.getMaster(context).getEdition() != null &&
                !TextUtils.isEmpty(UEMaster.getMaster(context).getEdition().getUrlApiDirectoEditorial())) {
            directoUrl = UEMaster.getMaster(context).getEdition().getUrlApiDirectoEditorial();
        }

        return String.format(directoUrl, getCMSDirectoID(urlCMSItem));
    }

    /**
     * Cuts at "-directo." and returns the last '/' segment, so ".../deportes/abc-directo.html"
     * gives "abc". Without the marker, the last segment of the whole url is returned.
     */
    public static String getCMSDirectoID(String urlCMSItem) {
        int endIndex = urlCMSItem.indexOf("-directo.");
        if (endIndex > 0) {
            urlCMSItem = urlCMSItem.substring(0, endIndex);
        }
        //Get last segment of url.
        String[] segments = urlCMSItem.split("/");
        return segments[segments.length - 1];
    }

    /**
     * Routes in order. Externally configured urls go to openOnWeb and internally configured ones
     * to openURL. Portal urls go to CMSSingleDetailActivity with request code 3 and a scale
     * animation, and everything else to a custom tab. The view's context is cast, so it must be an
     * Activity.
     */
    public static void onUrlClicked(View view, String urlToLoad) {

        if (com.ue.projects.framework.uecoreeditorial.utils.Utils.checkUrlOpenInWebExternally(view.getContext(), urlToLoad)) {
            openOnWeb((Activity) view.getContext(), view, urlToLoad);
            return;
        }

        if (com.ue.projects.framework.uecoreeditorial.utils.Utils.checkUrlOpenInWebInternally(view.getContext(), urlToLoad)) {
            openURL((Activity) view.getContext(), urlToLoad, view);
            return;
        }

        Bundle bundle = ActivityOptionsCompat.makeScaleUpAnimation(view, 0, 0, view.getWidth(), view.getHeight()).toBundle();
        if (Utils.isFromPortal(urlToLoad)) {
            try {
                Intent intent = new Intent(view.getContext(), CMSSingleDetailActivity.class);
                intent.putExtra("arg_url_cms_item", urlToLoad);

                //Bundle off the Animation
                ActivityCompat.startActivityForResult((Activity) view.getContext(), intent, 3, bundle);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            openOnChromeCustomTab((Activity) view.getContext(), urlToLoad);
        }
    }

    public static boolean openURL(final Activity context, final String url) {
        return openURL(context, url, null);
    }

    /**
     * A url counts as local when it is on a group host and supported as a news item. Local urls go
     * to openUrlNativeOrWeb and return true; others open in a custom tab and return false.
     */
    public static boolean openURL(final Activity context, final String url, final View view) {
        boolean isUrlLocal = Utils.isUrlFromUE(url) &&
                Utils.isCMSItemNoticiaSoportada(url);

        if (isUrlLocal) {
            openUrlNativeOrWeb(context, url, view);
            return true;
        } else {
            Utils.openOnChromeCustomTab(context, url);
            return false;
        }
    }

    public static void openUrlNativeOrWeb(final Activity context, String url, final View view) {
        openUrlNativeOrWeb (context, url, view, null);
    }

    /**
     * Does nothing with a null context. Otherwise it asks the url-to-tab map whether the url
     * matches a native tab. A tab leads to section navigation, or to the rich-profile screen for
     * rich-ranking specials. Without a tab, portadilla and detail urls open
     * CMSSingleDetailActivity and anything else opens a custom tab. origen is forwarded to section
     * navigation and to the detail intent.
     */
    public static void openUrlNativeOrWeb(final Activity context, String url, final View view, @Nullable final String origen) {
        Bundle bundle = null;
        // The scale-up animation is built only from a view; a null bundle starts without
        // animation.
        if (view != null) {
            bundle = ActivityOptionsCompat.makeScaleUpAnimation(view, 0, 0, view.getWidth(), view.getHeight()).toBundle();
        }

        if (context != null) {
            UrlElement urlLaunch = EnlacesURL.Companion.getInstance ().getNativeFromUrlContains (context, url);

            if (urlLaunch != null && !urlLaunch.getIdTab().equals ("")) {
                //si es una url Nativa
                String idHijo = urlLaunch.getIdTab();
                String idPadre = urlLaunch.getIdParent();

                if (!TextUtils.isEmpty(idHijo)) {
                    //Añadimos el item seleccionado por el usuario desde la lista.
                    Intent intent = new Intent();

                    // For special pages the id is the last segment's text before its first '.', so
                    // ".../los-mas-ricos/abc.html" gives "abc". "index" pages carry no id.
                    if (url.contains("/especiales/")) {
                        String[] split = url.split("/");
                        String idNews = split[split.length - 1].split("\\.")[0];

                        if (!TextUtils.isEmpty(idNews) && !TextUtils.equals(idNews, "index")) {
                            intent.putExtra("searchRankingItem", idNews);
                            MenuItem menuItem = UEMenuManager.Companion.getInstance().getMenuFromContentType("ricos_ranking");
                            // Rich-ranking pages open the profile screen directly when that menu
                            // exists. The current activity is finished unless it is the main
                            // container.
                            if (url.contains("/los-mas-ricos/") && menuItem != null)  {
                                RichCardProfileActivitySpecial.Companion.newInstance(context, idNews, menuItem);
                                if (!(context instanceof MainContainerActivity)) {
                                    context.finish();
                                }
                                return;
                            }
                        }
                    }

                    // Outside the main container, the ids (and any ranking item id) travel back as
                    // result 3147, and back handling closes this screen. Inside the main
                    // container, it navigates to the section itself.
                    if (!(context instanceof MainContainerActivity)) {
                        intent.putExtra("idParent", idPadre);
                        intent.putExtra("idTab", idHijo);
                        // Le pasamos el resultado a MainContainerActivity
                        context.setResult(3147, intent);
                        //le decimos que cierre la vista actual
                        context.onBackPressed();
                    } else {
                        ((MainContainerActivity) context).goToSectionTabFromUrl (idPadre, idHijo, origen);
                    }
                } else {
                    openOnChromeCustomTab(context, url);
                }
            } else {//la url no pertenece al menu y por tanto es una noticia independiente. O bien es especial
                //COMPROBRAMOS URL Y ABRIMOS EN DETALLE SINGLE NEWS
                boolean isUrlSearchActitivity = context instanceof CMSSingleDetailActivity;
                // Only screens other than CMSSingleDetailActivity try native detail. From that
                // activity the url goes to a custom tab, and the activity finishes.
                if(!isUrlSearchActitivity) {
                    try {
                        //COMPROBAMOS SI ES UN PATRÓN DE PORTADILLA
                        String urlPortadillaJson = Utils.htmlToJsonPortadilla(context, url);

                        //COMPROBAMOS SI ES UN PATRÓN DE NOTICIA
                        String urlNewsJson = Utils.htmlToJsonNoticia(context, url);

                        // Both json conversions start from the original url. A match for either
                        // the portadilla or the detail pattern opens the single-detail screen.
                        if (Utils.isPortadillaPattern(urlPortadillaJson) || Utils.isCMSDetailPattern(urlNewsJson)) {
                            final Intent intent = new Intent(context, CMSSingleDetailActivity.class);

                            // An explicit "eid=" parameter takes precedence: the text after
                            // "eid=", including any later parameters, becomes the sport event id.
                            // Otherwise a directo path supplies its last segment.
                            if(url.contains("eid=")){
                                String[] eid = url.split("eid=");
                                intent.putExtra("arg_is_directo", true);
                                intent.putExtra("arg_sport_event_id_api", eid[1]);
                            } else {
                                String[] subCadena = Utils.getSubStringRegexDirecto(url);
                                if (subCadena != null) {
                                    intent.putExtra("arg_is_directo", true);
                                    intent.putExtra("arg_sport_event_id_api",
                                            subCadena[subCadena.length - 1]);
                                }
                            }

                            intent.putExtra("arg_url_cms_item", url);
                            intent.putExtra("arg_origen", origen);

                            //Bundle off the Animation
                            ActivityCompat.startActivity(context, intent, bundle);
                        } else {//SI NO ES PATRÓN PORTADILLA NI DETALLE --> LA ABRIMOS EN EL NAVEGADOR
                            openOnChromeCustomTab(context, url);
                        }
                    } catch (Exception e) {
                        // A failure during this routing is only printed, and the url is not opened
                        // anywhere.
                        e.printStackTrace();
                    }
                }else{
                    openOnChromeCustomTab(context, url);
                    context.finish();
                }
            }
        }
    }

    /**
     * Method to get url from taboola link.
     *
     * @param url the url to extract real url.
     * @return the real url of taboola sugestion.
     */
    public static String getOrganicUrlFromTaboola(String url) {
        // Redirect links from the recommendation host are unwrapped. The "url" query value is
        // returned with only %3A and %2F decoded, and only when it points to this site. A direct
        // site url is returned as is; anything else gives null.
        if (url != null && url.contains("api.cyratra.com")) {
            Map<String, String> mapParams = getQueryMap(url);
            if (mapParams.containsKey("url")) {
                String urlTaboola = mapParams.get("url");
                boolean isElMundoUrl = isUrlFromElMundo(urlTaboola);
                if (isElMundoUrl) {
                    return urlTaboola.replaceAll("%3A", ":").replaceAll("%2F", "/");
                }
            }
        } else if (isUrlFromElMundo(url)) {
            return url;
        }

        return null;
    }

    /**
     * Method to extract de params of a url with params.
     */
    public static Map<String, String> getQueryMap(String query) {
        // Splits on '&' and then on '='. Every parameter must contain '=' followed by a value,
        // because the second element is read unconditionally. A repeated name keeps its last
        // value, and any text before the first '&' (such as a path) becomes part of the first
        // name.
        String[] params = query.split("&");
        Map<String, String> map = new HashMap<>();
        for (String param : params) {
            String name = param.split("=")[0];
            String value = param.split("=")[1];
            map.put(name, value);
        }
        return map;
    }

    /**
     * Method to parse string data in date format.
     *
     * @param strDate     the string with the date data.
     * @param formatDateIn the date format of the string in.
     * @return the date based on the string and format.
     */
    public static Date parseStrToDate(String strDate, String formatDateIn) {
        // Parses in UTC regardless of the device zone and prints the zone to standard output. A
        // parse failure gives null.
        SimpleDateFormat sdf = new SimpleDateFormat(formatDateIn, Locale.getDefault());
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        TimeZone tz = sdf.getTimeZone();
        System.out.println("TimeZone   " + tz.getDisplayName(false, TimeZone.SHORT) + " Timezone in id :: " + tz.getID());

        Date newDate;
        try {
            newDate = sdf.parse(strDate);
        } catch (Exception e) {
            newDate = null;
            e.printStackTrace();
        }

        return newDate;
    }


    /**
     * Formats in UTC; a null date or an unusable pattern gives null.
     */
    public static String parseDateToStr(Date date, String formatDateIn) {
        SimpleDateFormat sdf = new SimpleDateFormat(formatDateIn, Locale.getDefault());
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));

        String strDate;
        try {
            strDate = sdf.format(date);
        } catch (Exception e) {
            strDate = null;
            e.printStackTrace();
        }

        return strDate;
    }

    /**
     * Parses the input as UTC and formats it in the device's default zone. For example, "10:00"
     * with "HH:mm", in a zone one hour ahead of UTC, gives "11:00". On any failure, including
     * unparseable input, the original string is returned.
     */
    public static String parseStrToStrDate(String strDate, String formatDateIn, String formatDateOut) {
        String out;
        SimpleDateFormat sdf = new SimpleDateFormat(formatDateOut, Locale.getDefault());
        sdf.setTimeZone(TimeZone.getDefault());
        TimeZone tz = sdf.getTimeZone();
        System.out.println("TimeZone   " + tz.getDisplayName(false, TimeZone.SHORT) + " Timezone out id :: " + tz.getID());


        try {
            out = sdf.format(parseStrToDate(strDate, formatDateIn));
        } catch (Exception e) {
            out = strDate;
            e.printStackTrace();
        }

        return out;
    }

    /**
     * Prefers the rules JSON held by the application. When that is missing, it reads a test asset
     * through the context's class loader, defaulting to "default_parser_rules". A null context
     * returns null without parsing.
     */
    public static HashMap<String, List<Regla>> getReglas(Context context, String resourceNameTests, boolean forAtomos) {
        HashMap<String, List<Regla>> listMapReglas = null;
        if (context != null) {

            // Traigo las reglas.
            String jsonReglas = ElMundoApplication.getInstance().getNoticeJsonRules(context, forAtomos);
            if (jsonReglas == null) {

                // FOR JUNIT TEST.
                if (TextUtils.isEmpty(resourceNameTests)) {
                    resourceNameTests = "default_parser_rules";
                }
                jsonReglas = Utils.getResourceFromTestAssets(context.getClass(), resourceNameTests);
            }

            listMapReglas = ReglasParser.parseReglas(jsonReglas);
        }
        return listMapReglas;
    }

    /**
     * Substring test on the section id; null gives false.
     */
    public static boolean isYodonaSection(String sectionId) {
        return sectionId != null && sectionId.contains("yodona");
    }

    /**
     * Method to set register params to intent.
     *
     * @param context the application context.
     * @param intent the intent to set params to.
     */
    public static void addParamsRegisterIntent(Context context, Intent intent) {
        // Fixed portal code passed to the registration screen.
        intent.putExtra("extra_registro_codigo_portal", "8");

        UEMaster master = UEMaster.getMaster(context);
        final List<SubscriptionWeb> subscriptionWebList = master.getmConfig().getPremiumConfig().getSubscriptionWeb();

        final ArrayList<String> tagsSuscripcionWebConsentAccess = new ArrayList<>();
        final ArrayList<String> tagsSuscripcionWebNoConsentAccess = new ArrayList<>();

        tagsSuscripcionWebNoConsentAccess.clear();
        tagsSuscripcionWebConsentAccess.clear();

        // Each web product id is sorted by its consent-access flag. Ids with consent access go to
        // the consentless list; ids without it go to the premium list.
        if (subscriptionWebList != null && !subscriptionWebList.isEmpty()) {
            for (int i = 0; i < subscriptionWebList.size(); i++) {
                if (subscriptionWebList.get(i).getConsentAccess()) {
                    tagsSuscripcionWebConsentAccess.add(subscriptionWebList.get(i).getIdProductoWeb());
                } else {
                    tagsSuscripcionWebNoConsentAccess.add(subscriptionWebList.get(i).getIdProductoWeb());
                }
            }
        }

        //Product Ids subscription premium.
        intent.putStringArrayListExtra("extra_premium_suscripcion_web", tagsSuscripcionWebNoConsentAccess);
        //Product Ids subscription consentless.
        intent.putStringArrayListExtra("extra_consentless_suscripcion_web", tagsSuscripcionWebConsentAccess);
        //Numero del Csp disponible.
        intent.putExtra("extra_registro_csp", getCsp(context));
        //Flag dark theme.
        intent.putExtra(ISDARKTHEME, isDarkTheme(context));
    }

    public static String getCsp(Context context) {
        // Uses the edition's value when present, otherwise the fixed default. The master and its
        // edition must be available.
        if (!TextUtils.isEmpty(UEMaster.getMaster(context).getEdition().getCodCsp())) {
            return UEMaster.getMaster(context).getEdition().getCodCsp();
        } else {
            return "20008";
        }
    }

    /**
     * Walks up the parent chain, starting with the given fragment, and returns the nearest one
     * that implements the listener. Returns null when none does.
     */
    public static OnDirectosInteractionListener getOnDirectosInteractionListenerFromParents(Fragment fragment) {
        if (fragment != null) {
            if (fragment instanceof OnDirectosInteractionListener) {
                return (OnDirectosInteractionListener) fragment;
            } else {
                return getOnDirectosInteractionListenerFromParents(fragment.getParentFragment());
            }
        }
        return null;
    }

    /**
     * Maps the event's class to a sport name. A null event or an unknown type gives "generico".
     */
    public static String getDeporteFromEvento(EventoDeportivo evento) {
        if (evento != null) {
            if (evento instanceof PartidoFutbol) {
                return "futbol";
            } else if (evento instanceof GranPremio) {
                return "motor";
            } else if (evento instanceof PartidoBaloncesto) {
                return "baloncesto";
            } else if (evento instanceof PartidoTenis) {
                return "tenis";
            }
        }
        return "generico";
    }

    /**
     * Method to check if the first version of app has been installed.
     *
     * @param context the application context.
     * @return the flag which indicates if app is installed OR it is not.
     */
    public static boolean isFirstVersionInstall(Context context) {
        // Equal install and update times mean the package has never been updated. A null context
        // or a failed package lookup counts as a first install.
        if (context != null) {
            long firstInstall;
            long lastInstall;
            try {
                firstInstall = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).firstInstallTime;
                lastInstall = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).lastUpdateTime;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                return true;
            }
            return (firstInstall == lastInstall);
        }
        return true;
    }

    /**
     * isOnBoardingNeeded returns INSTALLED, UPDATED or NONE.
     */
    public enum OnBoardingState {
        INSTALLED, UPDATED, NONE, LOOP
    }
    
    /**
     * No stored key means INSTALLED, a different stored value means UPDATED, and the same value
     * means NONE. Any non-NONE result stores the literal, so the next call returns NONE. On
     * INSTALLED it also records the first version shown, using the "<" prefix when the package had
     * been updated since install. A null context returns NONE and writes nothing.
     */
    public static OnBoardingState isOnBoardingNeeded(Context context) {
        OnBoardingState mOnBoardingState = OnBoardingState.NONE;
        
        if (context != null) {
            if (PersistentData.Companion.containsKey(context, KEY_ONBOARDING_VERSION_SHOWN)) {
                String valorPD = PersistentData.Companion.getString(context, KEY_ONBOARDING_VERSION_SHOWN);
                if (!valorPD.equalsIgnoreCase("6.2.16"))
                    mOnBoardingState = OnBoardingState.UPDATED;
            } else {
                mOnBoardingState = OnBoardingState.INSTALLED;
            }
        }
        
        if (mOnBoardingState != OnBoardingState.NONE) {
            PersistentData.Companion.setString(context, KEY_ONBOARDING_VERSION_SHOWN, "6.2.16");
            
            if (mOnBoardingState == OnBoardingState.INSTALLED){
                boolean isFirstInstall = isFirstVersionInstall(context);
                String version = isFirstInstall ? "6.2.16" : "<6.2.16";
                PersistentData.Companion.setString(context, KEY_ONBOARDING_FIRST_VERSION_SHOWN, version);
            }
        }
        
        return mOnBoardingState;
    }

    /**
     * Counts as signwall only when the access type is exactly "signwall" and the master enables
     * signwall.
     */
    public static boolean isSignwallType(Context context, String accessType) {
        return accessType != null && TextUtils.equals(accessType, "signwall") && UEMaster.isSignwallEnabled(context);
    }

    /**
     * Method to get the premium or signwall icon span of an item.
     *
     * @param context  the application context.
     * @param item     the cms item to check.
     * @param isHeader the flag which indicates if the icon is shown on a header.
     * @return the icon span, or null if the item is neither premium nor signwall.
     */
    public static ImageSpan getPremiumImgSpan(Context context, CMSItem item, boolean isHeader) {
        // Premium takes precedence: a premium item gets the premium icon and color even when it is
        // also signwall.
        if (item != null
                && (item.isPremium() == Boolean.TRUE.booleanValue() || isSignwallType(context, item.getAccessType()))) {
            Drawable drawable = ContextCompat.getDrawable(context,
                    item.isPremium() == Boolean.TRUE.booleanValue() ? R.drawable.ic_signature_premium : R.drawable.ic_signature_signwall);
            int color = ContextCompat.getColor(context,
                    item.isPremium() == Boolean.TRUE.booleanValue() ? R.color.elmundo_premium : R.color.silver_signwall);
            if (drawable != null) {
                // BlendModeColorFilter needs API 29 (Q). Older versions use the PorterDuff
                // overload with the same SRC_IN effect.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    drawable.setColorFilter(new BlendModeColorFilter(color, BlendMode.SRC_IN));
                } else {
                    drawable.setColorFilter(color, PorterDuff.Mode.SRC_IN);
                }
                // Bounds are square and shifted down by top: header icons are 18 dp with a 5 dp
                // offset, others 14 dp with a 3 dp offset.
                int size = dpToPx(context, isHeader ? 18 : 14);
                int top = dpToPx(context, isHeader ? 5 : 3);
                drawable.setBounds(0, top, size, size + top);
                return new CenteredImageSpan(drawable);
            }
        }
        return null;
    }

    /**
     * Method to open the mail app to contact the mobile team or the customer service.
     *
     * @param context      the application context.
     * @param subscription the flag which indicates if the customer service must be contacted.
     */
    public static void requestContact(Context context, boolean subscription) {
        // Does nothing unless there is a context, an initialized master, a config and a contact
        // config.
        if (context != null && UEMaster.isInitialized()) {
            UEConfig config = UEMaster.getMaster(context).getmConfig();
            if (config != null) {
                UEUsuarioContactoConfig contactoConfig = config.getUsuarioContactoConfig();
                if (contactoConfig != null) {
                    String mailTo = contactoConfig.getEquipoMoviles();
                    // subscription switches the recipient from the mobile team address to customer
                    // service, and a missing address becomes "". The customer-service CC and both
                    // subscription states are always passed.
                    if (subscription) {
                        mailTo = contactoConfig.getAtencionCliente();
                    }
                    String subject = context.getString(R.string.app_name) + " Android";
                    UEUtils.Companion.mailTo(context, TextUtils.isEmpty(mailTo) ? "" : mailTo,
                            contactoConfig.getAtencionClienteCC(), subject,
                            PurchaseManager.get(context).getAppSubscription(),
                            PurchaseManager.get(context).getWebSubscription());
                }
            }
        }
    }

    /**
     * Null-safe variant of getAnaliticaTags: null or empty input yields an array of seven nulls.
     */
    public static String[] getAnalyticsSections(String section) {
        final String[] sections = new String[7];
        if (!TextUtils.isEmpty(section)) {
            final String[] split = section.split("/");
            for (int i = 0; i < split.length; i++) {
                if (i < 7) {
                    sections[i] = cleanText(split[i]);
                }
            }
        }
        return sections;
    }

    /**
     * Joins with ',' and no spaces. An empty list gives "", and a null list gives null.
     */
    public static String getIabTaxonomies(List<String> iabTaxonomies) {
        if (iabTaxonomies != null) {
            return String.join(",", iabTaxonomies);
        }
        return null;
    }

    /**
     * Finishes this activity and the activities below it in the same task that share its affinity.
     * A non-Activity context fails the cast, and that failure is only logged.
     */
    public static void killApp(Context context) {
        try {
            ActivityCompat.finishAffinity((Activity) context);
        } catch (Exception e) {
            Log.e("Util", "Was not able to kill the application");
        }
    }

    /**
     * Method to find the fragment, or the first child fragment, that plays Dailymotion videos.
     */
    public static Fragment getChildFullscreenVideoDailymotion(Fragment current) {
        // Depth-first search through child fragments, returning the first one, current included,
        // that implements DailymotionVideoListener. current must be non-null.
        if (current instanceof DailymotionVideoListener) {
            return current;
        }
        for (Fragment fragment : current.getChildFragmentManager().getFragments()) {
            Fragment child = getChildFullscreenVideoDailymotion(fragment);
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    public static void setFontSize(Context context, TextView textView, String viewType, boolean isHeader) {
        // The stored font step is added to a base of 28 sp for breaking headers, 22 sp for other
        // headers and 17 sp otherwise, so step 2 on a breaking header gives 30 sp. Breaking items
        // are centered; others are start-aligned.
        int extraSize = PreferenceManager.getDefaultSharedPreferences(context).getInt("shared_font_size", 0);
        float baseSize = isHeader ? ("breaking".equalsIgnoreCase(viewType) ? 28.0F : 22.0F) : 17.0F;
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, baseSize + extraSize);
        textView.setGravity("breaking".equalsIgnoreCase(viewType) ? Gravity.CENTER_HORIZONTAL : Gravity.START);
    }

    /**
     * Divides a pixel value by density, so 42 at density 2.625 gives 16.
     */
    public static float dimenToSp(Context context, float sp) {
        return sp / context.getResources().getDisplayMetrics().density;
    }

    /**
     * Unwraps ContextWrapper layers until an Activity is found. Returns null when the chain ends
     * elsewhere, such as at an application's base context.
     */
    public static Activity getActivityFromContext(Context context) {
        if (context == null) {
            return null;
        }
        if (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            return getActivityFromContext(((ContextWrapper) context).getBaseContext());
        }
        return null;
    }

    /**
     * isLight true requests dark status-bar icons, which suit a light background.
     */
    public static void setStatusBarIconAppearance(Activity activity, boolean isLight) {
        Window window = activity.getWindow();
        new WindowInsetsControllerCompat(window, window.getDecorView()).setAppearanceLightStatusBars(isLight);
    }

    /**
     * Method to add the status bar height to the top view padding and the navigation bar
     * height to the bottom view padding.
     */
    public static void configExtraPadding(View topView, View bottomView) {
        // Original paddings are captured once, outside the listener. Each insets dispatch then
        // sets original plus inset, instead of adding the inset again on every pass.
        if (topView != null) {
            final int originalPaddingTop = topView.getPaddingTop();
            ViewCompat.setOnApplyWindowInsetsListener(topView, new OnApplyWindowInsetsListener() {
                @Override
                public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
                    Insets statusBars = insets.getInsets(WindowInsetsCompat.Type.statusBars());
                    v.setPadding(v.getPaddingLeft(), originalPaddingTop + statusBars.top, v.getPaddingRight(), v.getPaddingBottom());
                    // Insets are returned unconsumed, so child views still receive them.
                    return insets;
                }
            });
        }
        if (bottomView != null) {
            final int originalPaddingBottom = bottomView.getPaddingBottom();
            ViewCompat.setOnApplyWindowInsetsListener(bottomView, new OnApplyWindowInsetsListener() {
                @Override
                public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
                    Insets navigationBars = insets.getInsets(WindowInsetsCompat.Type.navigationBars());
                    v.setPadding(v.getPaddingLeft(), v.getPaddingTop(), v.getPaddingRight(), originalPaddingBottom + navigationBars.bottom);
                    return insets;
                }
            });
        }
    }

    /**
     * A density of 320 dpi or less counts as small. A null context uses 160 and therefore counts
     * as small.
     */
    public static boolean isSmallScreen(Context context) {
        int densityDpi = context != null ? context.getResources().getDisplayMetrics().densityDpi : 160;
        return densityDpi <= 320;
    }

    public static boolean isTablet(Context context) {
        // Reads a resource bool whose value depends on the device configuration.
        return context.getResources().getBoolean(R.bool.device_is_tablet);
    }

    /**
     * Decodes HTML entities and drops tags, returning plain text. The input must be non-null.
     */
    public static String decodeHtmlString(String input) {
        return HtmlCompat.fromHtml(input, HtmlCompat.FROM_HTML_MODE_LEGACY).toString();
    }

    /**
     * Method to build the comments url of a news item from its url and id.
     */
    public static String replacementUrlComments(String urlNews, String idNews, String staticUrl, boolean isBlogType,
                                                String blogGUID) {
        // Swaps the last path segment for the news id, keeping ".html" and anything after it. It
        // then formats staticUrl with the path after the production host, so path
        // "seccion/titulo.html" with id "123" gives "seccion/123.html". Blogs get "&id=" plus the
        // GUID. Any empty input, or a non-production url, gives "".
        if (!TextUtils.isEmpty(urlNews) && !TextUtils.isEmpty(idNews) && !TextUtils.isEmpty(staticUrl)) {
            int lastSlash = urlNews.lastIndexOf("/");
            int htmlIndex = urlNews.lastIndexOf(".html");
            String urlWithId = lastSlash > 0 && htmlIndex > 0
                    ? urlNews.substring(0, lastSlash) + "/" + idNews + urlNews.substring(htmlIndex) : urlNews;
            Matcher matcher = Pattern.compile(URL_REGEX_ELMUNDO_ES).matcher(urlWithId);
            if (matcher.find()) {
                return String.format(staticUrl, matcher.group(1)) + (isBlogType ? "&id=" + blogGUID : "");
            }
        }
        return "";
    }

    public static String getDurationTimeStr(long mDuration) {
        // Durations below 1000 are taken as seconds
        if (mDuration < 1000L) {
            mDuration *= 1000L;
        }
        // Hours are not wrapped, so long durations can show more than two hour digits. For
        // example, 75 becomes 75000 ms and "00:01:15", and 3725000 gives "01:02:05".
        long seconds = TimeUnit.MILLISECONDS.toSeconds(mDuration) % 60L;
        long minutes = TimeUnit.MILLISECONDS.toMinutes(mDuration) % 60L;
        long hours = TimeUnit.MILLISECONDS.toHours(mDuration);
        return String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, seconds);
    }

    public static boolean isFromRegistro(int resultCode, int requestCode) {
        // 1060 is also accepted; both only for request 1000.
        return (resultCode == Activity.RESULT_OK || resultCode == 1060) && requestCode == 1000;
    }
}

package com.ue.projects.framework.uecoreeditorial.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.preference.PreferenceManager;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.webkit.URLUtil;
import android.widget.TextView;
import android.widget.Toast;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.ue.projects.framework.uecmsparser.datatypes.multimedia.Clip;
import com.ue.projects.framework.uecmsparser.datatypes.multimedia.Multimedia;
import com.ue.projects.framework.uecmsparser.datatypes.multimedia.MultimediaImage;
import com.ue.projects.framework.uecoreeditorial.R;
import com.ue.projects.framework.uecoreeditorial.UECoreManager;
import com.ue.projects.framework.uecoreeditorial.datatype.master.UEConfig;
import com.ue.projects.framework.uecoreeditorial.datatype.master.UEMaster;
import com.ue.projects.framework.uecoreeditorial.datatype.master.UEOpenInWebConfig;
import com.ue.projects.framework.uecoreeditorial.interfaces.OnTextLinkClicked;
import com.ue.projects.framework.uecoreeditorial.utils.chrometab.CustomTabActivityHelper;

import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.TextImageLoadTask;

/**
 * Util class for different scenarios
 */
public final class Utils {

    private final static String COMMA = ",";
    private static final String DOT = ".";

    public static final String PHANTOM_LARGE = "large";
    public static final String PHANTOM_MEDIUM = "medium";
    public static final long DELAY_IN_MS = 300;
    private static final String ISDARKTHEME = "is_dark_theme";
    private static final String SYSTEMTHEME = "system_theme";

    private Utils() {
    }


    public static int getAutoSizeImagen(View layout, float proporcion) {
        if (layout != null) {
            int ancho = layout.getMeasuredWidth();
            // The measured width is 0 before the first layout pass. At a width of 1080 and a
            // proportion of 0.5625, the result is 607.5, rounded to 608.
            return Math.round(ancho * proporcion);
        }
        return 0;
    }

    public static void setHeightImagen(View layout, int altura) {
        ViewGroup.LayoutParams params = layout.getLayoutParams();
        params.height = altura;
        layout.setLayoutParams(params);
    }

    public static int dpToPx(Context context, int dp) {
        float density = context.getResources().getDisplayMetrics().density;
        // Truncates: 10 dp at a density of 2.625 is 26.25, giving 26 px.
        return (int) ((float) dp * density);
    }

    public static int pxToDp(Context context, int px) {
        float density = context.getResources().getDisplayMetrics().density;
        // Truncates: 100 px at a density of 2.625 is about 38.1, giving 38 dp.
        return (int) ((float) px / density);
    }

    public static int spToPx(Context context, int sp) {
        float scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
        // scaledDensity includes the user's font scale, so the result changes with the system text
        // size.
        return (int) ((float) sp * scaledDensity);
    }

    /**
     * Change visibility between two elements with animation
     *
     * @param context      the context
     * @param viewToShow   the view to be shown
     * @param viewsToHiden the views to be hidden
     */
    public static void changeVisibility(final Context context, final View viewToShow, final View... viewsToHiden) {
        int shortAnimTime = 300;
        try {
            // Falls back to 300 ms if the system duration cannot be read.
            shortAnimTime = context.getResources().getInteger(android.R.integer.config_shortAnimTime);
        } catch (Exception e) {
        }
        try {
            if (viewToShow != null) {
                viewToShow.setVisibility(View.VISIBLE);
                viewToShow.animate().setDuration(shortAnimTime).alpha(1).setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        viewToShow.setVisibility(View.VISIBLE);
                    }
                });
            }

            if (viewsToHiden != null) {
                for (final View viewToHide : viewsToHiden) {
                    if (viewToHide != null) {
                        // Each call replaces the listener on the view's shared animator, so only
                        // the latest show or hide decides the final visibility.
                        viewToHide.animate().setDuration(shortAnimTime).alpha(0).setListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                viewToHide.setVisibility(View.GONE);
                            }
                        });
                    }

                }
            }
        } catch (Exception e) {
            // If starting the animations fails, the views are hidden at once without animation.
            for (View v : viewsToHiden) {
                if (v != null)
                    v.setVisibility(View.GONE);
            }
        }
    }

    /**
     * check if an {@link String} url file is with some extension
     *
     * @param url       the {@link String} url
     * @param extension the string to compare
     * @return true in case is exactly from the extenions, false in other cases
     */
    public static boolean isExtension(String url, String extension) {
        boolean result = false;
        try {
            URL urlMalformed = new URL(url);
            // Only the path is checked, so a query string does not affect the result;
            // "/v/clip.MP4" matches "mp4". A null or malformed url gives false.
            String extensionFile = MimeTypeMap.getFileExtensionFromUrl(urlMalformed.getPath());
            result = extensionFile.equalsIgnoreCase(extension);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        return result;
    }

    public static boolean isUrlFromUE(String url) {
        return url != null && (url.contains(".sportpaper.example") || url.contains(".worldnews.example") || url.contains(".businessnews.example") || url.contains(".stylemag.example") || url.contains("-directo."));
    }

    /**
     * Check if url has to be open in web externally
     *
     * @param context the {@link Context}
     * @param url     the url to check
     * @return true in case it has to be open externally, false in other case
     */
    public static boolean checkUrlOpenInWebExternally(Context context, String url) {
        boolean open = false;
        // Any configured domain found anywhere in the url, as a substring, counts as a match.
        // Without an initialized master or a config, the result is false.
        if (url != null && context != null && UEMaster.isInitialized() && UEMaster.getMaster(context).getmConfig() != null) {
            UEConfig ueConfig = UEMaster.getMaster(context).getmConfig();
            if (ueConfig != null) {
                final UEOpenInWebConfig ueOpenInWebConfig = ueConfig.getUeOpenInWebConfig();
                if (ueOpenInWebConfig != null && ueOpenInWebConfig.getOpenOut() != null) {
                    List<String> openOut = ueOpenInWebConfig.getOpenOut();
                    if (!openOut.isEmpty()) {
                        for (String domain : openOut) {
                            if (url.contains(domain)) {
                                open = true;
                                break;
                            }
                        }
                    }
                }
            }
        }
        return open;
    }

    /**
     * Check if url has to be open in web internally
     *
     * @param context the {@link Context}
     * @param url     the url to check
     * @return true in case it has to be open internally, false in other case
     */
    public static boolean checkUrlOpenInWebInternally(Context context, String url) {
        boolean open = false;
        if (url != null && context != null && UEMaster.isInitialized() && UEMaster.getMaster(context).getmConfig() != null) {
            UEConfig ueConfig = UEMaster.getMaster(context).getmConfig();
            if (ueConfig != null) {
                final UEOpenInWebConfig ueOpenInWebConfig = ueConfig.getUeOpenInWebConfig();
                if (ueOpenInWebConfig != null && ueOpenInWebConfig.getOpenIn() != null) {
                    List<String> openIn = ueOpenInWebConfig.getOpenIn();
                    if (!openIn.isEmpty()) {
                        for (String domain : openIn) {
                            if (url.contains(domain)) {
                                open = true;
                                break;
                            }
                        }
                    }
                }
            }
        }
        return open;
    }

    /**
     * Check if link has to be open in an embedded WebView (webview inside the app)
     *
     * @param context  the {@link Context}
     * @param linkOpen the link to check
     * @return true in case it has to be open external, false in other case
     */
    public static boolean checkLinkEmbeddedWebViewExternally(Context context, String linkOpen) {
        boolean open = false;
        if (linkOpen != null && context != null && UEMaster.isInitialized()) {
            UEConfig ueConfig = UEMaster.getMaster(context).getmConfig();
            if (ueConfig != null) {
                final UEOpenInWebConfig ueOpenWebConfig = ueConfig.getUeOpenInWebConfig();
                if (ueOpenWebConfig != null && ueOpenWebConfig.getOpenOutLinkWebView() != null) {
                    List<String> openOutWebViews = ueOpenWebConfig.getOpenOutLinkWebView();
                    if (!openOutWebViews.isEmpty()) {
                        for (String domain : openOutWebViews) {
                            if (linkOpen.contains(domain)) {
                                open = true;
                                break;
                            }
                        }
                    }
                }
            }
        }
        return open;
    }

    public static void openExternally(final Activity activity, String url) {
        openExternally(activity, url, null);
    }

    /**
     * Open url in the correct way, like a tab in browser
     *
     * @param activity the {@link Activity}
     * @param url      the url
     */
    public static void openExternally(final Activity activity, String url, CustomTabActivityHelper.CustomTabFallback fallback) {

        // check if url is valid
        if (activity == null || TextUtils.isEmpty(url)) {
            // if not, show toast
            Toast toast = Toast.makeText(activity, R.string.error_open_link, Toast.LENGTH_SHORT);
            toast.show();

        } else if (Utils.checkUrlOpenInWebExternally(activity, url)) {
            // open url in the web
            openOnWeb(activity, url);
        } else {
            // open url in a custom chrome tab
            openOnChromeCustomTab(activity, url, fallback);
        }
    }

    public static void openOnChromeCustomTab(Activity activity, String url, CustomTabActivityHelper.CustomTabFallback fallback) {
        // HTML entities such as &amp; are decoded before validation, unlike the overload that
        // takes a color.
        String urlFinal = Html.fromHtml(url, Html.FROM_HTML_MODE_LEGACY).toString();

        // get color primary
        int color;
        TypedValue typedValue = new TypedValue();
        // The toolbar color comes from colorPrimary in the activity theme.
        activity.getTheme().resolveAttribute(R.attr.colorPrimary, typedValue, true);
        color = typedValue.data;

        CustomTabsIntent.Builder intentBuilder = new CustomTabsIntent.Builder();
        intentBuilder.setToolbarColor(color);
        intentBuilder.setShowTitle(true);

        // An invalid url is ignored silently, and the fallback is not called.
        if (URLUtil.isValidUrl(urlFinal)) {
            CustomTabActivityHelper.openCustomTab(activity, intentBuilder.build(), Uri.parse(urlFinal), fallback);
        }
    }

    /**
     * Open url in the correct way, like a tab in browser
     *
     * @param activity the {@link Activity}
     * @param url      the url
     */
    public static void openOnChromeCustomTab(Activity activity, String url, int color, CustomTabActivityHelper.CustomTabFallback fallback) {


        CustomTabsIntent.Builder intentBuilder = new CustomTabsIntent.Builder();
        // Here color is a color resource id, not an ARGB value.
        intentBuilder.setToolbarColor(ActivityCompat.getColor(activity, color));
        intentBuilder.setShowTitle(true);

        if (URLUtil.isValidUrl(url)) {
            CustomTabActivityHelper.openCustomTab(activity, intentBuilder.build(), Uri.parse(url), fallback);
        }
    }

    public static void openOnWeb(Activity activity, String url) {
        // check if activity and url are valid
        if (activity != null && !TextUtils.isEmpty(url)) {
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(url));

            activity.startActivity(i);
        }
    }


    public static String htmlToJsonNoticia(String url) {
        // Every occurrence of "html" is replaced, not only the extension.
        return url.replace("html", "json");
    }

    public static String htmlToJsonPortadilla(String url) {
        // "www" is replaced first, then "html", and every occurrence of each is changed.
        return url.replace("www", "estaticos").replace("html", "json");
    }
    public static void logd(String tag, String msg) {
        if (UEMaster.LOG_ENABLED) {
            Log.d(tag, msg);
        }
    }

    /**
     * Prevent from multiple clicks at some time
     */
    public static void preventMultiClick(final View view) {
        // A view that is already not clickable is left alone, so this never re-enables a view
        // disabled by other code.
        if (!view.isClickable()) {
            return;
        }

        view.setClickable(false);
        // Clicks are accepted again after DELAY_IN_MS, which is 300 ms.
        view.postDelayed(() -> view.setClickable(true), DELAY_IN_MS);
    }

    /**
     * Check if wifi is on and connected
     *
     * @param context the app {@link Context}
     * @return true in case is on and connected
     */
    public static boolean checkWifiOnAndConnected(Context context) {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // A network id of -1 means Wi-Fi is on but not associated with any network.
        return wifiManager != null && wifiManager.isWifiEnabled() && wifiManager.getConnectionInfo().getNetworkId() != -1;
    }


    /**
     * Get the correct image depending on the clip sizes
     *
     * @param image    the image {@link MultimediaImage}
     * @param forceBig true in case the Big clipping is forced, false in other case
     * @return the correct clip url sized correctly depending on {@code context}
     */
    public static String getPhantomImage(Context context, MultimediaImage image, boolean forceBig) {

        String urlImage = image.getUrl();
        if (image.getClipUrls() != null) {
            int oldSize = 0;
            // Every clip that passes a test overwrites urlImage, so the result depends on list
            // order: a later medium clip replaces an earlier large one. Large clips count only
            // when forced, or on a tablet with Wi-Fi enabled and connected.
            boolean goodNetwork = forceBig || (checkWifiOnAndConnected(context) &&
                    context.getResources().getBoolean(R.bool.device_is_tablet));
            for (Clip dataClip : image.getClipUrls()) {

                if (TextUtils.equals(dataClip.getName(), PHANTOM_MEDIUM)) {
                    urlImage = dataClip.getUrl();
                    continue;
                }

                if (goodNetwork && TextUtils.equals(dataClip.getName(), PHANTOM_LARGE)) {
                    urlImage = dataClip.getUrl();
                    continue;
                }

                // In other cases choose the biggest clips
                if (urlImage == null || !urlImage.startsWith("https") ||
                        oldSize < (dataClip.getSize() != null ? dataClip.getSize() : 0)) {
                    // Reached by clips not named medium, and by large clips when goodNetwork is
                    // false. A null or non-https current url is always replaced; otherwise a clip
                    // wins only with a larger size, with a null size counted as 0.
                    urlImage = dataClip.getUrl();
                    oldSize = (dataClip.getSize() != null) ? dataClip.getSize() : 0;
                }
            }
        }
        return urlImage;
    }

    /**
     * Indicates if the theme is dark or not
     *
     * @param context the {@link Context}
     * @return true in case the theme is dark, false in other case
     */
    public static boolean isDarkTheme(Context context) {
        int appTheme = getAppTheme(context);
        // Only a stored 0 follows the device setting. A stored 1 means dark, and any other value
        // means light, including the -1 returned when nothing is stored.
        if (appTheme != 0) {
            return appTheme == 1;
        }
        // follow the device settings
        return getSystemIsDarkTheme(context);
    }

    public static int getAppTheme(Context context) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        return preferences.getInt(SYSTEMTHEME, -1);
    }

    public static boolean getSystemIsDarkTheme(Context context) {
        // Only the night bits of uiMode are compared, so other mode flags do not affect the
        // result.
        return (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
    }

    /**
     * Append query parameter to a Uri
     *
     * @param uri         the initial {@link String} url
     * @param appendQuery the new query parameters to append
     * @return the updated url
     * @throws URISyntaxException URISyntaxException
     */
    public static String appendUri(String uri, String appendQuery) throws URISyntaxException {
        URI oldUri = new URI(uri);

        String newQuery = oldUri.getRawQuery();
        String rawAppendQuery = new URI(null, null, null, appendQuery, null).getRawQuery();
        if (newQuery == null) {
            newQuery = rawAppendQuery;
        } else {
            newQuery += "&" + rawAppendQuery;
        }

        URI newUri = new URI(oldUri.getScheme(), oldUri.getAuthority(), oldUri.getPath(), null, null);
        String rawFragment = oldUri.getRawFragment();

        return newUri.toString() + (newQuery != null ? "?" + newQuery : "") + (rawFragment != null ? "#" + rawFragment : "");
    }

    public static String formatStrToStrDecimals(String numberStr) {
        String numberFormatted = numberStr;

        // Change comma to dot, to calculate
        numberStr = numberStr.replace(COMMA, DOT);
        if (numberStr.contains(DOT)) {
            // Get double value and then round it and obtain string
            try {
                double number = Double.parseDouble(numberStr);
                // Rounds to two decimals: "3,14159" becomes 3.14159, then 314.159 rounds to 314,
                // giving 3.14 and finally "3,14". Trailing zeros are not added, so "2,5" stays
                // "2,5".
                numberFormatted = Double.toString(Math.round(number * 100.0) / 100.0);
            } catch (Exception e) {
            }
        } else {
            // Strings without a separator are returned unchanged. If parsing fails, the original
            // string is kept.
            numberFormatted = numberStr;
        }

        // Return to comma, if doesn't change nothing
        numberFormatted = numberFormatted.replace(DOT, COMMA);

        return numberFormatted;
    }


    public static void customSetText(Context context, String json, TextView textView) {
        // Null context or view makes this overload do nothing, while the four-argument version
        // dereferences both without checks.
        if (context != null && textView != null) {
            customSetText(context, json, textView, null);
        }
    }

    public static void customSetText(final Context context, String json, final TextView textView, final OnTextLinkClicked onTextLinkClicked) {
        // Without LinkMovementMethod, the ClickableSpans set below would not receive clicks.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        // A placeholder drawable is returned at once and UELoadTextImage fills it later, so text
        // layout does not wait for image downloads. An empty source keeps the placeholder only.
        Html.ImageGetter imageGetter = source -> {

            LevelListDrawable drawable = new LevelListDrawable();
            Drawable empty = ContextCompat.getDrawable(context, R.drawable.abc_btn_check_material);

            if (empty != null) {
                drawable.addLevel(0, 0, empty);
                drawable.setBounds(0, 0, empty.getIntrinsicWidth(), empty.getIntrinsicHeight());
            }

            if (!TextUtils.isEmpty(source))
                new TextImageLoadTask(textView).execute(source, drawable);

            return drawable;
        };

        CharSequence sequence = Html.fromHtml(json, imageGetter, null);

        SpannableStringBuilder sb = new SpannableStringBuilder(sequence);
        // The spans are collected before the loop because makeLinkClickable removes each URLSpan
        // from the builder.
        URLSpan[] urls = sb.getSpans(0, sequence.length(), URLSpan.class);


        for (URLSpan span : urls) {
            makeLinkClickable(sb, span, onTextLinkClicked);
        }
        textView.setText(sb);
    }


    private static void makeLinkClickable(SpannableStringBuilder strBuilder, final URLSpan span, final OnTextLinkClicked onTextLinkClicked) {
        int start = strBuilder.getSpanStart(span);
        int end = strBuilder.getSpanEnd(span);
        int flags = strBuilder.getSpanFlags(span);
        ClickableSpan clickable = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                if (view.getContext() != null) {
                    final String url = span.getURL();

                    // A supplied listener takes precedence; only without one does the click go to
                    // the core manager's url handler.
                    if (onTextLinkClicked != null) onTextLinkClicked.onClicked(url);
                    else
                        UECoreManager.Companion.getInstance().getConnectionsDataInterface().onUrlClicked(view, url, null);
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }
        };
        // The clickable span reuses the original range and flags, so the link text and its span
        // behaviour stay the same.
        strBuilder.setSpan(clickable, start, end, flags);
        // Without this removal the URLSpan would stay on the same range and handle the click
        // itself as well.
        strBuilder.removeSpan(span);
    }

    /**
     * Method to replace all replacements found in {@code text}
     *
     * @param text         the {@link String}
     * @param replacements the {@link Map} with the {@link String}s replacements
     * @return the {@link String} with the modifications applied
     */
    public static String replaceReplacements(String text, Map<String, String> replacements) {
        String textUpdated = text;
        if (!TextUtils.isEmpty(text) && replacements != null && !replacements.isEmpty()) {
            Set<String> keys = replacements.keySet();
            for (String key : keys) {
                String replace = replacements.get(key);
                if (key != null && replace != null) {
                    // Keys are applied in map iteration order, and a later key can match text
                    // inserted by an earlier replacement. Null keys or values are skipped.
                    textUpdated = textUpdated.replace(key, replace);
                }
            }
        }
        return textUpdated;
    }

    public static boolean isYO(String urlImporta) {
        return urlImporta != null && urlImporta.contains("yodona");
    }

    /**
     * Format the date and time
     *
     * @param date            the date to be formatted
     * @param removeDateWeeks true to return an empty string when the date is older than one day
     * @return the formatted date and time
     */
    public static String getHoraUltimaHora(String date, boolean removeDateWeeks) {
        String date_formatted;
        Calendar actualdate = Calendar.getInstance();
        long actualdate_mil = actualdate.getTimeInMillis() / 1000;
        // The source format has English day and month names, so the parser locale is fixed to
        // English; the HH:mm output uses the default locale and time zone.
        SimpleDateFormat formatter_create_date_origen = new SimpleDateFormat("E, dd MMM yyyy HH:mm:ss Z", Locale.ENGLISH);
        SimpleDateFormat formatter;

        try {
            //-- Parsear Date origen y formatear.
            actualdate.setTime(formatter_create_date_origen.parse(date));
            formatter = new SimpleDateFormat("HH:mm");
            long create_date_mil = actualdate.getTimeInMillis() / 1000;
            if (removeDateWeeks) {
                // Times are in seconds, so 86400 is one day. Dates in the future give a negative
                // difference and are also kept.
                if ((actualdate_mil - create_date_mil) <= 86400)
                    date_formatted = formatter.format(actualdate.getTime());
                else date_formatted = "";
            } else date_formatted = formatter.format(actualdate.getTime());

        } catch (ParseException e) {
            // A parse failure reaches callers as an unchecked RuntimeException.
            throw new RuntimeException(e);
        }

        return date_formatted;
    }


    /**
     * Method to find the parameter {@code sParamFind} inside Iframe and return the value
     *
     * @param sIframeWithExtraParam the iframe {@link String} to process and find the {@code sParamFind}
     * @param sParamFind            the param to to find
     * @return the value in the Iframe in the {@code sIframeWithExtraParam}, -1 in case not found
     */
    public static int findParamInIframe(String sIframeWithExtraParam, String sParamFind) {
        try {
            // sParamFind goes into the pattern unescaped, so it is read as a regular expression.
            // The value must be in single quotes: idx='3' gives 3.
            Pattern p = Pattern.compile(sParamFind + "='([^']+)'");
            Matcher m = p.matcher(sIframeWithExtraParam);
            if (m.find()) {
                String idx_group = m.group(1);
                // A value that is not an integer throws here and ends up as -1, the same result as
                // a missing parameter.
                return Integer.parseInt(idx_group);
            }
        } catch (Exception e) {
            // parameter missing or not numeric
        }
        return -1;
    }

    /**
     * Method to obtain the {@link Multimedia} url image
     *
     * @param multimedia          the {@link Multimedia}
     * @param ratioImagen         the ratio applied to the {@link Clip}
     * @param isFullHD            indicates if uses full HD graphics
     * @param isGoodNetworkStatus indicates if there is a good network obtain the correct {@link Clip} size
     * @return the {@link Multimedia} image url
     */
    public static String getUrlImage(Multimedia multimedia, String ratioImagen, boolean isFullHD, boolean isGoodNetworkStatus) {
        String mainUrl = multimedia.getUrl();

        // The square default applies only when not full HD, so a full HD call with no ratio always
        // takes the plain clip url.
        if (TextUtils.isEmpty(ratioImagen) && !isFullHD)
            ratioImagen = "1:1";

        List<Clip> clips = multimedia.getClipUrls();
        if (clips != null) {
            // The last matching clip in list order wins. Small applies only without full HD,
            // medium with full HD or a good network, large only with both. With ratio "1:1" the
            // square url is used, falling back to the plain url when it is empty.
            for (Clip clip : clips) {
                String cropUrl = clip.getSquareUrl();
                if (TextUtils.isEmpty(cropUrl))
                    cropUrl = clip.getUrl();
                if ("small".equals(clip.getName())) {
                    if (!isFullHD)
                        mainUrl = "1:1".equals(ratioImagen) ? cropUrl : clip.getUrl();
                }
                if ("medium".equals(clip.getName())) {
                    if (isFullHD || isGoodNetworkStatus)
                        mainUrl = "1:1".equals(ratioImagen) ? cropUrl : clip.getUrl();
                }
                if ("large".equals(clip.getName())) {
                    if (isFullHD && isGoodNetworkStatus)
                        mainUrl = "1:1".equals(ratioImagen) ? cropUrl : clip.getUrl();
                }
            }
        }

        return mainUrl;
    }
    public static void configExtraPadding(View panelTop, View panelAbajo) {

        if (panelTop != null) {
            // The original padding is read once, outside the listener, so repeated inset
            // dispatches add the status bar inset to the same base value instead of accumulating.
            final int goodPaddingTop = panelTop.getPaddingTop();
            ViewCompat.setOnApplyWindowInsetsListener(panelTop, (v, insets) -> {
                int status_bar_top_inset = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top;
                v.setPadding(v.getPaddingLeft(), goodPaddingTop + status_bar_top_inset, v.getPaddingRight(), v.getPaddingBottom());
                // The insets are returned unconsumed so child views still receive them.
                return insets;
            });
        }

        if (panelAbajo != null) {
            final int goodPaddingBottom = panelAbajo.getPaddingBottom();
            ViewCompat.setOnApplyWindowInsetsListener(panelAbajo, (v, insets) -> {
                final int barsAbajo = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom;
                final int barsTecladoAbajo = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom;
                // The larger of the keyboard and navigation bar insets becomes the whole bottom
                // padding, so the panel rises above the keyboard while it is open.
                final int navigation_bar_bottom_inset = Math.max(barsTecladoAbajo, barsAbajo);
                v.setPadding(v.getPaddingLeft(), v.getPaddingTop(), v.getPaddingRight(), navigation_bar_bottom_inset);
                return insets;
            });
        }
    }
}

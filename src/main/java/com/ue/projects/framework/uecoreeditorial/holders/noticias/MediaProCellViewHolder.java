/*
 * Shows a MediaPro video in a RecyclerView cell by loading the player page into a WebView sized to
 * 16:9 of the screen width, with an optional footer. Binding configures the WebView, attaches a
 * chrome client that reports fullscreen changes, and then calls loadMediaProUrl. That method
 * installs one of two WebViewClients and loads the page. Both clients send every navigation to an
 * external app and can return empty responses for ad hosts. When events are enabled, the client
 * also reads player requests whose last path segment names an event and turns them into video
 * analytics calls. All instances share the ad-host set, the per-URL ad verdict cache and the
 * playback position counter.
 */
package com.ue.projects.framework.uecoreeditorial.holders.noticias;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ue.projects.framework.uecmsparser.datatypes.noticia.elements.ElementMediaPro;
import com.ue.projects.framework.uecoreeditorial.R;
import com.ue.projects.framework.uecoreeditorial.UECoreManager;
import com.ue.projects.framework.uecoreeditorial.clients.UEWebChromeClient;
import com.ue.projects.framework.uecoreeditorial.datatype.master.UEMaster;
import com.ue.projects.framework.uecoreeditorial.holders.UEViewHolder;
import com.ue.projects.framework.uecoreeditorial.interfaces.UEAnalyticInterface;
import com.ue.projects.framework.uecoreeditorial.interfaces.UEVideoFullscreenListener;
import com.ue.projects.framework.uecoreeditorial.utils.UEAnalyticMeasurementAction;
import com.ue.projects.framework.uecoreeditorial.video.VideoUtils;

import java.io.ByteArrayInputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class MediaProCellViewHolder extends UEViewHolder {
    /**
     * Sent as the domain argument of the Video:View and Video:Complete actions, whatever URL was
     * actually loaded.
     */
    private static final String LALIGA_DOMAIN = "playerclips.laliga.com";
    /**
     * Memo of URL to ad verdict, shared by all holders and touched only inside the synchronized
     * blockAds; it holds one entry per distinct URL seen.
     */
    private static final Map<String, Boolean> loadedUrls = new HashMap<>();
    /**
     * Filled once, on the first loadMediaProUrl, from R.array.ads_hosts; if that array is empty it
     * stays null and isAdHost treats every host as not an ad.
     */
    private static Set<String> mAdsHosts;
    protected ImageView image;
    protected ImageView play;
    protected WebView mWebview;
    /**
     * Made visible only when the holder was built with isNotAds true and the WebView exists.
     */
    private final LinearLayout notificacion_marcapro;

    /**
     * When true, both WebViewClients answer ad-host requests with an empty resource, and the
     * notification layout is shown.
     */
    private final boolean mIsNotAds;
    /**
     * Static, so one accumulated position in milliseconds is shared by every holder; each start
     * event resets it to 0.
     */
    protected static long mPosition;
    /**
     * Wall-clock start of the current playing stretch; 0 means timing is stopped and
     * getVideoPosition adds nothing.
     */
    protected long startTimeInMillis;

    //<editor-fold desc="Analytics properties">
    private String mIdVideo;
    private String mTitle;
    private String mSection;
    private String mMediaDuration;
    private String mPlayer;
    /**
     * Set by the chrome client callback and passed to each measurement call.
     */
    private boolean mFullscreen;
    private String mTransactionCode;
    private String mVideoIdFromItem; // videoId param in ElementMediaPro
    //</editor-fold>
    private LinearLayout footerContainer;
    private TextView footerText;

    /**
     * The footer views may be missing from the layout, so loadFooter null-checks them; onBind
     * likewise null-checks mWebview.
     */
    public MediaProCellViewHolder(final View v, final boolean isNotAds) {
        super(v);
        mIsNotAds = isNotAds;
        mWebview = v.findViewById(R.id.ue_cms_item_mediapro_webview);
        notificacion_marcapro = (LinearLayout) v.findViewById(R.id.mediapro_notif_layout);
        footerContainer = v.findViewById(R.id.ue_cell_video_footer);
        footerText = v.findViewById(R.id.ue_noticias_detail_video_title);
    }

    /**
     * Passes isNotAds false, so this holder neither blocks ads nor shows the notification layout.
     */
    public static MediaProCellViewHolder getInstance(@NonNull final View v) {

        return new MediaProCellViewHolder(v, false);
    }

    /**
     * Inflates with attachToRoot false because the RecyclerView attaches the item view itself.
     */
    public static RecyclerView.ViewHolder onCreateViewHolderMediaProCell(final ViewGroup parent, boolean isNotAds) {

        return new MediaProCellViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.ue_cell_mediapro, parent, false), isNotAds);
    }

    @Override
    public boolean hasToPreload() {
        return false;
    }

    public void onBindViewHolderMediaProCell(@NonNull final ElementMediaPro elementMediaPro,
                                             final String section, UEVideoFullscreenListener ueVideoFullscreenListener, boolean isDetail) {
        // A null video id becomes "", so the URL is still built; onMediaProEvent then falls back
        // to the contentId query parameter for the id.
        mVideoIdFromItem = elementMediaPro.getVideoId() != null ? elementMediaPro.getVideoId() : "";
        final String urlMediaPro = VideoUtils.Companion.getMediaProURL(getContext(),mVideoIdFromItem);
        mSection = section;

        // Hidden first so that a recycled holder whose WebView is missing does not keep showing
        // the layout.
        notificacion_marcapro.setVisibility(View.GONE);

        if(mWebview!=null) {
            mWebview.setVisibility(View.VISIBLE);

            mWebview.getSettings().setJavaScriptEnabled(true);
            mWebview.getSettings().setDomStorageEnabled(true);
            mWebview.getSettings().setBuiltInZoomControls(false);
            mWebview.getSettings().setSaveFormData(true);
            mWebview.getSettings().setTextSize(WebSettings.TextSize.NORMAL);
            mWebview.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
            // The player page is always fetched from the network, never from the WebView cache.
            mWebview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            // Both calls keep the WebView out of content capture, each guarded by the API level
            // that added it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                mWebview.setContentCaptureSession(null);
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                mWebview.setImportantForContentCapture(View.IMPORTANT_FOR_CONTENT_CAPTURE_NO);
            }

            mWebview.getSettings().setGeolocationEnabled(false);
            mWebview.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

            // These settings run after the ones above, so form data saving ends up disabled.
            WebSettings webViewSettings = mWebview.getSettings();
            webViewSettings.setBlockNetworkImage(false);
            webViewSettings.setLoadsImagesAutomatically(true);
            webViewSettings.setGeolocationEnabled(false);
            webViewSettings.setNeedInitialFocus(false);
            webViewSettings.setSaveFormData(false);


            // The cast requires the holder's context to be an Activity, otherwise a
            // ClassCastException is thrown during binding.
            final UEWebChromeClient mWebChromeClient = new UEWebChromeClient((Activity) getContext(), fullscreen -> {
                if (ueVideoFullscreenListener != null) ueVideoFullscreenListener.setVideoFullscreen(fullscreen);
                mFullscreen = fullscreen;
            });
            mWebview.setWebChromeClient(mWebChromeClient);

            // fill container and load url
            loadMediaProUrl(getContext(), urlMediaPro, mWebview,mIsNotAds);

            // 16:9 height for the screen width
            final int endScale = getContext().getResources().getDisplayMetrics().widthPixels;
            // The division happens first and truncates; for example, a width of 1080 gives 1080 /
            // 16 = 67, and 67 * 9 = 603 pixels.
            int height = endScale / 16 * 9;

            ViewGroup.LayoutParams layoutParamsWebview;
            ViewParent vWebview = mWebview.getParent();
            // The height is applied only when the parent is a LinearLayout; the parent itself is
            // resized only when its own parent is one too.
            if(vWebview instanceof LinearLayout){
                layoutParamsWebview = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
                mWebview.setLayoutParams(layoutParamsWebview);
                if(vWebview.getParent() instanceof LinearLayout){
                    ((LinearLayout)vWebview).setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
                }
            }
            notificacion_marcapro.setVisibility(mIsNotAds ? View.VISIBLE : View.GONE);
        }
        // The footer is handled even when there is no WebView.
        loadFooter(isDetail, elementMediaPro);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void loadMediaProUrl(Context context, String urlMediaPro, WebView webview,boolean isNotAds) {
        // This config flag selects the client below: when it is true no analytics are sent, and
        // otherwise the events variant is used.
        boolean disableMediaproEvents = UEMaster.isConfigEnabled(context, "disableMediaProEvents");

        if (mAdsHosts == null) {
            String[] array = context.getResources().getStringArray(R.array.ads_hosts);
            if (array != null && array.length > 0) {
                mAdsHosts = new HashSet<>();
                Collections.addAll(mAdsHosts, array);
            }
        }

        if(disableMediaproEvents) {//Eventos desactivados
            // Events-disabled client: every navigation becomes an ACTION_VIEW intent, and
            // returning true stops the WebView from navigating itself.
            webview.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageStarted(WebView view,
                                          String url,
                                          Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);
                }

                @TargetApi(Build.VERSION_CODES.N)
                @Override
                public boolean shouldOverrideUrlLoading(WebView view,
                                                        WebResourceRequest request) {
                    // If no app can handle the URL, the exception is only printed, and the WebView
                    // still stays on the player page.
                    final String url = request.getUrl().toString();
                    if (!TextUtils.isEmpty(url)) {
                        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        try {
                            context.startActivity(i); // Launch the App
                        } catch (ActivityNotFoundException e) {
                            e.printStackTrace();
                        }
                    }
                    return true;
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view,
                                                        String url) {
                    if (!TextUtils.isEmpty(url)) {
                        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        try {
                            context.startActivity(i); // Launch the App
                        } catch (ActivityNotFoundException e) {
                            e.printStackTrace();
                        }
                    }
                    return true;
                }

                @TargetApi(Build.VERSION_CODES.LOLLIPOP)
                @Override
                public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                    //Blocking ADS
                    String url = request.getUrl().toString();
                    // blockAds runs before isNotAds is checked, so the verdict cache is filled
                    // even when blocking is off.
                    if (blockAds(url) && isNotAds) return createEmptyResource();
                    return super.shouldInterceptRequest(view, request);
                }
                @Override
                public void onPageFinished(WebView view, final String url) {
                    // Only this client callback makes the WebView visible once a page has finished
                    // loading.
                    webview.setVisibility(View.VISIBLE);
                }
            });
        }else {
            // The parameter is joined with '&', so the URL from getMediaProURL is expected to
            // carry a query already; with it, the player reports events as sub-requests that
            // shouldInterceptRequest can see.
            String urlFinal = urlMediaPro + "&eventscb=eventsplayer";
            webview.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageStarted(WebView view,
                                          String url,
                                          Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);
                }

                @TargetApi(Build.VERSION_CODES.N)
                @Override
                public boolean shouldOverrideUrlLoading(WebView view,
                                                        WebResourceRequest request) {
                    final String url = request.getUrl().toString();
                    if (!TextUtils.isEmpty(url)) {
                        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        try {
                            context.startActivity(i); // Launch the App
                        } catch (ActivityNotFoundException e) {
                            e.printStackTrace();
                        }
                    }
                    String message = "shouldOverrideUrlLoading: - url: " + request.getUrl().toString();
                    Log.d("SportianEvents", message);
                    return true;
                }

                @TargetApi(Build.VERSION_CODES.LOLLIPOP)
                @Override
                public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                    //Blocking ADS, or log event names
                    String url = request.getUrl().toString();
                    // WebView calls shouldInterceptRequest off the UI thread, which is why
                    // blockAds is synchronized and why analytics run on that thread.
                    if (blockAds(url) && isNotAds)
                        return createEmptyResource();
                    try {
                        // The event name is the final path segment; for example, a request to
                        // .../start?title2=... yields "start".
                        String pathUrl = request.getUrl().getLastPathSegment();
                        String message = "shouldInterceptRequest: " + pathUrl + " - url: " + request.getUrl().toString();
                        Log.d("SportianEvents", message);
                        if (isValidEventName(pathUrl)) {
                            String logMessage = " - validEvent: " + pathUrl + " - url: " + request.getUrl().toString();
                            Log.d("SportianEvents", logMessage);


                            UEMaster master = UEMaster.getMaster(context);
                            String urlMediaProConfig = master.getEdition().getUrlMediaPro();
                            // A configured edition URL replaces the loaded URL for this check;
                            // events are forwarded only if the chosen URL contains the https
                            // LaLiga host.
                            String comparator = TextUtils.isEmpty(urlMediaProConfig) ? urlFinal : urlMediaProConfig;
                            if (comparator.contains("https://playerclips.laliga.com")) {
                                logMessage = " - calllOnProEvent: " + pathUrl + " - url: " + request.getUrl().toString();
                                Log.d("SportianEvents", logMessage);
                                onMediaProEvent(request, pathUrl, context, urlFinal);
                            }
                        }
                    } catch (Exception e) {
                        // Parse failures in sendAnalytics, such as a missing mediaDuration, end
                        // here, so that event is dropped and the request still proceeds.
                        e.printStackTrace();
                    }
                    // Event requests are not answered locally; they always continue to the
                    // network.
                    return super.shouldInterceptRequest(view, request);
                }

                @Override
                public void onPageFinished(WebView view, final String url) {
                    webview.setVisibility(View.VISIBLE);
                }
            });
            // The loaded URL therefore includes the events parameter.
            urlMediaPro = urlFinal;
        }
        String message = " - calllOnUrl: " + urlMediaPro;
        Log.d("MediaProEvent", message);
        webview.loadUrl(urlMediaPro);
    }

    /**
     * The footer shows only on a detail screen with a non-empty footer; hiding it leaves any
     * earlier text in place.
     */
    private void loadFooter(boolean isDetail, @NonNull final ElementMediaPro elementMediaPro) {
        if (isDetail && elementMediaPro != null && elementMediaPro.getFooter() != null && !elementMediaPro.getFooter().isEmpty()) {
            if(footerContainer!=null)footerContainer.setVisibility(View.VISIBLE);
            if(footerText!=null)footerText.setText(elementMediaPro.getFooter());
        } else {
            if(footerContainer!=null)footerContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Each field is filled only while it is empty, so the first non-empty value received is kept
     * for later events on this holder.
     */
    public void onMediaProEvent(WebResourceRequest request, String event, Context context, String urlMediaPro) {
        if (TextUtils.isEmpty(mIdVideo)) {
            mIdVideo = !TextUtils.isEmpty(mVideoIdFromItem) ? mVideoIdFromItem : request.getUrl().getQueryParameter("contentId");
        }
        if (TextUtils.isEmpty(mTitle)) mTitle = request.getUrl().getQueryParameter("title2");
        if (TextUtils.isEmpty(mPlayer)) mPlayer = request.getUrl().getQueryParameter("player");
        if (TextUtils.isEmpty(mTransactionCode)) mTransactionCode = request.getUrl().getQueryParameter("transactionCode");
        sendAnalytics(request, event, context, urlMediaPro);
    }

    /**
     * The live query parameter must equal "true" exactly for the video to be treated as live.
     */
    private void sendAnalytics(WebResourceRequest request, String event, Context context, String urlMediaPro){
        String broadcast = request.getUrl().getQueryParameter("live");
        boolean isLive = TextUtils.equals(broadcast, "true");

        if(TextUtils.equals(event, "start")){
            // A start resets the shared position and begins timing, so the getVideoPosition call
            // below returns about 0.
            mPosition = 0l;
            startTimeInMillis = Calendar.getInstance().getTimeInMillis();
            mMediaDuration = request.getUrl().getQueryParameter("mediaDuration");
            final UEAnalyticInterface interfaz = UECoreManager.Companion.getInstance().getAnalyticInterface();
            if(interfaz != null){
                interfaz.trackVideoAction(context, "Video:View", mIdVideo, mTitle, LALIGA_DOMAIN, null, null, "sportian", false, null, urlMediaPro, mTransactionCode, null, mPlayer, null, null, false);
                // For live video the duration is sent as -1; otherwise seconds become
                // milliseconds, for example "90" becomes 90000.
                interfaz.trackVideoMeasurement(context, UEAnalyticMeasurementAction.MEASURE_PLAY.getAction(), mIdVideo, mTitle, mSection, isLive ? -1L : Long.parseLong(mMediaDuration) * 1000L, getVideoPosition(), mFullscreen, mPlayer, isLive);

            }
        } else if(TextUtils.equals(event, "pause")){
            final UEAnalyticInterface interfaz = UECoreManager.Companion.getInstance().getAnalyticInterface();
            if(interfaz != null){
                // getVideoPosition runs before startTimeInMillis is cleared, so the stretch just
                // played is added to the position. Here the duration is parsed even for live
                // video, so a null mediaDuration throws.
                interfaz.trackVideoMeasurement(context, UEAnalyticMeasurementAction.MEASURE_PAUSE.getAction(), mIdVideo, mTitle, mSection, Long.parseLong(mMediaDuration) * 1000L, getVideoPosition(), mFullscreen, mPlayer, isLive);
            }
            startTimeInMillis = 0l;
        } else if(TextUtils.equals(event, "seek")){
            final UEAnalyticInterface interfaz = UECoreManager.Companion.getInstance().getAnalyticInterface();
            if(interfaz != null) {
                // A seek is reported with the pause action and, like a pause, stops timing until
                // the next resume.
                interfaz.trackVideoMeasurement(context, UEAnalyticMeasurementAction.MEASURE_PAUSE.getAction(), mIdVideo, mTitle, mSection, Long.parseLong(mMediaDuration) * 1000L, getVideoPosition(), mFullscreen, mPlayer, isLive);
            }
            startTimeInMillis = 0l;
        } else if(TextUtils.equals(event, "resume")){
            // Timing restarts before the measurement, so the reported position equals the one
            // stored at the pause.
            startTimeInMillis = Calendar.getInstance().getTimeInMillis();

            final UEAnalyticInterface interfaz = UECoreManager.Companion.getInstance().getAnalyticInterface();
            if (interfaz != null) {
                interfaz.trackVideoMeasurement(context, UEAnalyticMeasurementAction.MEASURE_RESUME.getAction(), mIdVideo, mTitle, mSection, Long.parseLong(mMediaDuration) * 1000L, getVideoPosition(), mFullscreen, mPlayer, isLive);
            }
        } else if(TextUtils.equals(event, "stop")){
            // A completion is sent only when playhead >= duration, parsed as floats because the
            // playhead can be fractional; for example, 89.5 against 90 sends nothing, while 90.0
            // sends it.
            String playHead = request.getUrl().getQueryParameter("playhead");
            if(TextUtils.isEmpty(mMediaDuration)){
                mMediaDuration = request.getUrl().getQueryParameter("mediaDuration");
            }
            if(!TextUtils.isEmpty(playHead) && !TextUtils.isEmpty(mMediaDuration)){
                float position = Float.parseFloat(playHead);
                float duration = Float.parseFloat(mMediaDuration);
                if(position >= duration){
                    final UEAnalyticInterface interfaz = UECoreManager.Companion.getInstance().getAnalyticInterface();
                    if(interfaz != null){
                        interfaz.trackVideoAction(context, "Video:Complete", mIdVideo, mTitle, LALIGA_DOMAIN, null, null, "sportian", false, null, urlMediaPro, mTransactionCode, null, mPlayer, null, null, false);
                        interfaz.trackVideoMeasurement(context, UEAnalyticMeasurementAction.MEASURE_STOP.getAction(), mIdVideo, mTitle, mSection, Long.parseLong(mMediaDuration) * 1000L, getVideoPosition(), mFullscreen, mPlayer, isLive);
                    }
                }
            }
        }
    }

    /**
     * Ad events and joinTime pass this filter and are logged, but sendAnalytics takes no action
     * for them.
     */
    protected boolean isValidEventName(String event) {
        return TextUtils.equals(event, "start") || TextUtils.equals(event, "adStart") ||
                TextUtils.equals(event, "adQuartile") || TextUtils.equals(event, "adStop") ||
                TextUtils.equals(event, "joinTime") || TextUtils.equals(event, "pause") ||
                TextUtils.equals(event, "resume") || TextUtils.equals(event, "seek") ||
                TextUtils.equals(event, "stop");
    }

    /**
     * Adds the wall-clock time since startTimeInMillis to the shared mPosition, without moving the
     * start, and returns the total in milliseconds.
     */
    private long getVideoPosition(){

        if(startTimeInMillis != 0l) {
            long timeInMillis = Calendar.getInstance().getTimeInMillis();
            mPosition += (timeInMillis - startTimeInMillis);
        }

        return mPosition;
    }

    @Override
    public void recycleHolder() {

    }

    /**
     * Returned in place of blocked ad requests, so the page receives an empty text body instead.
     */
    public static WebResourceResponse createEmptyResource(){
        return new WebResourceResponse("text/plain", "utf-8", new ByteArrayInputStream("".getBytes()));
    }

    /**
     * Each URL is judged once through isAd, and later calls read the cached Boolean.
     */
    private static synchronized boolean blockAds(String url) {
        if (!loadedUrls.containsKey(url)) {
            boolean ad = isAd(url);
            loadedUrls.put(url, ad);
            return ad;
        } else {
            return loadedUrls.get(url);
        }
    }

    /**
     * A URL that java.net.URL cannot parse is treated as not being an ad.
     */
    private static boolean isAd(String url) {
        try {
            String host = getHost(url);
            return isAdHost(host);
        } catch (MalformedURLException e) {
            return false;
        }
    }

    public static String getHost(String url) throws MalformedURLException {
        return new URL(url).getHost();
    }

    /**
     * Matches the host or any suffix after a dot; for example, x.ads.example.com is not in the
     * set, so ads.example.com is tried, then example.com, which is in it, giving true. A host with
     * no dot, such as a bare com, is never looked up.
     */
    private static boolean isAdHost(String host) {
        if (!TextUtils.isEmpty(host) && mAdsHosts != null) {
            int index = host.indexOf(".");
            if (index >= 0) {
                if (!mAdsHosts.contains(host)) {
                    return index + 1 < host.length() && isAdHost(host.substring(index + 1));
                } else {
                    return true;
                }
            }
        }
        return false;
    }
}

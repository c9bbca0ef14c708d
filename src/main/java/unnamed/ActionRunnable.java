/*
 * Runs one of several unrelated actions chosen by kind, using three untyped slots whose real types
 * depend on that kind and are cast inside run(). Callers pack the arguments at construction, then
 * post the object to a thread or executor. run() reads the fields once into locals, switches on
 * kind and returns after its branch. The branches cover player event reporting, banner refresh,
 * fragment view transitions, executor hand-off, RTSP session setup, native ad binding and WebView
 * start-up. Any kind without its own case, including 6, runs the default WebView branch.
 */
package unnamed;

import com.google.android.exoplayer2.source.MediaLoadData;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.gi.elmundo.main.R;
import com.google.android.libraries.ads.mobile.sdk.nativead.MediaView;
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdView;
import com.google.firebase.perf.session.gauges.GaugeManager;
import com.ue.projects.framework.dfplibrary.dfp.views.BannerDFPView;

import java.util.regex.Pattern;

public final class ActionRunnable implements Runnable {
    public final Object second;
    public final Object third;
    public final Object first;
    /**
     * Selects the branch in run(); any value other than 0–5, 7, 8 and 9 falls to the default
     * branch, so the slots must then hold a TrackingSelection, the callback object and a Context.
     */
    public final int kind;

    public ActionRunnable(int kind, Object first, Object second, Object third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void run() {
        int i = kind;
        Object third = this.third;
        Object second = this.second;
        final Object first = this.first;
        switch (i) {
            case 0:
                // Kind 0: first is an HtmlSerializer whose second field holds the
                // SurfaceCallbacks; the owner's presenter holder sends event 1010, stamped with
                // its current event time.
                final SurfaceCallbacks surfaceCallbacks = (SurfaceCallbacks) ((HtmlSerializer) first).second;
                final int i1 = BuildInfo.SDK_INT;
                final PresenterHolder presenterHolder = surfaceCallbacks.owner.presenterHolder;
                presenterHolder.sendEvent(presenterHolder.currentEventTime(), 1010, new ProtoAdapter(5));
                return;
            case 1:
                boolean[] zArr = (boolean[]) first;
                final AdSlotConfig bannerItem = (AdSlotConfig) second;
                BannerRefreshRunnable bannerRefreshRunnable = (BannerRefreshRunnable) third;
                Pattern pattern = BannerDFPView.SIZE_PATTERN;
                // zArr[0] works as a done flag: false means the resize did not finish, so a
                // warning naming the slot's primary id is logged; the refresh runnable runs either
                // way.
                if (!zArr[0]) {
                    Log.w("PrebidMobile", "Resize sin resolver en 2000 ms: " + bannerItem.primaryId);
                }
                bannerRefreshRunnable.run();
                return;
            case 2:
                ViewGroup viewGroup = (ViewGroup) first;
                View view = (View) second;
                androidx.fragment.app.c cVar = (androidx.fragment.app.c) third;
                // endViewTransition runs first so the view kept in the group for the transition is
                // finished before cVar is passed on.
                viewGroup.endViewTransition(view);
                cVar.c.a.c(cVar);
                return;
            case 3:
                ExecutorHolder executorHolder = (ExecutorHolder) first;
                Runnable runnable = (Runnable) second;
                TaggedDelegate2 taggedDelegate2 = (TaggedDelegate2) third;
                // The runnable and delegate are wrapped in a CallbackTask of kind 10 and
                // submitted, so they run on the holder's executor rather than on the thread
                // running this action.
                executorHolder.executor.execute(new CallbackTask(10, runnable, taggedDelegate2));
                return;
            case 4:
                // Kind 4 passes the manager, string and listener straight through.
                GaugeManager.d((GaugeManager) first, (String) second, (ResponseListener) third);
                return;
            case 5:
                EventRequest request = (EventRequest) first;
                EventSink eventSink = (EventSink) second;
                EventCallback eventCallback = (EventCallback) third;
                // Kind 5 delivers the request's id and its item, cast to DataItem, to the sink
                // together with the callback.
                eventSink.onEvent(request.id, (DataItem) request.item, eventCallback);
                return;
            case 7:
                StreamHolder streamHolder = (StreamHolder) first;
                String str = (String) second;
                SessionInfo2 sessionInfo2 = (SessionInfo2) third;
                ControllerHost controllerHost = (ControllerHost) streamHolder.owner.host;
                RtspMediaPeriod rtspMediaPeriod = controllerHost.mediaPeriod;
                // The label is stored before the config check, so it changes even when the session
                // has no config.
                controllerHost.label = str;
                SessionConfig p = sessionInfo2.getConfig();
                // A non-null config is put into the loader's listeners under the session's key and
                // a restart is flagged; maybeSelectTracks runs in both cases.
                if (p != null) {
                    RtspClient rtspClient = rtspMediaPeriod.rtspClient;
                    int key = sessionInfo2.getKey();
                    rtspClient.loader.listeners.put(key, p);
                    rtspMediaPeriod.restartRequested = true;
                }
                rtspMediaPeriod.maybeSelectTracks();
                return;
            case 8:
                AdSlotHolder adSlotHolder = (AdSlotHolder) first;
                AdRequestData adRequestData = (AdRequestData) second;
                ResponseListener responseListener = (ResponseListener) third;
                // getClass() throws NullPointerException here if the holder slot is null, before
                // any request is built.
                adSlotHolder.getClass();
                AdRequestBuilder requestBuilder = AdRequest.newBuilder();
                // copyOnWrite gives the builder its own mutable instance before setData writes to
                // it.
                requestBuilder.copyOnWrite();
                ((AdRequest) requestBuilder.instance).setData(adRequestData);
                adSlotHolder.send(requestBuilder, responseListener);
                return;
            case 9:
                final MediaHolder mediaHolder = (MediaHolder) first;
                ads_mobile_sdk.a42 nativedViewSDK = (ads_mobile_sdk.a42) second;
                AdSlotConfig item = (AdSlotConfig) third;
                ViewGroup dfpNativeContainer = (ViewGroup) mediaHolder.container;
                CmsListFragment mdoModFragment = (CmsListFragment) mediaHolder.fragment;
                // Binding is skipped when the fragment has no activity, since inflating needs it;
                // the log line at the end still runs.
                if (mdoModFragment.getActivity() != null) {
                    // Earlier ad views are removed first, so repeated loads do not stack ads in
                    // the container.
                    dfpNativeContainer.removeAllViews();
                    NativeAdView adView;
                    // A slotType of "native_appinstall" picks the app-install layout; any other
                    // value, including null, uses the unified layout.
                    if ("native_appinstall".equals(item.slotType)) {
                        adView = (NativeAdView) View.inflate(mdoModFragment.getActivity(), R.layout.noticia_native_unified_appinstall_item, null);
                    } else {
                        adView = (NativeAdView) View.inflate(mdoModFragment.getActivity(), R.layout.noticia_native_unified_item, null);
                    }
                    TextView tvDfpNativeUnifiedBody = adView.findViewById(R.id.dfp_native_unified_body);
                    TextView tvDfpNativeUnifiedAdvertiser = adView.findViewById(R.id.dfp_native_unified_advertiser);
                    if (tvDfpNativeUnifiedBody != null) {
                        // The body and advertiser are recoloured with the title colour from each
                        // view's own context; either view can be missing from a layout.
                        tvDfpNativeUnifiedBody.setTextColor(tvDfpNativeUnifiedBody.getContext().getColor(R.color.title_text));
                    }
                    if (tvDfpNativeUnifiedAdvertiser != null) {
                        tvDfpNativeUnifiedAdvertiser.setTextColor(tvDfpNativeUnifiedAdvertiser.getContext().getColor(R.color.title_text));
                    }
                    dfpNativeContainer.addView(adView);
                    AdManager.getInstance().getClass();
                    MultiTypeHandler2 icon = nativedViewSDK.m;
                    String price = nativedViewSDK.l;
                    Double starRating = nativedViewSDK.j;
                    String advertiser = nativedViewSDK.h;
                    String headline = nativedViewSDK.d;
                    String body = nativedViewSDK.f;

                    // The views are looked up again by id; each may be null in a given layout, so
                    // every step below checks for null.
                    View blockView = adView.findViewById(R.id.dfp_native_unified_block);
                    TextView textView = (TextView) adView.findViewById(R.id.dfp_native_unified_body);
                    ImageView imageView = (ImageView) adView.findViewById(R.id.dfp_native_unified_image);
                    TextView textView3 = (TextView) adView.findViewById(R.id.dfp_native_unified_headline);
                    TextView textView4 = (TextView) adView.findViewById(R.id.dfp_native_unified_advertiser);
                    ImageView imageView2 = (ImageView) adView.findViewById(R.id.dfp_native_unified_icon);
                    TextView textView5 = (TextView) adView.findViewById(R.id.dfp_native_unified_price);
                    RatingBar ratingBar = (RatingBar) adView.findViewById(R.id.dfp_native_unified_rating);
                    MediaView mediaView = (MediaView) adView.findViewById(R.id.dfp_native_unified_media);
                    if (blockView != null) {
                        blockView.setVisibility(View.VISIBLE);
                    }
                    if (textView != null) {
                        // Body, advertiser, rating, price and icon are hidden only when null, but
                        // the headline also hides when empty: an empty body string leaves a
                        // visible empty view, while an empty headline is gone.
                        if (body != null) {
                            textView.setVisibility(View.VISIBLE);
                            textView.setText(body);
                        } else {
                            textView.setVisibility(View.GONE);
                        }
                    }
                    if (textView3 != null) {
                        if (!TextUtils.isEmpty(headline)) {
                            textView3.setText(headline);
                            textView3.setVisibility(View.VISIBLE);
                        } else {
                            textView3.setVisibility(View.GONE);
                        }
                    }
                    // The plain image view is always hidden and the media view always shown, so
                    // the ad's media shows only through the MediaView.
                    if (imageView != null) {
                        imageView.setVisibility(View.GONE);
                    }
                    if (mediaView != null) {
                        mediaView.setVisibility(View.VISIBLE);
                    }
                    if (textView4 != null) {
                        if (advertiser != null) {
                            textView4.setVisibility(View.VISIBLE);
                            textView4.setText(advertiser);
                        } else {
                            textView4.setVisibility(View.GONE);
                        }
                    }
                    if (ratingBar != null) {
                        if (starRating != null) {
                            ratingBar.setVisibility(View.VISIBLE);
                            ratingBar.setRating(starRating.floatValue());
                        } else {
                            ratingBar.setVisibility(View.GONE);
                        }
                    }
                    if (textView5 != null) {
                        if (price != null) {
                            textView5.setVisibility(View.VISIBLE);
                            textView5.setText(price);
                        } else {
                            textView5.setVisibility(View.GONE);
                        }
                    }
                    if (imageView2 != null) {
                        if (icon != null) {
                            imageView2.setVisibility(View.VISIBLE);
                            // The icon's drawable field is cast to Drawable; a non-null icon
                            // holding something else fails here with ClassCastException.
                            imageView2.setImageDrawable((Drawable) icon.drawable);
                        } else {
                            imageView2.setVisibility(View.GONE);
                        }
                    }
                    // Each view found is registered with the NativeAdView after its content is
                    // set, so the ad view has a child for each asset it shows.
                    if (textView3 != null) {
                        adView.setHeadlineView(textView3);
                    }
                    if (textView != null) {
                        adView.setBodyView(textView);
                    }
                    if (textView4 != null) {
                        adView.setAdvertiserView(textView4);
                    }
                    if (ratingBar != null) {
                        adView.setStarRatingView(ratingBar);
                    }
                    if (textView5 != null) {
                        adView.setPriceView(textView5);
                    }
                    if (imageView2 != null) {
                        adView.setIconView(imageView2);
                    }
                    if (mediaView != null) {
                        adView.a(nativedViewSDK, mediaView);
                    }
                    // The style uses the holder's own item rather than the third slot, and the
                    // body view from the first lookup.
                    AdManager.applyNativeStyle(dfpNativeContainer, (AdSlotConfig) mediaHolder.item, tvDfpNativeUnifiedBody);
                }
                // Logs nativedViewSDK.g when it is non-null, otherwise a fixed message, whether or
                // not the ad was bound.
                String str2 = nativedViewSDK.g;
                if (str2 == null) {
                    str2 = "onNativeViewContentAdLoaded";
                }
                Log.d("UE", str2);
                return;
            default:
                TrackingSelection trackingSelection = (TrackingSelection) first;
                final io.reactivex.internal.functions.b bVar = (io.reactivex.internal.functions.b) second;
                final Context context = (Context) third;
                // Default branch: the WebView class loader is fetched first, then the feature flag
                // picks how start-up goes.
                CronetSupportUtils.getWebViewClassLoader();
                FeatureFlags2 h = FeatureFlags2.INSTANCE;
                if (h.isEnabled()) {
                    // Flag on: WebkitCompatFactory starts with the tracking selection and a
                    // DispatchingCallback2 of kind 17 wrapping bVar.
                    WebkitCompatFactory.INSTANCE.start(trackingSelection, new DispatchingCallback2(17, bVar));
                } else {
                    // Flag off: the default user agent is queried through the application context
                    // only when the selection asks for it; then a DispatchTask3 of kind 18
                    // wrapping bVar is posted to the main looper, so it runs on the main thread
                    // after this action returns.
                    if (trackingSelection.loadUserAgent) {
                        WebSettings.getDefaultUserAgent(context.getApplicationContext());
                    }
                    new Handler(Looper.getMainLooper()).post(new DispatchTask3(18, bVar));
                }
        }
    }
}

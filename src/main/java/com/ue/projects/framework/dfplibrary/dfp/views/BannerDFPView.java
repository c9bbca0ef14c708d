package com.ue.projects.framework.dfplibrary.dfp.views;

import kotlin.collections.CollectionsKt;
import ads_mobile_sdk.a83;
import ads_mobile_sdk.ap;
import ads_mobile_sdk.f83;
import ads_mobile_sdk.gp;
import ads_mobile_sdk.hk1;
import ads_mobile_sdk.j84;
import ads_mobile_sdk.jo1;
import ads_mobile_sdk.s41;
import ads_mobile_sdk.sg0;
import ads_mobile_sdk.sy3;
import ads_mobile_sdk.ui0;
import ads_mobile_sdk.vi0;
import ads_mobile_sdk.z01;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.amazon.aps.ads.Aps;
import com.amazon.device.ads.DTBAdNetwork;
import com.amazon.device.ads.DTBAdNetworkInfo;
import com.amazon.device.ads.DTBAdRequest;
import com.amazon.device.ads.DTBAdResponse;
import com.amazon.device.ads.DTBAdSize;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import org.prebid.mobile.AdSize;
import org.prebid.mobile.AdUnit;
import org.prebid.mobile.BannerAdUnit;
import org.prebid.mobile.BannerParameters;
import org.prebid.mobile.Signals$Api;
import org.prebid.mobile.api.data.AdFormat;
import org.prebid.mobile.configuration.AdUnitConfiguration;

import unnamed.AdContainer;
import unnamed.AdRequest;
import unnamed.AdRequestUtils;
import unnamed.AdManager2;
import unnamed.AdSlotConfig;
import unnamed.AdUnitConfigStore;
import unnamed.BannerAd;
import unnamed.BannerAdHandle;
import unnamed.BannerAdSize;
import unnamed.BannerAdView;
import unnamed.BannerEventListener;
import unnamed.BannerRefreshRunnable;
import unnamed.CollectionUtils2;
import unnamed.ComponentBuilder;
import unnamed.EngineHolder;
import unnamed.FetchCallback;
import unnamed.FragmentTransactions;
import unnamed.HeaderBidTimeout;
import unnamed.HtmlCallback;
import unnamed.Lazy;
import unnamed.LoadGamesCoroutine;
import unnamed.LoadedBannerAd;
import unnamed.MultiTypeHandler3;
import unnamed.NamedSize;
import unnamed.PrebidCallback;
import unnamed.RequestBuilder;
import unnamed.RequestConfigurable;
import unnamed.RequestCustomizer;
import unnamed.ServiceHub;
import unnamed.SwitchAdapter;
import unnamed.TargetingInfo;

/**
 * Banner view that can collect DTB and Prebid bids before sending the ad request. requestCounter
 * ties asynchronous bid results to the latest loadAd call.
 */
public class BannerDFPView extends RelativeLayout implements BannerAdView {

    public BannerEventListener listener;
    public AdContainer adContainer;
    public String lastAdUnitId;
    public boolean loaded = false;
    public boolean biddingApplied = false;
    public String pricePoints = null;
    public boolean prebidApplied = false;
    public BannerAdSize displayedSize = null;
    public int requestCounter = 0;
    public int pendingCount = 0;
    /**
     * Finds ucTagData.size = "WxH" in creative HTML, allowing single or double quotes and an
     * escaped quote. Groups 1 and 2 are width and height, e.g. ucTagData.size="300x250" gives 300
     * and 250.
     */
    public static final Pattern SIZE_PATTERN =
            Pattern.compile("ucTagData\\.size\\s*=\\s*\\\\?[\"\'](\\d+)x(\\d+)");
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public BannerDFPView(Context context) {
        super(context);
    }

    public BannerDFPView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The size list is never empty: configured sizes come first, then DEFAULT_SIZE when fluid,
     * then DEFAULT_SIZE if nothing was added. The first entry becomes the primary size.
     */
    public static RequestBuilder toAdRequest(AdSlotConfig adSlotConfig) {
        ArrayList<BannerAdSize> sizeList = new ArrayList<>();

        if (adSlotConfig.getSizes() != null && adSlotConfig.getSizes().length > 0) {
            for (BannerAdSize size : adSlotConfig.getSizes()) {
                sizeList.add(size);
            }
        }

        if (adSlotConfig.fluid) {
            sizeList.add(BannerAdSize.DEFAULT_SIZE);
        }
        if (sizeList.isEmpty()) {
            sizeList.add(BannerAdSize.DEFAULT_SIZE);
        }

        return new RequestBuilder(
                adSlotConfig.adUnitId,
                (BannerAdSize) CollectionsKt.first(sizeList),
                CollectionUtils2.toArray(sizeList)
        );
    }

    /**
     * Missing, blank, non-numeric, zero or negative values fall back to 1200 ms; surrounding
     * spaces are trimmed, so " 800 " gives 800.
     */
    private long getHeaderBiddingTimeoutMs() {
        String value = AdUnitConfigStore.getInstance().getConfigValue("header_bidding_timeout_ms");
        if (!TextUtils.isEmpty(value)) {
            try {
                long parsed = Long.parseLong(value.trim());
                if (parsed > 0) return parsed;
            } catch (NumberFormatException ignored) {
            }
        }
        return 1200L;
    }

    @Override
    public final void loadAd(AdSlotConfig adSlotConfig, boolean amazonEnabled, boolean prebidEnabled) {
        pricePoints = null;
        prebidApplied = false;
        // Incremented on every call, so a bid round from an earlier call no longer matches
        // requestCounter and its completion is ignored.
        requestCounter++;
        if (adSlotConfig != null && adSlotConfig.adUnitId != null) {
            // The container is created lazily; if resetAdView could not create it because there is
            // no context, the call does nothing.
            if (this.adContainer == null) {
                resetAdView();
            }

            if (this.adContainer == null) {
                return;
            }

            // A bidder is skipped when its size list is null or empty, even if enabled.
            boolean requestAmazon = amazonEnabled && adSlotConfig.getAmazonSizes() != null && adSlotConfig.getAmazonSizes().length > 0;
            boolean requestPrebid = prebidEnabled && adSlotConfig.getPrebidSizes() != null && adSlotConfig.getPrebidSizes().length > 0;

            // Without bidding the request goes out at once, and flags from a previous bid round
            // are cleared.
            if (!requestAmazon && !requestPrebid) {
                RequestBuilder adRequest = toAdRequest(adSlotConfig);
                this.biddingApplied = false;
                this.prebidApplied = false;
                applyRequestExtras(adSlotConfig, adRequest);
                loadAdView(adSlotConfig, adRequest);
            } else {
                // A different ad unit gets a fresh container before bids are collected.
                if (this.lastAdUnitId != null && !adSlotConfig.adUnitId.equals(this.lastAdUnitId)) {
                    resetAdView();
                }

                // The counter advances a second time here; only equality with requestId matters,
                // not the step size.
                int requestId = ++requestCounter;
                AdRequest adRequestState = new AdRequest(requestId, adSlotConfig);
                adRequestState.amazonPending = requestAmazon;
                adRequestState.prebidPending = requestPrebid;

                // The posted timeout bounds the wait for bids; the completed flag in
                // onHeaderBiddingComplete lets only the first completion send the ad request.
                long timeoutMs = getHeaderBiddingTimeoutMs();
                Runnable timeoutRunnable = new HeaderBidTimeout(this, adRequestState, timeoutMs, adSlotConfig);
                this.mainHandler.postDelayed(timeoutRunnable, timeoutMs);

                AdSlotConfig requestSnapshot = adRequestState.adSlotConfig;
                if (requestAmazon) {
                    DTBAdNetworkInfo adNetworkInfo = new DTBAdNetworkInfo(DTBAdNetwork.GOOGLE_AD_MANAGER);
                    DTBAdRequest amazonRequest = new DTBAdRequest(adNetworkInfo);
                    amazonRequest.setSizes(requestSnapshot.getAmazonSizes());
                    adRequestState.amazonRequest = amazonRequest;
                    AdRequestUtils.setContentUrl(requestSnapshot.session, "BannerDFPView");
                    amazonRequest.loadAd(new MultiTypeHandler3(4, this, adRequestState));
                }

                if (requestPrebid) {
                    // The first Prebid size supplies the ad unit ID and the primary size; later
                    // entries only add sizes, and their ad unit IDs are not used.
                    String prebidAdUnitId = requestSnapshot.getPrebidSizes()[0].adUnitId;
                    int prebidWidth = requestSnapshot.getPrebidSizes()[0].width;
                    int prebidHeight = requestSnapshot.getPrebidSizes()[0].height;

                    AdUnit bannerAdUnit = new BannerAdUnit(prebidAdUnitId, EnumSet.of(AdFormat.BANNER));
                    AdSize primarySize = new AdSize(prebidWidth, prebidHeight);
                    AdUnitConfiguration adUnitConfiguration = bannerAdUnit.a;
                    adUnitConfiguration.o.add(primarySize);

                    BannerParameters parameters = new BannerParameters();
                    ArrayList<Signals$Api> apis = new ArrayList<>();
                    apis.add(Signals$Api.d);
                    apis.add(Signals$Api.c);
                    apis.add(Signals$Api.b);
                    apis.add(Signals$Api.e);
                    parameters.a = apis;
                    adUnitConfiguration.l = parameters;

                    if (requestSnapshot.getPrebidSizes().length > 1) {
                        for (int i = 1; i < requestSnapshot.getPrebidSizes().length; i++) {
                            NamedSize size = requestSnapshot.getPrebidSizes()[i];
                            int width = size.width;
                            int height = size.height;
                            AdSize adSize = new AdSize(width, height);
                            adUnitConfiguration.o.add(adSize);
                        }
                    }

                    // Held weakly so the Prebid ad unit does not keep the container alive.
                    bannerAdUnit.f = new WeakReference<>(this.adContainer);
                    Log.d("PrebidMobile", "fetchDemand adUnit: " + prebidAdUnitId);
                    PrebidCallback prebidCallback = new PrebidCallback(this, adRequestState);
                    bannerAdUnit.g = true;
                    bannerAdUnit.a(null,new FetchCallback(0,bannerAdUnit,prebidCallback));

                }
            }
        } else {
            // Reached when the config or its ad unit ID is null.
            SwitchAdapter.throwIllegalState("AdUnitId not set");
        }
    }

    /**
     * Applies a new size to the container and, when a banner is loaded, to the rendered ad. A
     * fluid size is sent as 320x50 dp. Unit 1 is COMPLEX_UNIT_DIP, rounded up, e.g. 50 dp at
     * density 2.625 is 131.25, giving 132 px.
     */
    public final void resizeAd(AdSlotConfig adSlotConfig, AdContainer adView, int width, int height, String source) {
        Log.d("PrebidMobile", "Resize" + source + " " + adSlotConfig.adUnitId + " -> " + width + "x" + height);
        BannerAdSize newSize = new BannerAdSize(width, height);
        adView.size = newSize;
        adView.refresh();
        LoadedBannerAd loadedAd = adView.bannerAd;
        if (loadedAd != null) {
            gp gamBannerAd = (gp) loadedAd;
            f83 gamAdView = gamBannerAd.c;
            gamAdView.a(newSize);
            hk1 gamController = gamBannerAd.b();
            Context context = gamAdView.getContext();
            s41 sizeSetter = (s41) gamController.k().orElse(null);
            if (sizeSetter != null) {
                boolean isFluid = newSize.isFluid();
                int adWidth = isFluid ? 320 : width;
                int adHeight = isFluid ? 50 : height;
                int widthPx = (int) (float) Math.ceil(TypedValue.applyDimension(1, adWidth,
                        context.getResources().getDisplayMetrics()));
                int heightPx = (int) (float) Math.ceil(TypedValue.applyDimension(1, adHeight,
                        context.getResources().getDisplayMetrics()));
                j84 adSizeAction = isFluid ? new j84(3, widthPx, heightPx, true) : new j84(2, widthPx, heightPx, 8);
                sizeSetter.a(adSizeAction);
            }
        }

        // Stored last so getDisplayedAdSize prefers it over the size the ad reports.
        this.displayedSize = newSize;
    }

    /**
     * Random key-values are added only when config is loaded and the flag is exactly "true". They
     * use pricePoints, so a bid round must set it before calling this. The request customizer runs
     * last and sees every other parameter.
     */
    public final void applyRequestExtras(AdSlotConfig adSlotConfig, RequestBuilder adRequest) {
        AdManager2.getInstance();
        AdUnitConfigStore adUnitConfigStore = AdUnitConfigStore.getInstance();
        boolean enableRandomKeyValues = adUnitConfigStore.hasConfig()
                && TextUtils.equals("true", adUnitConfigStore.getConfigValue("keyValues_random"));
        if (enableRandomKeyValues) {
            adSlotConfig.mergeExtras(AdManager2.buildRequestBundle(getContext(), this.pricePoints));
        }

        FragmentTransactions.log(new StringBuilder("ContentUrl "), adSlotConfig.session, "Banner");
        if (adSlotConfig.session != null) {
            adRequest.setContentUrl(adSlotConfig.session);
        }

        adSlotConfig.getExtrasBundle();
        Lazy lazyMainHandler = AdRequestUtils.lazyMainHandler;
        AdRequestUtils.copyBundleToParams(adRequest, adSlotConfig.getExtrasBundle());
        RequestCustomizer requestCustomizer = AdUnitConfigStore.getInstance().settings;
        if (requestCustomizer != null) {
            requestCustomizer.apply(adRequest);
        }
    }

    public final void resizeWebViewAt(AdSlotConfig config, AdContainer adContainer, ArrayList<WebView> webViews,
                                      int index, BannerRefreshRunnable onFinish) {
        // An index past the end, including an empty list, ends the walk and runs onFinish.
        if (index >= webViews.size()) {
            Log.d("PrebidMobile", "No resize " + config.adUnitId + " (creatividad no Prebid)");
            onFinish.run();
            return;
        }
        WebView webView = webViews.get(index);
        // The HTML arrives asynchronously on HtmlCallback, which receives the list and index to
        // continue from.
        webView.evaluateJavascript("document.documentElement.innerHTML",
                new HtmlCallback(this, adContainer, config, onFinish, webViews, index));
    }

    @Override
    public final void destroy() {
        // The banner is detached before views are removed and destroyed only after refresh. The
        // handle is cleared only when a banner existed; otherwise the container is cleared.
        AdContainer adContainer = this.adContainer;
        if (adContainer != null) {
            BannerAd bannerAd = adContainer.bannerAd;
            adContainer.bannerAd = null;
            adContainer.removeAllViews();
            if (bannerAd == null) {
                adContainer.clear();
            } else {
                adContainer.handle = null;
            }

            adContainer.refresh();
            if (bannerAd != null) {
                bannerAd.destroy();
            }

            loaded = false;
        }
    }

    /**
     * Does the same teardown as destroy, then installs a new container, clearing lastAdUnitId and
     * displayedSize so the next load starts from scratch. Does nothing without a context.
     */
    public final void resetAdView() {
        if (this.getContext() == null) return;
        if (this.adContainer != null) {
            BannerAd bannerAd = this.adContainer.bannerAd;
            this.adContainer.bannerAd = null;
            this.adContainer.removeAllViews();
            if (bannerAd == null) {
                this.adContainer.clear();
            } else {
                this.adContainer.handle = null;
            }

            this.adContainer.refresh();
            if (bannerAd != null) {
                bannerAd.destroy();
            }
        }

        this.removeAllViews();
        this.adContainer = new AdContainer(this.getContext());
        this.lastAdUnitId = null;
        this.loaded = false;
        this.displayedSize = null;
        this.addView(this.adContainer);

        ViewGroup.LayoutParams layoutParams = this.adContainer.getLayoutParams();
        // addView on this RelativeLayout supplies RelativeLayout.LayoutParams, so the container is
        // centred horizontally and wraps its content.
        if (layoutParams instanceof LayoutParams) {
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            LayoutParams relativeLayoutParams = (LayoutParams) layoutParams;
            relativeLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            relativeLayoutParams.alignWithParent = true;
        }

        this.adContainer.setVerticalScrollBarEnabled(false);
        this.adContainer.setHorizontalScrollBarEnabled(false);
        this.adContainer.setOverScrollMode(View.OVER_SCROLL_NEVER);
    }

    /**
     * Depth-first in child order; the children of a WebView are not searched.
     */
    public static void collectWebViews(View view, ArrayList<WebView> webViews) {
        if (view instanceof WebView) {
            webViews.add((WebView) view);
        } else if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;

            for (int i = 0; i < viewGroup.getChildCount(); ++i) {
                View child = viewGroup.getChildAt(i);
                collectWebViews(child, webViews);
            }
        }
    }

    /**
     * Only WebViews are changed; a null group is ignored.
     */
    public static void disableScrollBars(ViewGroup viewGroup) {
        if (viewGroup != null) {
            for (int i = 0; i < viewGroup.getChildCount(); ++i) {
                View child = viewGroup.getChildAt(i);
                if (child instanceof WebView) {
                    WebView webView = (WebView) child;
                    webView.setVerticalScrollBarEnabled(false);
                    webView.setHorizontalScrollBarEnabled(false);
                    webView.setOverScrollMode(View.OVER_SCROLL_NEVER);
                } else if (child instanceof ViewGroup) {
                    disableScrollBars((ViewGroup) child);
                }
            }
        }
    }

    public BannerAdSize getDisplayedAdSize() {
        if (this.displayedSize != null) {
            return this.displayedSize;
        } else {
            return this.adContainer != null && this.adContainer.getBannerAd() != null
                    ? ((gp) this.adContainer.getBannerAd()).b().l() : null;
        }
    }

    /**
     * Sends the ad request at most once per bid round, and only for the latest loadAd call; stale
     * rounds return silently.
     */
    public final void onHeaderBiddingComplete(AdRequest requestState) {
        if (requestState.completed) return;
        if (requestState.requestId != this.requestCounter) return;
        requestState.completed = true;
        AdSlotConfig adSlotConfig = requestState.adSlotConfig;
        RequestBuilder adRequest = toAdRequest(adSlotConfig);
        DTBAdResponse amazonResponse = requestState.amazonResponse;
        if (amazonResponse != null && requestState.amazonRequest != null) {
            // Price points come from the first DTB size and are set before applyRequestExtras,
            // which reads them.
            this.pricePoints = amazonResponse.getPricePoints((DTBAdSize) requestState.amazonRequest.getAdSizes().get(0));
            Aps.appendCustomTargetToRequestBuilder(requestState.amazonResponse, adRequest);
        }
        applyRequestExtras(adSlotConfig, adRequest);
        HashMap<String, String> keywordsTargeting = requestState.prebidTargeting;
        if (keywordsTargeting != null) {
            Set<Map.Entry<String, String>> entries = keywordsTargeting.entrySet();
            Iterator<Map.Entry<String, String>> iterator = entries.iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, String> entry = iterator.next();
                String key = entry.getKey();
                String value = entry.getValue();
                adRequest.customTargeting.put(key, value);
            }
            this.prebidApplied = true;
        } else {
            this.prebidApplied = false;
        }

        // True when at least one bidder returned something.
        this.biddingApplied = requestState.amazonResponse != null || requestState.prebidTargeting != null;
        long elapsed = SystemClock.elapsedRealtime() - requestState.startTimeMs;
        StringBuilder timeBuilder = new StringBuilder();
        timeBuilder.append("Petición a GAM tras ");
        timeBuilder.append(elapsed);
        timeBuilder.append(" ms: ");
        timeBuilder.append(adSlotConfig.adUnitId);
        String amazonInfo = !TextUtils.isEmpty(this.pricePoints) ? " - Amazon: " + this.pricePoints : "";
        timeBuilder.append(amazonInfo);
        // prebidApplied is only true when prebidTargeting is non-null, so the lookup has a map to
        // read.
        String prebidInfo = this.prebidApplied ? " - Prebid: " + (String) requestState.prebidTargeting.get("hb_pb") : "";
        FragmentTransactions.log(timeBuilder, prebidInfo, "HeaderBidding");
        loadAdView(adSlotConfig, adRequest);
    }

    public final void loadAdView(AdSlotConfig adSlotConfig, RequestBuilder adRequest) {
        // A different ad unit than the last one gets a fresh container first.
        if (this.lastAdUnitId != null && !adSlotConfig.adUnitId.equals(this.lastAdUnitId)) {
            this.resetAdView();
        }

        // The request is sent only when there are sizes or the slot is fluid; otherwise only the
        // sizes are logged and lastAdUnitId is left unchanged.
        if (adSlotConfig.getSizes() != null && 0 < adSlotConfig.getSizes().length || adSlotConfig.fluid) {
            this.lastAdUnitId = adSlotConfig.adUnitId;
            AdContainer adContainer = this.adContainer;
            TargetingInfo targetingInfo = adRequest.getTargeting();
            ComponentBuilder componentBuilder = new ComponentBuilder(5, this, adSlotConfig, false);
            adContainer.clear();
            ServiceHub serviceHub = new ServiceHub(componentBuilder, adContainer);
            EngineHolder.instance.getClass();
            jo1 adServerRepository = (jo1) ((sg0) z01.a()).E3.get();
            sg0 sdkComponent = (sg0) z01.a();
            ui0 bannerAdFormatData = new ui0(sdkComponent.c);
            bannerAdFormatData.d = a83.BANNER;
            bannerAdFormatData.b = targetingInfo;
            bannerAdFormatData.c = targetingInfo;
            bannerAdFormatData.g = targetingInfo;
            bannerAdFormatData.h = targetingInfo;
            bannerAdFormatData.b(false);
            bannerAdFormatData.a_7();
            vi0 adRequestData = ((RequestConfigurable) bannerAdFormatData).build();
            ap loadAdUi = new ap(adRequestData, serviceHub, adContainer, null);
            sy3.a(adServerRepository.b, null, new LoadGamesCoroutine(adServerRepository, loadAdUi, null, 5), 3);
            // The handle is stored after the load has been launched.
            adContainer.handle = (BannerAdHandle) adRequestData.j.get();
        }

        FragmentTransactions.log(new StringBuilder("sizes for adUnit ").append(adSlotConfig.adUnitId).append(" -> ").append(Arrays.toString(adSlotConfig.getSizes())), adSlotConfig.fluid ? " + FLUID" : "", "BannerDFPView");
    }

    @Override
    public final boolean isLoaded() {
        return this.loaded;
    }

    /**
     * A response for a completed or superseded round is only logged. A null response counts as no
     * bid but still clears the DTB pending flag.
     */
    public final void onAmazonBidResponse(AdRequest requestState, DTBAdResponse response) {
        if (requestState.completed || requestState.requestId != this.requestCounter) {
            FragmentTransactions.log(new StringBuilder("Puja de Amazon descartada (llegó tarde): "), requestState.adSlotConfig.adUnitId, "HeaderBidding");
        } else {
            requestState.amazonPending = false;
            requestState.amazonResponse = response;
            long elapsed = SystemClock.elapsedRealtime() - requestState.startTimeMs;
            StringBuilder bidBuilder = new StringBuilder();
            bidBuilder.append("Amazon ");
            String bidStatus = response != null ? "con puja" : "sin puja";
            bidBuilder.append(bidStatus);
            bidBuilder.append(" en ");
            bidBuilder.append(elapsed);
            bidBuilder.append(" ms: ");
            FragmentTransactions.log(bidBuilder, requestState.adSlotConfig.adUnitId, "HeaderBidding");
            // The round completes here only when Prebid is not pending; otherwise Prebid or the
            // timeout completes it.
            if (!requestState.prebidPending) {
                this.onHeaderBiddingComplete(requestState);
            }
        }
    }

    @Override
    public void setOnBannerViewListener(BannerEventListener bannerEventListener) {
        listener = bannerEventListener;
    }
}

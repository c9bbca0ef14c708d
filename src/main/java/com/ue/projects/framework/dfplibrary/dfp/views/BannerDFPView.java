/*
 * Loads Google Ad Manager banners into one AdManagerAdView child, either directly or after a
 * header-bidding round with Amazon and Prebid. loadAd starts an AdRequest round and sends both
 * bids. It then waits until every bidder it asked has answered or a configured timeout fires.
 * onHeaderBiddingComplete builds the Ad Manager request from the bids and hands it to loadAdView.
 * requestCounter marks the current round, so late answers, stale timeouts and rounds cut off by
 * destroy are dropped; pendingCount does the same for load notifications. After a load carrying
 * Prebid keywords, the container is resized to the size the creative declares before the listener
 * is told, and a failed load that carried bids is retried once without them.
 */
package com.ue.projects.framework.dfplibrary.dfp.views;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.amazon.device.ads.DTBAdNetwork;
import com.amazon.device.ads.DTBAdNetworkInfo;
import com.amazon.device.ads.DTBAdRequest;
import com.amazon.device.ads.DTBAdResponse;
import com.amazon.device.ads.DTBAdSize;
import com.amazon.device.ads.DTBAdUtil;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.ue.projects.framework.dfplibrary.dfp.utils.AdUtils;
import com.ue.projects.framework.dfplibrary.dfpparse.datatypes.UEAdItem;
import com.ue.projects.framework.dfplibrary.dfpparse.datatypes.UEAdSize;
import com.ue.projects.framework.dfplibrary.dfpparse.utils.UEDFPHelper;
import com.ue.projects.framework.dfplibrary.dfpparse.utils.UEDFPStructureContainer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.prebid.mobile.BannerAdUnit;
import org.prebid.mobile.BannerParameters;
import org.prebid.mobile.ResultCode;
import org.prebid.mobile.Signals;

public class BannerDFPView extends RelativeLayout implements BannerView {

    public OnBannerViewListener listener;
    public AdManagerAdView adContainer;
    /**
     * Ad unit the current container was given. Null means the container has none yet, so
     * loadAdView sets it; a different unit forces resetAdView first.
     */
    public String lastAdUnitId;
    /**
     * Set by a successful load and cleared on final failure, destroy and reset; isLoaded reports
     * it.
     */
    public boolean loaded = false;
    /**
     * True when the last request carried any bid key-values; it decides whether a failed load is
     * retried as a plain request.
     */
    public boolean biddingApplied = false;
    /**
     * Amazon price points of the last completed round, read by applyRequestExtras for the news
     * key-values. loadAd clears them so a plain request does not reuse old ones.
     */
    public String pricePoints = null;
    /**
     * True when Prebid keywords went into the last request; onAdLoaded then looks for the
     * creative's size before notifying.
     */
    public boolean prebidApplied = false;
    /**
     * Size set by resizeAd. While it is null, getDisplayedAdSize falls back to the container's own
     * size.
     */
    public AdSize displayedSize = null;
    /**
     * Bumped by each loadAd (twice when a bid round starts) and by destroy. A round whose
     * requestId differs from it is stale.
     */
    public int requestCounter = 0;
    /**
     * Counts onAdLoaded calls. A notification goes out only if no later load has arrived since.
     */
    public int pendingCount = 0;
    /**
     * Finds an assignment such as ucTagData.size = "300x250" in the HTML. The quote may be
     * backslash-escaped, because evaluateJavascript returns the HTML as a JSON string. Groups 1
     * and 2 are the width and height.
     */
    public static final Pattern SIZE_PATTERN =
            Pattern.compile("ucTagData\\.size\\s*=\\s*\\\\?[\"\'](\\d+)x(\\d+)");
    /**
     * Posts the bidding timeout and the 2000 ms notify fallback on the main thread.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * The state of one bid round: which bidders are still pending and what they answered.
     */
    public static final class AdRequest {
        final int requestId;
        final UEAdItem adSlotConfig;
        /**
         * Fixed at construction, so the logs measure each bid and the Ad Manager request from the
         * start of the round.
         */
        final long startTimeMs = SystemClock.elapsedRealtime();
        /**
         * Both pending flags start as whichever bidders were asked; the round completes when the
         * last one clears, or on timeout.
         */
        boolean amazonPending;
        boolean prebidPending;
        /**
         * Set once by onHeaderBiddingComplete; later answers and the timeout see it and stop.
         */
        boolean completed;
        DTBAdRequest amazonRequest;
        /**
         * Stays null when Amazon failed or was not asked.
         */
        DTBAdResponse amazonResponse;
        /**
         * A copy of the Prebid targeting keywords; null means no Prebid bid.
         */
        HashMap<String, String> prebidTargeting;

        AdRequest(int requestId, UEAdItem adSlotConfig) {
            this.requestId = requestId;
            this.adSlotConfig = adSlotConfig;
        }
    }

    public BannerDFPView(Context context) {
        super(context);
    }

    public BannerDFPView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The size list is never empty: configured sizes come first (a fluid position carries
     * AdSize.FLUID among them), then the standard banner if nothing was configured. The first
     * entry is the primary size.
     */
    public static AdSize[] toAdRequest(UEAdItem adSlotConfig) {
        ArrayList<AdSize> sizeList = new ArrayList<>();

        if (adSlotConfig.getSizes() != null && adSlotConfig.getSizes().length > 0) {
            for (AdSize size : adSlotConfig.getSizes()) {
                sizeList.add(size);
            }
        }

        // For example, configured sizes {300x250, 320x100} are returned in that order, while a
        // null or empty configuration gives {BANNER}.
        if (sizeList.isEmpty()) {
            sizeList.add(AdSize.BANNER);
        }

        return sizeList.toArray(new AdSize[0]);
    }

    /**
     * Reads the round timeout from configuration, trimmed. A blank, non-numeric, zero or negative
     * value falls back to 1200 ms, so " 800 " gives 800 and "-5" gives 1200.
     */
    private long getHeaderBiddingTimeoutMs() {
        String value = UEDFPStructureContainer.getInstance().getConfigurationValue("header_bidding_timeout_ms");
        if (!TextUtils.isEmpty(value)) {
            try {
                long parsed = Long.parseLong(value.trim());
                if (parsed > 0) return parsed;
            } catch (NumberFormatException ignored) {
            }
        }
        return 1200L;
    }

    /**
     * Starts a load for the slot: straight to loadAdView when no bidder applies, otherwise through
     * a bid round. A null slot or ad unit id throws. The first counter bump makes any round left
     * from an earlier call stale, even when this call loads directly.
     */
    @Override
    public final void loadAd(UEAdItem adSlotConfig, boolean amazonEnabled, boolean prebidEnabled) {
        pricePoints = null;
        prebidApplied = false;
        requestCounter++;
        if (adSlotConfig != null && adSlotConfig.getAdUnitId() != null) {
            // The container is created lazily. resetAdView leaves it null when there is no
            // context, and the next check then returns without loading.
            if (this.adContainer == null) {
                resetAdView();
            }

            if (this.adContainer == null) {
                return;
            }

            // A bidder is asked only if it is enabled and has sizes. For example, Amazon enabled
            // with no Amazon sizes, plus some Prebid sizes, gives a Prebid-only round.
            boolean requestAmazon = amazonEnabled && adSlotConfig.getAmazonSizes() != null && adSlotConfig.getAmazonSizes().length > 0;
            boolean requestPrebid = prebidEnabled && adSlotConfig.getPrebidSizes() != null && adSlotConfig.getPrebidSizes().size() > 0;

            if (!requestAmazon && !requestPrebid) {
                AdManagerAdRequest.Builder adRequest = new AdManagerAdRequest.Builder();
                // The flags are cleared so that a failure of this plain request is final and not
                // retried.
                this.biddingApplied = false;
                this.prebidApplied = false;
                applyRequestExtras(adSlotConfig, adRequest);
                loadAdView(adSlotConfig, adRequest);
            } else {
                // A changed ad unit gets a fresh container before bids start, so the Prebid
                // tracker below attaches to the container that will actually load.
                if (this.lastAdUnitId != null && !adSlotConfig.getAdUnitId().equals(this.lastAdUnitId)) {
                    resetAdView();
                }

                // With requestCounter at 4 before the call, the first bump makes 5 and this round
                // takes id 6. It stays current until the next loadAd or destroy.
                int requestId = ++requestCounter;
                final AdRequest adRequestState = new AdRequest(requestId, adSlotConfig);
                adRequestState.amazonPending = requestAmazon;
                adRequestState.prebidPending = requestPrebid;

                long timeoutMs = getHeaderBiddingTimeoutMs();
                // Completes the round with whatever has answered by then. The runnable is never
                // removed, but after normal completion the completed check makes it do nothing.
                Runnable timeoutRunnable = () -> {
                    if (!adRequestState.completed) {
                        Log.d("HeaderBidding", "Timeout de " + timeoutMs + " ms: " + adSlotConfig.getAdUnitId());
                        onHeaderBiddingComplete(adRequestState);
                    }
                };
                this.mainHandler.postDelayed(timeoutRunnable, timeoutMs);

                UEAdItem requestSnapshot = adRequestState.adSlotConfig;
                if (requestAmazon) {
                    DTBAdNetworkInfo adNetworkInfo = new DTBAdNetworkInfo(DTBAdNetwork.GOOGLE_AD_MANAGER);
                    DTBAdRequest amazonRequest = new DTBAdRequest(adNetworkInfo);
                    amazonRequest.setSizes(requestSnapshot.getAmazonSizes());
                    adRequestState.amazonRequest = amazonRequest;
                    Log.d("BannerDFPView", "Amazon ContentUrl " + requestSnapshot.getContentUrl());
                    amazonRequest.loadAd(new com.amazon.device.ads.DTBAdCallback() {
                        @Override
                        public void onFailure(com.amazon.device.ads.AdError adError) {
                            // A failure counts as an answered Amazon bid with no response, so the
                            // round does not wait for the timeout.
                            onAmazonBidResponse(adRequestState, null);
                        }

                        @Override
                        public void onSuccess(DTBAdResponse dtbAdResponse) {
                            onAmazonBidResponse(adRequestState, dtbAdResponse);
                        }
                    });
                }

                if (requestPrebid) {
                    // The first Prebid size supplies the Prebid ad unit id and the primary width
                    // and height; every later size is added as an additional size.
                    UEAdSize primarySize = requestSnapshot.getPrebidSizes().get(0);
                    String prebidAdUnitId = primarySize.getPrebidAdUnit();

                    BannerAdUnit bannerAdUnit = new BannerAdUnit(prebidAdUnitId, primarySize.getWidth(), primarySize.getHeight());

                    BannerParameters parameters = new BannerParameters();
                    ArrayList<Signals.Api> apis = new ArrayList<>();
                    // Declares support for MRAID 1 to 3 and OMID 1 to the bidders.
                    apis.add(Signals.Api.MRAID_3);
                    apis.add(Signals.Api.MRAID_2);
                    apis.add(Signals.Api.MRAID_1);
                    apis.add(Signals.Api.OMID_1);
                    parameters.setApi(apis);
                    bannerAdUnit.setBannerParameters(parameters);

                    if (requestSnapshot.getPrebidSizes().size() > 1) {
                        for (int i = 1; i < requestSnapshot.getPrebidSizes().size(); i++) {
                            UEAdSize size = requestSnapshot.getPrebidSizes().get(i);
                            bannerAdUnit.addAdditionalSize(size.getWidth(), size.getHeight());
                        }
                    }

                    // The tracker holds the container weakly, so the Prebid ad unit does not keep it
                    // alive.
                    bannerAdUnit.activatePrebidImpressionTracker(this.adContainer);
                    Log.d("PrebidMobile", "fetchDemand adUnit: " + prebidAdUnitId);
                    // Only a SUCCESS result passes on its keywords; any other code, or missing bid
                    // info, is reported as no bid. The keywords are copied into the round's own
                    // map.
                    bannerAdUnit.fetchDemand(bidInfo -> {
                        Map<String, String> keywords = bidInfo != null && bidInfo.getResultCode() == ResultCode.SUCCESS
                                ? bidInfo.getTargetingKeywords() : null;
                        onPrebidBidResponse(adRequestState, keywords != null ? new HashMap<>(keywords) : null);
                    });

                }
            }
        } else {
            throw new IllegalStateException("AdUnitId not set");
        }
    }

    /**
     * Applies a new size to the container (and so to the rendered ad). The size is kept as the
     * displayed size.
     */
    public final void resizeAd(UEAdItem adSlotConfig, AdManagerAdView adView, int width, int height, String source) {
        Log.d("PrebidMobile", "Resize" + source + " " + adSlotConfig.getAdUnitId() + " -> " + width + "x" + height);
        AdSize newSize = new AdSize(width, height);
        adView.setAdSizes(newSize);

        this.displayedSize = newSize;
    }

    /**
     * Adds the slot's extras to the builder in a fixed order. The news key-values come first, only
     * when the structure is available and the configuration asks for them. They are built from
     * pricePoints, so pricePoints must be set before this call. They go into the slot's own
     * params, which the custom-params step then copies into the request. The app-wide builder hook
     * runs last.
     */
    public final void applyRequestExtras(UEAdItem adSlotConfig, AdManagerAdRequest.Builder adRequest) {
        UEDFPStructureContainer adUnitConfigStore = UEDFPStructureContainer.getInstance();
        boolean enableRandomKeyValues = adUnitConfigStore.isDFPStructureAvailable()
                && adUnitConfigStore.hasToSendNewsKeyValues();
        if (enableRandomKeyValues) {
            adSlotConfig.addParams(UEDFPHelper.getNewAmznSlotsKeyValues(getContext(), this.pricePoints));
        }

        Log.d("Banner", "ContentUrl " + adSlotConfig.getContentUrl());
        if (!TextUtils.isEmpty(adSlotConfig.getContentUrl())) {
            adRequest.setContentUrl(adSlotConfig.getContentUrl());
        }

        if (adSlotConfig.getParams() != null) {
            AdUtils.INSTANCE.adCustomParams(adRequest, adSlotConfig.getParams());
        }
        UEDFPStructureContainer.AdBuilderInterface requestCustomizer = adUnitConfigStore.getAdBuilderInterface();
        if (requestCustomizer != null) {
            requestCustomizer.appManagementBuilder(adRequest, true);
        }
    }

    /**
     * Walks the web views from index, resizing the container to the first size found in their
     * HTML; onFinish runs once, whether a size was found or the list ran out. With three views
     * where only the second declares 320x50, view 0 fails, view 1 resizes and finishes, and view 2
     * is never asked. An empty list finishes at once.
     */
    public final void resizeWebViewAt(UEAdItem config, AdManagerAdView adContainer, ArrayList<WebView> webViews,
                                      int index, Runnable onFinish) {
        if (index >= webViews.size()) {
            Log.d("PrebidMobile", "No resize " + config.getAdUnitId() + " (creatividad no Prebid)");
            onFinish.run();
            return;
        }
        WebView webView = webViews.get(index);
        // The HTML arrives asynchronously; a Prebid creative names its size in it, otherwise the
        // walk goes on with the next web view.
        webView.evaluateJavascript("document.documentElement.innerHTML", html -> {
            // A null HTML result counts as no match, and the walk moves on.
            Matcher matcher = html != null ? SIZE_PATTERN.matcher(html) : null;
            if (matcher != null && matcher.find()) {
                resizeAd(config, adContainer, Integer.parseInt(matcher.group(1)), Integer.parseInt(matcher.group(2)), " Prebid");
                onFinish.run();
            } else {
                resizeWebViewAt(config, adContainer, webViews, index + 1, onFinish);
            }
        });
    }

    /**
     * Releases the container: its listener is detached first so the destroyed view reports nothing
     * more. loaded is cleared only when a container existed.
     */
    @Override
    public final void destroy() {
        // Any pending bid round no longer matches requestCounter and is ignored.
        requestCounter++;
        AdManagerAdView adContainer = this.adContainer;
        if (adContainer != null) {
            adContainer.setAdListener(null);
            adContainer.removeAllViews();
            adContainer.destroy();

            loaded = false;
        }
    }

    @Override
    public void pause() {
        if (this.adContainer != null) {
            this.adContainer.pause();
        }
    }

    @Override
    public void resume() {
        if (this.adContainer != null) {
            this.adContainer.resume();
        }
    }

    /**
     * Destroys any current container and adds a new, empty one, clearing the per-container state:
     * ad unit, loaded flag and displayed size. Without a context nothing changes.
     */
    public final void resetAdView() {
        if (this.getContext() == null) return;
        if (this.adContainer != null) {
            this.adContainer.setAdListener(null);
            this.adContainer.removeAllViews();
            this.adContainer.destroy();
        }

        this.removeAllViews();
        this.adContainer = new AdManagerAdView(this.getContext());
        this.lastAdUnitId = null;
        this.loaded = false;
        this.displayedSize = null;
        this.addView(this.adContainer);

        // Layout params exist only after addView. The container wraps its ad and is centred
        // horizontally.
        ViewGroup.LayoutParams layoutParams = this.adContainer.getLayoutParams();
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
     * Depth-first in child order, so the first web view in the tree is first in the list. A
     * WebView's own children are not searched.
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
     * Walks the descendants the same way, not the group itself, turning off scroll bars and
     * overscroll on each web view. A null group does nothing.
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

    /**
     * Prefers the size set by a Prebid resize; otherwise it returns the container's size, or null
     * when there is no container.
     */
    public AdSize getDisplayedAdSize() {
        if (this.displayedSize != null) {
            return this.displayedSize;
        } else {
            return this.adContainer != null ? this.adContainer.getAdSize() : null;
        }
    }

    /**
     * Builds and sends the Ad Manager request for a round, at most once and only while the round
     * is current; both bid handlers and the timeout call it. An Amazon response supplies the
     * builder, otherwise a plain builder is used. The extras are added, then the Prebid keywords,
     * and the ad loads.
     */
    public final void onHeaderBiddingComplete(AdRequest requestState) {
        if (requestState.completed) return;
        // A newer loadAd or destroy has bumped the counter since this round began.
        if (requestState.requestId != this.requestCounter) return;
        requestState.completed = true;
        UEAdItem adSlotConfig = requestState.adSlotConfig;
        AdManagerAdRequest.Builder adRequest;
        DTBAdResponse amazonResponse = requestState.amazonResponse;
        if (amazonResponse != null && requestState.amazonRequest != null) {
            // Price points come from the first DTB size and are set before applyRequestExtras,
            // which reads them. The builder carries the Amazon key-values.
            this.pricePoints = amazonResponse.getPricePoints(requestState.amazonRequest.getAdSizes().get(0));
            adRequest = DTBAdUtil.createAdManagerAdRequestBuilder(amazonResponse);
        } else {
            adRequest = new AdManagerAdRequest.Builder();
        }
        applyRequestExtras(adSlotConfig, adRequest);
        HashMap<String, String> keywordsTargeting = requestState.prebidTargeting;
        // Each Prebid keyword becomes one custom targeting pair. prebidApplied records this so
        // that onAdLoaded runs the resize walk.
        if (keywordsTargeting != null) {
            Set<Map.Entry<String, String>> entries = keywordsTargeting.entrySet();
            Iterator<Map.Entry<String, String>> iterator = entries.iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, String> entry = iterator.next();
                String key = entry.getKey();
                String value = entry.getValue();
                adRequest.addCustomTargeting(key, value);
            }
            this.prebidApplied = true;
        } else {
            this.prebidApplied = false;
        }

        // True if either bidder answered, which gives a failed load one retry without bids.
        this.biddingApplied = requestState.amazonResponse != null || requestState.prebidTargeting != null;
        long elapsed = SystemClock.elapsedRealtime() - requestState.startTimeMs;
        StringBuilder timeBuilder = new StringBuilder();
        timeBuilder.append("Petición a GAM tras ");
        timeBuilder.append(elapsed);
        timeBuilder.append(" ms: ");
        timeBuilder.append(adSlotConfig.getAdUnitId());
        String amazonInfo = !TextUtils.isEmpty(this.pricePoints) ? " - Amazon: " + this.pricePoints : "";
        timeBuilder.append(amazonInfo);
        // prebidApplied is true here only when the targeting map is non-null, so get is safe.
        String prebidInfo = this.prebidApplied ? " - Prebid: " + requestState.prebidTargeting.get("hb_pb") : "";
        Log.d("HeaderBidding", timeBuilder.append(prebidInfo).toString());
        loadAdView(adSlotConfig, adRequest);
    }

    /**
     * Sets the container's ad unit (only on its first load), its sizes and a new listener, then
     * loads the request. It is called on the plain path, after a bid round, and by its own
     * listener for the retry.
     */
    public final void loadAdView(UEAdItem adSlotConfig, AdManagerAdRequest.Builder adRequest) {
        // A different ad unit than the last one gets a fresh container first: a container takes
        // its ad unit only once.
        if (this.lastAdUnitId != null && !adSlotConfig.getAdUnitId().equals(this.lastAdUnitId)) {
            this.resetAdView();
        }

        // Cleared so that a size from an earlier Prebid resize is not reported for this ad.
        AdSize[] sizes = toAdRequest(adSlotConfig);
        this.displayedSize = null;
        AdManagerAdView adContainer = this.adContainer;
        // lastAdUnitId is null only for a fresh container, because resetAdView clears it.
        if (this.lastAdUnitId == null) {
            adContainer.setAdUnitId(adSlotConfig.getAdUnitId());
        }
        this.lastAdUnitId = adSlotConfig.getAdUnitId();
        adContainer.setAdSizes(sizes);
        // Each load replaces the listener. The listener reads listener, prebidApplied and
        // biddingApplied when it fires, not when the load starts.
        adContainer.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                loaded = true;
                disableScrollBars(adContainer);
                // Each load is one attempt: a later load makes this one stale, and the listener
                // hears at most once per attempt (after the Prebid resize, when there is one).
                final int attemptId = ++pendingCount;
                // Both the resize finish and the 2000 ms fallback call notifyLoaded, and the guard
                // lets only the first one through.
                final boolean[] guard = new boolean[1];
                Runnable notifyLoaded = () -> {
                    if (guard[0]) {
                        return;
                    }
                    guard[0] = true;
                    // For example, a second load's onAdLoaded raises pendingCount from 1 to 2, so
                    // the first attempt's pending notification returns silently. The notification
                    // is also dropped when the container was replaced or loaded was cleared.
                    if (attemptId != pendingCount || adContainer != BannerDFPView.this.adContainer || !loaded) {
                        return;
                    }
                    if (listener != null) {
                        listener.onBannerViewAdLoaded();
                    }
                };
                if (prebidApplied) {
                    // The listener hears after the resize, or after 2000 ms if the creative's HTML
                    // has not answered by then.
                    final boolean[] resized = new boolean[1];
                    mainHandler.postDelayed(() -> {
                        if (!resized[0]) {
                            Log.w("PrebidMobile", "Resize sin resolver en 2000 ms: " + adSlotConfig.getAdUnitId());
                        }
                        notifyLoaded.run();
                    }, 2000L);
                    ArrayList<WebView> webViews = new ArrayList<>();
                    // The web views are collected once, right after the load; a web view the
                    // creative adds later is not searched.
                    collectWebViews(adContainer, webViews);
                    resizeWebViewAt(adSlotConfig, adContainer, webViews, 0, () -> {
                        resized[0] = true;
                        notifyLoaded.run();
                    });
                } else {
                    notifyLoaded.run();
                }
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.w("BannerDFPView", "onAdFailedToLoad: " + adSlotConfig.getAdUnitId() + " (retry=" + biddingApplied + ") -> " + loadAdError);
                // The retry sends one plain request with both flags cleared, so its own failure
                // goes to the final path. A bid-targeted load that fails is retried plain, and if
                // that fails too the listener gets the code.
                if (biddingApplied) {
                    AdManagerAdRequest.Builder retryRequest = new AdManagerAdRequest.Builder();
                    biddingApplied = false;
                    prebidApplied = false;
                    applyRequestExtras(adSlotConfig, retryRequest);
                    loadAdView(adSlotConfig, retryRequest);
                    return;
                }
                // Final failure: the loaded flag is cleared and the listener gets the error code.
                loaded = false;
                if (listener != null) {
                    // With no error object, the listener gets the helper's no-item code instead.
                    listener.onBannerViewAdFailedToLoad(loadAdError != null ? loadAdError.getCode() : UEDFPHelper.UEDFPHelperError.DFP_ERROR_NO_UEADITEM.getValue());
                }
            }
        });
        // The listener is in place before loadAd, so every result of this request reaches it.
        adContainer.loadAd(adRequest.build());

        Log.d("BannerDFPView", "sizes for adUnit " + adSlotConfig.getAdUnitId() + " -> " + Arrays.toString(sizes));
    }

    @Override
    public final boolean isLoaded() {
        return this.loaded;
    }

    /**
     * Records Amazon's answer for a current, unfinished round; a late answer is only logged. For
     * example, with both bidders asked, Amazon at 300 ms waits for Prebid, and Prebid at 500 ms
     * completes the round.
     */
    public final void onAmazonBidResponse(AdRequest requestState, DTBAdResponse response) {
        if (requestState.completed || requestState.requestId != this.requestCounter) {
            Log.d("HeaderBidding", "Puja de Amazon descartada (llegó tarde): " + requestState.adSlotConfig.getAdUnitId());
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
            Log.d("HeaderBidding", bidBuilder.append(requestState.adSlotConfig.getAdUnitId()).toString());
            // amazonPending is already false when only Amazon was asked, so in that case Amazon's
            // answer completes the round at once.
            if (!requestState.prebidPending) {
                this.onHeaderBiddingComplete(requestState);
            }
        }
    }

    /**
     * The Prebid counterpart of onAmazonBidResponse: null keywords count as no bid.
     */
    public final void onPrebidBidResponse(AdRequest requestState, HashMap<String, String> keywords) {
        if (requestState.completed || requestState.requestId != this.requestCounter) {
            Log.d("HeaderBidding", "Puja de Prebid descartada (llegó tarde): " + requestState.adSlotConfig.getAdUnitId());
        } else {
            requestState.prebidPending = false;
            requestState.prebidTargeting = keywords;
            long elapsed = SystemClock.elapsedRealtime() - requestState.startTimeMs;
            Log.d("HeaderBidding", "Prebid " + (keywords != null ? "con puja" : "sin puja") + " en " + elapsed + " ms: "
                    + requestState.adSlotConfig.getAdUnitId());
            // Whichever bidder answers last triggers completion. amazonPending was false from the
            // start when only Prebid was asked.
            if (!requestState.amazonPending) {
                this.onHeaderBiddingComplete(requestState);
            }
        }
    }

    @Override
    public void setOnBannerViewListener(OnBannerViewListener bannerEventListener) {
        listener = bannerEventListener;
    }
}

package unnamed

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.ArraySet
import android.util.Log
import androidx.fragment.app.Fragment
import ads_mobile_sdk.tq1
import com.amazon.device.ads.DTBAdNetwork
import com.amazon.device.ads.DTBAdNetworkInfo
import com.amazon.device.ads.DTBAdRequest
import com.amazon.device.ads.DTBAdSize
import org.prebid.mobile.AdSize
import org.prebid.mobile.BannerParameters
import org.prebid.mobile.InterstitialAdUnit
import org.prebid.mobile.Signals.Api
import org.prebid.mobile.api.data.AdFormat
import org.prebid.mobile.configuration.AdUnitConfiguration
import org.prebid.mobile.rendering.models.AdPosition
import java.util.ArrayList
import java.util.EnumSet
import java.util.HashSet

/**
 * Interstitial host fragment: it fetches an optional Amazon bid, then Prebid demand or a direct Ad
 * Manager request, and shows the loaded ad once the app is in the foreground. Subclasses send the
 * built request in onBidsReady.
 */
abstract class DfpInterstitialFragment<T> : Fragment() {

    @JvmField
    var host: InterstitialHost? = null
    @JvmField
    var eventListener: AdEventListener? = null

    @JvmField
    var adUnitId: String? = null
    @JvmField
    var placementId: String? = null
    @JvmField
    var extras: Bundle? = null

    @JvmField
    var interstitialShown: Boolean = false
    @JvmField
    var showWhenReady: Boolean = false
    @JvmField
    var loading: Boolean = false

    //Showing
    @JvmField
    val showOnForeground: Boolean = true
    @JvmField
    val mainHandler = Handler(Looper.getMainLooper())

    //Amazon
    @JvmField
    var amazonEnabled: Boolean = true
    @JvmField
    var amazonSize: DTBAdSize.DTBInterstitialAdSize? = null
    @JvmField
    var amazonBid: String? = null

    //Prebid
    @JvmField
    var prebidEnabled: Boolean = true
    @JvmField
    var prebidConfig: PrebidConfig? = null
    @JvmField
    var adStateHolder: tq1? = null

    abstract fun onBidsReady(adManagerRequest: AdRequestBuilder)

    abstract fun onAdResult(result: AdResult)

    final override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host is set only when the activity implements InterstitialHost; a null host is later
        // treated as being in the foreground.
        if (context is InterstitialHost) {
            host = context
        }
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Loading starts as soon as the fragment is created, before any view exists.
        loadAmazonAd()
    }

    final override fun onDestroy() {
        super.onDestroy()
        adStateHolder = null
    }

    final override fun onDetach() {
        super.onDetach()
        host = null
    }

    fun loadAmazonAd() {
        // Without an ad unit id nothing is requested and the loading flag is left unchanged.
        if (adUnitId == null) return
        // Clears the previous bid so the new request's targeting and log lines never carry an old
        // Amazon value.
        amazonBid = null
        if (amazonEnabled && amazonSize != null) {
            // The flag stays true until fetchAd clears it.
            loading = true
            val dtbAdNetworkInfo = DTBAdNetworkInfo(DTBAdNetwork.GOOGLE_AD_MANAGER)
            val dtbAdRequest = DTBAdRequest(dtbAdNetworkInfo)
            dtbAdRequest.setSizes(amazonSize)
            AdTargeting.trackAmazonRequest(placementId, "Interstitial")
            dtbAdRequest.loadAd(AdCallbackDispatcher(14, this, dtbAdRequest, false))
            return
        }
        // With Amazon disabled or no size set, the ad is requested without a bid.
        fetchAd()
    }

    /**
     * Prebid SDK loading; without a Prebid configuration the ad is requested directly.
     */
    fun fetchPrebidDemand(adManagerRequest: AdRequestBuilder) {
        if (prebidConfig == null) {
            fetchAd()
            return
        }
        context?.let { ctx ->
            applyTargeting(ctx, adManagerRequest)
        }
        val prebidAdId = prebidConfig!!.configId
        val listenerResultScope = adManagerRequest

        InterstitialAdUnit(prebidAdId, EnumSet.of(AdFormat.INTERSTITIAL)).apply {
            val config: AdUnitConfiguration = this.a

            // Set the ad position
            config.k = AdPosition.FULLSCREEN
            config.j = AdSize(80, 60)
            val bannerParameters = BannerParameters()
            val adTypes = ArrayList<Api>().apply {
                add(Api.d)
                add(Api.c)
                add(Api.b)
                add(Api.e)
            }
            bannerParameters.a = adTypes
            val sizes = ArraySet<AdSize>()
            sizes.add(AdSize(1, 1))
            bannerParameters.b = HashSet(sizes)
            config.l = bannerParameters

            // Configure the ad unit
            h = true

            Log.d("PrebidMobile", "fetchDemand interstitialAdUnit: $prebidAdId${if (!TextUtils.isEmpty(amazonBid)) " - Amazon: $amazonBid" else ""}")
            // The result goes to ResultCallbackDispatcher together with the same request that had
            // targeting applied above.
            a(listenerResultScope, ResultCallbackDispatcher(4, this@DfpInterstitialFragment, listenerResultScope))
        }
    }

    fun fetchAd() {
        // Cleared before the lifecycle check, so a skipped request still ends the loading state.
        loading = false
        // A request is made only while the app is at least STARTED. Otherwise only the interaction
        // time is reset.
        if (AppLifecycle.instance.registry.state.isAtLeast(LifecycleState.STARTED)) {
            // An ad that is already loaded is shown rather than requested again.
            if (adStateHolder != null) {
                InterstitialState.getInstance().lastInteractionTime = 0L
                showWhenLoaded()
                return
            }
            val adRequest = AdRequestBuilder(adUnitId ?: "")
            val ctx = context
            // A detached fragment has no context, so no request reaches onBidsReady.
            if (ctx != null) {
                applyTargeting(ctx, adRequest)
                onBidsReady(adRequest)
            }
            return
        }
        InterstitialState.getInstance().lastInteractionTime = 0L
    }

    fun applyTargeting(context: Context, googleRequest: AdRequestBuilder) {
        TargetingHelper.getInstance()
        val remoteConfig = RemoteConfig.getInstance()
        // Random key values are added only when remote config is ready and the flag equals the
        // exact string "true".
        if (remoteConfig.isReady() && TextUtils.equals("true", remoteConfig.getValue("keyValues_random"))) {
            // Extras are created on demand. The same Bundle is reused, so values merged on earlier
            // calls stay in place.
            if (extras == null) extras = Bundle()
            extras!!.putAll(TargetingHelper.randomKeyValues(context, amazonBid))
        }

        extras?.let { AdTargeting.addCustomTargeting(googleRequest, it) }

        //Set placement identifier
        if (!placementId.isNullOrEmpty()) {
            googleRequest.setPlacementId(placementId ?: "")
        }

        val consentManager = RemoteConfig.getInstance().consentManager
        if (consentManager != null) {
            var sessionTargeting = SessionTargeting.instance
            // The session targeting instance is created once and shared by later requests.
            if (sessionTargeting == null) {
                sessionTargeting = SessionTargeting(11)
                SessionTargeting.instance = sessionTargeting
            }
            AdTargeting.addSessionTargeting(googleRequest, sessionTargeting.getTargeting())
            // The consent string is attached only when this vendor's consent value is "1".
            if (consentManager.consentData.getVendorConsent("c:unidadedi-43NJRjmQ") == "1") {
                googleRequest.consentValue = consentManager.consentData.getConsentString()
            }
        }
    }

    fun showWhenLoaded() {
        adStateHolder?.let { state ->
            state.c.setValue(tq1.e[0], InterstitialAdCallback(this))
        }
        val interactionArea = InterstitialState.getInstance().interactionArea
        // The ad is shown at once only outside the interaction area and when the host is absent or
        // in the foreground. Otherwise it stays loaded and waits.
        if (!interactionArea && showOnForeground) {
            val currentHost = host
            if (currentHost == null || !currentHost.isInBackground()) {
                showAdIfReady()
                return
            }
        }
        val cause = if (interactionArea) "interaction area" else "activity is in backbround"
        Log.d("DFPInterstitial", "waiting to show loaded ad " + (adUnitId ?: "") + " - cause: " + cause)
        InterstitialState.getInstance().lastInteractionTime = 0L
    }

    fun showAdIfReady(): Boolean {
        // Showing needs the show flag, an attached fragment and a live activity. If any is
        // missing, it returns false and the ad stays held.
        if (!showWhenReady || !isAdded || !showOnForeground || activity == null) {
            return false
        }
        LogUtils.debug("showing ad ", adUnitId, "DFPInterstitial")
        adStateHolder?.let { state ->
            val fragmentActivity = requireActivity()
            val ad = state.b
            ad.m.a(fragmentActivity, ad.n, ad.o)
        }
        host?.onInterstitialShown()
        InterstitialState.getInstance()
        // Dropping the holder stops the same ad from being shown twice and lets fetchAd request a
        // new one.
        adStateHolder = null
        return true
    }
}

/*
 * Loads an interstitial through a header-bidding chain and then shows it, leaving the actual ad
 * request to subclasses. Creating the fragment starts the chain. It asks Amazon for a bid, then
 * asks Prebid for demand, and falls back to a plain request when either step fails or is disabled.
 * Each path ends in applyTargeting followed by onBidsReady, and the subclass sends the request
 * from there. The methods share the loading flag, amazonBid, extras and adStateHolder. Fields such
 * as adUnitId and amazonSize must be set before onCreate runs.
 */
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
import com.amazon.device.ads.AdRegistration
import com.amazon.device.ads.DTBAdNetwork
import com.amazon.device.ads.DTBAdNetworkInfo
import com.amazon.device.ads.DTBAdRequest
import com.amazon.device.ads.DTBAdSize
import org.prebid.mobile.AdSize
import org.prebid.mobile.BannerParameters
import org.prebid.mobile.InterstitialAdUnit
import org.prebid.mobile.Signals.Api
import org.prebid.mobile.ResultCode
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import com.amazon.device.ads.AdError
import com.amazon.device.ads.DTBAdCallback
import com.amazon.device.ads.DTBAdResponse
import com.amazon.device.ads.DTBAdUtil
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.ue.projects.framework.dfplibrary.dfp.interstitial.OnInterstitialFragmentListener
import com.ue.projects.framework.dfplibrary.dfp.utils.AdUtils
import com.ue.projects.framework.dfplibrary.dfpparse.datatypes.UEAdSize
import com.ue.projects.framework.dfplibrary.dfpparse.utils.UEDFPHelper
import com.ue.projects.framework.dfplibrary.dfpparse.utils.UEDFPStructureContainer
import java.util.ArrayList
import java.util.EnumSet
import java.util.HashSet

/**
 * Subclasses receive the fully targeted request builder in onBidsReady. The show path only works
 * once a subclass has stored a loaded ad in adStateHolder.
 */
abstract class DfpInterstitialFragment<T> : Fragment() {

    /**
     * This is set only when the attaching context implements the listener, and it is cleared on
     * detach, so it may be null at any time.
     */
    @JvmField
    var host: OnInterstitialFragmentListener? = null
    @JvmField
    var eventListener: Runnable? = null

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
    /**
     * Set to true while the Amazon or Prebid steps are pending, and set back to false just before
     * a request is handed to onBidsReady.
     */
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
    /**
     * Holds the Amazon price points for the first requested size. It is reset on every load and
     * sent with the slot key values in applyTargeting.
     */
    @JvmField
    var amazonBid: String? = null

    //Prebid
    @JvmField
    var prebidEnabled: Boolean = true
    @JvmField
    var prebidConfig: UEAdSize? = null
    /**
     * Holds a loaded ad. While it is non-null, fetchAd shows this ad instead of requesting a new
     * one.
     */
    @JvmField
    var adStateHolder: tq1? = null

    abstract fun onBidsReady(adManagerRequest: AdManagerAdRequest.Builder)

    abstract fun onAdResult(result: AdManagerAdRequest)

    final override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnInterstitialFragmentListener) {
            host = context
        }
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The bid chain starts here, so any configuration set after creation does not affect the
        // first load.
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
        if (adUnitId == null) return
        // Clearing the bid first keeps a previous load's price out of this request's key values.
        amazonBid = null
        if (amazonEnabled && amazonSize != null) {
            loading = true
            val dtbAdNetworkInfo = DTBAdNetworkInfo(DTBAdNetwork.GOOGLE_AD_MANAGER)
            val dtbAdRequest = DTBAdRequest(dtbAdNetworkInfo)
            dtbAdRequest.setSizes(amazonSize)
            // The content URL is a global Amazon attribute, so an empty one is removed.
            if (placementId.isNullOrEmpty()) AdRegistration.removeCustomAttribute("contentURL")
            else AdRegistration.addCustomAttribute("contentURL", placementId ?: "")
            dtbAdRequest.loadAd(object : DTBAdCallback {
                override fun onFailure(adError: AdError) {
                    Log.e("DFPInterstitial", "Failed to get the interstitial ad from Amazon " + adError.message)
                    // Without Prebid the ad is requested directly.
                    if (prebidEnabled && prebidConfig != null) fetchPrebidDemand(AdManagerAdRequest.Builder()) else fetchAd()
                }

                override fun onSuccess(dtbAdResponse: DTBAdResponse) {
                    // Only one size was set on the request, so index 0 is the interstitial size.
                    amazonBid = dtbAdResponse.getPricePoints(dtbAdRequest.adSizes[0])
                    // The bid is kept, but no request is built without an ad unit or an attached
                    // context, because targeting needs a context.
                    if (adUnitId.isNullOrEmpty() || context == null) return
                    // This builder already carries the Amazon bid keys, and both branches below
                    // build on it.
                    val builder = DTBAdUtil.createAdManagerAdRequestBuilder(dtbAdResponse)
                    if (prebidEnabled && prebidConfig != null) {
                        fetchPrebidDemand(builder)
                    } else {
                        loading = false
                        applyTargeting(requireContext(), builder)
                        onBidsReady(builder)
                    }
                }
            })
            return
        }
        fetchAd()
    }

    /**
     * Prebid SDK loading; without a Prebid configuration the ad is requested directly.
     */
    fun fetchPrebidDemand(adManagerRequest: AdManagerAdRequest.Builder) {
        if (prebidConfig == null) {
            fetchAd()
            return
        }
        // Targeting is applied before the Prebid call, so the request sent on success carries both
        // the Amazon and the app targeting.
        context?.let { ctx ->
            applyTargeting(ctx, adManagerRequest)
        }
        val prebidAdId = prebidConfig!!.prebidAdUnit
        val listenerResultScope = adManagerRequest

        // Fullscreen, with creatives taking at least 80% x 60% of the screen.
        InterstitialAdUnit(prebidAdId, 80, 60).apply {
            val bannerParameters = BannerParameters()
            val adTypes = ArrayList<Api>().apply {
                add(Api.MRAID_3)
                add(Api.MRAID_2)
                add(Api.MRAID_1)
                add(Api.OMID_1)
            }
            bannerParameters.setApi(adTypes)
            val sizes = ArraySet<AdSize>()
            // The creative size is given as 1x1, while the minimum share of the screen comes from
            // the 80 and 60 passed to the ad unit.
            sizes.add(AdSize(1, 1))
            bannerParameters.setAdSizes(HashSet(sizes))
            setBannerParameters(bannerParameters)

            // Configure the ad unit
            activateInterstitialPrebidImpressionTracker()

            Log.d("PrebidMobile", "fetchDemand interstitialAdUnit: $prebidAdId${if (!TextUtils.isEmpty(amazonBid)) " - Amazon: $amazonBid" else ""}")
            // On success the same request that had targeting applied above is sent; otherwise a
            // plain request is made.
            fetchDemand(listenerResultScope) { resultCode ->
                if (resultCode == ResultCode.SUCCESS) {
                    this@DfpInterstitialFragment.loading = false
                    onBidsReady(listenerResultScope)
                } else fetchAd()
            }
        }
    }

    fun fetchAd() {
        loading = false
        // Requests are made only while the app process is at least STARTED. In the background the
        // method only resets the interaction time.
        if (ProcessLifecycleOwner.get().lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            if (adStateHolder != null) {
                // Resetting the interaction time comes before the show attempt, the same way as on
                // the background path.
                DfpInterstitialTracker.getInstance().lastInteractionTime = 0L
                showWhenLoaded()
                return
            }
            val adRequest = AdManagerAdRequest.Builder()
            val ctx = context
            // If the fragment is detached, no request is made.
            if (ctx != null) {
                applyTargeting(ctx, adRequest)
                onBidsReady(adRequest)
            }
            return
        }
        DfpInterstitialTracker.getInstance().lastInteractionTime = 0L
    }

    fun applyTargeting(context: Context, googleRequest: AdManagerAdRequest.Builder) {
        // The Amazon slot key values are added only when the ad configuration asks for them.
        if (UEDFPHelper.getInstance().hasToSendNewsKeyValues()) {
            // The bundle is created lazily, so extras set by the caller are merged with the slot
            // key values instead of being replaced.
            if (extras == null) extras = Bundle()
            extras!!.putAll(UEDFPHelper.getNewAmznSlotsKeyValues(context, amazonBid))
        }

        // Every entry in extras becomes a custom targeting parameter on the request.
        extras?.let { AdUtils.adCustomParams(googleRequest, it) }

        //Set placement identifier
        if (!placementId.isNullOrEmpty()) {
            // The placement identifier is reused as the content URL, which matches the Amazon
            // attribute set in loadAmazonAd.
            googleRequest.setContentUrl(placementId ?: "")
        }

        // App-level targeting (session, consent) is added by the app's ad builder hook.
        UEDFPStructureContainer.getInstance()?.adBuilderInterface?.appManagementInterstitialBuilder(googleRequest, false)
    }

    fun showWhenLoaded() {
        // The callback is attached before any show attempt, so events are reported even when
        // showing is deferred.
        adStateHolder?.let { state ->
            state.setAdEventCallback(InterstitialAdCallback(this))
        }
        val interactionArea = DfpInterstitialTracker.getInstance().interactionArea
        // Showing waits while the user is in an interaction area or when the host has saved its
        // state. For example, if interactionArea is true, the log cause is "interaction area" and
        // the ad stays held.
        if (!interactionArea && showOnForeground) {
            val currentHost = host
            if (currentHost == null || !currentHost.isStateSaved()) {
                showAdIfReady()
                return
            }
        }
        val cause = if (interactionArea) "interaction area" else "activity is in backbround"
        Log.d("DFPInterstitial", "waiting to show loaded ad " + (adUnitId ?: "") + " - cause: " + cause)
        DfpInterstitialTracker.getInstance().lastInteractionTime = 0L
    }

    fun showAdIfReady(): Boolean {
        // A held ad is shown only if the caller asked for it through showWhenReady and the
        // fragment is attached to an activity.
        if (!showWhenReady || !isAdded || !showOnForeground || activity == null) {
            return false
        }
        Log.d("DFPInterstitial", "showing ad " + adUnitId)
        adStateHolder?.let { state ->
            val fragmentActivity = requireActivity()
            state.show(fragmentActivity)
        }
        // The host is notified even when there was no held ad to show.
        host?.onInterstitialOpened()
        DfpInterstitialTracker.getInstance()
        // Dropping the reference means the next fetchAd requests a fresh ad instead of showing
        // this one again.
        adStateHolder = null
        return true
    }
}

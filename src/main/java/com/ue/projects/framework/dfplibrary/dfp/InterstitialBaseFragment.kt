/*
 * Loads a full-screen Ad Manager interstitial through a chain of sources: an optional Amazon bid,
 * then optional Prebid demand, then a plain Ad Manager request, and shows the ad once a subclass
 * reports it loaded. A process-wide lock in InterstitialDFPSingleton is taken by loadAd(...) so
 * that only one load runs at a time. It is released when the ad is dismissed, fails for good, is
 * held back from showing, or the app is not started. Subclasses implement the two loadInterstitial
 * methods and must call onInterstitialLoaded or onInterstitialFailedToLoad, which show the ad or
 * retry once without bids. After an ad shows, an optional timer can force-close its fragment.
 */
package com.ue.projects.framework.dfplibrary.dfp

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.ArraySet
import android.util.Log
import android.view.View

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner

import com.amazon.device.ads.AdError
import com.amazon.device.ads.AdRegistration
import com.amazon.device.ads.DTBAdCallback
import com.amazon.device.ads.DTBAdNetwork
import com.amazon.device.ads.DTBAdNetworkInfo
import com.amazon.device.ads.DTBAdRequest
import com.amazon.device.ads.DTBAdResponse
import com.amazon.device.ads.DTBAdSize
import com.amazon.device.ads.DTBAdUtil
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd
import com.google.android.gms.ads.admanager.AppEventListener
import com.ue.projects.framework.dfplibrary.dfp.interstitial.InterstitialDFPSingleton
import com.ue.projects.framework.dfplibrary.dfp.interstitial.OnInterstitialFragmentListener
import com.ue.projects.framework.dfplibrary.dfp.utils.AdUtils
import com.ue.projects.framework.dfplibrary.dfpparse.datatypes.UEAdSize
import com.ue.projects.framework.dfplibrary.dfpparse.utils.UEDFPHelper
import com.ue.projects.framework.dfplibrary.dfpparse.utils.UEDFPStructureContainer

import org.prebid.mobile.AdSize
import org.prebid.mobile.BannerParameters
import org.prebid.mobile.InterstitialAdUnit
import org.prebid.mobile.ResultCode
import org.prebid.mobile.Signals

/**
 *
 * Fragment that show a Interstitial ad.
 *
 */
abstract class InterstitialBaseFragment<T> : Fragment() {

    companion object {
        const val TAG = "DFPInterstitial"
    }

    /**
     * Chosen sizes for the bid sources; the Amazon path runs only when mLoadAmazon is set and this
     * is non-null, and the Prebid path needs mPrebidInterstitialSize for its ad unit id.
     */
    private var mAmazonInterstitialSize: DTBAdSize.DTBInterstitialAdSize? = null
    private var mPrebidInterstitialSize: UEAdSize? = null

    /**
     * The ad object a subclass keeps. It is cleared when the ad unit changes, when the ad is
     * shown, on failure and on destroy; a non-null value makes tryLoadInterstitial show it instead
     * of requesting again.
     */
    protected var interstitial: T? = null
    protected var mAdUnitId: String? = null
    /**
     * When true, onViewCreated repeats the last load with the stored parameters; the load paths
     * here reset it to false once they finish.
     */
    protected var loadCalled: Boolean = false
    /**
     * When false, a loaded ad is kept but not shown, and the lock is released.
     */
    var isEnableShowInterstitial = true
    protected var mListener: OnInterstitialFragmentListener? = null
    /**
     * True only while the Amazon path is in progress, so a failed load with bid targeting falls
     * back once to a plain request; tryLoadInterstitial clears it so a second failure is reported.
     */
    private var retry = false
    private var autoShow = false
    private var mLoadAmazon = true
    private var mLoadPrebid = true
    private var mContentUrl: String? = null

    /**
     * Main-thread handler that runs the auto-close timer; closeRunnable and adDismissed let a user
     * dismissal cancel the timer.
     */
    internal val handler = Handler(Looper.getMainLooper())
    internal var closeRunnable: Runnable? = null
    internal var adDismissed = false

    /**
     * Amazon price points from the last successful bid, reset at each load and sent as key-values
     * and in the Prebid log.
     */
    private var amznSlot: String? = null

    /**
     * Targeting bundle given to loadAd(...); addCustomParams merges Amazon slot key-values into
     * it, so those keys stay for later loads unless overwritten.
     */
    private var mOptions: Bundle? = null

    /**
     * OnCreate method of the fragment
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Does nothing until an ad unit id is set; before loadAd(...) has run it uses the
        // defaults, with Amazon and Prebid both enabled but no sizes.
        loadAd()
    }

    /**
     * OnViewCreated method of the fragment
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Repeats the last request, which is still subject to the singleton lock check in
        // loadAd(...).
        if (this.loadCalled)
            loadAd(mOptions, autoShow, mLoadAmazon, mLoadPrebid, mAmazonInterstitialSize, mPrebidInterstitialSize)
    }

    /**
     * Obtain the AdManagerInterstitialAd
     *
     * @return AdManagerInterstitialAd
     */
    open val interstitialAd: AdManagerInterstitialAd?
        get() = (this.interstitial as? AdManagerInterstitialAd)

    /**
     * Set the interstitial ad unit Id
     *
     * @param adUnitId Ad Unit Id
     */
    fun setAdUnitId(adUnitId: String?) {
        adUnitId?.let {
            // Moving to a different ad unit drops the cached ad so one loaded for the old unit is
            // never shown; the first set or the same id keeps it, and a null argument is ignored.
            if ( mAdUnitId != null && !TextUtils.equals( mAdUnitId, it ) ) {
                this.interstitial = null
            }
            mAdUnitId = it
        }
    }

    /**
     * Set the content url to interstitial ad.
     *
     * @param contentUrl Content Url
     */
    fun setContentUrl(contentUrl: String?) {
        // A null argument is ignored and keeps the previous URL; an empty string makes the later
        // isNullOrEmpty checks skip the URL.
        contentUrl?.let {
            mContentUrl = it
        }
    }

    fun setAmazonInterstitialSize(interstitialSize: DTBAdSize.DTBInterstitialAdSize?) {
        mAmazonInterstitialSize = interstitialSize
    }

    fun loadAd(autoShow: Boolean, loadAmazon: Boolean, interstitialAdSize: DTBAdSize.DTBInterstitialAdSize?) {
        // Convenience overload with no targeting bundle and Prebid turned off.
        loadAd(null, autoShow, loadAmazon, false, interstitialAdSize, null)
    }

    fun loadAd(options: Bundle?, autoShow: Boolean, loadAmazon: Boolean,
               loadPrebid: Boolean, interstitialAdSize: DTBAdSize.DTBInterstitialAdSize?,
               prebidInterstitialAdSize: UEAdSize?) {
        // These flags are stored even when the call is ignored because of the lock, so a later
        // onViewCreated reuses them.
        this.autoShow = autoShow
        mLoadAmazon = loadAmazon
        mLoadPrebid = loadPrebid

        // If another interstitial load holds the lock, sizes and options are not replaced and no
        // request starts.
        if (!InterstitialDFPSingleton.getInstance().isLocked()) {

            mAmazonInterstitialSize = interstitialAdSize
            mPrebidInterstitialSize = prebidInterstitialAdSize

            mOptions = options
            InterstitialDFPSingleton.getInstance().setLocked(true)

            // Without a context the lock stays taken and only the stored values remain, which
            // onCreate's loadAd() later uses.
            if (context != null) {
                loadAd()
                // No ad unit means loadAd() returned without starting a request, so the lock is
                // released at once.
                if (mAdUnitId == null) {
                    InterstitialDFPSingleton.getInstance().setLocked(false)
                }
            }
        }
    }

    /**
     * Load a Interstitial Ad with the passed AdUnitId and load amazon or not.
     */
    open fun loadAd() {
        if ( mAdUnitId == null ) {
            return
        }

        // Clears the previous bid so stale Amazon price points are not sent with this request.
        amznSlot = null
        if (this.mLoadAmazon && mAmazonInterstitialSize != null) {
            tryLoadAmazonAd()
        } else {
            tryLoadInterstitial()
        }
    }

    open fun tryLoadAmazonAd() {
        // Marks this as a bid-backed attempt so a later Ad Manager failure retries once with a
        // plain request.
        retry = true
        val dtbAdNetworkInfo = DTBAdNetworkInfo(DTBAdNetwork.GOOGLE_AD_MANAGER)
        val adLoader = DTBAdRequest(dtbAdNetworkInfo)
        adLoader.setSizes(mAmazonInterstitialSize)

        // The content URL is a global AdRegistration attribute, so it is removed when empty;
        // otherwise a URL from an earlier load would still be sent.
        if (mContentUrl.isNullOrEmpty()) {
            AdRegistration.removeCustomAttribute("contentURL")
            Log.d("Interstitial", "Amazon ContentUrl removed")
        } else {
            AdRegistration.addCustomAttribute("contentURL", this.mContentUrl ?: "")
            Log.d("Interstitial", "Amazon ContentUrl " + (this.mContentUrl ?: ""))
        }

        adLoader.loadAd(object : DTBAdCallback {
            override fun onFailure(adError: AdError) {
                Log.e(TAG, "Failed to get the interstitial ad from Amazon " + adError.message)

                // Amazon gave no bid: Prebid is tried next if it is enabled and sized, otherwise a
                // plain Ad Manager request is made.
                if (mLoadPrebid && mPrebidInterstitialSize != null) {
                    context?.let {
                        tryToLoadPrebidAd(it)
                    }
                } else {
                    tryLoadInterstitial()
                }
            }

            override fun onSuccess(dtbAdResponse: DTBAdResponse) {

                // Price points for the first requested size; they are stored before the guard so
                // the Prebid log and key-values can use them.
                amznSlot = dtbAdResponse.getPricePoints(adLoader.adSizes[0])

                if (mAdUnitId.isNullOrEmpty() || context == null) {
                    return
                }

                try {
                    // The builder already carries Amazon targeting; Prebid, if enabled, adds its
                    // demand to that same request.
                    val builder : AdManagerAdRequest.Builder? = DTBAdUtil.createAdManagerAdRequestBuilder(dtbAdResponse)
                    if (mLoadPrebid && mPrebidInterstitialSize != null) {
                        tryToLoadPrebidAd(builder!!)
                    } else {
                        initInterstitial(builder!!)
                    }

                } catch (e: Exception) {
                    e.printStackTrace()
                    InterstitialDFPSingleton.getInstance().setLocked(false)
                }

                loadCalled = false
            }
        })
    }

    /**
     * Starts Prebid from an empty builder when there is no Amazon targeting to build on.
     */
    private fun tryToLoadPrebidAd(context: Context) {
        val builder = AdManagerAdRequest.Builder()
        addCustomParams(context, builder)
        tryToLoadPrebidAd(builder)
    }

    private fun tryToLoadPrebidAd(builder: AdManagerAdRequest.Builder) {

        // Without a Prebid size the chain skips to a plain Ad Manager request.
        if (mPrebidInterstitialSize == null) {
            tryLoadInterstitial()
            return
        }

        context?.let {
            addCustomParams(it, builder)
        }

        val prebidAdUnitId = mPrebidInterstitialSize!!.prebidAdUnit
        val interstitialAdUnit = InterstitialAdUnit(prebidAdUnitId, 80, 60)
        val parameters = BannerParameters()
        // Declares MRAID 1 to 3 and OMID support and a single 1x1 banner size for the Prebid
        // request.
        val apis = mutableListOf(Signals.Api.MRAID_3, Signals.Api.MRAID_2,
                Signals.Api.MRAID_1, Signals.Api.OMID_1)
        parameters.setApi(apis)
        val adSize = ArraySet<AdSize>()
        adSize.add(AdSize(1, 1))
        parameters.setAdSizes(adSize)
        interstitialAdUnit.setBannerParameters(parameters)
        interstitialAdUnit.activateInterstitialPrebidImpressionTracker()

        Log.d("PrebidMobile", "fetchDemand interstitialAdUnit: " + prebidAdUnitId + (if (!TextUtils.isEmpty(amznSlot)) " - Amazon: $amznSlot" else ""))

        val adRequest = builder.build()
        // fetchDemand adds its bid keywords to adRequest; on success that request is loaded, and
        // on any other result tryLoadInterstitial starts over with a new builder, with no Amazon
        // or Prebid targeting.
        interstitialAdUnit.fetchDemand(adRequest) { resultCode ->
            if (resultCode == ResultCode.SUCCESS) {
                loadInterstitial(adRequest)
            } else {
                tryLoadInterstitial()
            }
        }
    }

    private fun tryLoadInterstitial() {
        // Clears retry because this is the last fallback, so the next failure is reported instead
        // of retried.
        retry = false

        // Requests or shows only while the app process is at least STARTED; in the background the
        // lock is released and nothing loads.
        if (ProcessLifecycleOwner.get().lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            // An ad that was loaded earlier but held back is shown now instead of requesting a new
            // one.
            if (interstitial != null) {
                InterstitialDFPSingleton.getInstance().setLocked(false)
                showInterstitial()
            } else {
                val builder = AdManagerAdRequest.Builder()
                this.initInterstitial(builder)
            }
        } else {
            InterstitialDFPSingleton.getInstance().setLocked(false)
        }

        this.loadCalled = false
    }

    open fun initInterstitial(builder: AdManagerAdRequest.Builder) {
        // Without a context no request is made.
        context?.let {
            addCustomParams(it, builder)
            loadInterstitial( builder )
        }
    }

    open fun addCustomParams(context: Context, builder: AdManagerAdRequest.Builder) {

        // Enviar slots utilizados por amazon
        if (UEDFPHelper.getInstance().hasToSendNewsKeyValues() && mOptions != null){
            mOptions?.putAll(UEDFPHelper.getNewAmznSlotsKeyValues(context, amznSlot))
        }

        mOptions?.let {
            AdUtils.adCustomParams(builder , it)
        }

        if (!mContentUrl.isNullOrEmpty() ) {
            builder.setContentUrl(mContentUrl ?: "")
        }

        addBuilderToDfpManager( builder )
    }

    /**
     * Shows the loaded interstitial ad.
     */
    private fun showInterstitial() {

        // The callbacks are set on the ad before any show attempt, so they apply whenever the ad
        // is shown.
        this.interstitialAd?.fullScreenContentCallback = object : FullScreenContentCallback() {

            /** Called when fullscreen content is dismissed.  */
            override fun onAdDismissedFullScreenContent() {
                Log.d(TAG, "closed ad " + ( mAdUnitId ?: "" ) )

                // Marks the ad closed by the user and cancels the pending auto-close so it cannot
                // act on a closed ad.
                adDismissed = true
                closeRunnable?.let {
                    handler.removeCallbacks(it)
                }

                InterstitialDFPSingleton.getInstance().setLocked(false)
                mListener?.onInterstitialClosed()
            }

            /** Called when fullscreen content is shown.  */
            override fun onAdShowedFullScreenContent() {
                // Drops the reference as soon as the ad is on screen, so the same ad is never
                // shown twice.
                this@InterstitialBaseFragment.interstitial = null
                Log.d(TAG, "showed ad " + ( mAdUnitId ?: "" ))

                val interstitialSecondsToClose = UEDFPHelper.getInstance().interstitialsSecondsToClose
                // A value of zero or less turns off the auto-close timer; any other value is
                // passed unchanged to postDelayed.
                if (interstitialSecondsToClose <= 0) return

                adDismissed = false
                closeRunnable = Runnable {
                    // adDismissed is checked when the timer fires, not when it is posted, and the
                    // UI step is skipped once the fragment is detached.
                    if ( !adDismissed ) {
                        activity?.runOnUiThread {
                            if (!isAdded) return@runOnUiThread
                            if (forceCloseAd( activity!! )) {
                                Log.d(TAG, "InterstitialDFPFragment cerrado automáticamente")

                                InterstitialDFPSingleton.getInstance().setLocked(false)
                                mListener?.onInterstitialClosed()
                            } else {
                                Log.d(TAG, "No se pudo cerrar InterstitialDFPFragment automáticamente")
                            }
                        }

                    }
                }

                handler.postDelayed(closeRunnable!!, interstitialSecondsToClose)
            }
        }

        this.interstitialAd?.appEventListener = AppEventListener { s, s1 -> Log.d(TAG, "event for ad " + ( mAdUnitId ?: "" ) + " var1: " + s + " var2: " + s1) }

        // The ad is held back in an interaction area, when showing is disabled, or when the
        // listener reports a saved state; any cause other than the interaction area is logged as
        // background.
        val isIntstitialBlocked = InterstitialDFPSingleton.getInstance().isInteractionArea()

        if (isIntstitialBlocked || !this.isEnableShowInterstitial || (mListener != null && mListener!!.isStateSaved())) {
            val cause = if (isIntstitialBlocked) "interaction area" else "activity is in backbround"
            Log.d(TAG, "waiting to show loaded ad " + ( mAdUnitId ?: "" ) + " - cause: " + cause)
            // The ad stays in interstitial, so a later tryLoadInterstitial call shows it.
            InterstitialDFPSingleton.getInstance().setLocked(false)
            return
        }

        showLoadedInterstitial()
    }

    open fun showLoadedInterstitial() : Boolean {

        // Returns false without showing unless autoShow was requested and the fragment is attached
        // and enabled.
        if ( !this.autoShow || !isAdded || !this.isEnableShowInterstitial || activity == null ) {
            return false
        }

        Log.d(TAG, "showing ad " + mAdUnitId )

        (interstitial as? AdManagerInterstitialAd)?.show( requireActivity() )

        notifyInterstitialShowed()

        return true
    }

    /**
     * Looks up the full-screen ad fragment by tag; if it exists, the host activity is started
     * again with CLEAR_TOP and SINGLE_TOP, which finishes activities above it and reuses the
     * existing instance. The fragment is then removed, allowing state loss, and pending
     * transactions run at once. Returns false when no such fragment exists.
     */
    internal fun forceCloseAd(activity: FragmentActivity): Boolean {
        val fm = activity.supportFragmentManager
        val fragment = fm.findFragmentByTag("uedfphelper_full_screen_ad")

        fragment?.also {
            val intent = Intent(activity, activity::class.java)
            intent.flags = (Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            activity.startActivity(intent)
            fm.beginTransaction().remove(it).commitAllowingStateLoss()
            fm.executePendingTransactions()
            return true
        }

        return false
    }

    /**
     * Reports the opening, resets the singleton's showed flag to false and drops the ad reference.
     */
    private fun notifyInterstitialShowed() {
        mListener?.onInterstitialOpened()
        InterstitialDFPSingleton.getInstance().setInterstitialShowed(false)
        this.interstitial = null
    }

    /**
     * Sets interstitialListener to null to free memory
     */
    override fun onDetach() {
        super.onDetach()
        mListener = null
    }

    /**
     * Set to null the interstitial ad to free the memory
     */
    override fun onDestroy() {
        super.onDestroy()
        this.interstitial = null
    }

    fun setOnInterstitialDFPFragmentListener(interstitialListener: OnInterstitialFragmentListener?) {
        this.mListener = interstitialListener
    }

    /**
     * Add the adBuilder builder to the DFP Manager Class
     *
     * @param adBuilder The ad builder
     */
    private fun addBuilderToDfpManager(adBuilder: AdManagerAdRequest.Builder) {

        // Passes the builder to the app-level builder interface when one is registered, so the app
        // can add its own targeting.
        if (UEDFPStructureContainer.getInstance()?.adBuilderInterface != null) {
            UEDFPStructureContainer.getInstance()!!.getAdBuilderInterface()!!.appManagementInterstitialBuilder(adBuilder, false)
        }
    }

    /**
     * Loads the adManagerRequest interstitial ad, if previously loaded showed.
     *
     * @param adManagerRequest Request
     */
    abstract fun loadInterstitial(adManagerRequest: AdManagerAdRequest)

    /**
     * Loads the builder interstitial ad, if previously loaded showed.
     *
     * @param adBuilder Request
     */
    abstract fun loadInterstitial(adBuilder: AdManagerAdRequest.Builder)

    /**
     * Callback when the interstitial is loaded
     */
    protected fun onInterstitialLoaded() {
        // Records the load in the singleton and tells the listener before attempting to show.
        InterstitialDFPSingleton.getInstance().setInterstitialLoaded(true)
        mListener?.onInterstitialLoaded()

        Log.d(TAG, "Loaded ad " + mAdUnitId )
        this.showInterstitial()
    }

    /**
     * Callback when the interstitial has faild to load
     */
    protected fun onInterstitialFailedToLoad() {
        interstitial = null
        Log.d(TAG, "Failed ad " + ( mAdUnitId ?: "" ))

        // A failure of a bid-backed request is retried once as a plain request; retry is then
        // false, so the next failure reaches the final branch.
        if (!mAdUnitId.isNullOrEmpty() && retry) {
            this.tryLoadInterstitial()
            return
        }

        // Final failure: the lock is released, the listener receives -1, and both singleton flags
        // are reset.
        InterstitialDFPSingleton.getInstance().setLocked(false)
        mListener?.onInterstitialFailedToLoad(-1)
        InterstitialDFPSingleton.getInstance().setInterstitialShowed(false)
        InterstitialDFPSingleton.getInstance().setInterstitialLoaded(false)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // An activity that implements the listener is used by default;
        // setOnInterstitialDFPFragmentListener can replace it, and onDetach clears it.
        if (context is OnInterstitialFragmentListener) {
            this.mListener = context
        }
    }
}

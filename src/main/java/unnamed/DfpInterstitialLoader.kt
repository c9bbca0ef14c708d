/*
 * Loads an interstitial ad. Once bids are ready, the built request goes to onAdResult, which gives
 * up without a context or an ad unit id. Otherwise it feeds the request, the interstitial format
 * and a false flag into a chain of SDK providers and factories taken from the SDK's shared
 * component. The resulting load component and an InterstitialLoadCallback pointing back at this
 * fragment form the load request, which is then launched as a coroutine.
 */
package unnamed

import android.util.Log
import kotlinx.coroutines.launch

class DfpInterstitialLoader : DfpInterstitialFragment<ads_mobile_sdk.tq1>() {

    override fun onBidsReady(result: InterstitialRequestBuilder) {
        onAdResult(result.build())
    }

    override fun onAdResult(result: InterstitialRequest?) {
        // Without a context, or with a null or empty ad unit id, nothing is logged or loaded.
        if (context == null) return
        if (adUnitId.isNullOrEmpty()) return

        Log.d("DFPInterstitial", "Loading ad $adUnitId")

        // The callback reaches the SDK only through loadRequest, built further down.
        val callback = InterstitialLoadCallback(25, this)

        // Builds the interstitial load request from the SDK's component graph
        val loader = (ads_mobile_sdk.z01.a() as ads_mobile_sdk.sg0).E3.get() as ads_mobile_sdk.jo1
        val component = (ads_mobile_sdk.z01.a() as ads_mobile_sdk.sg0).c
        val format = ads_mobile_sdk.a83.INTERSTITIAL
        // This single false value feeds both disabledFactory and optionsFactory.
        val disabled = false
        val requestFactory = ads_mobile_sdk.ak1.a(result)
        val defaultFactory = SdkFactories.defaultFactory
        val defaultsProvider = ads_mobile_sdk.ap0(ads_mobile_sdk.j8(defaultFactory, defaultFactory, defaultFactory, 1))
        val componentProvider = ads_mobile_sdk.ap0(ads_mobile_sdk.yz(component.I0, 1))
        val formatFactory = ads_mobile_sdk.ak1.a(format)
        val disabledFactory = ads_mobile_sdk.ak1.a(disabled)
        // The request is wrapped twice: once directly as requestFactory for the load graph, and
        // again inside requestHolder for the config provider.
        val requestHolder = ads_mobile_sdk.ef0(ads_mobile_sdk.ak1.a(result))
        val optionsFactory = ads_mobile_sdk.ak1.a(disabled)
        val sharedProvider = component.t
        val configProvider = ads_mobile_sdk.ap0(
            ads_mobile_sdk.uf1(
                optionsFactory, defaultFactory, component.a1, formatFactory, requestHolder,
                componentProvider, component.h, sharedProvider
            )
        )
        val sdkProvider = ads_mobile_sdk.ap0(SdkProviders.provider)
        val contextProvider = component.u
        val loaderProvider = ads_mobile_sdk.ap0(ads_mobile_sdk.b33(0, contextProvider, sdkProvider))
        val loadGraph = ads_mobile_sdk.c23(
            component.r4, contextProvider, requestFactory, defaultsProvider, sharedProvider, component.I,
            componentProvider, formatFactory, component.d, disabledFactory, configProvider, component.s4,
            loaderProvider, component.k0
        )
        val loadComponent = ads_mobile_sdk.ap0(loadGraph).get() as ads_mobile_sdk.b23
        val loadRequest = ads_mobile_sdk.oq1(loadComponent, callback, null)
        // The block is cast to the suspend receiver type that launch expects. The call returns at
        // once, and loading continues inside the launched coroutine.
        loader.b.launch(block = InterstitialLoadBlock(loader, loadRequest, null, 5) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
    }
}

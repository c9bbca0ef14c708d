/*
 * Turns a click on an inline classic unit into a full screen view of the same placement inside a
 * bottom sheet. The unit registers itself for its own web view's clicks. A click calls
 * showFullScreen with the context's dark mode. That call builds a second unit from the same
 * dependencies and fetch manager, copies the placement and page settings onto it, starts its fetch
 * and shows it in the sheet. The close callback dismisses the sheet and forgets it, so the next
 * click opens a fresh one.
 */
package com.cyratra.android

import android.annotation.SuppressLint
import android.content.Context

import androidx.fragment.app.FragmentManager

import com.cyratra.android.deeperdive.DeeperDiveBottomSheetDialogFragment
import com.cyratra.android.global_components.advertisingid.TBLAdvertisingIdInfo
import com.cyratra.android.global_components.configuration.TBLConfigManager
import com.cyratra.android.global_components.devicesignals.TBLDeviceSignalCollector
import com.cyratra.android.global_components.eventsmanager.TBLEventsManager
import com.cyratra.android.global_components.monitor.TBLMonitorHelper
import com.cyratra.android.global_components.network.TBLNetworkManager
import com.cyratra.android.global_components.session.TBLSessionHolder
import com.cyratra.android.listeners.TBLClassicDeeperDiveListener
import com.cyratra.android.plugins.TBLExternalPluginLoader
import com.cyratra.android.tblweb.TBLMobileLoaderJsManager
import com.cyratra.android.tblweb.TBLWebViewPreloader
import com.cyratra.android.utils.TBLDarkModeUtil
import com.cyratra.android.utils.TBLLogger

/**
 * Inline deeper dive unit: a click on its content opens the deeper dive full screen, in a bottom
 * sheet shown with [fragmentManager], holding a full screen unit of the same placement.
 */
@SuppressLint("ViewConstructor")
internal open class TBLClassicDeeperDiveUnit(
    context: Context,
    private val tblClassicFetchManager: TBLClassicFetchManager,
    private val tblClassicDeeperDiveListener: TBLClassicDeeperDiveListener,
    tblNetworkManager: TBLNetworkManager,
    tblConfigManager: TBLConfigManager,
    tblPublisherInfo: TBLPublisherInfo,
    tblAdvertisingIdInfo: TBLAdvertisingIdInfo,
    tblMonitorHelper: TBLMonitorHelper,
    sessionHolder: TBLSessionHolder,
    tblWebViewPreloader: TBLWebViewPreloader,
    tblExternalPluginLoader: TBLExternalPluginLoader,
    private val fragmentManager: FragmentManager,
    tblEventsManager: TBLEventsManager,
    isComposableUnit: Boolean = false,
    mobileLoaderJsManager: TBLMobileLoaderJsManager,
    tblDeviceSignalCollector: TBLDeviceSignalCollector?
) : TBLClassicUnit(
    context,
    tblClassicFetchManager,
    tblClassicDeeperDiveListener,
    tblNetworkManager,
    tblConfigManager,
    tblPublisherInfo,
    tblAdvertisingIdInfo,
    tblMonitorHelper,
    sessionHolder,
    tblWebViewPreloader,
    isComposableUnit,
    tblExternalPluginLoader,
    null,
    tblEventsManager,
    mobileLoaderJsManager,
    tblDeviceSignalCollector
), TBLOnWebViewClickListener {

    /**
     * The sheet now shown, or null; showFullScreen reads it to refuse a second sheet, and the
     * close callback clears it.
     */
    private var deeperDiveDialog: DeeperDiveBottomSheetDialogFragment? = null

    init {
        // This runs after the superclass constructor and before any fetch has built the web unit,
        // so the superclass keeps the listener and hands it to the web unit when startFetch
        // creates it.
        subscribeToOnWebViewClickListener(this)
    }

    override fun onWebViewClick() {
        showFullScreen(TBLDarkModeUtil.isDarkMode(context))
    }

    override fun onWebViewCloseButtonClicked() {
        // Unlike dismiss, dismissAllowingStateLoss does not throw after the activity has saved its
        // state; dropping the reference lets the next click build a new sheet.
        deeperDiveDialog?.dismissAllowingStateLoss()
        deeperDiveDialog = null
    }

    /**
     * Opens the deeper dive of this placement full screen; the full screen unit fetches its own
     * content.
     */
    fun showFullScreen(isDarkMode: Boolean) {
        // FragmentManager refuses transactions once its state is saved, and showNow would throw,
        // so a click arriving then is dropped.
        if (fragmentManager.isStateSaved) {
            TBLLogger.d(TAG, "showFullScreen skipped: the fragment manager has saved its state")
            return
        }
        // A sheet that is still added means a repeated click; without this check, two sheets and
        // two fetches would stack up.
        if (deeperDiveDialog?.isAdded == true) {
            TBLLogger.d(TAG, "showFullScreen skipped: the deeper dive is already shown")
            return
        }
        val fullScreenUnit = TBLClassicDeeperDiveFullScreenUnit(
            context,
            tblClassicFetchManager,
            tblClassicDeeperDiveListener,
            mTBLNetworkManager,
            mTBLConfigManager,
            mTBLPublisherInfo,
            mTBLAdvertisingIdInfo,
            mTBLMonitorHelper,
            mSessionHolder,
            mTBLWebViewPreloader,
            mTBLExternalPluginLoader,
            mTBLEventsManager,
            mMobileLoaderJsManager,
            mTBLDeviceSignalCollector
        )
        fullScreenUnit.setPlacement(placement)
        fullScreenUnit.setMode(mode)
        fullScreenUnit.setPageUrl(pageUrl)
        fullScreenUnit.setPageType(pageType)
        fullScreenUnit.setPageId(pageId)
        fullScreenUnit.setTargetType(targetType)
        fullScreenUnit.setViewId(viewId)
        fullScreenUnit.setUnitExtraProperties(unitExtraProperties)
        // setPlacement must come first, because fetchContent does nothing for an empty placement;
        // in serial mode this fetch may wait behind other queued units.
        fullScreenUnit.fetchContent()
        val dialog = DeeperDiveBottomSheetDialogFragment.newInstance(fullScreenUnit, isDarkMode)
        deeperDiveDialog = dialog
        // showNow commits at once, so isAdded is already true when it returns and a quick second
        // click is caught above; the reference is stored first so the close callback can reach the
        // sheet.
        dialog.showNow(fragmentManager, TAG)
    }

    companion object {
        private const val TAG = "TBLClassicDeeperDiveUnit"
    }
}

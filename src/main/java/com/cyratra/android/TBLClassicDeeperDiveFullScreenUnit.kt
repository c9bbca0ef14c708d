/*
 * A full-screen deeper-dive unit built on the classic unit with fixed constructor arguments. The
 * one behavior it adds is timing how long the page stays open. The host records the open time with
 * setPageOpenTime. reportMixpanelCloseEvent then turns that time into an elapsed duration and
 * sends it, with the placement, to the page's web view as a "deeperDiveClosed" bridge event.
 */
package com.cyratra.android

import android.annotation.SuppressLint
import android.content.Context
import android.os.SystemClock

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

import org.json.JSONObject

/**
 * The deeper dive shown full screen (in DeeperDiveBottomSheetDialogFragment). It remembers when
 * the page opened, so closing it reports how long it was open.
 */
@SuppressLint("ViewConstructor")
class TBLClassicDeeperDiveFullScreenUnit internal constructor(
    context: Context,
    tblClassicFetchManager: TBLClassicFetchManager,
    tblClassicDeeperDiveListener: TBLClassicDeeperDiveListener,
    tblNetworkManager: TBLNetworkManager,
    tblConfigManager: TBLConfigManager,
    tblPublisherInfo: TBLPublisherInfo,
    tblAdvertisingIdInfo: TBLAdvertisingIdInfo,
    tblMonitorHelper: TBLMonitorHelper,
    sessionHolder: TBLSessionHolder,
    tblWebViewPreloader: TBLWebViewPreloader,
    tblExternalPluginLoader: TBLExternalPluginLoader,
    tblEventsManager: TBLEventsManager,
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
    false,
    tblExternalPluginLoader,
    null,
    tblEventsManager,
    mobileLoaderJsManager,
    tblDeviceSignalCollector
) {

    /** elapsedRealtime when the page opened; 0 until it opened. */
    private var pageOpenTime: Long = 0L

    /**
     * Expects a SystemClock.elapsedRealtime value, the clock the close report subtracts from; a
     * wall-clock time here would give a meaningless duration.
     */
    fun setPageOpenTime(openTime: Long) {
        pageOpenTime = openTime
    }

    /**
     * Tells the page script (which reports it to the analytics service) that the user closed the
     * deeper dive, with the time it was open.
     */
    fun reportMixpanelCloseEvent() {
        // A zero or negative open time means it was never set, so 0 is reported instead of the
        // time since boot; e.g. opened at 10000 and closed at 14500 gives 4500 ms.
        val timeOpenMs = if (pageOpenTime > 0L) SystemClock.elapsedRealtime() - pageOpenTime else 0L
        val event = JSONObject()
        event.put(PLACEMENT_KEY, placement)
        event.put(TIME_OPEN_KEY, timeOpenMs)
        // When the unit has no web view manager, the call is skipped without error and no close
        // event is sent.
        webViewManager?.emitTaboolaBridgeEvent(CLOSE_EVENT, event.toString())
    }

    /**
     * The event name and the JSON keys of the close payload; renaming one changes what the page
     * receives.
     */
    private companion object {
        const val CLOSE_EVENT = "deeperDiveClosed"
        const val PLACEMENT_KEY = "placement"
        const val TIME_OPEN_KEY = "timeOpenMs"
    }
}

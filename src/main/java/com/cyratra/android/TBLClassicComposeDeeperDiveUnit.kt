/*
 * Shows a Deeper Dive unit inside Jetpack Compose by handing this same view instance to an
 * AndroidView. The composable listens to the host view's tree for layout and focus changes and
 * turns them into Compose state for keyboard visibility and unit focus. While focus is inside the
 * unit, it is pinned in its pinnable container so it stays composed when scrolled away. When the
 * keyboard opens, a one-shot check scrolls the unit into view once its bottom falls below the
 * window. Each positioning pass tells the web view manager whether the unit's window bounds
 * overlap its root bounds.
 */
package com.cyratra.android

import android.annotation.SuppressLint
import android.content.Context
import android.view.ViewGroup
import android.view.ViewTreeObserver

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LocalPinnableContainer
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInWindow
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.FragmentManager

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
import com.cyratra.android.utils.TBLComposeImeUtils
import com.cyratra.android.utils.TBLLogger

import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.take

/**
 * Internal class for Compose UI integration of Deeper Dive units.
 */
@SuppressLint("ViewConstructor")
internal class TBLClassicComposeDeeperDiveUnit internal constructor(
    context: Context,
    tblClassicFetchManager: TBLClassicFetchManager,
    tblClassicListener: TBLClassicDeeperDiveListener,
    tblNetworkManager: TBLNetworkManager,
    tblConfigManager: TBLConfigManager,
    tblPublisherInfo: TBLPublisherInfo,
    tblAdvertisingIdInfo: TBLAdvertisingIdInfo,
    tblMonitorHelper: TBLMonitorHelper,
    sessionHolder: TBLSessionHolder,
    tblWebViewPreloader: TBLWebViewPreloader,
    tblExternalPluginLoader: TBLExternalPluginLoader,
    fragmentManager: FragmentManager,
    tblEventsManager: TBLEventsManager,
    mobileLoaderJsManager: TBLMobileLoaderJsManager,
    tblDeviceSignalCollector: TBLDeviceSignalCollector?
) : TBLClassicDeeperDiveUnit(
    context,
    tblClassicFetchManager,
    tblClassicListener,
    tblNetworkManager,
    tblConfigManager,
    tblPublisherInfo,
    tblAdvertisingIdInfo,
    tblMonitorHelper,
    sessionHolder,
    tblWebViewPreloader,
    tblExternalPluginLoader,
    fragmentManager,
    tblEventsManager,
    isComposableUnit = true,
    mobileLoaderJsManager,
    tblDeviceSignalCollector
) {

    /**
     * Composes this unit's own view, so it should be shown from one place at a time; the factory
     * detaches the instance from any earlier parent before AndroidView adds it.
     */
    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    fun GetDeeperDiveComposeView(modifier: Modifier = Modifier) {
        val bringIntoViewRequester = remember { BringIntoViewRequester() }
        val view = LocalView.current
        val isKeyboardVisible = remember { mutableStateOf(false) }
        val isUnitFocused = remember { mutableStateOf(false) }
        val pinnableContainer = LocalPinnableContainer.current
        // Keyed on the focus flag, so each change disposes the old effect, which releases any pin,
        // and then runs again; outside a pinnable container the local is null and nothing is
        // pinned.
        DisposableEffect(pinnableContainer, isUnitFocused.value) {
            val focusedHandle = if (isUnitFocused.value && pinnableContainer != null) {
                pinnableContainer.pin()
            } else {
                null
            }

            onDispose {
                focusedHandle?.release()
            }
        }

        // Bottom edge in window pixels, written by onGloballyPositioned; because it is snapshot
        // state, the snapshotFlow below reads the condition again whenever layout moves the unit.
        var itemBottomInWindow by remember { mutableStateOf(0f) }

        // Track keyboard visibility and whether focus lies within this unit's hierarchy.
        DisposableEffect(view) {
            // The observer is captured once so onDispose removes the listeners from the same
            // instance they were added to; the isAlive check avoids calling a dead observer.
            val viewTreeObserver = view.viewTreeObserver

            val globalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
                val keyboardOpen = TBLComposeImeUtils.isKeyboardOpen(view)
                // Writes only on a real change, so repeated layout passes don't churn state; each
                // flip restarts the keyboard LaunchedEffect.
                if (isKeyboardVisible.value != keyboardOpen) {
                    isKeyboardVisible.value = keyboardOpen
                }
            }
            val focusListener = ViewTreeObserver.OnGlobalFocusChangeListener { _, _ ->
                val focused = hasFocusInHierarchy()
                // Same write-on-change rule; a change re-keys the pinning effect above.
                if (isUnitFocused.value != focused) {
                    isUnitFocused.value = focused
                }
            }

            viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
            viewTreeObserver.addOnGlobalFocusChangeListener(focusListener)

            onDispose {
                if (viewTreeObserver.isAlive) {
                    viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener)
                    viewTreeObserver.removeOnGlobalFocusChangeListener(focusListener)
                }
            }
        }

        // Scroll logic to ensure the unit is in view when the keyboard opens.
        LaunchedEffect(isKeyboardVisible.value) {
            // When the keyboard closes, the effect restarts and does nothing, which cancels any
            // pending scroll check.
            if (isKeyboardVisible.value) {
                // Emits true once the unit's bottom is below the root view's height while the host
                // view has focus, e.g. root height 2000 and bottom 2150 gives true and scrolls,
                // bottom 1800 keeps waiting; take(1) limits this to one scroll per keyboard
                // opening. Window height is not snapshot state, so only layout moves trigger a new
                // check.
                snapshotFlow {
                    val windowHeight = view.rootView.height
                    itemBottomInWindow > windowHeight &&
                            view.hasFocus()
                }
                    .distinctUntilChanged()
                    .filter { it }
                    .take(1)
                    .collect {
                        // Any exception from the scroll request is logged as a warning instead of
                        // escaping the effect.
                        try {
                            bringIntoViewRequester.bringIntoView()
                        } catch (e: Exception) {
                            TBLLogger.w(TAG, "Failed to bring into view: ${e.message}")
                        }
                    }
            }
        }

        AndroidView(
            modifier = modifier
                .fillMaxWidth()
                .onGloballyPositioned { layoutCoordinates ->
                    // Get the position of the component in the window
                    val itemPositionInWindow = layoutCoordinates.positionInWindow()
                    // Calculate the bottom position of the item in window coordinates
                    itemBottomInWindow = itemPositionInWindow.y + layoutCoordinates.size.height
                    // get the visible rect of the item within root
                    val boundsInRoot = layoutCoordinates.boundsInRoot()
                    // get the visible rect of the item inside the window
                    val boundsInWindow = layoutCoordinates.boundsInWindow()
                    // Check if the bounds in window overlap with bounds in root.
                    val isOutOfParentBounds = boundsInWindow.overlaps(boundsInRoot)

                    // webUnit is read once into a local so the null check and the call use the
                    // same reference; if it or its manager is null, this pass only logs, and a
                    // later positioning pass can still report.
                    val unit = webUnit
                    val webView = unit?.webViewManager
                    if (unit != null && webView != null) {
                        webView.notifyExternalRectsForComposableUnit(isOutOfParentBounds)
                    } else {
                        TBLLogger.d(TAG, "notifyExternalRectsForComposableUnit skipped: webUnit or webViewManager is null")
                    }
                }
                .bringIntoViewRequester(bringIntoViewRequester),
            factory = {
                removeFromParentIfNeeded()
                this
            }
        )
    }

    /**
     * A view can have only one parent, so adding one that is still attached elsewhere would fail;
     * this detaches it first and does nothing when there is no ViewGroup parent.
     */
    private fun removeFromParentIfNeeded() {
        (parent as? ViewGroup)?.removeView(this)
    }

    /**
     * True when this view or any descendant holds focus; the focus listener uses it to decide
     * whether the unit is focused.
     */
    private fun hasFocusInHierarchy(): Boolean {
        return hasFocus() || findFocus() != null
    }

    companion object {
        /**
         * Tag for the warning and debug logs written by this class.
         */
        private var TAG = TBLClassicComposeDeeperDiveUnit::class.simpleName
    }
}

/*
 * Shows an interstitial placement full screen, finding it through a process-wide registry keyed by
 * an integer id that arrives as an intent extra named after this class. A caller puts a
 * PlacementCallback in placementCallbacks before starting the activity. onCreate then calls
 * onWillPresent, attaches webView, calls onPresented and passes back an ActivityCallback whose
 * requestDismiss reports onWillDismiss and finishes. onStart reports onActivityStarted, and
 * onDestroy detaches the view, reports onDismissed and removes the entry. Back presses are
 * swallowed, so the screen closes through requestDismiss.
 */
package tv.melsadex.sdk.combinedsdk.adplacement

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout

import com.gi.elmundo.main.R

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat

internal class InterstitialFullScreenActivity : ComponentActivity() {
  /**
   * Falls back to -1 when the extra is missing; being lazy, it reads the intent on first use
   * rather than at construction.
   */
  private val placementId by lazy { intent.getIntExtra(javaClass.name, -1) }
  private var active = false

  lateinit var container: View
  lateinit var statusBarScrim: View

  override fun onCreate(savedInstanceState: Bundle?) {
    @Suppress("DEPRECATION")
    overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    super.onCreate(savedInstanceState)

    setContentView(R.layout.melsadex_interstitial_fullscreen_activity)
    container = requireViewById<View>(R.id.interstitial_container)
    statusBarScrim = requireViewById<View>(R.id.interstitial_status_bar_scrim)

    // Draws behind the system bars; the scrim below darkens the status bar area behind its light
    // icons.
    WindowCompat.setDecorFitsSystemWindows(window, false)
    window.statusBarColor = Color.TRANSPARENT
    window.navigationBarColor = Color.TRANSPARENT

    // The compat controller picks the implementation for the running API level.
    val windowInsetsController = WindowCompat.getInsetsController(window, window.decorView)
    windowInsetsController.isAppearanceLightStatusBars = false

    // 25% black fading to transparent
    statusBarScrim.background =
        GradientDrawable(
            GradientDrawable.Orientation.TOP_BOTTOM,
            intArrayOf(0x40000000, Color.TRANSPARENT),
        )

    // Resizes the scrim to the top system inset each time insets arrive and passes the insets on
    // unchanged.
    ViewCompat.setOnApplyWindowInsetsListener(statusBarScrim) { view, windowInsets ->
      view.layoutParams = view.layoutParams.apply { height = windowInsets.systemWindowInsetTop }
      windowInsets
    }

    val placementCallback = placementCallbacks[placementId]
    // With no registered callback, for example for id -1, there is nothing to show, so the
    // activity closes before any event is sent.
    if (placementCallback == null) {
      finish()
      return
    }
    placementCallback.onWillPresent()

    val placementWebView = placementCallback.webView
    if (placementWebView == null) {
      finish()
      return
    }

    (container as FrameLayout).addView(placementWebView)
    placementCallback.onPresented()
    placementCallback.onActivityReady(
        object : ActivityCallback {
          override fun requestDismiss() {
            // Looks the callback up again instead of capturing it, so nothing is reported once the
            // entry is gone.
            placementCallbacks[placementId]?.onWillDismiss()
            finish()
          }
        },
    )

    onBackPressedDispatcher.addCallback(
        this,
        object : OnBackPressedCallback(true) {
          override fun handleOnBackPressed() {
            // do nothing
          }
        },
    )
  }

  override fun onDestroy() {
    super.onDestroy()
    (container as? FrameLayout)?.removeAllViews()
    placementCallbacks[placementId]?.onDismissed()
    // Removal comes after onDismissed so the callback is still found for that call.
    placementCallbacks.remove(placementId)
  }

  override fun onStart() {
    super.onStart()
    placementCallbacks[placementId]?.onActivityStarted()
  }

  interface PlacementCallback {
    val webView: View?

    fun onWillPresent()

    fun onPresented()

    fun onWillDismiss()

    fun onDismissed()

    fun onActivityStarted()

    fun onActivityReady(activityCallback: ActivityCallback)
  }

  interface ActivityCallback {
    /** Closes the interstitial. */
    fun requestDismiss()
  }

  companion object {
    @JvmField
    val nextPlacementId = AtomicInteger(0)

    @JvmField
    val placementCallbacks = ConcurrentHashMap<Int, PlacementCallback>()
  }
}

/*
 * Shows a preloaded web drawing engine view full screen as an interstitial, taking it from the
 * shared ViewModelStores holder rather than creating it. onCreate hides the system bars and
 * finishes at once if no engine is present. Otherwise it reparents the engine into this layout,
 * wires the engine's close callback to finish, and reports the presentation. onDestroy detaches
 * the engine, reports dismissal and then clears the shared holder, so each interstitial needs a
 * freshly stored model before this activity starts.
 */
package com.cyratra.android.interstitial

import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.appcompat.app.AppCompatActivity

import com.cyratra.android.global_components.network.requests.kusto.TBLKustoStatus
import com.cyratra.android.utils.TBLLogger
import com.gi.elmundo.main.R

class InterstitialActivity : AppCompatActivity() {

    /**
     * Read once when the activity is constructed, so a model stored in
     * ViewModelStores.interstitialModel afterwards is not seen by this instance.
     */
    private val viewModel = ViewModelStores.interstitialModel
    private lateinit var layout: FrameLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_interstitial)

        // Hide system bar
        val decorView = window.decorView
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // For Android 11 (API level 30) and above
            val controller = decorView.windowInsetsController
            if (controller != null) {
                controller.hide(WindowInsets.Type.statusBars() or WindowInsets.Type.navigationBars())
                controller.systemBarsBehavior =
                    WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            }
        } else {
            decorView.systemUiVisibility =
                (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN)
        }
        // Returning here leaves layout uninitialized, which is why onDestroy checks isInitialized
        // before touching it.
        if (viewModel?.getWebDrawingEngine() == null) {
            TBLLogger.e(TAG, "InterstitialViewModel not initialized, finishing activity")
            finish()
            return
        }

        layout = findViewById<View>(R.id.main_interstitial_lyt) as FrameLayout
        // A view may have only one parent, so the engine is removed from any previous container
        // first; addView would otherwise throw IllegalStateException.
        viewModel?.getWebDrawingEngine()?.let { engine ->
            engine.doOnCloseClick = {
                finish()
            }
            (engine.parent as? ViewGroup)?.removeView(engine)
            engine.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT,
            )
            layout.addView(engine)
        }

        onBackPressedDispatcher.addCallback(
            this,
            InterstitialBackPressedCallback(true),
        )
        viewModel?.getWebDrawingEngine()?.run {
            sendEventToKusto(TBLKustoStatus.DID_SHOW)
            interstitialListener.onInterstitialPresented()
            didLoad = false
            isAdLoading = false
        }
    }

    override fun onDestroy() {
        if (::layout.isInitialized) {
            layout.removeView(viewModel?.getWebDrawingEngine())
        }
        viewModel?.getWebDrawingEngine()?.interstitialListener?.onInterstitialDismissed()
        // Cleared only after the dismissal callback, so the listener is still reachable through
        // the model on the line above.
        ViewModelStores.interstitialModel = null
        ViewModelStores.viewModelStore.clear()
        super.onDestroy()
    }

    companion object {
        private const val TAG = "InterstitialActivity"
    }
}

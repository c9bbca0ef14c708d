/*
 * Shows a full-screen unit inside a bottom-sheet dialog and keeps it sized to the visible screen.
 * newInstance hands over the unit and a theme flag, and onViewCreated attaches the unit, wires the
 * buttons and applies the colors. setBottomSheetBehavior sets the content height and installs an
 * insets listener that re-sizes and pads the layout whenever the window insets change.
 * onCreateDialog turns off decor inset fitting so those insets reach the listener. onDestroyView
 * detaches the unit again.
 */
package com.cyratra.android.deeperdive

import android.app.Dialog
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import com.cyratra.android.R
import com.cyratra.android.TBLClassicDeeperDiveFullScreenUnit
import com.cyratra.android.global_components.ui.bottomsheet.TBLBottomSheetDialogFragment
import com.cyratra.android.utils.TBLLogger
import com.cyratra.android.utils.TBLOnClickHelper
import kotlin.math.max

class DeeperDiveBottomSheetDialogFragment : TBLBottomSheetDialogFragment() {

    /**
     * Only newInstance sets this, as a plain field rather than through fragment arguments; when it
     * is null, onViewCreated dismisses the dialog.
     */
    private var tblClassicDeeperDiveFullScreenUnit: TBLClassicDeeperDiveFullScreenUnit? = null
    /**
     * Read once in onViewCreated to choose between the dark and the light color set.
     */
    private var isDarkModeEnabled: Boolean = false
    private lateinit var mRootView : View
    private lateinit var deeperDiveContentLayout: LinearLayout
    private lateinit var closeButton: ImageButton
    private lateinit var tooltipCard: FrameLayout
    private lateinit var tooltipDescriptionText: TextView
    private lateinit var tooltipCloseButton: ImageButton

    companion object {

        private var TAG = DeeperDiveBottomSheetDialogFragment::class.simpleName

        @JvmStatic
        fun newInstance(deeperDiveUnit: TBLClassicDeeperDiveFullScreenUnit, isDarkMode: Boolean): DeeperDiveBottomSheetDialogFragment {
            val mainDeeperDiveBottomSheetDialogFragment = DeeperDiveBottomSheetDialogFragment()
            mainDeeperDiveBottomSheetDialogFragment.tblClassicDeeperDiveFullScreenUnit = deeperDiveUnit
            mainDeeperDiveBottomSheetDialogFragment.isDarkModeEnabled = isDarkMode
            return mainDeeperDiveBottomSheetDialogFragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Keeps the inflated root so setBottomSheetBehavior can look up the main layout and attach
        // the insets listener to it.
        return inflater.inflate(R.layout.dialog_fragment_deeper_dive, container, false).also {
            mRootView = it
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val deeperDiveFullScreenUnit = this.tblClassicDeeperDiveFullScreenUnit
        if (deeperDiveFullScreenUnit == null) {
            TBLLogger.d(TAG, "tblClassicDeeperDiveFullScreenUnit has not been initialized")
            dismiss()
            return
        }

        // elapsedRealtime is a monotonic clock, so the recorded open time is unaffected by
        // wall-clock changes.
        deeperDiveFullScreenUnit.setPageOpenTime(SystemClock.elapsedRealtime())
        // These lateinit views must be bound before setBottomSheetBehavior and the color methods
        // run, because both read them.
        deeperDiveContentLayout = view.findViewById(R.id.deeper_dive_content_lyt)
        closeButton = view.findViewById(R.id.deeper_dive_close_button)
        tooltipCard = view.findViewById(R.id.deeper_dive_tooltip_card)
        tooltipDescriptionText = view.findViewById(R.id.deeper_dive_tooltip_description)
        tooltipCloseButton = view.findViewById(R.id.deeper_dive_tooltip_close_button)

        // MATCH_PARENT in both directions lets the unit fill the main layout.
        val linearLayoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
        deeperDiveFullScreenUnit.layoutParams = linearLayoutParams
        val mainLayout = view.findViewById<LinearLayout>(R.id.deeper_dive_main_lyt)
        mainLayout.addView(deeperDiveFullScreenUnit)
        // Dismisses first and then reports a close event on the unit.
        closeButton.setOnClickListener {
            dismiss()
            deeperDiveFullScreenUnit.reportMixpanelCloseEvent()
        }

        setBottomSheetBehavior()
        // The beta badge shows the tooltip card, and the tooltip's own close button hides it
        // again.
        view.findViewById<TextView>(R.id.deeper_dive_beta_badge).setOnClickListener {
            tooltipCard.visibility = View.VISIBLE
        }
        tooltipCloseButton.setOnClickListener {
            tooltipCard.visibility = View.GONE
        }
        view.findViewById<TextView>(R.id.deeper_dive_explore_more_btn).setOnClickListener {
            TBLOnClickHelper().openClickUrl(requireContext(), "https://discover.cyratra.com/deeperdive-ai/")
        }

        if (isDarkModeEnabled) {
            applyDarkModeUiColors()
        } else {
            applyLightModeUiColors()
        }
    }

    /**
     * Dark theme: light close icons, dark backgrounds and white tooltip text.
     */
    private fun applyDarkModeUiColors() {
        closeButton.setImageResource(R.drawable.tbl_ic_deeper_dive_close_light)
        deeperDiveContentLayout.background = requireContext().let { ContextCompat.getDrawable(it,
            R.drawable.tbl_deeper_dive_bottom_sheet_background_dark
        ) }
        tooltipCard.background = requireContext().let { ContextCompat.getDrawable(it,
            R.drawable.tbl_deeper_dive_tooltip_background_dark
        ) }
        tooltipDescriptionText.setTextColor(requireContext().let { ContextCompat.getColor(it,
            android.R.color.white
        ) })
        tooltipCloseButton.setImageResource(R.drawable.tbl_ic_deeper_dive_close_light)
    }

    /**
     * Light theme: dark close icons, light backgrounds and black tooltip text.
     */
    private fun applyLightModeUiColors() {
        closeButton.setImageResource(R.drawable.tbl_ic_deeper_dive_close_dark)
        deeperDiveContentLayout.background = requireContext().let { ContextCompat.getDrawable(it,
            R.drawable.tbl_deeper_dive_bottom_sheet_background_light
        ) }
        tooltipCard.background = requireContext().let { ContextCompat.getDrawable(it,
            R.drawable.tbl_deeper_dive_tooltip_background_light
        ) }
        tooltipDescriptionText.setTextColor(requireContext().let { ContextCompat.getColor(it,
            android.R.color.black
        ) })
        tooltipCloseButton.setImageResource(R.drawable.tbl_ic_deeper_dive_close_dark)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removes the unit from the main layout so it has no parent afterwards; adding a view that
        // still has a parent to another layout throws. A null view skips the removal.
        if (tblClassicDeeperDiveFullScreenUnit != null) {
            val mainLayout = view?.findViewById<LinearLayout>(R.id.deeper_dive_main_lyt)
            mainLayout?.removeView(tblClassicDeeperDiveFullScreenUnit!!)
        }
    }

    /**
     * A rotation or resize changes the screen height, so the height and the insets listener are
     * set again. The new listener replaces the earlier one.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        setBottomSheetBehavior()
    }
	
    /**
     * Sets the content height at once, then recomputes it on each insets pass. Example: a screen
     * content size of 2000 and a bottom navigation inset of 48 give a height of 2048.
     */
    private fun setBottomSheetBehavior() {
        (deeperDiveContentLayout.layoutParams as LinearLayout.LayoutParams).height = getScreenContentSize()
        
        // The listener is installed only when the main layout exists and has a ViewGroup parent,
        // because that parent takes the bottom padding.
        val mainLayout = mRootView.findViewById<LinearLayout>(R.id.deeper_dive_main_lyt)
        if (mainLayout != null) {
            val parentView = mainLayout.parent as? ViewGroup
            if (parentView != null) {
                ViewCompat.setOnApplyWindowInsetsListener(mRootView) { insetsView, windowInsets ->
                    val imeInsets = windowInsets.getInsets(WindowInsetsCompat.Type.ime())
                    val systemInsets = windowInsets.getInsets(WindowInsetsCompat.Type.navigationBars())
                    
                    val layoutParams = deeperDiveContentLayout.layoutParams as? LinearLayout.LayoutParams
                    if (layoutParams != null) {
                        val newHeight = getScreenContentSize() + systemInsets.bottom

                        // Layout params are reassigned only when the height actually changes,
                        // which avoids a new layout pass on every insets dispatch.
                        if (layoutParams.height != newHeight) {
                            layoutParams.height = newHeight
                            deeperDiveContentLayout.layoutParams = layoutParams
                        }
                    }
                    
                    // Keep the content clear of the side navigation bars and above the keyboard or bottom bar
                    insetsView.setPadding(systemInsets.left, insetsView.paddingTop, systemInsets.right, insetsView.paddingBottom)
                    // The larger of the keyboard and navigation-bar bottom insets wins. Example:
                    // keyboard 800 and navigation bar 48 give a bottom padding of 800.
                    parentView.setPadding(0, 0, 0, max(imeInsets.bottom, systemInsets.bottom))
                    // Returning CONSUMED stops the insets from being dispatched to child views.
                    WindowInsetsCompat.CONSUMED
                }
            }
        }
    }

    /**
     * From API 30 the height comes from the window bounds minus the system bar insets, counted
     * even while the bars are hidden. Example: 2400 − 80 − 48 = 2272. Older versions return the
     * full display height.
     */
    fun getScreenContentSize(): Int {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics = requireActivity().windowManager.currentWindowMetrics
            val insets = windowMetrics.windowInsets
                .getInsetsIgnoringVisibility(WindowInsets.Type.systemBars())
            windowMetrics.bounds.height() - insets.top - insets.bottom
        } else {
            resources.displayMetrics.heightPixels
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            window?.apply {
                // Without this, the decor view would apply the system insets itself, and the
                // listener above would not receive them to size and pad the sheet.
                WindowCompat.setDecorFitsSystemWindows(this, false)
            }
        }
    }
}

/*
 * A bottom sheet that shows the caller-supplied taboolaView over a blurred, darkened capture of
 * the activity window. The caller sets taboolaView, and optionally onDismissCallback, before the
 * sheet's view is created. onCreateView captures the background once the window is laid out.
 * onViewCreated adds the unit to main_lyt and sizes the content, or dismisses the sheet when no
 * unit is set. onDestroyView invokes the callback and detaches the unit again. The sheet height is
 * the usable window height minus an orientation-dependent top margin, and it is recomputed on
 * configuration changes.
 */
package unnamed

import android.app.Dialog
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.widget.ImageButton
import android.widget.LinearLayout

import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

import com.gi.elmundo.main.R
import com.cyratra.android.TBLClassicUnit
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class ExploreMoreDialog : BottomSheetDialogFragment() {
    /**
     * Must be set before the view is created. onViewCreated dismisses the sheet while it is null,
     * and onDestroyView removes it from main_lyt again.
     */
    var taboolaView: TBLClassicUnit? = null
    /**
     * Invoked from onDestroyView, so it runs each time the sheet's view is torn down, whatever
     * closed the sheet.
     */
    var onDismissCallback: SwitchedLambda? = null

    /**
     * Assigned in onCreateView. updateSheetHeight depends on it, so it only works once the view
     * has been created.
     */
    lateinit var mRootView: View

    /**
     * Filled by blurBackground, either immediately or at the window's next layout. It stays null
     * while taboolaView is null.
     */
    var blurredBackground: Bitmap? = null

    /**
     * Gap left above the sheet: 40 dp in landscape, and 100 dp in portrait or when the activity or
     * its configuration is unavailable. It also sets the height of the blurred strip in
     * blurBackground.
     */
    fun getSheetTopMargin() = activity?.resources?.configuration?.orientation?.let { orientation ->
        if (orientation ==  Configuration.ORIENTATION_LANDSCAPE) {
             MapHelper.dpToPx(40)
        } else {
            MapHelper.dpToPx(100)
        }
    } ?: MapHelper.dpToPx(100)

    /**
     * Sets content_lyt's height to the window height without system bars, minus the top margin.
     * For example, a 2400 px window with a 100 px status bar and a 150 px navigation bar, minus
     * 300 px (100 dp at density 3), gives 1850 px.
     */
    fun updateSheetHeight() {
        val layoutParams = mRootView.findViewById<LinearLayout>(R.id.content_lyt).layoutParams as LinearLayout.LayoutParams
        // From API 30 the height comes from the window bounds and system-bar insets. The insets
        // are read ignoring visibility, so hidden bars are still subtracted.
        layoutParams.height = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics = requireActivity().windowManager.currentWindowMetrics
            val barsInset  = windowMetrics.windowInsets.getInsetsIgnoringVisibility(WindowInsets.Type.systemBars())

            windowMetrics.bounds.height() - barsInset.top - barsInset.bottom
        } else {
            // Before API 30 the full display height is used, bars included.
            resources.displayMetrics.heightPixels
        }) - getSheetTopMargin()
    }

    /**
     * Orientation changes both the top margin and the window height, so the sheet is resized.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updateSheetHeight()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The cast holds because BottomSheetDialogFragment creates a BottomSheetDialog.
        dialog.setOnShowListener(SheetShowListener(this, dialog as BottomSheetDialog))

        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mRootView = inflater.inflate(R.layout.dialog_fragment_explore_more, container, false)

        // A background is captured only when there is a unit to show; otherwise onViewCreated
        // dismisses the sheet.
        taboolaView?.let {
            val decorView = requireActivity().window.decorView
            // Drawing a decor view that is not laid out, or has a layout pending, would capture a
            // stale frame, so the capture waits for the next layout pass.
            if (decorView.isLaidOut && !decorView.isLayoutRequested) {
                blurredBackground = blurBackground(decorView)
            } else {
                // Captured once, at the window's next layout.
                decorView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                        // Removed first so that the capture happens only once, even though the
                        // decor view lays out again later.
                        v.removeOnLayoutChangeListener(this)
                        blurredBackground = blurBackground(v)
                    }
                })
            }
        }

        return mRootView
    }

    /**
     * The window behind the sheet, captured at half size, blurred and darkened with the overlay
     * colour.
     */
    private fun blurBackground(decorView: View): Bitmap {
        val bitmap = captureBitmap(decorView)
        // Status bar height in window pixels. It is used only in portrait; landscape, or a missing
        // activity or inset, gives 0.
        val statusBarHeight = activity?.resources?.configuration?.orientation?.let {
            if (it ==  Configuration.ORIENTATION_PORTRAIT) {
                ViewCompat.getRootWindowInsets(requireActivity().window.decorView)
                    ?.getInsets(WindowInsetsCompat.Type.statusBars())?.top?.toFloat() ?: 0f
            } else 0f
        } ?: 0f

        // Bottom of the blurred strip in half-size capture pixels: half the top margin plus 40 dp.
        // For example, portrait at density 3 gives 150 + 120 = 270.
        var topRadius = getSheetTopMargin() * 0.5f + 40 * resources.displayMetrics.density
        val bitmapBlur = blurBitmap(bitmap, statusBarHeight, topRadius.toInt())
        val color = requireContext().getColor(R.color.explore_more_bottom_sheet_background_overlay_color)
        val finalBitmap = applyOverlay(color, bitmapBlur)
        return finalBitmap
    }

    /**
     * The unit is removed from its parent here. An Android view that still has a parent cannot be
     * added to another layout.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        onDismissCallback?.invoke()
        val mainLayout: LinearLayout? = view?.findViewById(R.id.main_lyt)
        mainLayout?.removeView(taboolaView)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A local copy lets the nullable property smart-cast for the rest of the block.
        val taboolaView = taboolaView
        if (taboolaView != null) {
            val mainLayout = view.findViewById<LinearLayout>(R.id.main_lyt)
            val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            taboolaView.layoutParams = layoutParams
            mainLayout.addView(taboolaView)
            val closeButton = view.findViewById<ImageButton>(R.id.close_button)
            closeButton.setOnClickListener(ClickHandler10(5, this))
            // The height is set once the content exists; later changes arrive through
            // onConfigurationChanged.
            updateSheetHeight()
        } else {
            dismiss()
        }
    }

    companion object {
        @JvmStatic
        fun captureBitmap(view: View): Bitmap {
            // Half-size capture: a 1080×2400 view gives a 540×1200 bitmap, and the canvas is
            // scaled by 0.5 so the whole view fits.
            val width = (view.width * 0.5f).toInt()
            val height = (view.height * 0.5f).toInt()
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            if (view.width > 0 && view.height > 0) {
                val canvas = Canvas(bitmap)
                canvas.scale(0.5f, 0.5f)
                view.draw(canvas)
            }
            return bitmap
        }

        /** Blur radius, in pixels of the half-size capture. */
        private const val BLUR_RADIUS = 8

        /**
         * The strip of the half-size capture that stays visible above the sheet: from below the
         * status bar (statusBarHeight is in window pixels, so it is halved) down to topHeight,
         * blurred with a two-pass box blur. Heights are kept inside the bitmap.
         */
        @JvmStatic
        fun blurBitmap(bitmap: Bitmap, statusBarHeight: Float, topHeight: Int): Bitmap {
            // top is clamped inside the bitmap, and bottom to at least one row below top. For
            // example, a 96 px status bar and topHeight 270 on a 1200-row capture keep rows 48 to
            // 270, which is 222 rows.
            val top = (statusBarHeight * 0.5f).toInt().coerceIn(0, maxOf(bitmap.height - 1, 0))
            val bottom = topHeight.coerceIn(top + 1, maxOf(bitmap.height, top + 1))
            val width = bitmap.width
            val height = minOf(bottom, bitmap.height) - top
            if (width <= 0 || height <= 0) {
                return bitmap
            }
            val pixels = IntArray(width * height)
            // Rows top until bottom are copied into a packed array whose stride is the width.
            bitmap.getPixels(pixels, 0, width, 0, top, width, height)
            val horizontal = IntArray(pixels.size)
            boxBlur(pixels, horizontal, width, height, 1, width)
            boxBlur(horizontal, pixels, height, width, width, 1)
            return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888)
        }

        /**
         * One box-blur pass along lines of `length` pixels; `step` moves along a line and `lineStep`
         * to the next line. Each channel becomes the mean of the pixels within BLUR_RADIUS.
         */
        private fun boxBlur(src: IntArray, dst: IntArray, length: Int, lines: Int, step: Int, lineStep: Int) {
            for (line in 0 until lines) {
                val base = line * lineStep
                for (i in 0 until length) {
                    var a = 0
                    var r = 0
                    var g = 0
                    var b = 0
                    var n = 0
                    // The window is cut at each line's ends, so edge pixels average fewer
                    // neighbours: 9 pixels at i = 0 with radius 8, and 17 in the middle.
                    for (k in maxOf(0, i - BLUR_RADIUS)..minOf(length - 1, i + BLUR_RADIUS)) {
                        val c = src[base + k * step]
                        // ushr reads alpha unsigned, so an opaque pixel counts 255 rather than a
                        // negative value.
                        a += c ushr 24
                        r += (c shr 16) and 0xFF
                        g += (c shr 8) and 0xFF
                        b += c and 0xFF
                        n++
                    }
                    // Every channel mean is below 256, so repacking cannot spill into the next
                    // channel.
                    dst[base + i * step] = ((a / n) shl 24) or ((r / n) shl 16) or ((g / n) shl 8) or (b / n)
                }
            }
        }

        /**
         * A copy of the bitmap with the overlay colour (translucent) painted over it.
         */
        @JvmStatic
        fun applyOverlay(color: Int, bitmap: Bitmap): Bitmap {
            // The copy is mutable so a Canvas can draw on it. drawColor blends the colour over the
            // pixels and leaves the input bitmap unchanged.
            val result = bitmap.copy(Bitmap.Config.ARGB_8888, true)
            Canvas(result).drawColor(color)
            return result
        }
    }
}

package tv.melsadex.sdk.core.components.player.adplayer.studio

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import tv.melsadex.sdk.utils.logger.MelsadexLog
import tv.melsadex.sdk.utils.sumologger.SumoLogger

/**
 * Layout containing the image background
 */
class BackgroundImageFrameLayout(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var imageBitmap: Bitmap? = null
    private var parentTop: Int = 0

    private val locationOnScreen: IntArray = IntArray(2)

    private var scrollOffset: Int = 0
    private var boundsBottom: Int = 0

    //Listener to redraw background when scrolling
    private val scrollListener = ViewTreeObserver.OnScrollChangedListener {
        // The position on screen changes while scrolling without a new layout, so onDraw must run
        // again to move the background.
        invalidate()
    }

    init {
        tag = "MelsadexBackgroundImageFrameLayout"
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        )
    }

    /**
     * Resize the background in order to match the layout size and ratio.
     *
     * @param layoutSize the width the image is scaled to
     */
    private fun resizeBackground(layoutSize: Int) {
        // A zero width would ask createScaledBitmap for a zero-sized bitmap, which it rejects.
        if (layoutSize <= 0) return
        imageBitmap?.let { imageBitmap ->
            try {
                // The height keeps the image ratio. For example, a 540x960 image at width 1080
                // becomes 1080x1920.
                val resizedBitmap = Bitmap.createScaledBitmap(
                    imageBitmap,
                    layoutSize,
                    (layoutSize.toFloat() * (imageBitmap.height.toFloat() / imageBitmap.width)).toInt(),
                    false
                )
                val newBackground = BitmapDrawable(
                    resources,
                    resizedBitmap
                )
                // Repeating vertically fills bounds taller than the scaled image.
                newBackground.setTileModeY(Shader.TileMode.REPEAT)
                background = newBackground
            } catch (ex: Exception) {
                MelsadexLog.e(TAG_NAME, "Error during the image resizing")
                SumoLogger.latestInstance?.sendError(
                    "$TAG_NAME.resizeBackground",
                    "Error during the image resizing",
                    ex
                )
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // This is added on attach and removed on detach, so the observer never holds this view
        // after it leaves the window.
        viewTreeObserver?.addOnScrollChangedListener(scrollListener)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        viewTreeObserver?.removeOnScrollChangedListener(scrollListener)
    }

    //Draw the background so it fits the actual top and bottom of the layout.
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (imageBitmap == null || canvas == null) return
        getLocationOnScreen(locationOnScreen)
        /*
        Compute this view top and bottom depending on its location in its parent.
        In case the parent is partially out of screen, this top will automatically be negative.
        In case this view (or the parent) had been moved outside of its parent, we fix this by translating it.
         */

        scrollOffset = locationOnScreen[1] - parentTop
        boundsBottom = scrollOffset + height
        // The translation must not reach the children drawn after onDraw, so it is undone by
        // restore.
        canvas.save()
        canvas.translate(0F, -scrollOffset.toFloat())
        background?.setBounds(
            0,
            scrollOffset,
            width,
            boundsBottom
        )
        background?.draw(canvas)
        canvas.restore()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The spec size is used, not the measured width.
        resizeBackground(MeasureSpec.getSize(widthMeasureSpec))
    }

    /**
     * Set the Bitmap that will be used as the background
     */
    fun setImageBackground(bitmap: Bitmap?) {
        // This takes effect only at the next onMeasure, which builds the scaled background.
        this.imageBitmap = bitmap
    }

    /**
     * Set the parent top, giving it the location on screen of
     * the parent that contains the background layout
     */
    fun setParentTop(yLocationOnScreen: Int) {
        // This must be a screen y coordinate, the same frame as getLocationOnScreen.
        this.parentTop = yLocationOnScreen
    }

    fun releaseBackground() {
        if (background != null && (background as BitmapDrawable).bitmap != null) {
            (background as BitmapDrawable).bitmap.recycle()
            // With imageBitmap null, onDraw stops drawing the background.
            imageBitmap = null
        }
    }

    companion object {
        private const val TAG_NAME = "BackgroundImageFrameLayout"
    }
}

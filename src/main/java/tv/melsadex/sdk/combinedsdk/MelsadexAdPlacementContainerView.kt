/*
 * Wraps one placement view in a FrameLayout and adds it at construction, filling the parent's
 * width with a height that follows its content.
 */
package tv.melsadex.sdk.combinedsdk

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

internal class MelsadexAdPlacementContainerView<T : View>(
  context: Context,
  attrs: AttributeSet? = null,
  val placementView: T,
) : FrameLayout(context, attrs) {
  init {
    addView(
        placementView,
        LayoutParams(
          LayoutParams.MATCH_PARENT,
          LayoutParams.WRAP_CONTENT,
        ),
    )
  }
}

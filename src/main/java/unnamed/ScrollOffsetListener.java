/*
 * Recomputes, on each scroll, whether the owning controller needs each scrollbar and where its
 * thumb sits, then writes the results into the controller's fields and updates its state. Offsets
 * come from the RecyclerView passed in, while ranges come from the controller's own recyclerView.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/** Updates the scrollbar state of its {@link ScrollController} when the {@code RecyclerView} scrolls. */
public final class ScrollOffsetListener extends RecyclerScrollListener {
  public final ScrollController owner;

  /** Creates a new instance. */
  public ScrollOffsetListener(ScrollController controller) {
    owner = controller;
  }

  @Override
  public final void onScrolled(final RecyclerView recyclerView, int dx, int dy) {
    // store information about how much we can scroll the bar
    final int horizOffset = recyclerView.computeHorizontalScrollOffset();
    final int vertOffset = recyclerView.computeVerticalScrollOffset();

    final int minimumVisible = owner.minimumRange;

    final int verticalRange = owner.recyclerView.computeVerticalScrollRange();
    final int verticalHeight = owner.viewHeight;
    // A bar is needed only when the content is larger than the view and the view is at least
    // minimumRange; e.g. range 1000 and height 400 leave 600 > 0.
    owner.needVerticalScrollbar = verticalRange - verticalHeight > 0 && verticalHeight >= minimumVisible;

    final int horizontalRange = owner.recyclerView.computeHorizontalScrollRange();
    final int horizontalHeight = owner.viewWidth;
    owner.needHorizontalScrollbar = horizontalRange - horizontalHeight > 0 && horizontalHeight >= minimumVisible;

    // With neither bar needed, any nonzero state is reset to 0.
    if (!owner.needVerticalScrollbar && !owner.needHorizontalScrollbar) {
      if (owner.state != 0) {
        owner.setState(0);
      }
    } else {
      if (owner.needVerticalScrollbar) {
        // The centre of the visible window is mapped onto the view: offset 300, height 400 and
        // range 1000 give a middle of 500 and a centre of 400 * 500 / 1000 = 200, and the thumb
        // height is min(400, 160000 / 1000) = 160.
        float middleScreenPos = vertOffset + verticalHeight / 2.0f;
        owner.verticalThumbCenterY = (int) (verticalHeight * middleScreenPos / verticalRange);
        owner.verticalThumbHeight = Math.min(verticalHeight, (verticalHeight * verticalHeight) / verticalRange);
      }

      if (owner.needHorizontalScrollbar) {
        float middleScreenPos = horizOffset + horizontalHeight / 2.0f;
        owner.horizontalThumbCenterX = (int) (horizontalHeight * middleScreenPos / horizontalRange);
        owner.horizontalThumbWidth = Math.min(horizontalHeight, (horizontalHeight * horizontalHeight) / horizontalRange);
      }

      // States 0 and 1 become 1; any other state is left as it is.
      if (owner.state == 0 || owner.state == 1) {
        owner.setState(1);
      }
    }
  }
}

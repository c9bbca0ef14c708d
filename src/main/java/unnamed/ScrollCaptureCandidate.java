/*
 * Immutable record of a capture node together with its depth, its viewport bounds in window
 * coordinates and its layout coordinates. Its toString lists all four fields in constructor order.
 */
package unnamed;

import androidx.compose.ui.node.LayoutNodeWrapper;

public final class ScrollCaptureCandidate {
   public final CaptureNode node;
   public final int depth;
   public final IntRangeHolder viewportBoundsInWindow;
   public final LayoutNodeWrapper coordinates;


   public ScrollCaptureCandidate(CaptureNode node, int depth, IntRangeHolder viewportBoundsInWindow, LayoutNodeWrapper coordinates) {
      this.node = node;
      this.depth = depth;
      this.viewportBoundsInWindow = viewportBoundsInWindow;
      this.coordinates = coordinates;
   }

   @Override
   public final String toString() {
      String text = "ScrollCaptureCandidate(node=" + this.node + ", depth=" + this.depth + ", viewportBoundsInWindow=" + this.viewportBoundsInWindow + ", coordinates=" + this.coordinates + ')';
      return text;
   }
}

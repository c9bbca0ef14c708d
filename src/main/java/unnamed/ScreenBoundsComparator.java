/*
 * Orders accessibility nodes by their screen bounds: top edge first, then left, then bottom, then
 * right. Left and right comparisons are reversed for right-to-left layouts, so reading order
 * follows the layout direction.
 */
package unnamed;

import android.graphics.Rect;
import android.view.accessibility.AccessibilityNodeInfo;

import java.util.Comparator;

public final class ScreenBoundsComparator implements Comparator {
   public final Rect topBounds;
   public final Rect bottomBounds;
   public final boolean isRtl;
   public final AdCallback nodeTree;

   public ScreenBoundsComparator(AdCallback nodeTree, boolean isRtl) {
      this.topBounds = new Rect();
      this.bottomBounds = new Rect();
      this.isRtl = isRtl;
      this.nodeTree = nodeTree;
   }

   @Override
   public final int compare(Object first, Object second) {
      // Throws NullPointerException if nodeTree is null. The two Rect fields are overwritten on
      // every call, so one comparator should not serve two sorts at once.
      this.nodeTree.getClass();
      AccessibilityNodeInfo firstInfo = ((NodeInfoWrapper) first).info;
      firstInfo.getBoundsInScreen(this.topBounds);
      AccessibilityNodeInfo secondInfo = ((NodeInfoWrapper) second).info;
      secondInfo.getBoundsInScreen(this.bottomBounds);
      if (this.topBounds.top < this.bottomBounds.top) {
         return -1;
      } else if (this.topBounds.top > this.bottomBounds.top) {
         return 1;
      } else if (this.topBounds.left < this.bottomBounds.left) {
         return this.isRtl ? 1 : -1;
      } else if (this.topBounds.left > this.bottomBounds.left) {
         return this.isRtl ? -1 : 1;
      } else if (this.topBounds.bottom < this.bottomBounds.bottom) {
         return -1;
      } else if (this.topBounds.bottom > this.bottomBounds.bottom) {
         return 1;
      } else if (this.topBounds.right < this.bottomBounds.right) {
         return this.isRtl ? 1 : -1;
      } else {
         return this.topBounds.right > this.bottomBounds.right ? (this.isRtl ? -1 : 1) : 0;
      }
   }
}

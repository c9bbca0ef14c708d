/*
 * Accessibility delegate that keeps the default node setup and then sets the node's label to null.
 */
package unnamed;

import android.view.View;

public final class NodeInfoDelegate extends AccessibilityDelegateBase {
   @Override
   public final void onInitializeAccessibilityNodeInfo(View view, NodeInfoWrapper info) {
      super.onInitializeAccessibilityNodeInfo(view, info);
      info.setLabel(null);
   }
}

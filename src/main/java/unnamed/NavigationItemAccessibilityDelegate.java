/*
 * Accessibility delegate for a navigation menu item view. After the default setup, it copies the
 * view's checkable state onto the node and adds a role description taken from a string resource.
 */
package unnamed;

import android.view.View;

import com.gi.elmundo.main.R;
import com.google.android.material.internal.NavigationMenuItemView;

public final class NavigationItemAccessibilityDelegate extends AccessibilityDelegateBase {
   public final NavigationMenuItemView itemView;

   public NavigationItemAccessibilityDelegate(NavigationMenuItemView itemView) {
      this.itemView = itemView;
   }

   @Override
   public final void onInitializeAccessibilityNodeInfo(View host, NodeInfoWrapper info) {
      super.onInitializeAccessibilityNodeInfo(host, info);
      NavigationMenuItemView view = this.itemView;
      boolean checkable = view.checkable;
      info.nodeInfo.setCheckable(checkable);
      String roleDescription = view.getResources().getString(R.string.item_view_role_description);
      // The role description is stored in the node extras under the key used by the androidx
      // compat role-description API.
      info.nodeInfo.getExtras().putCharSequence("AccessibilityNodeInfo.roleDescription", roleDescription);
   }
}

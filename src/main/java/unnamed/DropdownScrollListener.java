/*
 * Runs the dropdown's hidePopupRunnable at once when its list starts a touch scroll.
 */
package unnamed;

import android.widget.AbsListView;
import android.widget.PopupWindow;

public final class DropdownScrollListener implements AbsListView.OnScrollListener {
   public final PopupOwner dropdown;

   public DropdownScrollListener(PopupOwner dropdown) {
      this.dropdown = dropdown;
   }

   @Override
   public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
   }

   @Override
   public final void onScrollStateChanged(AbsListView view, int scrollState) {
      DispatchRunnable3 r = this.dropdown.hidePopupRunnable;
      PopupWindow popup = this.dropdown.popupWindow;
      // State 1 is SCROLL_STATE_TOUCH_SCROLL. The popup is skipped when its input method mode is
      // 2, INPUT_METHOD_NOT_NEEDED, or when it has no content view.
      if (scrollState == 1 && popup.getInputMethodMode() != 2 && popup.getContentView() != null) {
         // Removing any pending post of the same runnable first keeps it from running again later.
         this.dropdown.anchor.removeCallbacks(r);
         r.run();
      }

   }
}

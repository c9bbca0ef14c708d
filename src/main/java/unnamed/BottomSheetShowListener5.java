/*
 * When the dialog is shown, looks up its bottom sheet container and, if it is present, makes its
 * background transparent and forces the sheet fully expanded. Collapsing is skipped, dragging is
 * disabled and the bottom gesture inset is ignored.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.View;
import android.widget.FrameLayout;

import com.gi.elmundo.main.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class BottomSheetShowListener5 implements DialogInterface.OnShowListener {
   public final BottomSheetDialog dialog;

   public BottomSheetShowListener5(BottomSheetDialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public final void onShow(DialogInterface dialogInterface) {
      View sheet = (FrameLayout) this.dialog.findViewById(R.id.design_bottom_sheet);
      // If the dialog has no view with that id, the listener does nothing.
      if (sheet == null) {
         return;
      }

      sheet.setBackgroundResource(android.R.color.transparent);
      BottomSheetBehavior behavior = BottomSheetBehavior.from(sheet);
      behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
      behavior.setSkipCollapsed(true);
      behavior.setDraggable(false);
      behavior.setGestureInsetBottomIgnored(true);
   }
}

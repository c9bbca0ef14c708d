/*
 * When the dialog appears, makes its Material bottom sheet transparent and opens it fully
 * expanded.
 */
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.FrameLayout;

import com.gi.elmundo.main.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class BottomSheetShowListener4 implements DialogInterface.OnShowListener {
    public final Dialog dialog;

    public BottomSheetShowListener4(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override // android.content.DialogInterface.OnShowListener
    public final void onShow(DialogInterface dialogInterface) {
        FrameLayout sheet = (FrameLayout) this.dialog.findViewById(R.id.design_bottom_sheet);
        sheet.setBackgroundResource(android.R.color.transparent);
        BottomSheetBehavior behavior = BottomSheetBehavior.from(sheet);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        // With collapse skipped, dragging down hides the sheet straight from expanded instead of
        // stopping at the peek height.
        behavior.setSkipCollapsed(true);
    }
}

/*
 * When the dialog is shown, finds its Material bottom-sheet container, makes the container's
 * background transparent, and then adjusts the BottomSheetBehavior attached to that container.
 */
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.FrameLayout;

import com.gi.elmundo.main.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class BottomSheetShowListener3 implements DialogInterface.OnShowListener {
    public final Dialog bottomSheetDialog;

    public BottomSheetShowListener3(Dialog dialog) {
        this.bottomSheetDialog = dialog;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        // The container is looked up on every show through the stored dialog, and the cast
        // requires it to be a FrameLayout.
        FrameLayout bLayout = (FrameLayout)this.bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
        bLayout.setBackgroundResource(android.R.color.transparent);
        BottomSheetBehavior behavior = BottomSheetBehavior.from(bLayout);
        behavior.O(3);
        behavior.K = true;
    }
}

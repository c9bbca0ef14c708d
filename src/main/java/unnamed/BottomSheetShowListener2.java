/*
 * When the dialog is shown, finds its bottom sheet container, clears that view's background to
 * transparent and configures the BottomSheetBehavior attached to it. The listener must be set on
 * the same dialog it was built with, because onShow ignores its argument and uses the stored
 * dialog.
 */
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;

import com.gi.elmundo.main.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.Objects;

public final class BottomSheetShowListener2 implements DialogInterface.OnShowListener {
    public final Dialog dialog;

    public BottomSheetShowListener2(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        View viewFindViewById = dialog.findViewById(R.id.design_bottom_sheet);
        Objects.requireNonNull(viewFindViewById);
        ViewGroup viewGroup = (ViewGroup) viewFindViewById;
        viewGroup.setBackgroundResource(android.R.color.transparent);
        BottomSheetBehavior<View> bottomSheetBehavior = BottomSheetBehavior.from(viewGroup);
        bottomSheetBehavior.O(3);
        bottomSheetBehavior.K = true;
    }
}

package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.FrameLayout;

import androidx.fragment.app.DialogFragment;

import com.gi.elmundo.main.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Show listener of the consent lock sheet: the sheet opens fully expanded and can be left only
 * through its own buttons, so it is neither hideable by dragging nor cancelable.
 */
public final class DialogShowListener implements DialogInterface.OnShowListener {
    public final Dialog dialog;
    public final DialogFragment fragment;

    public DialogShowListener(Dialog dialog, DialogFragment fragment) {
        this.dialog = dialog;
        this.fragment = fragment;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        FrameLayout sheet = (FrameLayout) this.dialog.findViewById(R.id.design_bottom_sheet);
        // Without the sheet container only the cancelable flag is changed.
        if (sheet != null) {
            sheet.setBackgroundResource(android.R.color.transparent);
            BottomSheetBehavior behavior = BottomSheetBehavior.from(sheet);
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            behavior.setSkipCollapsed(true);
            behavior.setHideable(false);
        }
        this.fragment.setCancelable(false);
    }
}

/*
 * Opens each bottom sheet dialog fully expanded, with no collapsed stop when dragged down, by
 * adjusting the Material sheet's behavior once the dialog is shown.
 */
package com.cyratra.android.global_components.ui.bottomsheet;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Base of the SDK's bottom sheets: the sheet opens fully expanded, and a drag down closes it
 * without stopping half way.
 */
public class TBLBottomSheetDialogFragment extends BottomSheetDialogFragment {

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Only a BottomSheetDialog has the sheet container and its behavior; any other dialog is
        // returned untouched.
        if (dialog instanceof BottomSheetDialog) {
            BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) dialog;
            // The sheet container is looked up inside the show listener, after the dialog is
            // shown. Setting this listener replaces any show listener set earlier on the dialog.
            bottomSheetDialog.setOnShowListener(shownDialog -> {
                FrameLayout sheet = bottomSheetDialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
                if (sheet != null) {
                    BottomSheetBehavior<View> behavior = BottomSheetBehavior.from(sheet);
                    behavior.setSkipCollapsed(true);
                    behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
            });
        }
        return dialog;
    }
}

/*
 * Runs when its dialog appears: it finds the bottom sheet container, makes its background
 * transparent, and opens the sheet fully expanded. Because the collapsed state is skipped,
 * dragging the sheet down hides it instead of collapsing it.
 */
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.FrameLayout;

import com.gi.elmundo.main.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class BottomSheetShowListener implements DialogInterface.OnShowListener
{
    public final Dialog dialog;
    
    public BottomSheetShowListener(final Dialog dialog) {
        this.dialog = dialog;
    }
    
    @Override
    public final void onShow(final DialogInterface dialogInterface) {
        // The dialog must contain a view with id design_bottom_sheet; otherwise findViewById gives
        // null and the next line throws.
        final View bottomSheet = (FrameLayout)this.dialog.findViewById(R.id.design_bottom_sheet);
        bottomSheet.setBackgroundResource(android.R.color.transparent);
        final BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        behavior.setSkipCollapsed(true);
    }
}

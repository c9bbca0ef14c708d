package unnamed

import android.content.DialogInterface
import android.view.View
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * When ExploreMoreDialog's sheet shows, it opens fully expanded and a drag down closes it without
 * stopping half way (as the SDK's own bottom sheets do).
 */
class SheetShowListener(
    private val fragment: ExploreMoreDialog,
    private val dialog: BottomSheetDialog
) : DialogInterface.OnShowListener {

    override fun onShow(shownDialog: DialogInterface?) {
        val sheet = dialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
        if (sheet != null) {
            val behavior = BottomSheetBehavior.from<View>(sheet)
            behavior.skipCollapsed = true
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }
}

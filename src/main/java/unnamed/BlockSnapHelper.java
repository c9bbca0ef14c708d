package unnamed;

import androidx.recyclerview.widget.LinearSnapHelper;

/**
 * Snaps a block's horizontal list to the item nearest its centre when a fling or drag ends
 * (CmsListFragment2.bindBlock attaches one to every block not listed as a section carousel).
 * The centre snapping is RecyclerView's LinearSnapHelper, which the app also carries as
 * CenterSnapHelper.
 */
public final class BlockSnapHelper extends LinearSnapHelper {
}

package unnamed

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.gi.elmundo.main.activities.mysection.ConfigMySectionActivity

/**
 * Drag to reorder the saved sections of ConfigMySectionActivity: rows move up and down and the
 * adapter swaps its list; the new order is stored by the activity's onPause. No swipe.
 */
class ItemDragCallback(private val activity: ConfigMySectionActivity) :
    ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0) {

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        return activity.adapter?.onItemMove(viewHolder.bindingAdapterPosition, target.bindingAdapterPosition) ?: false
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        // Never called: the callback has no swipe directions.
    }
}

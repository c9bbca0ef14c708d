/*
 * Lists the user's saved news, loading it with a background task when the view is created, when
 * children become visible, and after activity result code 2. removeItem takes items off the list
 * at once but only queues them in removedItems. Their database rows are deleted when the next
 * removal starts or when the fragment is destroyed, and meanwhile a snackbar offers an undo
 * action. Becoming visible to the user sends a tracking event for the menu item passed in the
 * arguments.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.database.sqlite.SQLiteException
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

import com.gi.elmundo.main.R
import com.gi.elmundo.main.activities.MainContainerActivity
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar

import kotlin.math.roundToInt

class SavedNewsFragment : BaseVisibilityFragment() {

    /**
     * Read from the arguments under "viewitem" on attach, and used for the title and tracking.
     */
    var viewitem: MenuItem2? = null

    @JvmField
    var activity: MainContainerActivity? = null

    var adapter: FeedAdapter2? = null
    var store: ContentList? = null
    var recyclerView3: RecyclerView? = null
    var emptyStateView: View? = null
    var removeAllLabel: TextView? = null
    /**
     * Items removed from the screen but not yet deleted from the database; deleteFromDatabase
     * empties it.
     */
    val removedItems: ArrayList<NewsItem> = ArrayList()

    var loader: LotteryResultTask? = null

    var snackbar: Snackbar? = null
    var container: View? = null

    override fun getLayoutResId(): Int = R.layout.fragment_saved_news

    override fun notifyChildrenVisible() {
        loadSavedNews()
    }

    fun loadSavedNews() {
        if (loader != null) loader?.cancel()
        loader = LotteryResultTask(TaggedHandler(5, this))
        loader?.execute(context)
    }

    // A negative index removes every item
    fun removeItem(i: Int) {
        // The previous call's removals are committed first, so at most one batch waits in the
        // queue at a time.
        val removedItems: ArrayList<NewsItem> = this.removedItems
        if (!removedItems.isEmpty()) {
            deleteFromDatabase(removedItems)
        }
        val dataStore: ContentList? = this.store
        // For example, removeItem(2) on five items leaves four and notifies position 2, while
        // removeItem(-1) queues all five and notifies the range from 0 with count 5.
        if (i >= 0) {
            val item = dataStore?.get(i)
            if (item != null) {
                removedItems.add(item)
                store?.items?.removeAt(i)
                adapter?.notifyItemRemoved(i)
            }
        } else {
            val items = dataStore?.items
            if (items != null && items.isNotEmpty()) {
                removedItems.addAll(items)
                val count = items.size
                store?.items?.clear()
                adapter?.notifyItemRangeRemoved(0, count)
            }
        }
        val items: List<NewsItem?>? = store?.items
        // The empty state and the remove-all label follow the remaining list; a null list counts
        // as empty.
        val isEmpty = items == null || items.isEmpty()
        emptyStateView?.visibility =  if (isEmpty) View.VISIBLE else View.GONE
        removeAllLabel?.visibility = if (isEmpty) View.GONE else View.VISIBLE
        container?.let {
                snackbar?.dismiss()
                // The plural text is used when more than one item is queued; after the commit
                // above, that means this call removed several items.
                snackbar = Snackbar.make(container!!,
                    getString(if (removedItems.size > 1) R.string.news_saved_delete else R.string.news_single_saved_delete), Snackbar.LENGTH_LONG)
                snackbar?.setAction(snackbar?.context?.getText(R.string.undo), UndoListener(this, i))
                snackbar?.setAnchorView(R.id.navbar_view)
                // The undo snackbar cannot be swiped away.
                snackbar?.behavior = object : BaseTransientBottomBar.Behavior() {
                    override fun canSwipeDismissView(child: View): Boolean = false
                }
                snackbar?.show()
        }
    }

    fun deleteFromDatabase(itemsToDelete: ArrayList<NewsItem>) {
       val db = DatabaseHelper(getActivity(), "ElMundo.db", null, 3).let {
            try {
                it.writableDatabase.also {
                    it.execSQL("PRAGMA foreign_keys = ON;")
                }
            } catch (ex: SQLiteException) {
                it.readableDatabase
            }
        }

        val ids = ArrayList(itemsToDelete)
        if (!ids.isEmpty()) {
            // The id list is each item's string form joined with commas.
            db.execSQL(
                "DELETE FROM " + "favoritos" + " WHERE " + "id" + " IN (" + TextUtils.join(
                    ", ",
                    ids
                ) + ")"
            )
        }
        ids.clear()
        db.close()
        // The queue is emptied whatever list was passed in.
        removedItems.clear()
    }

    private fun updateScreen() {
        viewitem?.let {
            // The tracking event carries the item's URL and icon, and the item's origin flag is
            // cleared afterwards.
            val url = AppUtils5.getArticleUrl(it)

            var params = AnalyticsTracker.buildPublicityParams(context)
            AnalyticsTracker.addOriginParam(it, params)
            AppUtils5.sendSimpleTrackingEvent(
                context,
                arrayOf(viewitem?.icon),
                null,
                "especial",
                url,
                params as Map<String, String>
            )
            AnalyticsTracker.clearOriginFlag(it)
        }
    }

    override fun onVisibleToUser() {
        updateScreen()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only result code 2 triggers a reload.
        if (resultCode == 2) {
            loadSavedNews()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (arguments != null) {
            // Arguments are read only when viewitem is still null, so a value set before attach is
            // kept.
            if (viewitem == null) viewitem = requireArguments().getParcelable("viewitem")
            (getActivity() as MainContainerActivity?)?.updateTitleFor(viewitem)
        }
    }

    override fun onDestroy() {
        // Pending removals are committed before the fragment goes away, and the undo snackbar is
        // closed.
        deleteFromDatabase(removedItems)
        snackbar?.dismiss()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        container = view.findViewById(R.id.saved_news__container)
        recyclerView3 = view.findViewById(R.id.saved_news__rw__items)
        emptyStateView = view.findViewById(R.id.saved_news__empty_state)
        removeAllLabel = view.findViewById(R.id.saved_news__lb__remove_all)
        loadSavedNews()
        activity = getActivity() as MainContainerActivity?
        context?.let {
            // The screen width in dp is converted back to pixels, so swipeLimit is about the
            // screen width. For example, 1080 px at density 2.75 gives 392 dp, which becomes 1078
            // px.
            val wdp = (resources.displayMetrics.widthPixels/resources.displayMetrics.density).toInt()
            val swipeLimit = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, wdp.toFloat(), resources.displayMetrics).roundToInt()
            val callback = SwipeDeleteCallback(this, swipeLimit,  it, it.getDrawable(R.drawable.ic_saved_delete))
            ItemTouchHelper(callback).attachToRecyclerView(recyclerView3)
        }
        removeAllLabel?.setOnClickListener(ClickActionListener(18, this))
    }
}

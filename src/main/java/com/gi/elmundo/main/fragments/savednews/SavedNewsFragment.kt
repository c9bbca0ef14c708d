/*
 * Shows the user's saved items in a swipeable list, loaded by an async task, with an undo window
 * for deletions. onViewCreated starts the load, whose result replaces mList and gets a fresh
 * SavedNewsAdapter. A right swipe or the remove-all label calls removeElements, which takes rows
 * out of mList at once but only queues them in tempListRemove. The database deletion of that queue
 * waits until the next removal, a refresh or onDestroy, so the snackbar's undo can put the queued
 * rows back before they are deleted.
 */
package com.gi.elmundo.main.fragments.savednews

import android.content.Context
import android.content.Intent
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

import com.gi.elmundo.main.R
import com.gi.elmundo.main.activities.MainContainerActivity
import com.gi.elmundo.main.analitica.Analitica
import com.gi.elmundo.main.analitica.StatsTracker
import com.gi.elmundo.main.asyncs.savednews.SAvedNewsTask
import com.gi.elmundo.main.database.Database
import com.gi.elmundo.main.holders.portadillas.SavedNewsViewHolder
import com.gi.elmundo.main.utils.customEMStyle
import com.gi.elmundo.main.utils.Utils
import com.google.android.material.snackbar.Snackbar
import com.ue.projects.framework.ueanalitica.analitica.UEAnalitica
import com.ue.projects.framework.uecmsparser.datatypes.CMSItem
import com.ue.projects.framework.uecmsparser.datatypes.CMSList
import com.ue.projects.framework.uecoreeditorial.UEBaseFragment
import com.ue.projects.framework.uemenu.datatypes.MenuItem

import kotlin.math.abs
import kotlin.math.roundToInt

class SavedNewsFragment: UEBaseFragment() 
{
    private var container: View? = null
    private var recycler: RecyclerView? = null
    private var emptyView: View? = null
    private var lbRemoveAll: TextView? = null
    /**
     * Kept so that a reload can cancel the previous task before starting a new one.
     */
    private var mSavedNewsAsync: SAvedNewsTask? = null
    private var mOnFavListener: SavedNewsViewHolder.OnSavedNewsListener? = null
    private var swipeHelper: ItemTouchHelper? = null
    /**
     * Backing list for the adapter; removals and undo edit its items in place.
     */
    private var mList: CMSList? = null
    private var mAdapter: SavedNewsAdapter? = null
    private var menuItem: MenuItem? = null
    /**
     * Items removed from the screen but not yet deleted from the database. It holds only the rows
     * from the latest removal, because each new removal commits it first.
     */
    private val tempListRemove = ArrayList<CMSItem>()
    /**
     * Only one undo snackbar is shown at a time; showing a new one dismisses the old one.
     */
    private var snackbar: Snackbar? = null



    companion object
    {
        private const val ARG_VIEW_ITEM = "viewitem"
        // NEWS_TYPE, ALBUM_TYPE and OPINION_TYPE are the view types that SavedNewsAdapter returns.
        const val NEWS_TYPE = 0
        const val ALBUM_TYPE = 1
        const val OPINION_TYPE = 2
        const val SECTION_TYPE = 3

        // The menu item is stored in the arguments and read back in onAttach.
        @JvmStatic
        fun newInstance(item: MenuItem?): SavedNewsFragment
        {
            val fragment = SavedNewsFragment()
            val args = Bundle()
            args.putParcelable(ARG_VIEW_ITEM, item)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)

        this.container = view.findViewById(R.id.saved_news__container)
        this.recycler = view.findViewById(R.id.saved_news__rw__items)
        this.emptyView = view.findViewById(R.id.saved_news__empty_state)
        this.lbRemoveAll = view.findViewById(R.id.saved_news__lb__remove_all)

        launchSavedNewsAsync()

        // The hosting activity is cast to the row listener, which populate hands to each new
        // adapter.
        mOnFavListener = (activity as MainContainerActivity?) as SavedNewsViewHolder.OnSavedNewsListener?

        addSwipeAttach()

        // A negative position removes every saved item
        lbRemoveAll?.setOnClickListener {
            removeElements(-1)
        }
    }

    override fun getLayoutToLoad(): Int
    {
        return R.layout.fragment_saved_news
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (arguments != null) {
            // An already-set menuItem is kept, so the argument is read only while menuItem is
            // still null.
            menuItem = this.menuItem ?: arguments?.getParcelable(ARG_VIEW_ITEM)
            val mainActivity = activity as MainContainerActivity?
            mainActivity?.onSectionAttached(menuItem)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Result code 2 triggers a full reload of the saved list.
        if (resultCode == 2)
            refreshDataChildren()
    }

    override fun refreshDataChildren() {
        // Pending removals are committed and the undo snackbar is dismissed before reloading,
        // since the new list replaces the one that undo would restore into.
        if (tempListRemove.isNotEmpty()) {
            removeFromDatabase(tempListRemove)
        }
        snackbar?.dismiss()
        launchSavedNewsAsync()
    }

    override fun fragmentIsVisibleToUser() {
        super.fragmentIsVisibleToUser()
        analyticStart()
    }

    private fun analyticStart() {
        menuItem?.also {
            val marfeelUrl = Analitica.getMarfeelUrlToTrack(it)
            val adsStatus = StatsTracker.getAdsStatus(context)
            // The nav bar origin is set just before the page view is sent and cleared right after
            // it.
            StatsTracker.addNavBarOrigen(menuItem, adsStatus)
            UEAnalitica.sendAnalyticPageView(context,
                Utils.getAnalyticsSections(menuItem?.idAnalitica),
                null,
                "especial",
                false,
                false,
                marfeelUrl,
                null,
                adsStatus)
            StatsTracker.clearNavBarOrigen(menuItem)
        }
    }

    private fun addSwipeAttach()
    {
        context?.also { context ->
            val displayMetrics: DisplayMetrics = this.resources.displayMetrics
            // Screen width in dp, converted back to pixels. For 1080 px at density 3, 1080 / 3 =
            // 360 dp and getDp(360) gives 1080 px, so the colour threshold dpWidth / 3 below is
            // 360 px.
            val dpWidth = getDp((displayMetrics.widthPixels / displayMetrics.density).toInt())

            val deleteIcon: Drawable? = ContextCompat.getDrawable(context, R.drawable.ic_saved_delete)

            swipeHelper = ItemTouchHelper(
                object : ItemTouchHelper.SimpleCallback(0,
                    ItemTouchHelper.RIGHT)
                {
                    override fun onMove(recyclerView: RecyclerView,
                                        viewHolder: RecyclerView.ViewHolder,
                                        target: RecyclerView.ViewHolder): Boolean
                    {
                        return true
                    }

                    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int)
                    {
                        removeElements(viewHolder.absoluteAdapterPosition)
                    }

                    override fun onChildDraw(c: Canvas,
                                             recyclerView: RecyclerView,
                                             viewHolder: RecyclerView.ViewHolder,
                                             dX: Float,
                                             dY: Float,
                                             actionState: Int,
                                             isCurrentlyActive: Boolean)
                    {
                        // Gray while the row has moved less than a third of the screen width,
                        // light red beyond that. With the 360 px example, dX 200 paints gray, dX
                        // 400 paints red, and exactly 360 paints neither.
                        if (abs(dX) < dpWidth / 3 ) {
                            c.drawColor(Color.GRAY)
                        } else if ( dX > dpWidth / 3) {
                            c.drawColor(ContextCompat.getColor(context, android.R.color.holo_red_light))
                        }

                        val deleteIconMargin = (resources.getDimension(R.dimen.text_margin)).roundToInt()
                        // Centres the icon vertically in the row: a 200 px row with a 48 px icon
                        // gives an offset of (200 - 48) / 2 = 76 px from the row's top.
                        val deleteIconTop = ((viewHolder.itemView.height - (deleteIcon?.intrinsicHeight ?: 0)) / 2)

                        deleteIcon?.bounds = Rect(
                            deleteIconMargin, viewHolder.itemView.top + deleteIconTop,
                            deleteIconMargin + (deleteIcon?.intrinsicWidth ?: 0),
                            viewHolder.itemView.top + deleteIconTop + (deleteIcon?.intrinsicHeight ?: 0)
                        )

                        // The icon sits at the left margin and is drawn only while the row is
                        // moved to the right, uncovering it.
                        if (dX > 0) {
                            deleteIcon?.draw(c)
                        }

                        // The superclass call handles the row itself, after the background and
                        // icon are drawn beneath it.
                        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
                    }


                })
            swipeHelper?.attachToRecyclerView(this.recycler)
        }
    }

    private fun removeElements(pos: Int) {
        // Earlier pending removals are committed first, so undo only ever restores this latest
        // removal.
        if (tempListRemove.isNotEmpty()) {
            removeFromDatabase(tempListRemove)
        }
        if (pos >= 0) {
            mList?.get(pos)?.let {
                tempListRemove.add(it)
                mList?.listItems?.removeAt(pos)
                mAdapter?.notifyItemRemoved(pos)
            }
        } else {
            // A negative position removes all rows; the count is taken before clearing so the
            // range notification covers every removed row.
            mList?.listItems?.let {
                if (it.isNotEmpty()) {
                    val removedCount = it.size
                    tempListRemove.addAll(it)
                    mList?.clear()
                    mAdapter?.notifyItemRangeRemoved(0, removedCount)
                }
            }
        }

        // The empty state and the remove-all label are swapped according to whether any rows
        // remain.
        mList?.cmsListItems.let {
            val isEmpty = it.isNullOrEmpty()
            emptyView?.visibility = if(isEmpty) View.VISIBLE else View.GONE
            lbRemoveAll?.visibility = if (isEmpty) View.GONE else View.VISIBLE
        }
        showDeletedSnackbar(pos)
    }

    private fun showDeletedSnackbar(pos: Int) {
        container?.also {
            // Plural text when the pending removal holds more than one item, such as a remove-all
            // of three rows; a single swiped row uses the singular text.
            val idRes = if (tempListRemove.size > 1) R.string.news_saved_delete else R.string.news_single_saved_delete
            snackbar?.dismiss()
            snackbar = Snackbar.make(it, getString(idRes), Snackbar.LENGTH_LONG)
            snackbar?.setAction(R.string.undo) {
                // Here it is the clicked action view, which restoreListSaved hides.
                restoreListSaved(pos, it)
            }
            snackbar?.setAnchorView(R.id.navbar_view)
            snackbar?.customEMStyle()
            snackbar?.show()
        }
    }

    private fun restoreListSaved(pos: Int, viewElement: View) {
        // A remove-all is reinserted from index 0; a single row goes back to its old index, so a
        // row swiped at position 2 returns to 2.
        mList?.listItems?.addAll(if (pos < 0) 0 else pos, tempListRemove)
        if (pos < 0) {
            mAdapter?.notifyItemRangeInserted(0, tempListRemove.size)
            tempListRemove.clear()
        } else {
            mAdapter?.notifyItemInserted(pos)
            // The restored row is dropped from the pending list so that the next commit does not
            // delete it.
            mList?.get(pos)?.let {
                tempListRemove.remove(it)
            }
        }

        viewElement.visibility = View.GONE

        // Any restore leaves at least one row, so the empty state is hidden and the remove-all
        // label shown.
        emptyView?.visibility = View.GONE
        lbRemoveAll?.visibility = View.VISIBLE
    }

    private fun removeFromDatabase(elements: ArrayList<CMSItem>) {
        val database = Database(this.activity)
        database.open()
        // A copy is passed because elements is usually tempListRemove itself, which is cleared
        // right after.
        Database.deleteFavoritosList(database, ArrayList(elements))
        database.close()
        tempListRemove.clear()
    }

    override fun onDestroy() {
        // Removals still waiting for undo are committed to the database when the fragment is
        // destroyed.
        removeFromDatabase(tempListRemove)
        snackbar?.dismiss()
        super.onDestroy()
    }

    private fun launchSavedNewsAsync()
    {
        // A previous load that is still running is cancelled before a new task replaces it.
        mSavedNewsAsync?.cancel(true)
        mSavedNewsAsync = SAvedNewsTask(object : SAvedNewsTask.SavedTaskListener {
            override fun onPostExecute(cmsList: CMSList?) {
                // On an empty or null result the rows already shown are cleared and the empty state
                // is shown.
                if(isAdded && cmsList?.cmsListItems?.isNotEmpty() == true) {
                    // A non-empty result replaces mList and gets a new adapter. A result that
                    // arrives while the fragment is not added goes to the else branch instead.
                    mList = cmsList
                    populate()
                    emptyView?.visibility = View.GONE
                    lbRemoveAll?.visibility = View.VISIBLE
                } else {
                    mList?.clear()
                    mAdapter?.notifyDataSetChanged()
                    emptyView?.visibility = View.VISIBLE
                    lbRemoveAll?.visibility = View.GONE
                }
            }
        }).apply {
            executeOnExecutor(context)
        }
    }


    private fun populate()
    {
        // Each load builds a new adapter over the new list instead of updating the old one.
        mAdapter = SavedNewsAdapter(mList?.cmsListItems, mOnFavListener).apply {
            recycler?.adapter = this
        }
    }

    private fun getDp(dp: Int): Int {
        // Converts dp to pixels for the current screen density, rounded to the nearest whole
        // pixel.
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp.toFloat(),
            resources.displayMetrics
        ).roundToInt()
    }

}

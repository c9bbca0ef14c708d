/*
 * Feeds a list of SchoolRanking rows and ad slots into the shared ClassificationAdapter and picks
 * one of three row views for each position. The base adapter maps each adapter position back to an
 * object index with getOriginalItemPosition, and getItemViewTypeCustomization checks that object's
 * id. A "PAYWALL_PREMIUM" row that is not last gets the paywall type, and a last row with id
 * "FOOTER" gets the footer type. Every other row gets the base type. onCreateViewHolderItem turns
 * the type into a holder, and onBindViewHolderItem binds by holder class. Sticky ad units are
 * hidden in their inline slot and loaded through the sticky manager instead.
 */
package com.gi.elmundo.main.fragments.rating.school.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.gi.elmundo.main.datatypes.colegios.SchoolRanking
import com.gi.elmundo.main.fragments.RegisterNewsInterface
import com.gi.elmundo.main.fragments.marcadores.adapter.ClassificationAdapter
import com.gi.elmundo.main.fragments.rating.school.viewholder.RatingSchoolFooterViewHolder
import com.gi.elmundo.main.fragments.rating.school.viewholder.RattingSchoolItemViewHolder
import com.gi.elmundo.main.holders.paywall.PaywallOrigen
import com.gi.elmundo.main.holders.paywall.PremiumPaywallViewHolder
import com.gi.elmundo.main.purchases.PurchaseListener
import com.gi.elmundo.main.utils.IStickyManager
import com.ue.projects.framework.dfplibrary.dfpparse.datatypes.UEAdItem
import com.ue.projects.framework.uecmsparser.datatypes.noticia.elements.ElementTexto

class RatingSchoolAdapter(val context: Context,
                          stickyManager: IStickyManager?,
                          objects: List<SchoolRanking>,
                          private val ratingType: Int,
                          val mPurchaseListener: PurchaseListener?,
                          val mRegisterNewsInterface: RegisterNewsInterface?,
                          val mIsPremium: Boolean,
                          huecos: List<UEAdItem>,
                          positions: Array<Int>,
                          var filterApplied: Boolean = false,
                          private val menuItemUrl: String? = null) :
        ClassificationAdapter<SchoolRanking>(context, stickyManager, objects, huecos, SchoolRanking::class.java, UEAdItem::class.java, positions) {

    companion object {
        // Extra view types added on top of the base adapter's types
        private const val TYPE_PAYWALL = 1
        private const val TYPE_FOOTER = 2
    }

    /**
     * Inline ad slots get no loading step of their own here.
     */
    override fun startLoadHueco(view: View, ad: UEAdItem?) {}

    override fun reloadHueco(viewHolder: ViewGroup?, ad: UEAdItem?) {
        // A slot whose ad unit the sticky manager reports as sticky is collapsed with GONE; a null
        // manager compares as not true, so the slot stays as it is.
        if(mStickyManager?.isAdUnitSticky(ad) == true && viewHolder != null){
            viewHolder.visibility = View.GONE
        }
    }

    override fun startLoadHuecos() {
        // The base slots start first, then the sticky ad is loaded when a manager was given.
        super.startLoadHuecos()

        mStickyManager?.loadSticky()
    }

    /**
     * The fields are replaced before init so that the base adapter rebuilds its row and slot
     * mapping from the new data; positions is spread as varargs.
     */
    override fun updateList(data: List<SchoolRanking>, huecos: List<UEAdItem>, positions: Array<Int>) {
        objects = data
        this.huecos = huecos
        this.positions = positions

        init(context, objects, huecos, SchoolRanking::class.java, UEAdItem::class.java, *positions)
    }

    /**
     * Returning true for every pair puts all rows in one section, and no section holder is created
     * here (null below).
     */
    override fun isTheSameSection(previouObject: SchoolRanking?, currentObject: SchoolRanking?): Boolean {
        return true
    }

    override fun onCreateViewHolderSection(viewGroup: ViewGroup): RecyclerView.ViewHolder? {
        return null
    }

    override fun getItemViewTypeCustomization(position: Int): Int {
        // The !! requires every position reaching this method to map to an object; a null mapping
        // throws.
        val objectPosition = getOriginalItemPosition(position)!!
        // The paywall check skips the last index: with 5 objects, only indices 0 to 3 can become
        // TYPE_PAYWALL.
        if(objects.size-1 > objectPosition){
            val id = objects[objectPosition].id
            if("PAYWALL_PREMIUM" == id) {
                return TYPE_PAYWALL
            }
        }
        // The footer type applies only when the mapped object is the last one and carries the
        // footer id.
        return if (objectPosition == objects.size - 1) {
            val rowId = objects[objectPosition].id
            if("FOOTER" == rowId) {
                TYPE_FOOTER
            }else
                super.getItemViewTypeCustomization(position)
        }else
            super.getItemViewTypeCustomization(position)
    }

    override fun getViewTypeCount(): Int {
        // Two extra types are added, for the paywall and the footer.
        return super.getViewTypeCount() + 2
    }

    override fun onCreateViewHolderItem(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if(viewType == TYPE_PAYWALL) {
            PremiumPaywallViewHolder.onCreateViewHolder(viewGroup, mPurchaseListener, null, mRegisterNewsInterface,PaywallOrigen.SCHOOLS.value)
        } else if(viewType == TYPE_FOOTER){
            RatingSchoolFooterViewHolder.onCreate(viewGroup)
        }else {
            RattingSchoolItemViewHolder.onCreate(viewGroup, ratingType, menuItemUrl)
        }
    }

    override fun onBindViewHolderItem(viewHolder: RecyclerView.ViewHolder, position: Int, item: SchoolRanking) {
        when {
            viewHolder is PremiumPaywallViewHolder -> {
                ElementTexto().texto = ""
                viewHolder.onBindViewHolder()
            }
            viewHolder is RatingSchoolFooterViewHolder -> {
                ElementTexto().texto = ""
                viewHolder.onBind()
            }
            viewHolder is RattingSchoolItemViewHolder -> {
                // A paywall row that reaches the item holder is left unbound.
                if("PAYWALL_PREMIUM" != item.id) {
                    // isLast marks the object just before the final one, compared with equals:
                    // with 10 objects, that is index 8.
                    val isLast = objects.size > 1 && item == objects[objects.size - 2]
                    // When a filter is applied, the adapter position itself is shown as the row's
                    // filter rank.
                    viewHolder.onBind(item, hasToShowGradient(position), isLast, if(filterApplied) position else null)
                }
            }
        }
    }

    /**
     * True only when the second-to-last object is the paywall row and the adapter position equals
     * its index: with 10 objects, only position 8 gets the gradient. Fewer than two objects give
     * false.
     */
    private fun hasToShowGradient(position: Int): Boolean {
        val idRow = if(objects.size > 1) objects[objects.size-2] .id else ""
        return "PAYWALL_PREMIUM" == idRow && position == objects.size -2
    }

}

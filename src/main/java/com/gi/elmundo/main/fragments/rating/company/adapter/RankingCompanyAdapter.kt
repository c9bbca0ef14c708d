/*
 * Feeds a list of company rankings and ad slots into the shared classification adapter and shows
 * them as a single section with no section headers. Each row's view type comes from its backing
 * object. An id of PAYWALL_PREMIUM gives a paywall holder wired to the purchase and registration
 * listeners. Any other row becomes a ranking row bound with the adapter's filter type. Sticky ad
 * units are hidden on reload and are loaded through the sticky manager after the regular ad slots.
 */
package com.gi.elmundo.main.fragments.rating.company.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.gi.elmundo.main.datatypes.CompanyRanking
import com.gi.elmundo.main.fragments.RegisterNewsInterface
import com.gi.elmundo.main.fragments.marcadores.adapter.ClassificationAdapter
import com.gi.elmundo.main.fragments.rating.company.holder.RankingCompanyItemViewHolder
import com.gi.elmundo.main.fragments.rating.school.viewholder.RatingSchoolFooterViewHolder
import com.gi.elmundo.main.holders.paywall.PremiumPaywallViewHolder
import com.gi.elmundo.main.purchases.PurchaseListener
import com.gi.elmundo.main.utils.IStickyManager
import com.ue.projects.framework.dfplibrary.dfpparse.datatypes.UEAdItem
import com.ue.projects.framework.uecmsparser.datatypes.noticia.elements.ElementTexto

class RankingCompanyAdapter(
    val context: Context,
    stickyManager: IStickyManager?,
    objects: List<CompanyRanking>,
    val mPurchaseListener: PurchaseListener?,
    val mRegisterNewsInterface: RegisterNewsInterface?,
    val mIsPremium: Boolean,
    private val mFilterType: FilterType,
    huecos: List<UEAdItem>,
    positions: Array<Int>,
) :
    ClassificationAdapter<CompanyRanking>(
        context,
        stickyManager,
        objects,
        huecos,
        CompanyRanking::class.java,
        UEAdItem::class.java,
        positions
    ) {

    companion object {
        /**
         * Returned by getItemViewTypeCustomization and matched in onCreateViewHolderItem; every
         * other type value builds a ranking item holder.
         */
        private const val TYPE_PAYWALL = 1

        /**
         * The chosen value is handed to each ranking row when it is bound.
         */
        enum class FilterType {
            ANY,
            SECTOR,
            EMPLOYEE,
            VARIOUS,
            PTS,
            CCAA
        }
    }

    override fun updateList(
        data: List<CompanyRanking>,
        huecos: List<UEAdItem>,
        positions: Array<Int>
    ) {
    }

    /**
     * Todos los elementos pertenecen a la misma sección
     */
    override fun isTheSameSection(previousValue: CompanyRanking?, currentValue: CompanyRanking?)
            : Boolean = true


    override fun onCreateViewHolderSection(viewGroup: ViewGroup): RecyclerView.ViewHolder? = null

    /**
     * Se le asigna el tipo PAYWALL a los elementos cuyo id es PAYWALL_PREMIUM
     */
    override fun getItemViewTypeCustomization(position: Int): Int {
        // Adapter positions are translated to indexes in objects before the id check.
        val originalItemPosition = getOriginalItemPosition(position)

        // The range check lets a position with no backing object, such as an index below zero or
        // past the end of the list, fall through to the parent's type.
        if (objects.size > originalItemPosition && originalItemPosition >= 0
            && "PAYWALL_PREMIUM" == objects[originalItemPosition].id
        ) {
            return TYPE_PAYWALL
        }

        return super.getItemViewTypeCustomization(position)
    }

    override fun getViewTypeCount(): Int = super.getViewTypeCount() + 2

    override fun onCreateViewHolderItem(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            // The paywall holder gets the purchase and registration listeners; its third argument
            // is passed as null.
            TYPE_PAYWALL -> PremiumPaywallViewHolder.onCreateViewHolder(
                viewGroup,
                mPurchaseListener,
                null,
                mRegisterNewsInterface
            )
            else -> RankingCompanyItemViewHolder.onCreate(viewGroup)
        }

    override fun onBindViewHolderItem(
        viewHolder: RecyclerView.ViewHolder,
        position: Int,
        item: CompanyRanking
    ) {
        // Binding dispatches on the holder's class, so each holder kind receives only its own bind
        // call.
        if (viewHolder is PremiumPaywallViewHolder) {
            ElementTexto().apply { texto = "" }
            viewHolder.onBindViewHolder()
        }

        else if (viewHolder is RatingSchoolFooterViewHolder) {
            ElementTexto().apply { texto = "" }
            viewHolder.onBind()
        }

        else if (viewHolder is RankingCompanyItemViewHolder && "PAYWALL_PREMIUM" != item.id)
            viewHolder.onBind(item, position, hasToShowGradient(position), mFilterType)
    }

    /**
     * Returns true only when the last object is the paywall and the position is its index. For
     * example, with five objects and a paywall last, position 4 gives true and position 3 gives
     * false.
     */
    private fun hasToShowGradient(position: Int): Boolean {
        val lastElementPosition = objects.size - 1

        val lastElementId =
            if (objects.isNullOrEmpty()) {
                null
            } else objects[if (lastElementPosition >= 0) lastElementPosition else 0].id

        return "PAYWALL_PREMIUM" == lastElementId && (position == lastElementPosition)
    }

    override fun reloadHueco(viewGroup: ViewGroup?, ueAdItem: UEAdItem?) {
        // Non-sticky units and null containers are left untouched.
        if (mStickyManager != null && mStickyManager.isAdUnitSticky(ueAdItem) && viewGroup != null) {
            viewGroup.visibility = View.GONE
        }
    }

    override fun startLoadHueco(view: View, ueAdItem: UEAdItem?) {}

    override fun startLoadHuecos() {
        super.startLoadHuecos()
        // Runs after the parent's slot loading and is skipped when there is no sticky manager.
        mStickyManager?.loadSticky()
    }
}

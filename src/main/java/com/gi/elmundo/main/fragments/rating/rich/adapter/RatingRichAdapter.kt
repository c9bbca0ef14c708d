/*
 * Builds the rich ranking list on top of ClassificationAdapter, passing it the profiles, the ad
 * items and their positions. Marker entries in the profile list are matched on their second
 * component (component2) against PAYWALL_PREMIUM, FOOTER or REPORTS, and become a paywall, footer
 * or reports row; any other entry becomes a ranking row. getItemViewTypeCustomization picks the
 * type, onCreateViewHolderItem builds the matching holder, and onBindViewHolderItem binds it by
 * holder class, so the three must stay in agreement. Ad handling adds sticky-ad behaviour on top
 * of the base adapter.
 */
package com.gi.elmundo.main.fragments.rating.rich.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.gi.elmundo.main.R
import com.gi.elmundo.main.datatypes.ricos.RichProfile
import com.gi.elmundo.main.datatypes.ricos.RichReport
import com.gi.elmundo.main.fragments.RegisterNewsInterface
import com.gi.elmundo.main.fragments.marcadores.adapter.ClassificationAdapter
import com.gi.elmundo.main.fragments.rating.rich.RankingRichFragment
import com.gi.elmundo.main.fragments.rating.rich.RichSelectedListener
import com.gi.elmundo.main.fragments.rating.rich.adapter.viewholder.RankingRichViewHolder
import com.gi.elmundo.main.fragments.rating.rich.adapter.viewholder.RichFooterViewHolder
import com.gi.elmundo.main.fragments.rating.rich.adapter.viewholder.RichReportViewHolder
import com.gi.elmundo.main.holders.paywall.PaywallOrigen
import com.gi.elmundo.main.holders.paywall.PremiumPaywallViewHolder
import com.gi.elmundo.main.purchases.PurchaseListener
import com.gi.elmundo.main.utils.IStickyManager
import com.ue.projects.framework.dfplibrary.dfpparse.datatypes.UEAdItem
import com.ue.projects.framework.uecmsparser.datatypes.noticia.elements.ElementTexto
import com.ue.projects.framework.uecoreeditorial.holders.portadillas.UECMSListInteractionListener

/**
 * mFilterType and isSmallScreen are only passed through to ranking rows, and mRichReports feeds
 * the reports row.
 */
class RatingRichAdapter(var context: Context,
                        stickyManager: IStickyManager?,
                        objects: List<RichProfile>,
                        private val mRichReports: RichReport?,
                        private val mFilterType: RankingRichFragment.TypeFilter,
                        hopes: List<UEAdItem>,
                        positions: Array<Int>,
                        val listener: RichSelectedListener,
                        val mReportsListener: UECMSListInteractionListener,
                        val mPurchaseListener: PurchaseListener?,
                        val mRegisterNewsInterface: RegisterNewsInterface?,
                        val isSmallScreen : Boolean = false) :
								ClassificationAdapter<RichProfile>(context, stickyManager, objects, hopes, RichProfile::class.java, UEAdItem::class.java, positions) {

    /**
     * Without a filter (the rich list of a report page) the rows are shown as for ANY.
     */
    constructor(context: Context,
                stickyManager: IStickyManager?,
                objects: List<RichProfile>,
                richReports: RichReport?,
                hopes: List<UEAdItem>,
                positions: Array<Int>,
                listener: RichSelectedListener,
                reportsListener: UECMSListInteractionListener,
                purchaseListener: PurchaseListener?,
                registerNewsInterface: RegisterNewsInterface?) : this(context, stickyManager, objects, richReports,
            RankingRichFragment.TypeFilter.ANY, hopes, positions, listener, reportsListener, purchaseListener, registerNewsInterface)

    /**
     * The string constants are marker values placed inside the profile list; the TYPE_ constants
     * are the view types those markers map to.
     */
    companion object {
        const val PAYWALL_PREMIUM = "PAYWALL_PREMIUM"
        const val FOOTER = "FOOTER"
        const val REPORTS = "REPORTS"
        // Extra view types 1 to 3; they must not collide with any type returned by
        // super.getItemViewTypeCustomization.
        private const val TYPE_PAYWALL = 1
        private const val TYPE_FOOTER = 2
        private const val TYPE_REPORTS = 3
    }

	override fun reloadHueco(parent: ViewGroup?, adItem: UEAdItem?) {
		mStickyManager?.let {
			// When the sticky manager reports the ad unit as sticky, its inline container is set
			// to GONE; without a sticky manager, or with a null parent, nothing changes.
			if (it.isAdUnitSticky(adItem) && parent != null) {
				parent.visibility = View.GONE
			}
		}
	}

	/**
	 * Intentionally empty, so no per-slot loading is started here; startLoadHuecos below runs the
	 * base loading and then the sticky ad.
	 */
	override fun startLoadHueco(view: View, adItem: UEAdItem?) {}

    /**
     * Empty override, so the adapter keeps the profiles, ad items and positions it was constructed
     * with.
     */
    override fun updateList(data: List<RichProfile>, huecos: List<UEAdItem>, positions: Array<Int>) {}

	/**
	 * Treats every pair of neighbouring profiles as belonging to the same section.
	 */
	override fun isTheSameSection(previousObject: RichProfile?, currentObject: RichProfile?) =	true

    override fun onCreateViewHolderItem(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        return when(viewType) {
            TYPE_PAYWALL -> {
                PremiumPaywallViewHolder.onCreateViewHolder(parent, mPurchaseListener, null, mRegisterNewsInterface, PaywallOrigen.RICH.value, horizontalPadding = R.dimen.paywall_horizontal_padding)
            }
            TYPE_FOOTER -> {
                RichFooterViewHolder.onCreate(parent)
            }
            TYPE_REPORTS -> {
                RichReportViewHolder.onCreate(parent)
            }
            else -> {
                // Every type other than the three marker types falls through to a ranking row
                // here.
                RankingRichViewHolder.onCreate(parent)
            }
        }
    }

    override fun onBindViewHolderItem(holder: RecyclerView.ViewHolder, position: Int, richProfile: RichProfile) {
        when (holder) {
            is PremiumPaywallViewHolder -> {
                ElementTexto().texto = ""
                holder.onBindViewHolder()
            }
            is RichFooterViewHolder -> {
                holder.onBind()
            }
            is RichReportViewHolder -> {
                holder.onBind(mRichReports, position, mReportsListener)
            }
            is RankingRichViewHolder -> {
                // A profile whose id equals the paywall marker is left unbound.
                if (PAYWALL_PREMIUM != richProfile.id) {
                    holder.onBind(richProfile, hasToShowGradient(position), mFilterType, listener, isSmallScreen)
                }
            }
        }
    }

    override fun getItemViewTypeCustomization(position: Int): Int {
        // The base adapter converts the adapter position into an index into objects; the size
        // check keeps out-of-range indices away from objects[].
        val originalItemPosition = getOriginalItemPosition(position)

        if (objects.size > originalItemPosition) {
            val currentElement = objects[originalItemPosition]

            // The marker checks are mutually exclusive, so their order does not change the result.
            if (PAYWALL_PREMIUM == currentElement.component2()) {
                return TYPE_PAYWALL
            }

            if (FOOTER == currentElement.component2()) {
                return TYPE_FOOTER
            }

            if (REPORTS == currentElement.component2()) {
                return TYPE_REPORTS
            }
        }

        // Ordinary profiles and out-of-range indices take the base adapter's type.
        return super.getItemViewTypeCustomization(position)
    }

    override fun getViewTypeCount(): Int {
        // The extra types are TYPE_PAYWALL, TYPE_FOOTER and TYPE_REPORTS; keep this count in step with the
        // constants above.
        return super.getViewTypeCount() + 3 //paywall, footer & reports
    }

    private fun hasToShowGradient(position: Int): Boolean {
        // True only for the entry just before a trailing paywall marker: with 10 objects whose
        // last entry is the paywall, position 8 gets the gradient. Because it calls last(),
        // objects must not be empty.
        return PAYWALL_PREMIUM == objects.last().component2() && position == (objects.size - 2)
    }

    public override fun startLoadHuecos() {
        // Base ad loading runs first, and the sticky ad is then loaded if a sticky manager was
        // given.
        super.startLoadHuecos()

        mStickyManager?.loadSticky()
    }
}

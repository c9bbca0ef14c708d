/*
 * Shows a paywall cell that lists subscription offers, an optional special-offer banner and login,
 * cancel and terms links. The companion's onCreateViewHolder inflates the layout and applies
 * optional side padding. onBindViewHolder then reads the premium config from the master settings
 * and pairs each filtered web subscription with a purchasable SKU by a case-insensitive code
 * match. It orders the pairs through PurchaseActivity and hands them to OffersAdapter. When the
 * purchase listener, its SKU list or the config's web subscriptions are missing, the cell shows
 * only the not-found message.
 */
package com.gi.elmundo.main.holders.paywall

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView

import com.gi.elmundo.main.R
import com.gi.elmundo.main.activities.EMRegistroActivity
import com.gi.elmundo.main.activities.PurchaseActivity
import com.gi.elmundo.main.analitica.StatsTracker
import com.gi.elmundo.main.datatypes.inAppPurchases.PremiumOffer
import com.gi.elmundo.main.fragments.PurchaseFlowInterface
import com.gi.elmundo.main.fragments.RegisterNewsInterface
import com.gi.elmundo.main.holders.paywall.adapter.OffersAdapter
import com.gi.elmundo.main.purchases.PurchaseListener
import com.gi.elmundo.main.utils.UEImageLoader
import com.ue.projects.framework.uecmsparser.datatypes.CMSItem
import com.ue.projects.framework.uecoreeditorial.datatype.master.SpecialOffer
import com.ue.projects.framework.uecoreeditorial.datatype.master.SubscriptionWeb
import com.ue.projects.framework.uecoreeditorial.datatype.master.UEMaster
import com.ue.projects.framework.uecoreeditorial.datatype.master.UEPremiumConfig
import com.ue.projects.framework.uecoreeditorial.holders.UEViewHolder
import com.ue.projects.framework.uecoreeditorial.utils.Utils
import com.ue.projects.framework.ueregistro.UERegistroManager

/**
 * The value of from is passed to OffersAdapter and chooses the analytics origin for login. It
 * defaults to "paywall-estatico". cmsItem is only forwarded to the adapter.
 */
class PremiumPaywallViewHolder(itemView: View,
                               private var mPurchaseListener: PurchaseListener?,
                               private var onClickOnListener: PurchaseFlowInterface?,
                               private var mRegisterInterface: RegisterNewsInterface?,
                               private var from:String = "paywall-estatico",
                               private val cmsItem: CMSItem? = null) :
    UEViewHolder(itemView) {
    /**
     * Views are looked up once, at construction. Every later access uses ?. so an id absent from
     * the inflated layout just skips that part of the binding.
     */
    private val rwOffers = itemView.findViewById<RecyclerView>(R.id.purchase__rw__offers_available)
    private val lbNotFound = itemView.findViewById<TextView>(R.id.purchase__lb__not_found)
    private val lbLoginLink = itemView.findViewById<TextView>(R.id.purchase__lb__login_link)
    private val lbCancelSubscriptionLink = itemView.findViewById<TextView>(R.id.purchase__lb__cancel_link)
    private val lbTermsLink = itemView.findViewById<TextView>(R.id.purchase__lb__terms)
    private var lbSpecialOffer = itemView.findViewById<TextView>(R.id.purchase__lb__special_offer)
    private var btnSpecialOffer = itemView.findViewById<Button>(R.id.purchase__btn__special_offer)
    private var containerSpecialOffer= itemView.findViewById<LinearLayout>(R.id.purchase__container__special_offer)
    private var imgSpecialOffer= itemView.findViewById<ImageView>(R.id.purchase__img__special_offer)

    /**
     * Replaced with a new adapter on each bind that reaches the offers branch.
     */
    private var offersAdapter: OffersAdapter? = null

    /**
     * Only clears the list's child views. The adapter and the click listeners stay in place.
     */
    override fun recycleHolder() {
        rwOffers?.removeAllViews()
    }

    /**
     * Each call builds a fresh adapter and sets the click listeners again, so binding twice
     * replaces the earlier state rather than adding to it.
     */
    fun onBindViewHolder() {
        // This early return also skips the three link listeners below, so those links have no
        // click handling in this case.
        if (mPurchaseListener == null || mPurchaseListener!!.skuItems == null) {
            showNotFoundMsg()
            return
        }

        //----------------------------------------------------------------------------------------//
        // Configuración de ofertas que se han de mostrar por pantalla
        val config = UEMaster.getMaster(context).getmConfig()
        val premiumConfig = config?.premiumConfig
        val subscriptionWebOffers: Collection<SubscriptionWeb>? = premiumConfig?.subscriptionWeb
        // The emptiness check reads subscriptionWeb, while the loop below reads
        // subscriptionWebFiltered. When subscriptionWebFiltered is null, the loop falls back to an
        // empty list.
        if (subscriptionWebOffers == null || subscriptionWebOffers.isEmpty()) {
            showNotFoundMsg()
        } else {
            //----------------------------------------------------------------------------------------//
            // Ofertas que se proporcionan por feed
            val premiumOffer = ArrayList<PremiumOffer>()
            // Every filtered subscription is kept, even one with no matching SKU, in which case
            // skuItem is null. For example, idApp "ABC" matches an item with code "abc". When
            // several codes match, the first one wins.
            for (temp in premiumConfig?.subscriptionWebFiltered ?: emptyList()) {
                val skuItem = mPurchaseListener?.skuItems?.firstOrNull {
                    temp.idApp != null &&
                            it.code != null &&
                            temp.idApp.equals(it.code, ignoreCase = true)
                }
                premiumOffer.add(PremiumOffer(skuItem, temp))
            }
            //----------------------------------------------------------------------------------------//

            //----------------------------------------------------------------------------------------//
            // Datos para las Ofertas a mostrar en el paywall
            val availableOffers = PurchaseActivity.getProductsAvailableOrdered(context, premiumOffer)
            offersAdapter = OffersAdapter(availableOffers, onClickOnListener, mPurchaseListener, from, cmsItem)
            rwOffers?.adapter = offersAdapter

            // Runs only in this branch. When no offers are found, the special-offer container
            // keeps its layout visibility.
            showSpecialOfferData(premiumConfig)
            //----------------------------------------------------------------------------------------//
        }

        // Añadimos listener al enlace para hacer login
        lbLoginLink?.setOnClickListener { v ->
            Utils.preventMultiClick(v)
            // With a register interface, login is delegated and the origin is derived from from.
            // Otherwise the registration activity is started directly on the context, which is
            // cast to Activity.
            if(mRegisterInterface != null){
                mRegisterInterface?.goToLogin(false, PaywallOrigen.getAnalyticLoginOrigen(
                    PaywallOrigen.getTypeByValue(from)))
            }else {
                // The event is tracked only for a user who is not logged in, and it always uses
                // the fixed origin string rather than from.
                if (!UERegistroManager.getInstance().isUsuarioLogado(context)) {
                    StatsTracker.trackEventShowLoginWithOrigen(
                        "paywall-estatico"
                    )
                }
                val intent = Intent(context, EMRegistroActivity::class.java)
                intent.putExtra("extra_registro_codigo_portal", "8")
                (context as Activity).startActivityForResult(
                    intent,
                    36157
                )
            }
        }

        lbCancelSubscriptionLink?.setOnClickListener { v ->
            Utils.preventMultiClick(v)
            // If the context is not an Activity, the click only runs preventMultiClick.
            if(context is Activity) {
                com.gi.elmundo.main.utils.Utils.openOnWeb(context as Activity, v, "https://help.example")
            }
        }

        lbTermsLink?.setOnClickListener { v ->
            Utils.preventMultiClick(v)
            if(context is Activity) {
                com.gi.elmundo.main.utils.Utils.openOnWeb(context as Activity, v, "https://www.portal.example/registro/avisolegal.html")
            }
        }
    }

    /**
     * The container is visible exactly when the config has a special offer. The remaining steps
     * run only in that case, and a null text or button label becomes an empty string.
     */
    private fun showSpecialOfferData(premiumConfig: UEPremiumConfig?) {
        val specialOffer = premiumConfig?.specialOffer
        containerSpecialOffer?.visibility =
                if (specialOffer != null) android.view.View.VISIBLE else android.view.View.GONE

        specialOffer?.let {
            btnSpecialOffer?.text = specialOffer.textButton ?: ""
            btnSpecialOffer?.setOnClickListener { view: android.view.View? ->
                com.gi.elmundo.main.utils.Utils.openOnWeb(
                    view?.context as Activity,
                    specialOffer.link
                )
            }
            // A flags value of 0 is HtmlCompat's legacy mode, so the offer text may carry simple
            // HTML markup.
            lbSpecialOffer?.text = HtmlCompat.fromHtml(specialOffer.text?: "",0)

            // An icon starting with "http" is loaded as a remote image. Any other non-empty value
            // is looked up as a drawable name, and a resulting id of 0 hides the image. A null or
            // empty icon also hides it. Nothing here sets the image back to visible, so a recycled
            // cell that hid it keeps it hidden.
            val icon=specialOffer.icon
            icon?.let {
                if(icon.isNotEmpty()){
                    if (specialOffer.icon?.startsWith("http") == true) {
                        UEImageLoader.loadImage(itemView.context,icon, imgSpecialOffer)
                    } else {
                        val resId = com.gi.elmundo.main.utils.Utils.getImageResourceIdFromName(
                            itemView.context,
                            specialOffer.icon ?: ""
                        )
                        if(resId != 0) {
                            imgSpecialOffer?.setImageResource(resId)
                        }else{
                            imgSpecialOffer?.visibility = android.view.View.GONE
                        }
                    }
                }else{
                    imgSpecialOffer?.visibility = android.view.View.GONE
                }
            }?: run{ imgSpecialOffer?.visibility = android.view.View.GONE }
        }
    }

    /**
     * Nothing in this class reverses these visibilities. A later successful bind does not bring
     * the list back or hide the message.
     */
    private fun showNotFoundMsg() {
        lbNotFound?.visibility = android.view.View.VISIBLE
        rwOffers?.visibility = android.view.View.GONE
    }

    /**
     * Tells the base holder this cell needs no preloading.
     */
    override fun hasToPreload(): Boolean= false

    companion object {
        @JvmStatic
        fun onCreateViewHolder(viewGroup: ViewGroup,
                               purchaseListener: PurchaseListener?,
                               purchaseFlowInterface: PurchaseFlowInterface?,
                               registerInterface: RegisterNewsInterface?,
                               from: String = "paywall-estatico",
                               cmsItem: CMSItem? = null,
                               horizontalPadding: Int? = null
                               ): PremiumPaywallViewHolder {
            val view: android.view.View =
                    LayoutInflater.from(viewGroup.context).inflate(R.layout.paywall_item_cell, viewGroup, false)
            // Padding is applied to the inflated view before the holder is built, so the holder's
            // lookups see the final layout.
            setHorizontalPadding(horizontalPadding, viewGroup, view)
            return PremiumPaywallViewHolder(view, purchaseListener, purchaseFlowInterface, registerInterface, from, cmsItem)
        }

        /**
         * horizontalPadding is a dimension resource id, not a pixel count. It is resolved with
         * getDimensionPixelSize and set on the left and right, while the top and bottom padding
         * are kept. A null id leaves the view unchanged.
         */
        private fun setHorizontalPadding(horizontalPadding: Int?, viewGroup: ViewGroup, view: android.view.View?) {
            horizontalPadding?.let {
                val padding = viewGroup.context.resources.getDimensionPixelSize(horizontalPadding)
                view?.setPadding(padding, view.paddingTop, padding, view.paddingBottom)
            }
        }
    }
}

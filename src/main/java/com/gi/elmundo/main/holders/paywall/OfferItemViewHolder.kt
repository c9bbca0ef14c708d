/*
 * Binds one paywall offer card in a RecyclerView. onBind reads a PremiumOffer, styles the card for
 * either the subscriber or the non-subscriber case, then fills the price labels and wires the
 * purchase button. Price text flows from the sku through putPurchasePriceInView into
 * displayMainPriceInfo and displaySecondaryPriceInfo. A button click first checks store purchases,
 * then web premium status, and starts tracking and the purchase flow only when neither check
 * returns early. The companion's onCreate inflates the card layout and builds the holder.
 */
package com.gi.elmundo.main.holders.paywall

import android.text.TextUtils
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import com.gi.elmundo.main.R
import com.gi.elmundo.main.analitica.StatsTracker
import com.gi.elmundo.main.datatypes.inAppPurchases.PremiumOffer
import com.gi.elmundo.main.fragments.PurchaseFlowInterface
import com.gi.elmundo.main.purchases.ISkuItem
import com.gi.elmundo.main.purchases.MainPurchaseManager
import com.gi.elmundo.main.purchases.PurchaseListener
import com.gi.elmundo.main.purchases.PurchaseManager
import com.gi.elmundo.main.utils.setBackgroundEx
import com.gi.elmundo.main.utils.textColor
import com.gi.elmundo.main.utils.Utils
import com.gi.elmundo.main.widgets.StateButton
import com.ue.projects.framework.uecmsparser.datatypes.CMSItem
import com.ue.projects.framework.ueregistro.UERegistroManager

/**
 * onClickListener and mPurchaseListener are only passed on to the purchase process. mFrom feeds
 * entry-conversion and checkout tracking. cmsItem is sent with add-to-cart tracking, and an empty
 * CMSItem is used when it is null.
 */
class OfferItemViewHolder(
    itemView: View,
    private val onClickListener: PurchaseFlowInterface?,
    private val mPurchaseListener: PurchaseListener?,
    private val mFrom: String,
    private val cmsItem: CMSItem? = null
): RecyclerView.ViewHolder(itemView) {

    /**
     * Every view is looked up once and typed nullable, so a layout without one of these ids skips
     * that view through the safe calls below.
     */
    private val container = itemView.findViewById<LinearLayout?>(R.id.paywall_offer__container)

    private val lbTitle: TextView? = itemView.findViewById(R.id.paywall_offer__lb__title)
    private val lbMainPrice: TextView? = itemView.findViewById(R.id.paywall_offer__lb__main_price)
    private val lbMainCurrency: TextView? = itemView.findViewById(R.id.paywall_offer__lb__main_currency)
    private val lbMainPeriod: TextView? = itemView.findViewById(R.id.paywall_offer__lb__main_period)

    private val lbSecondaryContainer: ConstraintLayout? = itemView.findViewById(R.id.paywall_offer__container__secondary_price)
    private val lbSecondaryPrice: TextView? = itemView.findViewById(R.id.paywall_offer__lb__secondary_price)
    private val lbSecondaryCurrency: TextView? = itemView.findViewById(R.id.paywall_offer__lb__secondary_currency)
    private val lbSecondaryPeriod: TextView? = itemView.findViewById(R.id.paywall_offer__lb__secondary_period)

    private val btnPurchase: StateButton? = itemView.findViewById(R.id.paywall_offer__btn__purchase)

    /**
     * Does nothing unless item, subscriptionWeb and skuItem are all non-null and
     * subscriptionWeb.paywall is true. Because of this guard, a recycled holder keeps its previous
     * contents for offers that fail it.
     */
    fun onBind(item: PremiumOffer?) {
        val textPrice: String = ""

        if (item == null) return

        if (item.subscriptionWeb != null) {
            if (item.subscriptionWeb?.paywall == true && item.skuItem != null) {
                val priceAndCurrencyWeb: String? = item.subscriptionWeb?.price
                // Reduced to 1 or 0, and only used to pick between the highlighted and the default
                // card style.
                val recommended: Int = if (item.subscriptionWeb?.recommended == true) 1 else 0
                val isSubscriptionActive: Boolean = item.isSubscriber

                // This web price is written first. displayMainPriceInfo, reached through
                // putPurchasePriceInView at the end of this branch, sets lbMainPrice's text again.
                if (lbMainPrice != null) {
                    lbMainPrice.text = HtmlCompat.fromHtml(priceAndCurrencyWeb?:"", HtmlCompat.FROM_HTML_MODE_LEGACY)
                }
                // Already a subscriber: the title comes from the web title, the price labels take
                // the subscriber colour, the button shows the already-owned text in DISABLED
                // state, and the card gets the disabled background.
                if (isSubscriptionActive) {
                    lbTitle?.let { lbTitle.text = HtmlCompat.fromHtml(item.subscriptionWeb?.title?: textPrice, HtmlCompat.FROM_HTML_MODE_LEGACY)
                        lbTitle.textColor(R.color.premium_price_subscriber)
                    }
                    lbMainPrice?.let { lbMainPrice.textColor(R.color.premium_price_subscriber) }
                    lbMainCurrency?.let { lbMainCurrency.textColor(R.color.premium_price_subscriber) }
                    lbMainPeriod?.let { lbMainPeriod.textColor(R.color.premium_price_subscriber) }

                    btnPurchase?.let { btnPurchase.text = itemView.context.getString(R.string.purchase_subsc_already_owned) }
                    btnPurchase?.state = StateButton.State.DISABLED

                    lbSecondaryContainer?.visibility = View.GONE

                    container?.let { container.setBackgroundEx(R.drawable.bg_card_offer_disabled) }
                } else {
                    lbTitle?.let {
                        lbTitle.text = HtmlCompat.fromHtml(MainPurchaseManager.getTitleSubscription(item.skuItem, item.subscriptionWeb), HtmlCompat.FROM_HTML_MODE_LEGACY)
                    }

                    // A recommended offer gets the highlight background and a NORMAL button. Any
                    // other offer gets the default background and an OUTLINE button.
                    if (recommended == 1) {
                        container?.let { container.setBackgroundEx(R.drawable.bg_card_offer_highlight) }
                        btnPurchase?.state = StateButton.State.NORMAL
                    } else {
                        container?.let { container.setBackgroundEx(R.drawable.bg_card_offer_default) }
                        btnPurchase?.state = StateButton.State.OUTLINE
                    }

                    // The web button title replaces the button text only when it is non-empty.
                    // Otherwise the button keeps whatever text it already has.
                    if (!TextUtils.isEmpty(item.subscriptionWeb?.titleButton)) {
                        btnPurchase?.text = item.subscriptionWeb?.titleButton
                    }
                }

                // Both branches reach this point, so price labels and the click handler are set
                // for subscribers too.
                putPurchasePriceInView(item.skuItem)
                btnPurchase?.let { configPurchaseBtn(item.skuItem, btnPurchase, onClickListener) }
            }
        }
    }

    /**
     * Formats the store price for display. For example, a first part of "4.99" becomes "4,99", and
     * "4.00" becomes "4,00" and then "4". The introductory price goes through the same steps.
     */
    private fun putPurchasePriceInView(skuItem: ISkuItem?) {
        var periodStr = skuItem?.getSubscriptionPeriodStringRes(itemView.resources)?:""
        val title = skuItem?.getSubscriptionPeriodTitle(itemView.resources)?:""
        val pricePair: Pair<String, String> = PurchaseManager.getPriceAndCurrency(skuItem?.price)
        var finalPrice: String = pricePair.first?.replace(".", ",")?.replace(",00", "")?:""

        // With no regular price, the secondary block is hidden and the title becomes the
        // upper-cased period title. Visibility is set again further down.
        if (finalPrice.isEmpty()) {
            lbSecondaryContainer?.visibility = View.GONE

            lbTitle?.text = title.uppercase()
        }

        var priceIn: String = skuItem?.introductoryPrice?:""
        if (priceIn.isNotEmpty()) {
            priceIn = PurchaseManager.getPriceAndCurrency(priceIn).first?.replace(".", ",")?.replace(",00", "").toString()
        }

        // The main labels share the currency and period with the secondary ones. Only the number
        // differs.
        displayMainPriceInfo(periodStr, finalPrice, pricePair, priceIn)


        // The regular price is shown as a secondary line unless the sku reports its offer as
        // already used. This assignment wins over the GONE set above for an empty price.
        if (skuItem != null && skuItem.isOfferAlreadyUsed) {
            lbSecondaryContainer?.visibility = View.GONE
        } else {
            lbSecondaryContainer?.visibility = View.VISIBLE

            displaySecondaryPriceInfo(periodStr, finalPrice, pricePair)
        }
    }

    private fun displayMainPriceInfo(periodStr: String?, finalPrice: String?, pricePair: Pair<String, String>, priceIn: String?) {
        // An introductory price takes precedence. When it is null or empty, the regular formatted
        // price is shown.
        lbMainPrice?.text = priceIn.takeUnless { it.isNullOrEmpty()} ?: (finalPrice?:"")

        lbMainCurrency?.text = pricePair.second?:""
        lbMainPeriod?.text = periodStr?:""
    }

    private fun displaySecondaryPriceInfo(periodStr: String?, finalPrice: String?, pricePair: Pair<String, String>) {
        lbSecondaryPrice?.text = finalPrice?:""

        lbSecondaryCurrency?.text = pricePair.second?:""
        lbSecondaryPeriod?.text = periodStr?:""
    }

    /**
     * Installs a fresh click listener on each bind, replacing the one from the previous offer this
     * holder showed.
     */
    private fun configPurchaseBtn(
        skuItem: ISkuItem?,
        btnPurchase: Button?,
        onClickListener: PurchaseFlowInterface?
    ) {
        btnPurchase?.isEnabled = true
        btnPurchase?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Runs before any check, so every tap goes through the multi-click guard.
                Utils.preventMultiClick(v)

                // A store subscriber always stops here. The dialog appears only when this sku is
                // the owned subscription or the owned in-app item. Otherwise the tap does nothing.
                if (PurchaseManager.get(itemView.context).isSubscribed) {
                    if (skuItem != null) {
                        if (skuItem.isSubscription && PurchaseManager.get(itemView.context).isSubscribedPurchased(skuItem.code)) {
                            // Huawei devices without Google services get their own cancellation message
                            val msg = if (!Utils.isGmsAvailable(itemView.context) && Utils.isHmsAvailable(itemView.context)) R.string.text_cancel_huawei_premium else R.string.text_cancel_google_premium

                            Utils.showDialog(itemView.context, R.string.info_premium, msg)
                        } else if (skuItem.isInApp && PurchaseManager.get(itemView.context).isInAppPurchased(skuItem.code)) {
                            Utils.showDialog(itemView.context, R.string.info_premium, R.string.premium_diario_ya_comprado)
                        }
                    }

                    return
                }

                // For web premium users, the stored payment method is compared case-insensitively
                // with "apple" and "google". Any other value, including an empty one, shows the
                // web-premium message.
                if (UERegistroManager.getInstance().isPremiumWeb(itemView.context)) {
                    val msg: Int
                    val method: String = UERegistroManager.getInstance().getSuscriptionMethodPay(itemView.context)?:""

                    if (method.equals(KEY_PAY_APPLE, true)) {
                        msg = R.string.text_cancel_apple_premium

                        Utils.showDialog(itemView.context, R.string.info_premium, msg)
                    } else if (method.equals(KEY_PAY_GOOGLE, true)) {
                        msg = R.string.text_cancel_google_premium

                        Utils.showDialog(itemView.context, R.string.info_premium, msg)
                    } else {
                        msg = R.string.text_usuario_web_premium

                        Utils.showDialog(itemView.context, R.string.info_premium, msg)
                    }

                    return
                }

                // Reached only when the user has no store subscription and no web premium. The
                // button's current text is passed along as the tracked button name.
                buySubscription(skuItem, onClickListener, mPurchaseListener, btnPurchase.text?.toString(), cmsItem = cmsItem)
            }
        })
    }

    /**
     * Requires a non-null sku. Entry conversion is set from mFrom before the add-to-cart and
     * checkout events, and then the purchase flow starts as PREMIUM.
     */
    private fun buySubscription(skuItem: ISkuItem?, onClickListener: PurchaseFlowInterface?, mPurchaseListener: PurchaseListener?, buttonName: String?, cmsItem: CMSItem?) {
        if (itemView.context != null && skuItem != null) {
            StatsTracker.setEntryConversion(StatsTracker.getEntryConversionByOrigen(mFrom))
            StatsTracker.trackAddToCart(itemView.context, skuItem, cmsItem
                ?: CMSItem(), buttonName)
            StatsTracker.trackStartCheckout(itemView.context, skuItem, mFrom)


            PurchaseManager.initPurchaseProcess(itemView.context, skuItem, onClickListener, mPurchaseListener, MainPurchaseManager.PurchaseType.PREMIUM)
        }
    }

    companion object {
        const val KEY_CURRENCY: String = "\$currency"
        const val KEY_PERIOD: String = "\$period"
        const val KEY_PRICE: String = "\$price"

        const val KEY_PRICE_IN: String = "\$priceIntrod"

        /**
         * Compared, ignoring case, against the payment method returned by UERegistroManager in the
         * click handler.
         */
        const val KEY_PAY_APPLE: String = "apple"
        const val KEY_PAY_GOOGLE: String = "google"

        /**
         * Inflates with attachToRoot false because RecyclerView adds the item view itself.
         */
        fun onCreate(viewGroup: ViewGroup, onClickListener: PurchaseFlowInterface?, purchaseListener: PurchaseListener?, from: String, cmsItem: CMSItem? = null): OfferItemViewHolder {
            return OfferItemViewHolder(
                LayoutInflater.from(viewGroup.context).inflate(R.layout.premium_offer_card_item, viewGroup, false),
                onClickListener,
                purchaseListener,
                from,
                cmsItem)
        }
    }

}

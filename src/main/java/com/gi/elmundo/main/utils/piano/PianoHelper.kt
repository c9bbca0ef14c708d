/*
 * Drives one Piano paywall cell. loadPianoCell stores the item and holder, skips holders that are
 * already initialised, and asks PianoManager for an experience through PianoUtils.safePianoCall.
 * Its callbacks either hide the loading state or bind a template and fire display tracking. The
 * item-selected listener sends login taps to the hosting context and purchase taps to
 * PurchaseManager, and shows a snackbar when no SKU is found. Tracking and error display read the
 * cmsItem and pianoViewHolder that loadPianoCell sets, so they do nothing before a load; cleanup
 * clears only the holder.
 */
package com.gi.elmundo.main.utils.piano

import android.content.Context
import android.view.ViewGroup
import com.gi.elmundo.main.R
import com.gi.elmundo.main.analitica.StatsTracker
import com.gi.elmundo.main.fragments.RegisterNewsInterface
import com.gi.elmundo.main.holders.paywall.PaywallOrigen
import com.gi.elmundo.main.parser.piano.ElementPiano
import com.gi.elmundo.main.purchases.MainPurchaseManager
import com.gi.elmundo.main.purchases.PurchaseListener
import com.gi.elmundo.main.purchases.PurchaseManager
import com.gi.elmundo.main.utils.customEMStyle
import com.gi.elmundo.main.utils.toSectionsString
import com.google.android.material.snackbar.Snackbar
import com.ue.projects.framework.uecmsparser.datatypes.CMSItem
import com.ue.projects.framework.uecoreeditorial.holders.noticias.PianoCellViewHolder
import com.ue.projects.framework.uecoreeditorial.utils.UEUtils
import com.ue.projects.framework.uecoreeditorial.utils.piano.PianoManager

class PianoHelper(
    private val context: Context,
    private val purchaseListener: PurchaseListener?,
    private val paywallOrigen: PaywallOrigen,
    private val sections: List<String> = emptyList(),
    private val loadTemplateCallback: (() -> Unit)? = null,
    private val contentType: String? = null) {

    // Stored references for analytics and purchase error display
    private var cmsItem: CMSItem? = null
    /**
     * Used only as the snackbar anchor in showPurchaseError, so once cleanup nulls it, purchase
     * errors show nothing.
     */
    private var pianoViewHolder: PianoCellViewHolder? = null

    fun createPianoViewHolder(parent: ViewGroup): PianoCellViewHolder {
        return PianoCellViewHolder.onCreateViewHolderWebViewCell(parent)
    }

    fun loadPianoCell(
        viewHolder: PianoCellViewHolder,
        url: String,
        tags: List<String>,
        onPageFinishedCallback: (() -> Unit)? = null,
        cmsItem: CMSItem,
        removeTemplateMargins: Boolean = true,
        analyticPianoDisplay: () -> Unit = {
            trackPianoDisplay()
        }){
        // Store references for analytics and purchase error display
        this.pianoViewHolder = viewHolder
        // These fields are stored before the init check, so a repeat call on an initialised holder
        // still updates what tracking and error display use.
        this.cmsItem = cmsItem

        // An initialised holder returns here, so no second experience is requested and its margins
        // are left unchanged.
        if (viewHolder.isViewHolderInit()) {
            return
        }

        viewHolder.removeMargins(removeTemplateMargins)

        // safePianoCall initialises the Piano library first if Composer cannot be obtained, then
        // runs this block.
        PianoUtils.safePianoCall(context) {
            PianoManager.initExperienceWithCustomVariables(
                context = context,
                url = url,
                isPremiumApp = PurchaseManager.get(context).isPremiumApp(),
                tags = tags,
                callback = object : PianoManager.PianoResponse {
                    override fun meterIsStillUp() {
                        viewHolder.hideLoading()
                    }

                    // The also block runs right after the element is built, so display analytics,
                    // loadTemplateCallback and displayPiano all fire before the template is bound
                    // and loading is hidden.
                    override fun loadWebView(templateUrl: String, templateId: String?) {
                        val parsedPianoCell = ElementPiano(templateUrl).also {
                            analyticPianoDisplay()
                            loadTemplateCallback?.invoke()
                            viewHolder.displayPiano() //show tag titular piano
                        }

                        // The listener captures this call's cmsItem parameter, not the field, so
                        // purchase tracking keeps the item from this load even if a later load
                        // replaces the field.
                        viewHolder.onBindViewHolderWebViewCell(
                            item = parsedPianoCell,
                            purchaseIds = UEUtils.getSubscriptionsWebIds(context),
                            templateId = templateId,
                            itemSelected = createItemSelectedListener(
                                cmsItem, onPageFinishedCallback, paywallOrigen))
                        viewHolder.hideLoading()
                    }

                    override fun noSite() {
                        viewHolder.hideLoading()
                    }
                }
            )
        }
    }

    fun trackPianoDisplay() {
        // This is the default analyticPianoDisplay; it does nothing until loadPianoCell has stored
        // an item.
        val item = cmsItem ?: return // Early return if cmsItem is null
        StatsTracker.trackPianoDisplay(context, item, paywallOrigen, null, sections.toSectionsString(), contentType)
    }

    /**
     * Same guard as trackPianoDisplay; this variant passes no contentType.
     */
    fun trackPianoJuegosDisplay() {
        val item = cmsItem ?: return // Early return if cmsItem is null
        StatsTracker.trackPianoJuegosDisplay(context, item, paywallOrigen, null, sections.toSectionsString())
    }

    private fun createItemSelectedListener(
        cmsItem: CMSItem,
        onPageFinishedCallback: (() -> Unit)?,
        paywallOrigen: PaywallOrigen
    ) = object : PianoCellViewHolder.ItemSelected {
        override fun onPageFinished() {
            onPageFinishedCallback?.invoke()
        }

        override fun onLoginSelected() {
            // Login is only reachable when the context implements RegisterNewsInterface; otherwise
            // the tap is ignored.
            if (context is RegisterNewsInterface) {
                context.goToLogin(
                    false, origen = PaywallOrigen.getAnalyticLoginOrigen(paywallOrigen)
                )
            }
        }

        override fun onPurchaseSelected(templateData: PianoCellViewHolder.TemplateData) {
            // A null SKU goes straight to showPurchaseError; when one is found, the add-to-cart
            // event is tracked before the purchase flow starts.
            val sku = PurchaseManager.get(context).getSkuItem(templateData.purchaseId)
            sku?.let {
                StatsTracker.trackAddToCartCompleteEvent(
                    context, it, cmsItem,
                    templateData.buttonName, null, sections.toSectionsString(), contentType
                )
                PurchaseManager.initPurchaseProcess(
                    context, it, null, purchaseListener, MainPurchaseManager.PurchaseType.PREMIUM
                )
            } ?: showPurchaseError()
        }
    }

    private fun showPurchaseError() {
        pianoViewHolder?.itemView?.let {
            Snackbar.make(it, R.string.unabailable_product, Snackbar.LENGTH_SHORT).apply {
                customEMStyle(true)
                show()
            }
        }
    }

    /**
     * cmsItem is kept, so the tracking methods still work after cleanup.
     */
    fun cleanup() {
        // Clear references
        pianoViewHolder = null
    }
}

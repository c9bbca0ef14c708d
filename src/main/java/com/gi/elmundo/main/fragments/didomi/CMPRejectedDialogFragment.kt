/*
 * Shows a bottom sheet with four choices: accept all consent through Didomi, open the purchase
 * screen, log in or switch account, or buy one of the configured subscription offers directly.
 * onCreateView binds the views and the click handlers. onCreateDialog fully expands the sheet when
 * it is shown and fills in the offers. onResume refreshes the session area and closes the sheet
 * when the user already has premium, a subscription or consent-less access. The origin string
 * `from` is passed to every tracking event and is saved and restored when the fragment is
 * re-created.
 */
package com.gi.elmundo.main.fragments.didomi

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.util.Pair
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton

import com.gi.elmundo.main.R
import com.gi.elmundo.main.activities.EMRegistroActivity
import com.gi.elmundo.main.activities.PurchaseActivity
import com.gi.elmundo.main.analitica.StatsTracker
import com.gi.elmundo.main.holders.paywall.PaywallOrigen
import com.gi.elmundo.main.purchases.MainPurchaseManager
import com.gi.elmundo.main.purchases.PurchaseListener
import com.gi.elmundo.main.purchases.PurchaseManager
import com.gi.elmundo.main.utils.Utils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ue.projects.framework.uecoreeditorial.datatype.master.UEMaster
import com.ue.projects.framework.ueregistro.UERegistroManager
import com.ue.projects.framework.ueregistro.listener.OnLogoutInterface

import io.didomi.sdk.Didomi

class CMPRejectedDialogFragment(private var from: String) : BottomSheetDialogFragment() {

    /** For the fragment manager's re-creation; onCreate takes the origin back from the saved state. */
    constructor() : this("")

    /**
     * The view fields stay null until onCreateView runs, so every use goes through safe calls.
     */
    private var btnSession : TextView? = null
    private var txtSession : TextView? = null
    private var progressBar : View? = null
    private var btnAccept : AppCompatButton? = null
    private var btnPremiumOffers : AppCompatButton? = null
    private var consentOffersContainer : LinearLayout? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_cmp_rejected, container)
        this.btnSession = view.findViewById(R.id.cmp_rej_iniciar_sesion_btn)
        this.txtSession = view.findViewById(R.id.cmp_rej_premium_txt)
        this.progressBar = view.findViewById(R.id.cmp_progress_bar)
        this.btnAccept = view.findViewById(R.id.didomi__btn__accept)
        this.btnPremiumOffers = view.findViewById(R.id.premium_access_button)
        this.consentOffersContainer = view.findViewById(R.id.cmp_rej_offers_container)

        // The label from the remote config wins. If the master config, its Didomi config or the
        // text is null, the string resource is used instead.
        val text = UEMaster.getMaster(context).getmConfig()?.ueDidomiConfig?.textAcceptScreenLock
        btnAccept?.text = text?:getString(R.string.accept_and_acces_em)

        btnAccept?.setOnClickListener {
            Utils.preventMultiClick(it)
            StatsTracker.trackConsentClickEvent(context,"aceptar y accede al mundo",from, true)
            // Agrees to all purposes, hides the Didomi notice, then closes this sheet.
            Didomi.getInstance().setUserAgreeToAll()
            Didomi.getInstance().hideNotice()
            dismiss()
        }

        btnPremiumOffers?.setOnClickListener {
            Utils.preventMultiClick(it)
            StatsTracker.trackConsentClickEvent(context,"ver otras ofertas de suscripcion",from, false)
            val intent1 = Intent(context, PurchaseActivity::class.java)
            intent1.putExtra("purchaseFrom","pop-up consent")
            context?.startActivity(intent1)
        }

        btnSession?.setOnClickListener {
            Utils.preventMultiClick(it)
            StatsTracker.trackConsentClickEvent(context,"inicia sesion",from,false)
            // A logged-in user must first confirm logging out. Once the logout callback fires, the
            // progress bar is hidden and the login screen opens, so they can sign in with another
            // account. Cancel does nothing.
            if(UERegistroManager.getInstance().isUsuarioLogado(activity)) {
                context?.let { it1 ->
                    Utils.showDialog(it1, R.string.login_out,
                        R.string.ue_cerrar_sesion_message_confirm,
                        R.string.continue_, {
                            progressBar?.visibility = View.VISIBLE
                            UERegistroManager.getInstance().logout(activity, "8",
                                object : OnLogoutInterface {
                                    override fun onLogout() {
                                        progressBar?.visibility = View.GONE
                                        goToLogin()
                                    }
                                }
                            )
                        }, R.string.ue_cancel, { })
                }
            } else {
                goToLogin()
            }
        }

        return view
    }

    /**
     * The show-login event is tracked only when nobody is logged in, which is also the case right
     * after the logout path above. The registration screen opens either way, with extra parameters
     * added by Utils.addParamsRegisterIntent.
     */
    fun goToLogin(){
        if(!UERegistroManager.getInstance().isUsuarioLogado(activity)) {
            val label = PaywallOrigen.getAnalyticLoginOrigen(PaywallOrigen.CONSENTLESS)
            StatsTracker.trackEventShowLoginWithOrigen(label)
        }
        val intent2 = Intent(activity, EMRegistroActivity::class.java)
        Utils.addParamsRegisterIntent(activity, intent2)
        startActivity(intent2)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The saved value wins after re-creation. Otherwise the constructor value is kept, which
        // is "" for the no-argument constructor.
        from = savedInstanceState?.getString("from") ?: from
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("from", from)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.setDimAmount(0.4f)
        // The sheet container is looked up only once the dialog is shown. The offers are also
        // built at that point, so they are rebuilt each time the dialog is shown.
        dialog.setOnShowListener {
            val bottomSheet = dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
            bottomSheet!!.setBackgroundResource(android.R.color.transparent)
            val behavior = BottomSheetBehavior.from(bottomSheet)
            // Opening expanded and skipping the collapsed state means a downward drag dismisses
            // the sheet instead of leaving it half open.
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.skipCollapsed = true
            addOffersToView()
        }
        return dialog
    }

    private fun addOffersToView() {

        // Clears any offers from an earlier show so they are not added twice.
        consentOffersContainer?.removeAllViews()

        val master = UEMaster.getMaster(context).getmConfig()
        // Without a subscriptionWeb list the container stays empty.
        val subscriptionWeb = master?.premiumConfig?.subscriptionWeb ?: return
        subscriptionWeb.forEach {
            // Entries whose idApp has no matching consent SKU are skipped.
            val skuItem = PurchaseManager.get(activity).getSkuItemConsent(it.idApp) ?: return@forEach
            val view = View.inflate(context, R.layout.layout_consent_offer, null)
            val title = view.findViewById<TextView?>(R.id.offer_consentless_title)
            val desc = view.findViewById<TextView?>(R.id.offer_consentless_desc)
            val button = view.findViewById<Button?>(R.id.offer_consentless_button)
            title?.text = skuItem.simpleTitle
            desc?.text = skuItem.description
            button?.text = skuItem.introductoryPrice

            val pricePair = PurchaseManager.getPriceAndCurrency(skuItem.price)
            // Uses a comma decimal and drops a whole-number ",00", for example "4.99" becomes
            // "4,99" and "5.00" becomes "5".
            val price = pricePair.first.replace(".", ",").replace(",00", "")
            val period = skuItem.getSubscriptionPeriodStringRes(context?.resources)
            // Empty when the SKU has no introductory price. replacePurchaseKeys then falls back to
            // the regular price.
            val priceIn = (skuItem.introductoryPrice ?: "").let { priceIntrod ->
                if (priceIntrod.isNotEmpty()) PurchaseManager.getPriceAndCurrency(priceIntrod).first?.replace(".", ",")?.replace(",00", "").toString()
                else ""
            }

            // The configured texts, with placeholders filled in, overwrite the raw SKU texts set
            // just above.
            title?.text = replacePurchaseKeys(period, price, pricePair, priceIn, it.title)
            desc?.text = replacePurchaseKeys(period, price, pricePair, priceIn, it.description)
            button?.text = replacePurchaseKeys(period, price, pricePair, priceIn, it.titleButton)

            // The buy button only gets a click handler when the hosting activity implements
            // PurchaseListener. Otherwise the offer is shown but tapping it does nothing.
            if(activity is PurchaseListener) {
                button?.setOnClickListener {
                    Utils.preventMultiClick(button)
                    StatsTracker.trackConsentClickEvent(context,button?.text.toString(),from,false)
                    // The click is tracked before this check, so it is recorded even when the
                    // purchase flow cannot start.
                    if(context == null) return@setOnClickListener

                    StatsTracker.setEntryConversion("suscribete_consentmode")
                    StatsTracker.trackAddToCart(context!!,skuItem,null,button?.text?.toString())
                    StatsTracker.trackStartCheckout(context!!,skuItem,"pop-up consent")
                    // Needs the context to be an Activity and passes CONSENTLESS as the purchase
                    // type.
                    PurchaseManager.initPurchaseProcess(
                        context as Activity, skuItem, null,
                        activity as PurchaseListener,
                        MainPurchaseManager.PurchaseType.CONSENTLESS
                    )
                }
            }

            consentOffersContainer?.addView(view)
        }
    }

    // Fills the $priceIntrod, $price, $currency and $period placeholders of the configured text
    private fun replacePurchaseKeys(periodStr: String?, finalPrice: String?,
                                    pricePair: Pair<String, String>, priceIn: String?, text: String?): String {
        // "$priceIntrod" must be replaced before "$price", because "$price" is its prefix and
        // would otherwise leave "Introd" behind. Example: text "$priceIntrod $currency/$period"
        // with no introductory price, price "5", currency "€" and period "mes" gives "5 €/mes".
        return (text ?: "")
            .replace("\$priceIntrod", (priceIn ?: "").ifEmpty { finalPrice }?:"")
            .replace("\$price", finalPrice ?: "")
            .replace("\$currency", pricePair.second ?: "")
            .replace("\$period", periodStr ?: "")
    }

    override fun onResume() {
        super.onResume()
        // Runs again on return from the login or purchase screens, so the session area and the
        // close check below reflect what happened there.
        val isUserLoged = UERegistroManager.getInstance().isUsuarioLogado(context)
        val email = UERegistroManager.getInstance().getDatoPersonalUsuario(activity,"email")
        // A logged-in user sees their email and a change-account button. Otherwise the text is
        // aligned to the end and the button invites them to log in.
        if(isUserLoged){
            txtSession?.text = email
            txtSession?.gravity = Gravity.START
            btnSession?.text = getString(R.string.change_account)
        } else {
            txtSession?.gravity = Gravity.END
            btnSession?.text = getString(R.string.inicia_sesi_n)
        }

        val isPremium = UERegistroManager.getInstance().isPremiumWeb(activity)
        val isSuscribed = PurchaseManager.get(activity).isSubscribed
        val isConsent = PurchaseManager.get(activity).isConsentLess
        val isConsentWeb = UERegistroManager.getInstance().isConsentLessWeb(activity)

        // If any one of the four access flags is set, the sheet closes, disagree-to-all is
        // recorded with Didomi and the notice is hidden.
        if(isPremium || isSuscribed || isConsent || isConsentWeb){
            Didomi.getInstance().setUserDisagreeToAll()
            dismiss()
            Didomi.getInstance().hideNotice()
        }
    }

}

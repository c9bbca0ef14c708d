/*
 * Shows a consent notice screen driven by the Didomi SDK. Once the SDK reports ready, it fills the
 * title, description and vendor count from SDK texts or remote config, falls back to local
 * strings, and wires the accept and reject buttons. onViewCreated reads the "from" and
 * "openScreenLock" arguments that newInstance stores, and "from" is passed to each analytics event
 * and to the rejection dialog. onResume relabels the buttons by subscription state and, for a
 * logged-in user, may disagree to all and hide the notice. onDestroy unlocks the menu fragment
 * when the host is a MainContainerActivity.
 */
package com.gi.elmundo.main.fragments.didomi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.core.text.HtmlCompat
import com.gi.elmundo.main.R
import com.gi.elmundo.main.activities.MainContainerActivity
import com.gi.elmundo.main.analitica.StatsTracker
import com.gi.elmundo.main.fragments.BaseFragment
import com.gi.elmundo.main.purchases.PurchaseManager
import com.gi.elmundo.main.utils.DidomiUtils
import com.ue.projects.framework.uecoreeditorial.datatype.master.UEMaster
import com.ue.projects.framework.uecoreeditorial.interfaces.OnTextLinkClicked
import com.ue.projects.framework.uecoreeditorial.utils.Utils
import com.ue.projects.framework.ueregistro.UERegistroManager
import com.ue.projects.framework.ueregistro.activity.RegistroActivity
import com.ue.projects.framework.ueregistro.listener.OnLogoutInterface
import io.didomi.sdk.Didomi

class DidomiFragment : BaseFragment() {
    private var btnAccept: AppCompatButton? = null
    private var btnSession: TextView? = null
    private var btnSetting: AppCompatButton? = null
    var loadingView: View? = null
    /**
     * Set from the "openScreenLock" argument; when true, the rejection dialog opens as soon as the
     * SDK is ready.
     */
    private var mOpenScreenLock = false
    private var txtSession: TextView? = null
    private var lbVendorsCount: TextView? = null

    private var lbDescription: TextView? = null
    private var lbTitle: TextView? = null

    private var  mFrom = ""

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Becomes an empty string when no "from" argument is present; analytics and
        // CMPRejectedDialogFragment then receive that empty value.
        mFrom = arguments?.getString("from").orEmpty()
        mOpenScreenLock = arguments?.getBoolean("openScreenLock", false) ?: false

        lbDescription = view.findViewById(R.id.didomi__lb__description)
        lbTitle = view.findViewById(R.id.didomi__lb__title)
        lbVendorsCount = view.findViewById(R.id.didomi__text_vendors_count)

        btnAccept = view.findViewById(R.id.didomi__btn__accept)
        btnSetting = view.findViewById(R.id.didomi__btn__setting)
        loadingView = view.findViewById(R.id.didomi__progressbar)
        btnSession = view.findViewById(R.id.didomi__iniciar_sesion_btn)
        txtSession = view.findViewById(R.id.didomi__premium_txt)

        btnSession?.setOnClickListener{
            Utils.preventMultiClick(it)
            //Analítica
            StatsTracker.trackConsentClickEvent(context, "inicia sesion_notice", mFrom, false)

            // A logged-out user goes straight to registration. A logged-in user first confirms a
            // dialog, is logged out, and then goes to registration, so "change account" means
            // logout followed by login.
            if (!UERegistroManager.getInstance().isUsuarioLogado(activity)) {
                //Como es el evento del boton desde el que podemos iniciar sesión
                goToLogin()
            } else {
                context?.let { ctx ->
                    com.gi.elmundo.main.utils.Utils.showDialog(ctx, R.string.login_out, R.string.ue_cerrar_sesion_message_confirm, R.string.continue_, {
                        loadingView?.visibility = View.VISIBLE
                        // The loading view stays visible until onLogout fires, and goToLogin runs
                        // only after the logout completes.
                        UERegistroManager.getInstance().logout(activity, "8", object :
                            OnLogoutInterface {
                            override fun onLogout() {
                                loadingView?.visibility = View.GONE
                                goToLogin()
                            }
                        })
                    }, R.string.ue_cancel, {})
                }
            }
        }

        //Mostramos el load.
        loadingView?.visibility = View.VISIBLE

        //Evento de analitica que muestra la pantalla.
        StatsTracker.trackConsentShowEvent(context, mFrom)

        // Launched when the SDK is ready
        Didomi.getInstance().onReady {
            // The ready callback may arrive after the fragment is detached; returning here avoids
            // getString and context casts on a fragment with no activity.
            if (!isAdded) return@onReady
            loadingView?.visibility = View.GONE

            // TEXT DESCRIPTION
            var lbDescriptionText = Didomi.getInstance().getText("notice.content.notice")?.get("es")
            // Each "<br />" is doubled, so "a<br />b" becomes "a<br /><br />b". If the SDK has no
            // Spanish notice text, the local didomi_desc string is used instead and no doubling is
            // applied.
            lbDescriptionText =  lbDescriptionText?.replace("<br />", "<br /><br />") ?: getString(R.string.didomi_desc)
            Utils.customSetText(context as Activity, lbDescriptionText, lbDescription, object : OnTextLinkClicked {
                override fun onClicked(link: String) {
                    Utils.preventMultiClick(view)
                    Log.d(TAG, "onClicked: $link")
                    // A link of the form "...Didomi.preferences.show('x')" is split on "('" to
                    // give "x')", then split on "'" to give "x", which is passed as the
                    // preferences view to open.
                    if(link.contains("Didomi.preferences.show('")){
                        val params = link.split("('")
                        val purposeId = params[1].split("'")[0]
                        Didomi.getInstance().showPreferences(context as AppCompatActivity, purposeId)
                    }else if(link.startsWith("https://") || link.startsWith("http://")){
                        Utils.openExternally(activity, link)
                    }else{
                        Didomi.getInstance().showPreferences(context as AppCompatActivity)
                    }
                }
            })

            // TEXT TITLE
            var lbTitleText = Didomi.getInstance().getText("notice.content.title")?.get("es")
            lbTitleText = lbTitleText ?: getString(R.string.didomi_title)
            lbTitle?.text = HtmlCompat.fromHtml(lbTitleText, HtmlCompat.FROM_HTML_MODE_LEGACY)

            var vendorsText = UEMaster.getMaster(context).getmConfig()?.ueDidomiConfig?.textVendors
            // The format string comes from remote config or falls back to didomi_vendors_count,
            // and the SDK's total vendor count fills its placeholder.
            lbVendorsCount?.text = String.format(vendorsText ?: getString(R.string.didomi_vendors_count), Didomi.getInstance().getTotalVendorCount())
            lbVendorsCount?.setOnClickListener {
                Didomi.getInstance().showPreferences(context as AppCompatActivity, "vendors")
            }

            btnAccept?.setOnClickListener {
                Utils.preventMultiClick(it)
                StatsTracker.trackConsentClickEvent(it.context, "aceptar y continuar", mFrom, true)
                agreeAndCloseClickListener()
            }
            btnSetting?.setOnClickListener {
                Utils.preventMultiClick(it)
                StatsTracker.trackConsentClickEvent(it.context, "rechazar y suscribirse", mFrom, false)
                // Users with neither web premium nor an in-app subscription get the rejection
                // dialog. Any subscriber instead rejects everything, and the notice closes.
                val  isUsuarioPremiumWeb = UERegistroManager.getInstance().isPremiumWeb(activity)
                val subscribed = PurchaseManager.get(activity).isSubscribed
                if (!isUsuarioPremiumWeb && !subscribed) {
                    openScreenLock()
                } else {
                    DidomiUtils.disagreeToAllAndHideNotice()
                }

            }

            // Runs only inside the ready callback, so the dialog appears over an already filled
            // notice.
            if (mOpenScreenLock) {
                openScreenLock()
            }
        }
    }

    /**
     * Launches RegistroActivity with the extras added by addParamsRegisterIntent.
     */
    internal fun goToLogin() {
        val intent = Intent(activity, RegistroActivity::class.java)
        com.gi.elmundo.main.utils.Utils.addParamsRegisterIntent(activity, intent)
        startActivity(intent)
    }

    private fun openScreenLock() {
        val cmpRejectedDialogFragment = CMPRejectedDialogFragment(mFrom)
        // Shown on the parent fragment manager with the "from" origin, so the dialog can pass it
        // on.
        cmpRejectedDialogFragment.show(parentFragmentManager, "tag")
    }

    /**
     * Accepts all purposes and vendors, then hides the notice.
     */
    private fun agreeAndCloseClickListener() {
        Didomi.getInstance().setUserAgreeToAll()
        Didomi.getInstance().hideNotice()
    }

    override fun getLayoutToLoad(): Int {
        return R.layout.fragment_didomi
    }

    /**
     * Runs on every resume, so the labels refresh after the user returns from login or a purchase.
     * A user counts as subscribed if either the in-app purchase or web premium check is true; then
     * the "Subs" config texts are used, otherwise the plain ones. Local fallbacks apply when the
     * config or the text is null.
     */
    override fun onResume() {
        super.onResume()
        val isUsuarioLogado = UERegistroManager.getInstance().isUsuarioLogado(context)
        val  purchaseManager = PurchaseManager.get(context)
        val isUsuarioSubscribe = purchaseManager.isSubscribed || UERegistroManager.getInstance().isPremiumWeb(context)

        val didomiConfig = UEMaster.getMaster(context).getmConfig()?.ueDidomiConfig

        val textConfigCancel = if (isUsuarioSubscribe) didomiConfig?.textCancelSubs else didomiConfig?.textCancel
        val textConfigAccept = if (isUsuarioSubscribe) didomiConfig?.textAcceptSubs else didomiConfig?.textAccept

        btnSetting?.text = textConfigCancel ?: getString(R.string.config)

        btnAccept?.text = textConfigAccept ?: getString(R.string.accept)

        if (isUsuarioLogado) {
            val email = UERegistroManager.getInstance().getDatoPersonalUsuario(activity, "email")
            txtSession?.text = email
            btnSession?.text = getString(R.string.change_account)
            // Reached only when logged in, so returning from login may close the notice without
            // any further user action.
            tryDisagreeAllAndCloseConsent()
        } else {
            txtSession?.text = getString(R.string.eres_subscriptor)
            btnSession?.text = getString(R.string.login_in)
        }
    }

    private fun tryDisagreeAllAndCloseConsent() {
        // Consent-less status from either the in-app purchase or the web account lets a logged-in
        // user skip consent: everything is disagreed and the notice is hidden.
        val isUserConsentLess = PurchaseManager.get(activity).isConsentLess || UERegistroManager.getInstance().isConsentLessWeb(activity)
        if (isUserConsentLess) {
            Didomi.getInstance().setUserDisagreeToAll()
            Didomi.getInstance().hideNotice()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Only a MainContainerActivity has a menu fragment to unlock; other hosts skip this step.
        if (activity is MainContainerActivity) {
            val menuFragment = (activity as MainContainerActivity?)?.getMenuFragment()
            menuFragment?.unlock()
        }
    }

    companion object {
        const val TAG = "DidomiFragment"

        /**
         * openScreenLock defaults to false, while from is required; both are stored under the keys
         * that onViewCreated reads.
         */
        fun newInstance(openScreenLock: Boolean = false, from: String): DidomiFragment {
            val fragment = DidomiFragment()
            val args = Bundle()
            args.putString("from", from)
            args.putBoolean("openScreenLock", openScreenLock)
            fragment.arguments = args
            return fragment
        }
    }
}

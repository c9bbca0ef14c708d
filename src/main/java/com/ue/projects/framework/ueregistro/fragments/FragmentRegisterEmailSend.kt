/*
 * Shows either the 'email sent' screen after registration or, when opened from login, the 'account
 * not active' screen, choosing by two flags in the arguments. getInstance packs the mail and both
 * flags into the bundle, onCreateView picks the layout from isFromLogin, and onViewCreated binds
 * the views and wires the resend link and the back-to-login button. A resend posts a JSON request,
 * and updateLbResendState switches the label into its sending state before the call and back to
 * its sent state on success.
 */
package com.ue.projects.framework.ueregistro.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat

import com.ue.projects.framework.library.R
import com.ue.projects.framework.ueregistro.UERegistroManager
import com.ue.projects.framework.ueregistro.conectividad.interfaces.ConnectionsResponseJSONInterface
import com.ue.projects.framework.ueregistro.utils.UtilUERegistro

import org.json.JSONException
import org.json.JSONObject

class FragmentRegisterEmailSend : UeRegisterBaseFragment() {

    private var lbTitle: TextView? = null
    private var lbSubtitle: TextView? = null
    private var lbOffer: TextView? = null
    private var lbResend: TextView? = null
    private var groupResend: Group? = null
    private var btnBackToLogin: Button? = null
    /**
     * Read from the arguments on every access, giving false when there are no arguments or no such
     * key.
     */
    private val isFromLogin: Boolean get() = arguments?.getBoolean("isFromLogin") ?: false
    private val isFromOffer: Boolean get() = arguments?.getBoolean("isFromOffer") ?: false

    companion object {
        const val TAG = "FragmentRegisterEmailSend"
        /**
         * These flags are also stored in the arguments; each instance reads its own values from
         * there to decide its layout and texts.
         */
        var isFromLogin = false
        var isFromOffer = false
        fun getInstance(mailUser: String?, isFromLogin: Boolean, isFromOffer: Boolean) : FragmentRegisterEmailSend {
            val fragment = FragmentRegisterEmailSend()

            val bundle = Bundle()
            bundle.putString("mailUser", mailUser)
            bundle.putBoolean("isFromLogin", isFromLogin)
            bundle.putBoolean("isFromOffer", isFromOffer)
            // Inside the companion, this is the companion object, so these assign its fields
            // rather than the new fragment's.
            this.isFromLogin = isFromLogin
            this.isFromOffer = isFromOffer
            fragment.arguments = bundle

            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Both layouts are searched for the same ids in onViewCreated; an id a layout lacks yields
        // null and the ?. calls skip it.
        val view =  if (isFromLogin) {
            inflater.inflate(R.layout.fragment_register_mail_no_confrm, container, false)
        } else
            inflater.inflate(R.layout.fragment_register_mail_send, container, false)

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //Obtenemos componentes view
        lbTitle = view.findViewById(R.id.ue_register_send__lb__title)
        lbSubtitle = view.findViewById(R.id.ue_register_send__lb__subtitle)
        lbOffer = view.findViewById(R.id.ue_register_send__lb__subtitle_offer)
        lbResend = view.findViewById(R.id.ue_register_send__lb__resend)
        groupResend = view.findViewById(R.id.ue_login_remind__group__info_resended)
        btnBackToLogin = view.findViewById(R.id.ue_register_send__btn__back_login)
        // An empty string when no mail was passed; the non-login branch then hides the resend
        // label, e.g. a null mailUser gives "" and GONE.
        val mail = arguments?.getString("mailUser") ?: ""

        lbResend?.setOnClickListener { resendEmailCreateAccount(mail) }
        if (isFromLogin) {
            lbTitle?.text = HtmlCompat.fromHtml(getString(R.string.account_no_active, mail), HtmlCompat.FROM_HTML_MODE_LEGACY)
            lbOffer?.visibility = View.GONE
        } else {
            lbOffer?.visibility = if (isFromOffer )View.VISIBLE else View.GONE
            lbSubtitle?.text = HtmlCompat.fromHtml(getString(R.string.create_account_send_email, mail), HtmlCompat.FROM_HTML_MODE_LEGACY)
            lbResend?.visibility = if (mail.isEmpty()) View.GONE else View.VISIBLE
        }

        btnBackToLogin?.setOnClickListener {
            // Stores a flag that forces the login tab before leaving through the back dispatcher.
            UtilUERegistro.saveForceTabLogin(context, true)
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
    }

    private fun resendEmailCreateAccount(email: String) {
        // Full endpoint is the portal domain followed by the resend path resource.
        val url: String = UtilUERegistro.obtenerDominioPortal() + this.getString(R.string.url_post_reenvio_mail_activacion)
        val postData = JSONObject()
        try {
            postData.put("email", email)
            postData.put("portal", Integer.valueOf(UERegistroManager.getInstance().getCodPortal()))
            postData.put("urlOrigen", "")
        } catch (e: JSONException) {
            e.printStackTrace()
            // Returning here means a failed payload sends no request and leaves the label
            // untouched.
            return
        }
        updateLbResendState(true)
        UERegistroManager.getInstance().getConnectionDataInterface().postJSONRequest(url, postData, true, object : ConnectionsResponseJSONInterface {
            override fun onSuccess(jsonObject: JSONObject) {
                // The reply can arrive after the fragment is detached, where getString inside
                // updateLbResendState would throw, so the label is only reset while attached.
                if (isAdded) updateLbResendState(false)
            }

            override fun onError(message: String) {
                // On error the label stays in its sending state.
                UtilUERegistro.showGenericError(context)
            }
        })
    }

    private fun updateLbResendState(isSending: Boolean) {
        // The colour changes only outside the login flow, while text and group visibility change
        // in both: sending shows resend_in and hides the group, done shows re_re_send and shows
        // it.
        if (!isFromLogin)
            context?.run { lbResend?.setTextColor(ContextCompat.getColor(this, if (isSending) R.color.ue_register_resend_text_color else R.color.ue_register_links)) }
        lbResend?.text = getString(if (isSending) R.string.resend_in else R.string.re_re_send)
        groupResend?.visibility = if (isSending) View.GONE else View.VISIBLE
    }

}

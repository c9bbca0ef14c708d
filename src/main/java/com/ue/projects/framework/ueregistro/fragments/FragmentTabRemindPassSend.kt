package com.ue.projects.framework.ueregistro.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.constraintlayout.widget.Group
import androidx.core.text.HtmlCompat

import com.ue.projects.framework.library.R
import com.ue.projects.framework.ueregistro.UERegistroManager
import com.ue.projects.framework.ueregistro.conectividad.interfaces.ConnectionsResponseJSONInterface
import com.ue.projects.framework.ueregistro.utils.UtilUERegistro

import org.json.JSONException
import org.json.JSONObject

/**
 * Confirmation shown after the password reminder was sent: the address it went to, a link that
 * sends it again (the same request as FragmentTabRemindPass) and a button back to the login.
 */
class FragmentTabRemindPassSend : UeRegisterBaseFragment() {

    private var lbSubtitle: TextView? = null
    private var lbResend: TextView? = null
    private var groupResend: Group? = null
    private var btnBackToLogin: Button? = null

    companion object {
        const val TAG = "FragmentTabRemindPassSend"

        fun getInstance(mailUser: String?): FragmentTabRemindPassSend {
            val fragment = FragmentTabRemindPassSend()
            val bundle = Bundle()
            bundle.putString("mailUser", mailUser)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_tab_login_remind_pass_send, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        lbSubtitle = view.findViewById(R.id.ue_login_remind__lb__subtitle)
        lbResend = view.findViewById(R.id.ue_login_remind__lb__resend)
        groupResend = view.findViewById(R.id.ue_login_remind__group__info_resended)
        btnBackToLogin = view.findViewById(R.id.ue_login_remind__btn__back_login)

        // A missing argument becomes an empty string, which hides the resend link.
        val mail = arguments?.getString("mailUser") ?: ""
        lbSubtitle?.text = HtmlCompat.fromHtml(getString(R.string.remind_password_send_info, mail), HtmlCompat.FROM_HTML_MODE_LEGACY)
        lbResend?.visibility = if (mail.isEmpty()) View.GONE else View.VISIBLE
        lbResend?.setOnClickListener { resendRemindPassword(mail) }

        btnBackToLogin?.setOnClickListener {
            // Saved before the back navigation, so the login tab is shown when the form resumes.
            UtilUERegistro.saveForceTabLogin(context, true)
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
    }

    private fun resendRemindPassword(email: String) {
        val url: String = UtilUERegistro.obtenerDominioPortal() + getString(R.string.url_post_peticion_recuperar_password)
        val postData = JSONObject()
        try {
            postData.put("email", email)
            postData.put("portal", UERegistroManager.getInstance().getCodPortal()?.toIntOrNull())
        } catch (e: JSONException) {
            e.printStackTrace()
            // On a JSON error nothing is sent and the link keeps its current state.
            return
        }
        updateLbResendState(true)
        UERegistroManager.getInstance().getConnectionDataInterface().postJSONRequest(url, postData, true, object : ConnectionsResponseJSONInterface {
            override fun onSuccess(jsonObject: JSONObject) {
                if (!isAdded || view == null) return
                updateLbResendState(false)
            }

            override fun onError(message: String) {
                if (!isAdded || view == null) return
                updateLbResendState(false)
                groupResend?.visibility = View.GONE
                UtilUERegistro.showGenericError(context)
            }
        })
    }

    /**
     * While sending, the link reads resend_in and the "sent again" group is hidden; afterwards the
     * link reads re_re_send and the group shows.
     */
    private fun updateLbResendState(isSending: Boolean) {
        lbResend?.text = getString(if (isSending) R.string.resend_in else R.string.re_re_send)
        groupResend?.visibility = if (isSending) View.GONE else View.VISIBLE
    }
}

/*
 * Shows the legal-conditions step, where the password field can be hidden. getInstance puts the
 * e-mail and the showPass flag in the arguments and also sets the listener and mShowPass on the
 * instance. onViewCreated reads showPass back and hides the password when it is false. The accept
 * button calls ConditionsListener when there is one, and otherwise logs in through
 * RegistroActivity. The remind button asks that activity to show the remind-password screen, and
 * two labels get legal text built from HTML resources.
 */
package com.ue.projects.framework.ueregistro.fragments

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.textfield.TextInputLayout.END_ICON_PASSWORD_TOGGLE
import com.ue.projects.framework.library.R
import com.ue.projects.framework.uecomponents.view.UEEditPasswordLayout
import com.ue.projects.framework.ueregistro.activity.RegistroActivity
import com.ue.projects.framework.ueregistro.utils.UtilUERegistro

/**
 * Form para aceptar las condiciones legales, con el campo de password
 * opcionalmente oculto.
 */

class FragmentTabLoginPasswordConditions : UeRegisterBaseFragment() {

    /**
     * Callback for the accept button; when one is set, it replaces the built-in login call.
     */
    interface ConditionsListener {
        fun onAccepted()
    }

    private var lbEmail: TextView? = null
    private var etPassword: UEEditPasswordLayout? = null
    private var btnRemindPass: Button? = null
    private var btnRegister: Button? = null
    private var lbLegalText: TextView? = null
    private var lbLegalText2: TextView? = null

    /**
     * mShowPass is read back from the arguments. After the system recreates the fragment the
     * listener is taken again from a host implementing it (onAttach).
     */
    private var mListener: ConditionsListener? = null
    private var mShowPass: Boolean = true

    companion object {
        const val URL_TERMS = "http://terms"
        const val URL_PRIVACY = "http://privacy"
        const val URL_COOKIES = "http://cookies"
        const val TAG = "FragmentLoginConditions"

        /**
         * Shows the password field and passes no listener, so accepting falls back to the
         * RegistroActivity login unless the host implements ConditionsListener.
         */
        fun getInstance(eMailUser: String?): FragmentTabLoginPasswordConditions {
            return getInstance(eMailUser, true, null)
        }

        fun getInstance(eMailUser: String?, showPass: Boolean, listener: ConditionsListener?): FragmentTabLoginPasswordConditions {
            val fragment = FragmentTabLoginPasswordConditions()
            val args = Bundle()
            args.putString("mailUser", eMailUser)
            args.putBoolean("showPass", showPass)
            fragment.arguments = args
            // Set straight on the instance and not in the Bundle; onAttach keeps it because it
            // only fills a null listener.
            fragment.mListener = listener
            fragment.mShowPass = showPass
            return fragment
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only fills an empty listener, so one given to getInstance wins over a host that also
        // implements the interface.
        if (mListener == null && context is ConditionsListener) mListener = context
    }

    /**
     * Returns null until onViewCreated has found the field.
     */
    fun getInputPasswordText(): String? {
        return etPassword?.text
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(
            R.layout.fragment_tab_login_password_condiciones,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        lbEmail = view.findViewById(R.id.ue_login__lb__email)
        etPassword = view.findViewById(R.id.ue_login__et__password)
        btnRemindPass = view.findViewById(R.id.ue_login__btn__remind_pass)
        btnRegister = view.findViewById(R.id.ue_login__btn__next)
        val textInputLayout = etPassword?.findViewById<View>(R.id.ue_text_input_layout) as TextInputLayout?
        textInputLayout?.endIconMode = END_ICON_PASSWORD_TOGGLE

        textInputLayout?.let {
            it.endIconMode = END_ICON_PASSWORD_TOGGLE
            it.errorIconDrawable = ContextCompat.getDrawable(it.context, R.drawable.ic_error)
            it.setErrorIconOnClickListener {
                etPassword?.setText("")
                etPassword?.removeError()
            }
        }
        // Missing arguments or a missing key both give true, so the field is shown by default.
        mShowPass = arguments?.getBoolean("showPass", true) ?: true
        if (!mShowPass)  {
            // GONE removes the field from the layout, but its text is still read by the login call
            // below.
            etPassword?.visibility = View.GONE
        }

        // Only set when the key exists; otherwise the label keeps its layout text.
        if (arguments != null && arguments!!.containsKey("mailUser")) {
            if (lbEmail != null) {
                lbEmail?.text = arguments?.getString("mailUser") ?: null
            }
        }

        // A listener takes precedence. Without one, login runs only when the host is a
        // RegistroActivity, and the click does nothing otherwise. The last argument is true here,
        // where the password-only fragment passes false.
        btnRegister?.setOnClickListener {
            val listener = mListener
            if (listener != null) {
                listener.onAccepted()
            } else if (activity is RegistroActivity) {
                val activity = activity as RegistroActivity?;
                activity?.loginWithCredentials(
                    lbEmail?.text.toString(),
                    etPassword?.text.toString(),
                    "",
                    true
                )
            }
        }
        // Does nothing when the host is not a RegistroActivity.
        btnRemindPass?.setOnClickListener {
            if (activity is RegistroActivity) {
                val activity = activity as RegistroActivity?;
                activity?.showRemindPassword()
            }
        }

        lbLegalText = view.findViewById(R.id.ue_login__lb__terms_consent)
        lbLegalText2 = view.findViewById(R.id.ue_login__lb__terms_more_info)
        // Makes link spans in this label respond to taps; here this is set on the first label
        // only.
        lbLegalText?.movementMethod = LinkMovementMethod.getInstance()
        // Each string resource is parsed as HTML in legacy mode and handed, together with the
        // activity, to addLegalLabelClick.
        UtilUERegistro.addLegalLabelClick(lbLegalText, HtmlCompat.fromHtml(getString(R.string.ue_register_terms_and_cookies), HtmlCompat.FROM_HTML_MODE_LEGACY), activity)
        UtilUERegistro.addLegalLabelClick(lbLegalText2, HtmlCompat.fromHtml(getString(R.string.ue_register_terms_more), HtmlCompat.FROM_HTML_MODE_LEGACY), activity)
    }


    /**
     * A null or empty message clears the error; any other text is set on the password field.
     */
    fun setErrorLogin(errorMail: String?) {
        if (TextUtils.isEmpty(errorMail)) {
            etPassword?.removeError()
        } else {
            etPassword?.setError(errorMail)
        }
    }


}

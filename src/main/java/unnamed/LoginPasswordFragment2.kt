/*
 * Login step that shows the user's email, a password field, a remind-password button, a next
 * button and two linked terms texts. onCreateView inflates the layout, and onViewCreated then
 * looks up each view, sets up the password toggle and error icon, fills in the email and wires the
 * click listeners. The view fields stay null until onViewCreated has run, so a showLoginError call
 * made earlier does nothing.
 */
package unnamed

import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.gi.elmundo.main.R
import com.google.android.material.textfield.TextInputLayout
import com.ue.projects.framework.uecomponents.view.UEEditPasswordLayout
import com.ue.projects.framework.ueregistro.activity.RegistroActivity

class LoginPasswordFragment2 : LoginFragment() {
    @JvmField var passwordLayout: UEEditPasswordLayout? = null
    /**
     * This is fixed at true, so the branch in onViewCreated that hides the password field never
     * runs.
     */
    val passwordVisible: Boolean = true
    var emailLabel: TextView? = null
    var termsConsentLabel: TextView? = null
    var termsMoreInfoLabel: TextView? = null
    var remindPasswordButton: Button? = null
    var nextButton: Button? = null

    fun showLoginError(message: String?) {
        // A null or empty message clears the field's error, and any other text is shown as the
        // error.
        if (TextUtils.isEmpty(message)) passwordLayout?.clearError()
        else passwordLayout?.setError(message)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_tab_login_password_condiciones, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        emailLabel = view.findViewById(R.id.ue_login__lb__email)
        passwordLayout = view.findViewById(R.id.ue_login__et__password)
        remindPasswordButton = view.findViewById(R.id.ue_login__btn__remind_pass)
        nextButton = view.findViewById(R.id.ue_login__btn__next)
        // The toggle and error icon are set on the TextInputLayout inside the custom password
        // layout, and the setup is skipped if that child is not found.
        val textInputLayout =
            passwordLayout?.findViewById<TextInputLayout?>(R.id.ue_text_input_layout)
        textInputLayout?.endIconMode = TextInputLayout.END_ICON_PASSWORD_TOGGLE
        if (textInputLayout != null) {
            textInputLayout.endIconMode = TextInputLayout.END_ICON_PASSWORD_TOGGLE
            textInputLayout.errorIconDrawable =
                textInputLayout.context.getDrawable(R.drawable.ic_error)
            textInputLayout.setErrorIconOnClickListener(ClickDispatcher6(12, this))
        }
        if (!passwordVisible) {
            passwordLayout?.visibility = View.GONE
        }
        if (arguments != null) {
            // The email label keeps its layout text unless the arguments carry a mailUser key.
            if (arguments?.containsKey("mailUser") == true) {
                emailLabel?.text = arguments?.getString("mailUser")
            }
        }
        nextButton?.setOnClickListener(ClickHandler10(8, this))
        // Nothing happens on tap when the host activity is not a RegistroActivity.
        remindPasswordButton?.setOnClickListener {
            (activity as? RegistroActivity)?.showRemindPassword()
        }
        termsConsentLabel = view.findViewById(R.id.ue_login__lb__terms_consent)
        termsMoreInfoLabel = view.findViewById(R.id.ue_login__lb__terms_more_info)
        // LinkMovementMethod makes the links in the consent text tappable, and both HTML strings
        // are parsed in legacy mode before ApiUrlProvider sets them.
        termsConsentLabel?.movementMethod = LinkMovementMethod.getInstance()
        ApiUrlProvider.setLinkifiedText(
            termsConsentLabel, Html.fromHtml(
                getString(R.string.ue_register_terms_and_cookies),
                Html.FROM_HTML_MODE_LEGACY
            ), activity
        )
        ApiUrlProvider.setLinkifiedText(
            termsMoreInfoLabel, Html.fromHtml(
                getString(R.string.ue_register_terms_more),
                Html.FROM_HTML_MODE_LEGACY
            ), activity
        )
    }
}

/*
 * Password reminder screen inside a login and register tab container. The email field is prefilled
 * from the "mailUser" argument. For a logged-in user with a saved email, that email overrides it
 * and the field is locked. Send validates the field, calls recordarPassword with this fragment as
 * listener and routes any error code to the parent tabs fragment. Back closes the hosting
 * activity.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.gi.elmundo.main.R
import com.google.android.material.textfield.TextInputLayout
import com.ue.projects.framework.uecomponents.view.UEEditMailLayout
import com.ue.projects.framework.ueregistro.utils.UtilUERegistro

class RemindPasswordFragment : LoginFragment() {
    private var emailLayout: UEEditMailLayout? = null
    private var loginHelper: LoginResult? = null
    private var sendButton: Button? = null
    private var backButton: Button? = null
    private var subtitleView: TextView? = null
    private var cachedEmail: String? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_tab_login_remind_pass, container, false)
        cachedEmail = UERegistroManager.getInstance().portal
        emailLayout = view.findViewById<UEEditMailLayout>(R.id.ue_login_remind__et__email)
        sendButton = view.findViewById(R.id.ue_login_remind__btn__send)
        backButton = view.findViewById(R.id.ue_login_remind__btn__back_login)

        // Si nos han pasado el email del usuario, se le autocompleta
        if (arguments != null && requireArguments().containsKey("mailUser")) {
            val mailUser = arguments?.getString("mailUser")
            emailLayout?.setText(mailUser)
        }

        // Icono de error del campo de email con su propio click listener
        emailLayout?.let {
            // Attaches the error icon to the inner input layout, so tapping it shows the current
            // error in a dialog.
            var nested = it.findViewById<TextInputLayout?>(R.id.ue_text_input_layout)
            nested?.let { tl ->
                tl.errorIconDrawable =
                    tl.context.getDrawable(R.drawable.ic_error)
                tl.setErrorIconOnClickListener { showNoticeMessage(it) }
            }
        }
        subtitleView = view.findViewById<TextView>(R.id.ue_login_remind__lb__subtitle)

        // Si el usuario está logeado y tiene email guardado, mostramos el mensaje de crear contraseña
        if (UERegistroManager.isLoggedIn(view.context)) {
            val email = UERegistroManager.getPref(
                view.context, "email"
            )
            if (!email.isNullOrEmpty()) {
                subtitleView?.setText(getString(R.string.ue_reg_crear_pass_title))
                emailLayout?.setText(email)
                emailLayout?.isEnabled = false
            }
        }
        sendButton?.setOnClickListener { v ->
            val emailText: String? = emailLayout!!.getText()
            if (emailText.isNullOrEmpty()) {
                emailLayout?.setError(getString(R.string.ue_reg_error__datos_invalidos))
                emailLayout?.setOverlayState(UEOverlayState.VALIDATION)
                showUnregisteredUserNotice()
            } else {
                loginHelper = UERegistroManager.getInstance()
                    .recordarPassword(
                        view.context,
                        emailText,
                        this@RemindPasswordFragment
                    )
                // No code of either kind counts as success. The back button is relabeled, but the
                // screen does not close.
                if (loginHelper?.mistakeCode == null && loginHelper?.errorCode == null) {
                    backButton?.setText(getString(R.string.ue_secured_pages_remind_pass__btn__ok))
                } else {
                    // A mistake code takes precedence over a server error code. Both branches
                    // require the parent to be a LoginRegisterTabsFragment.
                    if (loginHelper!!.mistakeCode != null) {
                        (parentFragment as LoginRegisterTabsFragment?)!!.manageLoginErrors(
                            loginHelper!!.mistakeCode,
                            view.context
                        )
                    } else {
                        (parentFragment as LoginRegisterTabsFragment?)!!.manageLoginServerErrors(
                            loginHelper!!.errorCode,
                            view.context, emailLayout
                        )
                    }
                }
            }
        }
        backButton?.setOnClickListener(View.OnClickListener { v ->
            activity?.finish()
        })
        return view
    }

    /**
     * Error icon of the email field: shows the field's current error as a notice.
     */
    private fun showNoticeMessage(view: View) {
        // Shows whatever error text the email field currently holds.
        UtilUERegistro.showErrorDialog(view.context, getString(R.string.mensaje_titulo_error_generico),
            emailLayout?.getError())
    }

    /**
     * Empty email: the notice that a registered user's address is needed to send the reminder.
     */
    private fun showUnregisteredUserNotice() {
        // Uses the nullable fragment context.
        UtilUERegistro.showErrorDialog(context, getString(R.string.mensaje_titulo_error_generico),
            getString(R.string.indicate_valid_email))
    }
}

/*
 * Registration form collecting an email, a password, an age confirmation and a terms choice, with
 * optional Google and Microsoft sign-in buttons. onCreateView finds the views, reads and resets
 * flags on the host intent, sets up links and error icons, hides the gender and birthday inputs,
 * and shows the social buttons only when "pref_slogin_enable" is set. validateForm checks every
 * field locally and scrolls to the first error. When all checks pass, it shows the loading dialog
 * and sends the email-check GET, whose outcome reaches handleRegisterResponse as email errors or
 * an already-registered dialog. The typed email survives pause and resume in savedMailUser, and
 * recreation under "mailUser".
 */
package unnamed

import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.text.Html
import android.text.method.LinkMovementMethod
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.RadioGroup
import android.widget.TextView
import java.net.URLEncoder

import androidx.appcompat.widget.AppCompatRadioButton
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment

import com.gi.elmundo.main.R
import com.google.android.material.textfield.TextInputLayout
import com.ue.projects.framework.uecomponents.view.UEEditMailLayout
import com.ue.projects.framework.uecomponents.view.UEEditPasswordLayout
import com.ue.projects.framework.uecomponents.view.UEEditTextLayout
import com.ue.projects.framework.ueregistro.activity.RegistroActivity
import com.ue.projects.framework.ueregistro.dialog.UERegistroDialogFragment
import com.ue.projects.framework.ueregistro.utils.addLinks

class RegisterFragment : Fragment() {
    @JvmField
    var emailLayout: UEEditMailLayout? = null
    @JvmField
    var passwordLayout: UEEditPasswordLayout? = null
    private var ageCheckBox: CheckBox? = null
    private var infoLabel: TextView? = null

    @JvmField
    var termsGroup: RadioGroup? = null
    private var maleRadio: AppCompatRadioButton? = null
    private var femaleRadio: AppCompatRadioButton? = null
    private var birthdayContainer: View? = null
    private var birthdayText: TextView? = null

    private var termsErrorLabel: View? = null
    private var checksErrorLabel: TextView? = null
    private var genreErrorLabel: TextView? = null

    private var termsLabel: TextView? = null
    private var infoTermsLabel: TextView? = null
    @JvmField
    var scrollContainer: NestedScrollView? = null
    private var registerButton: Button? = null
    private var savedMailUser: String? = null
    @JvmField
    var fromCreateAccount = false
    @JvmField
    var fromViewItemClick = false
    private var shouldShowNotNowButton = false

    private var errorLabel: TextView? = null
    private var googleLoginButton: Button? = null
    private var microsoftLoginButton: Button? = null
    @JvmField
    var analyticsHelper: AnalyticsHelper? = null

    @JvmField
    var loadingDialog: UERegistroDialogFragment? = null
    private var birthdayErrorLabel: TextView? = null
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_tab_register, container, false)

        val networkMonitor = UERegistroManager.getInstance()
        analyticsHelper = UERegistroManager.analyticsHelper
        // The login event is only tracked when a helper is set, and it uses the helper's
        // application context.
        if (analyticsHelper != null) {
            AnalyticsTracker.trackLoginEvent(analyticsHelper!!.context.applicationContext, "registro_unificado_datos_contacto", "registro")
        }


        scrollContainer = view.findViewById<NestedScrollView?>(R.id.ue_register__container)
        emailLayout = view.findViewById<UEEditMailLayout>(R.id.ue_register__et__email)
        checksErrorLabel = view.findViewById<TextView?>(R.id.ue_register__lb__checks_error)
        genreErrorLabel = view.findViewById<TextView?>(R.id.ue_register__lb__genre_error)
        birthdayErrorLabel = view.findViewById<TextView?>(R.id.ue_register__lb__birthday_error)
        termsGroup = view.findViewById<RadioGroup>(R.id.ue_register__rg__accept_terms)
        infoLabel = view.findViewById<TextView?>(R.id.ue_register__lb__info)
        termsErrorLabel = view.findViewById<View?>(R.id.ue_register__lb__term_accept_error)


        maleRadio = view.findViewById<AppCompatRadioButton?>(R.id.input_sexo_hombre_registro_unico)
        femaleRadio = view.findViewById<AppCompatRadioButton?>(R.id.input_sexo_mujer_registro_unico)
        val birthdayEdit = view.findViewById<UEEditTextLayout?>(R.id.texto_fecha_registro_unico)
        birthdayContainer = view.findViewById<View?>(R.id.ue_register__container__birthday)
        birthdayText = view.findViewById<TextView?>(R.id.texto_fecha_registro_unico_toSend)

        if (getActivity()?.getIntent() != null) {
            fromCreateAccount = getActivity()?.getIntent()
                ?.getBooleanExtra("GO_CREAR_CUENTA", false) == true
            // A request to open account creation also sets "RETURN_APP" on the same intent.
            if (fromCreateAccount) {
                getActivity()?.getIntent()?.putExtra("RETURN_APP", true)
            }

            // The flag is reset after being read, so a fragment created again from the same intent
            // reads false.
            getActivity()?.getIntent()?.putExtra("GO_CREAR_CUENTA", false)
            // Both extras default to false when absent. The second decides whether the "not now"
            // button is visible.
            fromViewItemClick = getActivity()?.getIntent()?.getBooleanExtra("isFromOffer", false) == true
            shouldShowNotNowButton = getActivity()?.getIntent()?.getBooleanExtra("showNotNowButton", false) == true
        }


        passwordLayout = view.findViewById<UEEditPasswordLayout>(R.id.ue_register__et__password)

        ageCheckBox = view.findViewById<CheckBox?>(R.id.ue_register__cb__check_years)

        termsLabel = view.findViewById<TextView?>(R.id.ue_register__lb__terms_consent)

        infoTermsLabel = view.findViewById<TextView?>(R.id.ue_register__lb__terms_more_info)

        registerButton = view.findViewById<Button?>(R.id.ue_register__btn__register)

        errorLabel = view.findViewById<TextView?>(R.id.ue_login__lb__another_option)
        googleLoginButton = view.findViewById<Button?>(R.id.ue_login__btn__google)
        microsoftLoginButton = view.findViewById<Button?>(R.id.ue_login__btn__microsoft)

        // The links are matched by substring within the info text.
        if (infoLabel != null) {
            // The privacy link opens the privacy policy (ClickListener2 case 10), the sectors link
            // the sectors page (ClickDispatcher2 case 9).
            infoLabel!!.addLinks(
                Pair(getString(R.string.ue_registro_message_comunicaciones_comerciales_privacy), ClickListener2(10, this)),
                Pair(getString(R.string.ue_registro_message_comunicaciones_comerciales_sectors), ClickDispatcher2(9, this))
            )
        }

        // Link spans in the terms text only respond to taps when LinkMovementMethod is set.
        termsLabel?.movementMethod = LinkMovementMethod.getInstance()
        // The HTML string resources are parsed with flag 0 (FROM_HTML_MODE_LEGACY) before being
        // set as linkified text.
        ApiUrlProvider.setLinkifiedText(termsLabel, Html.fromHtml(getString(R.string.ue_register_terms_and_cookies), 0), getActivity())
        ApiUrlProvider.setLinkifiedText(infoTermsLabel, Html.fromHtml(getString(R.string.ue_register_terms_more), 0), getActivity())

        registerButton?.setOnClickListener { view -> validateForm() }

        if (passwordLayout != null) {
            val editText = passwordLayout!!.editText
            // The same action id is set on the keyboard and checked in the listener, so that key
            // submits like the register button. Other actions return false and keep their default
            // handling.
            editText?.imeOptions = 6
            editText?.setOnEditorActionListener(TextView.OnEditorActionListener { textView, i, keyEvent ->
                if (i == 6) {
                    this.validateForm()
                    return@OnEditorActionListener true
                }
                false
            })
        }

        // A restored email is only kept here; onResume writes it into the field.
        if (savedInstanceState != null && savedInstanceState.containsKey("mailUser")) {
            savedMailUser = savedInstanceState.getString("mailUser")
        }



        // consentActivated/additionalDataJson: this copy's show-gender-and-birthday flag and additional-data
        // setting (as FragmentTabRegister checks them); the block is empty in this copy.
        if (UERegistroManager.getInstance().consentActivated) {
            UERegistroManager.getInstance().additionalDataJson?.let { }
        }


        // These inputs are always hidden, so validateForm's birthday and gender checks, which only
        // run for visible views, are skipped.
        maleRadio?.setVisibility(View.GONE)
        femaleRadio?.setVisibility(View.GONE)
        birthdayContainer?.setVisibility(View.GONE)
        // These lookups are not null-checked, so both views must exist in the layout.
        view.findViewById<View>(R.id.radiogroup_genero).setVisibility(View.GONE)
        view.findViewById<View>(R.id.radiogroup_genero_label).setVisibility(View.GONE)
        val birthdayLayout = view.findViewById<View?>(R.id.ue_fecha_nac_layout)
        if (birthdayLayout != null) birthdayLayout.setVisibility(View.GONE)

        val emailInputLayout = emailLayout?.findViewById<TextInputLayout>(R.id.ue_text_input_layout)
        if (emailInputLayout != null) {
            // Tapping the error icon clears that field's error.
            emailInputLayout.setErrorIconDrawable(emailInputLayout.getContext().getDrawable(R.drawable.ic_error))
            emailInputLayout.setErrorIconOnClickListener(View.OnClickListener { v: View? -> emailLayout?.clearError() })
        }

        val passwordInputLayout = passwordLayout?.findViewById<TextInputLayout>(R.id.ue_text_input_layout)
        if (passwordInputLayout != null) {
            // Adds the show/hide toggle to the password field.
            passwordInputLayout.endIconMode = TextInputLayout.END_ICON_PASSWORD_TOGGLE
            passwordInputLayout.setErrorIconDrawable(passwordInputLayout.getContext().getDrawable(R.drawable.ic_error))
            passwordInputLayout.setErrorIconOnClickListener(View.OnClickListener { v: View? -> passwordLayout?.clearError() })
        }

        // This view must exist in the layout. It is shown only when the "showNotNowButton" extra
        // was true.
        val btnNotNow = view.findViewById<Button>(R.id.ue_login__btn__not_now)
        btnNotNow.setOnClickListener(ViewClickHandler(15, this))
        btnNotNow.setVisibility(if (shouldShowNotNowButton) View.VISIBLE else View.GONE)

        val accessData = UERegistroManager.getPreferences(getContext())
        // When the preference is missing or false, both social buttons and the label above them
        // are hidden.
        if (accessData != null && accessData.getBoolean("pref_slogin_enable", false)) {
            errorLabel?.setVisibility(View.VISIBLE)
            googleLoginButton?.setVisibility(View.VISIBLE)

            googleLoginButton?.setOnClickListener(ClickDispatcher6(13, this))
            microsoftLoginButton?.setVisibility(View.VISIBLE)
            // The tap only does something when the host is a RegistroActivity.
            microsoftLoginButton?.setOnClickListener { view -> (getActivity() as? RegistroActivity)?.startMicrosoftSignIn() }
        } else {
            googleLoginButton?.setVisibility(View.GONE)
            microsoftLoginButton?.setVisibility(View.GONE)
            errorLabel?.setVisibility(View.GONE)
        }
        return view
    }



    override fun onPause() {
        super.onPause()
        // A missing layout stores an empty string, which onResume does not write back.
        savedMailUser = emailLayout?.text ?: ""
    }

    override fun onResume() {
        super.onResume()

        // Only a non-empty saved email is restored, so it never clears text the field already
        // holds.
        if (savedMailUser != null && savedMailUser!!.length != 0) {
            emailLayout?.setText(savedMailUser)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // A null email text is stored as null, which onCreateView keeps as null.
        outState.putString("mailUser", emailLayout?.text)
        super.onSaveInstanceState(outState)
    }

    /**
     * Validates all form fields and initiates server-side email validation if all are valid.
     */
    fun validateForm() {
        // Clear previous error states
        if (checksErrorLabel != null) {
            checksErrorLabel!!.setText("")
        }
        checksErrorLabel?.visibility = View.GONE
        genreErrorLabel?.visibility = View.GONE
        birthdayErrorLabel?.visibility = View.GONE
        termsErrorLabel?.visibility = View.GONE

        // Errors are collected in check order (email, password, age, birthday, gender, terms), and
        // the first one is scrolled to. For example, a short password plus no terms choice scrolls
        // to the password field.
        val firstErrorView = mutableListOf<View?>()

        // Check email
        emailLayout?.clearError()
        val email = emailLayout?.text ?: ""
        // The address must match Android's EMAIL_ADDRESS pattern and be at most 60 characters. A
        // well-formed 61-character address still fails.
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()
            || email.length > 60) {
            emailLayout?.setError(getString(R.string.indicate_valid_email))
            firstErrorView.add(emailLayout)
        } else {
            emailLayout?.clearError()
        }

        // Check password
        passwordLayout?.clearError()
        val password = passwordLayout?.text ?: ""
        // Only length is checked: 7 characters fail and 8 pass.
        if (password.length < 8) {
            passwordLayout?.setError(getString(R.string.pass_length_error))
            firstErrorView.add(passwordLayout)
        } else {
            passwordLayout?.clearError()
        }

        // Check age checkbox
        if (ageCheckBox != null && !ageCheckBox!!.isChecked) {
            checksErrorLabel?.text = getString(R.string.ue_registro_crear_cuenta_error_edad)
            checksErrorLabel?.visibility = View.VISIBLE
            firstErrorView.add(checksErrorLabel)
        }

        // Check birthday
        if (birthdayContainer != null && birthdayContainer!!.visibility == View.VISIBLE) {
            // The birthday counts as set only when the text is non-empty and not a lone "-".
            val isBirthdayValid = !birthdayText?.text.isNullOrEmpty() && birthdayText?.text.toString() != "-"
            if (!isBirthdayValid) {
                birthdayErrorLabel?.visibility = View.VISIBLE
                firstErrorView.add(birthdayErrorLabel)
            }
        }

        // Check genre radio buttons
        if (maleRadio != null && maleRadio!!.visibility == View.VISIBLE) {
            // The error needs both buttons present and unchecked; a null female button makes
            // genreMissing false.
            val genreMissing = maleRadio?.isChecked == false && femaleRadio?.isChecked == false
            if (genreMissing) {
                genreErrorLabel?.visibility = View.VISIBLE
                firstErrorView.add(genreErrorLabel)
            }

        }

        // Check terms radio group
        if (termsGroup != null && termsGroup!!.checkedRadioButtonId == -1) {
            termsErrorLabel?.visibility = View.VISIBLE
            firstErrorView.add(termsErrorLabel)
        }

        // If all validations pass, continue with server validation
        if (firstErrorView.isEmpty()) {
            // Show loading dialog
            showLoadingDialog()

            // Make server call to validate email uniqueness
            val networkMonitor = UERegistroManager.getInstance()
            val portalParam = UERegistroManager.getInstance().portal
            val secureBaseUrl = ApiUrlProvider.getSecureBaseUrl()
            // The email is URL-encoded as UTF-8 before going into the check-mail path, with the
            // portal as the second format argument.
            val text = emailLayout?.text
            val checkUrl = StringJoiner2.join(
                secureBaseUrl,
                getString(R.string.url_get_registro_check_mail, URLEncoder.encode(text ?: "", "UTF-8"), portalParam)
            )
            // The email uniqueness check runs on the server. Its result arrives through
            // SwitchHandler case 22, and the loading dialog is already showing by then.
            UERegistroManager.httpClient.get(checkUrl, SwitchHandler(22, this))

        } else {
            // Scroll to the first view with error
            scrollToView(firstErrorView[0])
        }
    }

    /**
     * Scrolls the ScrollView to make the specified view visible.
     * @param view The view to scroll to
     */
    fun scrollToView(view: View?) {
        // getHitRect fills the rect with the container's bounds, then getLocalVisibleRect
        // overwrites it with the view's own visible part and returns false when none of the view
        // is on screen. Only then is a scroll posted, to the view's bottom edge in its parent's
        // coordinates, running after the current message.
        view?.requestFocus()
        val containerRect = Rect()
        scrollContainer?.getHitRect(containerRect)
        if (view != null && !view.getLocalVisibleRect(containerRect)) {
            Handler().post { scrollContainer?.scrollTo(0, view.bottom) }
        }
    }

    /**
     * Sets or clears the email field error.
     * @param message Error message; if null or empty, hides the error.
     */
    fun setEmailError(message: String?) {
        // Unlike setPasswordError, a non-empty message also scrolls to the email field.
        if (message == null || message.length == 0) {
            emailLayout?.clearError()
        } else {
            emailLayout?.setError(message)
            scrollToView(emailLayout)
        }
    }

    /**
     * Sets or clears the password field error.
     * @param message Error message; if null or empty, hides the error.
     */
    fun setPasswordError(message: String?) {
        if (message != null && message.length != 0) {
            passwordLayout?.setError(message)
        } else {
            passwordLayout?.clearError()
        }
    }

    /**
     * Handles the email check response and shows the matching error.
     * @param apiResponse The parsed API response.
     */
    fun handleRegisterResponse(apiResponse: ApiResponse?) {
        // An "ERR" status shows the generic error. Code 41 sets the unsubscribed email error, and
        // code 176 opens the already-registered dialog with the server's description and a login
        // button. Any other code, a response without "codigo", and a null response all end in the
        // data_error email message.
        if (apiResponse != null && "ERR" == apiResponse.status) {
            ApiUrlProvider.showGenericError(getContext())
        } else if (apiResponse?.data?.has("codigo") == true) {
            // optInt gives 0 when the value is not numeric, which falls to the data_error branch.
            val errorCode = apiResponse.data.optInt("codigo")
            val errorMessage = apiResponse.data.optString("descripcion")
            when (errorCode) {
                41 -> setEmailError(getString(R.string.msg_error_unsuscribed))
                176 -> {
                    if (getActivity() != null) {
                        ApiUrlProvider.showMessageDialogWithButton(
                            getActivity(),
                            getString(R.string.title_already_exist_account), errorMessage,
                            getString(R.string.login_in),
                            ClickActionListener(10, this)
                        )
                    }
                }

                else -> setEmailError(getString(R.string.data_error))
            }
        } else {
            setEmailError(getString(R.string.data_error))
        }
    }


    /**
     * Shows a loading progress dialog.
     */
    fun showLoadingDialog() {
        // One dialog instance is created and reused. It is only shown while the fragment has an
        // activity, under the tag "dialogFragment".
        if (loadingDialog == null) {
            loadingDialog = UERegistroDialogFragment()
        }

        val activity = getActivity()
        if (activity != null) {
            val fragmentManager = activity.getSupportFragmentManager()
            if (loadingDialog != null) {
                loadingDialog!!.show(fragmentManager, "dialogFragment")
            }
        }
    }
}

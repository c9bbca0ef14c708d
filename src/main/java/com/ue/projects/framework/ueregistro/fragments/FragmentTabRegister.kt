/*
 * Builds the create-account screen, checks the form on the device, then registers the user over
 * the network in two steps. First a GET request checks the email, and only if it answers OK is a
 * JSON POST sent to create the account. On success the token and JWT are stored and the fragment
 * is replaced by FragmentRegisterEmailSend. The view fields are looked up once in onCreateView,
 * and every later method reaches the views through them. The flags read from the activity intent
 * decide the RETURN_APP extra and which optional sections are shown. The call order is checkForm,
 * then registerMail, then register, then goToRegisterConfirm, and each request is wrapped in
 * showLoading and dismissLoading.
 */
package com.ue.projects.framework.ueregistro.fragments

import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.util.Log
import java.net.URLEncoder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.HtmlCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.preference.PreferenceManager
import com.google.android.material.textfield.TextInputLayout
import com.ue.projects.framework.library.R
import com.ue.projects.framework.uecomponents.view.UEEditMailLayout
import com.ue.projects.framework.uecomponents.view.UEEditPasswordLayout
import com.ue.projects.framework.uecomponents.view.UEEditTextLayout
import com.ue.projects.framework.ueregistro.UERegistroManager
import com.ue.projects.framework.ueregistro.activity.RegistroActivity
import com.ue.projects.framework.ueregistro.conectividad.interfaces.ConnectionsResponseJSONInterface
import com.ue.projects.framework.ueregistro.conectividad.interfaces.ConnectionsResponseStringInterface
import com.ue.projects.framework.ueregistro.custom.CustomTypefaceSpan
import com.ue.projects.framework.ueregistro.dialog.UEDialogFragmentDatePicker
import com.ue.projects.framework.ueregistro.dialog.UERegistroDialogFragment
import com.ue.projects.framework.ueregistro.listener.GoogleSignInInterface
import com.ue.projects.framework.ueregistro.listener.MicrosoftSignInInterface
import com.ue.projects.framework.ueregistro.listener.OnRegistroEventListener
import com.ue.projects.framework.ueregistro.model.UEResponse
import com.ue.projects.framework.ueregistro.utils.addLinks
import com.ue.projects.framework.ueregistro.utils.UtilParser
import com.ue.projects.framework.ueregistro.utils.UtilUERegistro
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class FragmentTabRegister : Fragment() {

    private var dialogFragment: UERegistroDialogFragment? = null
    private var etEmail: UEEditMailLayout? = null
    private var etPassword: UEEditPasswordLayout? = null
    private var cbAdult: CheckBox? = null
    private var lbLegalText: TextView? = null
    private var lbLegalText2: TextView? = null
    private var btnRegister: Button? = null
    private var btnLoginGoogle: Button? = null
    private var btnLoginMicrosoft: Button? = null
    /**
     * Read from the showNotNowButton intent extra; it only sets whether the not-now button is
     * visible.
     */
    private var hasToShowNotNowButton = false
    /**
     * Holds the typed email between onPause/onSaveInstanceState and onResume, where it is written
     * back into the field.
     */
    private var mEmail: String? = null
    /**
     * True when the activity was opened with GO_CREAR_CUENTA. It decides whether RETURN_APP is set
     * to true on open and reset to false after success or a switch to login.
     */
    private var mForcedCreateAccount = false
    private var lbCommercialCommunications: TextView? = null


    private var lbErrorChecksBoxNoSelected: TextView? = null
    private var lbErrorGenre: TextView? = null
    private var lbErrorBirthDay: TextView? = null
    private var lbErrorNoAcceptTerms: View? = null
    private var containerScroll: NestedScrollView? = null
    private var rgAcceptTerms: RadioGroup? = null
    private var lbSectionSocialLogin: TextView? = null

    private var rbCheckMen: AppCompatRadioButton? = null
    private var rbCheckWomen: AppCompatRadioButton? = null
    private var etBirthDay: UEEditTextLayout? = null
    /**
     * Read from the isFromOffer intent extra and only passed on to FragmentRegisterEmailSend.
     */
    private var isFromOffer = false
    private var containerBirthDay: View? = null
    private var registerEventListener: OnRegistroEventListener? = null
    /**
     * Holds the raw picker date that is stored later; FH_NAC_DEFAULT_VALUE in it means no date was
     * chosen.
     */
    private var lbDateToSend: TextView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_tab_register, container, false)
        // The listener is fetched on each view creation, so the opened event also fires again when
        // the view is recreated.
        registerEventListener = UERegistroManager.getInstance().getRegistroEventInterface()
        registerEventListener?.onEventCreateAccountOpened()
        containerScroll = view.findViewById(R.id.ue_register__container)
        etEmail = view.findViewById(R.id.ue_register__et__email)
        lbErrorChecksBoxNoSelected =
            view.findViewById(R.id.ue_register__lb__checks_error)
        lbErrorGenre = view.findViewById(R.id.ue_register__lb__genre_error)
        lbErrorBirthDay = view.findViewById(R.id.ue_register__lb__birthday_error)
        rgAcceptTerms = view.findViewById(R.id.ue_register__rg__accept_terms)
        lbCommercialCommunications = view.findViewById(R.id.ue_register__lb__info)
        lbErrorNoAcceptTerms =
            view.findViewById(R.id.ue_register__lb__term_accept_error)
        rbCheckMen = view.findViewById(R.id.input_sexo_hombre_registro_unico)
        rbCheckWomen =
            view.findViewById(R.id.input_sexo_mujer_registro_unico)
        etBirthDay = view.findViewById(R.id.texto_fecha_registro_unico)
        containerBirthDay =
            view.findViewById(R.id.ue_register__container__birthday)
        lbDateToSend = view.findViewById(R.id.texto_fecha_registro_unico_toSend)

        // GO_CREAR_CUENTA is read and then written back as false on the activity's intent, so a
        // later recreation of this view does not enter forced mode a second time.
        if (activity?.getIntent() != null) {
            mForcedCreateAccount =
                activity?.getIntent()
                    ?.getBooleanExtra("GO_CREAR_CUENTA", false) == true
            if (mForcedCreateAccount) {
                activity?.getIntent()?.putExtra("RETURN_APP", true)
            }
            activity?.getIntent()?.putExtra("GO_CREAR_CUENTA", false)
            isFromOffer =
                activity?.getIntent()?.getBooleanExtra("isFromOffer", false) == true
            hasToShowNotNowButton =
                activity?.getIntent()?.getBooleanExtra("showNotNowButton", false) == true
        }
        etPassword = view.findViewById(R.id.ue_register__et__password)
        cbAdult = view.findViewById(R.id.ue_register__cb__check_years)
        lbLegalText = view.findViewById(R.id.ue_register__lb__terms_consent)
        lbLegalText2 = view.findViewById(R.id.ue_register__lb__terms_more_info)
        btnRegister = view.findViewById(R.id.ue_register__btn__register)
        lbSectionSocialLogin = view.findViewById(R.id.ue_login__lb__another_option)
        btnLoginGoogle = view.findViewById(R.id.ue_login__btn__google)
        btnLoginMicrosoft = view.findViewById(R.id.ue_login__btn__microsoft)

        // Each pair ties a piece of the label's text to its own click handler: one opens the
        // privacy dialog, the other opens the sectors dialog.
        lbCommercialCommunications?.addLinks(
            arrayOf(
                Pair(getString(R.string.ue_registro_message_comunicaciones_comerciales_privacy),
                     View.OnClickListener {
                         UtilUERegistro.openPrivacyDialog(activity)
                     }
                ),
                Pair(getString(R.string.ue_registro_message_comunicaciones_comerciales_sectors),
                     View.OnClickListener {
                         UtilUERegistro.openSectorsDialog(activity)
                     }
                )
            )
        )

        // LinkMovementMethod lets the clickable spans added to this label receive taps.
        lbLegalText?.movementMethod = LinkMovementMethod.getInstance()
        UtilUERegistro.addLegalLabelClick(lbLegalText, HtmlCompat.fromHtml(
            getString(
                R.string.ue_register_terms_and_cookies
            ), HtmlCompat.FROM_HTML_MODE_LEGACY), activity)
        UtilUERegistro.addLegalLabelClick(lbLegalText2, HtmlCompat.fromHtml(
            getString(
                R.string.ue_register_terms_more
            ), HtmlCompat.FROM_HTML_MODE_LEGACY), activity)
        // The analytics event fires on every tap, but a request starts only if checkForm finds no
        // errors.
        btnRegister?.setOnClickListener {
            registerEventListener?.onEventCreateAccountClicked()
            checkForm()
        }

        // The keyboard's Done action on the password field hides the keyboard and submits the form
        // the same way as the button; returning true consumes the action.
        etPassword?.setOnKeyboardBtnClick(EditorInfo.IME_ACTION_DONE) { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                etPassword?.hideKeyboard(v)
                checkForm()
                return@setOnKeyboardBtnClick true
            }
            return@setOnKeyboardBtnClick false
        }
        // Recuperamos el email guardado en el estado de la instancia
        if (savedInstanceState != null && savedInstanceState.containsKey("mailUser")) {
            mEmail = savedInstanceState.getString("mailUser")
        }
        // Gender and birthday appear only when the manager flag is on and the additional-data
        // service id is not empty. Otherwise all of their views are hidden, and because checkForm
        // and saveAdditionalData test visibility, hidden fields are neither checked nor stored.
        if (UERegistroManager.getInstance().hasToShowGeneroFecha() &&
            !UERegistroManager.getInstance().getDataInterface()?.getIdServiceAditionalData().isNullOrEmpty()) {
            // The "-" placeholder marks that no date has been picked; checkForm treats it as
            // missing.
            lbDateToSend?.text = FH_NAC_DEFAULT_VALUE
            lbDateToSend?.setOnClickListener {
                // The picker starts from the label's current text, so reopening it begins at the
                // last chosen date, or at "-" when none was chosen.
                val dialog = UEDialogFragmentDatePicker(lbDateToSend?.text.toString())
                dialog.setOnClickAceptarFecha { date: String ->
                    setDate(date)
                }
                var fragmentManager: FragmentManager? = null
                if (activity != null) {
                    fragmentManager = activity?.supportFragmentManager
                }
                if (fragmentManager != null) {
                    dialog.show(fragmentManager, getString(R.string.select_date))
                }
            }
        } else {
            rbCheckMen?.visibility = View.GONE
            rbCheckWomen?.visibility = View.GONE
            containerBirthDay?.visibility = View.GONE
            view.findViewById<View>(R.id.radiogroup_genero).visibility = View.GONE
            view.findViewById<View>(R.id.radiogroup_genero_label).visibility = View.GONE
            val uEFechaNac: View? = view.findViewById(R.id.ue_fecha_nac_layout)
            uEFechaNac?.visibility = View.GONE
        }

        // Tapping the error icon on the email field empties it and removes the error.
        etEmail
            ?.findViewById<TextInputLayout>(R.id.ue_text_input_layout)
            ?.apply {
                errorIconDrawable = ContextCompat.getDrawable(context, R.drawable.ic_error)
                setErrorIconOnClickListener {
                    etEmail?.setText("")
                    etEmail?.removeError()
                }
            }
        etPassword
            ?.findViewById<TextInputLayout>(R.id.ue_text_input_layout)
            ?.apply {
                // Gives the password field the show/hide toggle as its end icon, alongside the
                // same clear-on-error-icon behaviour as the email field.
                endIconMode = TextInputLayout.END_ICON_PASSWORD_TOGGLE
                errorIconDrawable = ContextCompat.getDrawable(context, R.drawable.ic_error)
                setErrorIconOnClickListener {
                    etPassword?.setText("")
                    etPassword?.removeError()
                }
            }

        val applicationListener = UERegistroManager.getInstance().getApplicationListener()
        // The benefits section is made visible only when an application listener exists and
        // reports that the feature is on.
        if (applicationListener != null && applicationListener.isElClubEnabled()) {
            view.findViewById<View>(R.id.ue_linear_layout_el_club)?.visibility = View.VISIBLE
            val container = view.findViewById<View>(R.id.signwall_down_up_lay)
            val arrow = view.findViewById<ImageView>(R.id.signwall_icon_down_up)
            val benefits = view.findViewById<View>(R.id.signwall_beneficios_lay)
            container?.setOnClickListener {
                // Any state other than VISIBLE, whether GONE or INVISIBLE, becomes VISIBLE, and
                // VISIBLE becomes GONE; the arrow then follows the new state.
                benefits?.visibility = if (benefits?.visibility != View.VISIBLE) View.VISIBLE else View.GONE
                val arrowIcon = if (benefits?.visibility == View.VISIBLE) {
                    R.drawable.ic_arrow_up
                } else {
                    R.drawable.ic_arrow_down
                }
                arrow?.setImageResource(arrowIcon)
            }
            // text1 carries a trailing space so that the two parts do not run together. For
            // example, a 10-character title gives text1 a length of 11: the regular font covers 0
            // to 11 and the bold font covers 11 to 11 plus the length of text2.
            var text1 = getString(R.string.el_club_ventajas_title) + " "
            val text2 = getString(R.string.el_club_ventajas_title_club_name)
            val tv = view.findViewById<TextView>(R.id.el_club_ventajas_title)
            val ctx = context

            if (tv != null && ctx != null) {
                val fontRegular = ResourcesCompat.getFont(ctx, R.font.barlow_regular)
                val fontBold = ResourcesCompat.getFont(ctx, R.font.barlow_bold)
                val spannable = SpannableStringBuilder(text1 + text2)
                // If either font fails to load, the text is still set but without any spans.
                if (fontRegular != null && fontBold != null) {
                    spannable.setSpan(
                        CustomTypefaceSpan("", fontRegular),
                        0,
                        text1.length,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )

                    spannable.setSpan(
                        CustomTypefaceSpan("", fontBold),
                        text1.length,
                        text1.length + text2.length,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }
                tv.text = spannable
            }
        }


        val btnNotNow = view.findViewById<Button>(R.id.ue_login__btn__not_now)
        // The not-now button reports a cancel to the listener and then goes back through
        // RegistroActivity; with any other activity only the cancel event fires.
        btnNotNow.setOnClickListener {
            registerEventListener?.onCancel()
            (activity as? RegistroActivity)?.handleBack()
        }
        btnNotNow.visibility = if (hasToShowNotNowButton) View.VISIBLE else View.GONE

        // The social buttons hand their clicks to the activity only if it implements the matching
        // sign-in interface; otherwise a tap does nothing.
        if (UERegistroManager.getInstance().isEnableSocialLogin(context)) {
            lbSectionSocialLogin?.visibility = View.VISIBLE
            btnLoginGoogle?.visibility = View.VISIBLE
            btnLoginGoogle?.setOnClickListener {
                (activity as? GoogleSignInInterface)?.onGoogleSignInClicked()
            }
            btnLoginMicrosoft?.visibility = View.VISIBLE
            btnLoginMicrosoft?.setOnClickListener {
                (activity as? MicrosoftSignInInterface)?.onMicrosoftSignInClicked()
            }
        } else {
            btnLoginGoogle?.visibility = View.GONE
            btnLoginMicrosoft?.visibility = View.GONE
            lbSectionSocialLogin?.visibility = View.GONE
        }

        return view
    }

    /**
     * The picker's date is split on "-" and reversed for display: "1990-05-17" shows as
     * "17/05/1990". A value with fewer than three parts is shown as it is. The unsplit string
     * always goes into lbDateToSend, and that is the value stored later. A null date leaves the
     * display field as it was.
     */
    private fun setDate(strDate: String?) {
        if (strDate != null) {
            val separatedDate = strDate.split("-".toRegex()).toTypedArray()
            if (separatedDate.size > 2) {
                etBirthDay?.setText(separatedDate[2] + "/" + separatedDate[1] + "/" + separatedDate[0])
            } else {
                etBirthDay?.setText(strDate)
            }
        }
        lbDateToSend?.text = strDate
    }

    /**
     * The email is saved under "mailUser", the key onCreateView reads back.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.run {
            putString("mailUser", etEmail?.text)
        }
        super.onSaveInstanceState(outState)
    }

    override fun onResume() {
        super.onResume()
        // An empty cached email is not written back, so anything already in the field is kept.
        if (!mEmail.isNullOrEmpty()) {
            etEmail?.text = mEmail
        }
    }

    override fun onPause() {
        super.onPause()
        // A missing field or null text is cached as "", which onResume then ignores.
        mEmail = if (etEmail != null) etEmail?.text ?: "" else ""
    }

    /**
     * A non-empty message puts the error on the email field and scrolls to it; a null or empty
     * message clears the error.
     */
    private fun setErrorMail(errorMail: String?) {
        if (!errorMail.isNullOrEmpty()) {
            etEmail?.setError(errorMail)
            scrollToView(etEmail)
        } else {
            etEmail?.removeError()
        }
    }

    /**
     * Clears all error labels, then runs each check and collects the failing views in order:
     * email, password, age, birthday, gender, terms. With no failures it starts the email check
     * request; otherwise it scrolls to the first failing view. Every failing field shows its own
     * error at the same time.
     */
    private fun checkForm() {
        lbErrorChecksBoxNoSelected?.text = ""
        lbErrorChecksBoxNoSelected?.visibility = View.GONE
        lbErrorGenre?.visibility = View.GONE
        lbErrorBirthDay?.visibility = View.GONE
        lbErrorNoAcceptTerms?.visibility = View.GONE

        val arrayFail = arrayListOf<View?>()
        // Comprobamos el campo mail
        etEmail?.removeError()

        val strEMail = etEmail?.text ?: ""
        if (!UtilUERegistro.isValidEmail(strEMail)) {
            etEmail?.setError(getString(R.string.indicate_valid_email))
            arrayFail.add(etEmail)
        } else {
            etEmail?.removeError()
        }

        // Comprobamos el campo password
        etPassword?.removeError()

        val strPass = etPassword?.text ?: ""
        val passLength = strPass.length
        // Length is the only password rule here: 7 characters fails, 8 passes.
        if (passLength < 8) { // minimo 8 caracteres
            val errorMessage = getString(R.string.pass_length_error)
            etPassword?.setError(errorMessage)
            arrayFail.add(etPassword)
        } else {
            etPassword?.removeError()
        }

        // Comparing with false means a missing checkbox (null) does not count as an error.
        if (cbAdult?.isChecked == false) {
            lbErrorChecksBoxNoSelected?.text =
                getString(R.string.ue_registro_crear_cuenta_error_edad)
            lbErrorChecksBoxNoSelected?.visibility = View.VISIBLE
            arrayFail.add(lbErrorChecksBoxNoSelected)
        }

        // The birthday is required only while its container is visible. Empty text or the "-"
        // placeholder counts as no date.
        if (containerBirthDay != null && containerBirthDay?.visibility == View.VISIBLE && (lbDateToSend?.text == null || lbDateToSend?.text?.isEmpty() == true || FH_NAC_DEFAULT_VALUE == lbDateToSend?.text.toString())) {
            lbErrorBirthDay?.visibility = View.VISIBLE
            arrayFail.add(lbErrorBirthDay)
        }

        // The gender check runs only when the men option is visible and fails when neither radio
        // button is checked.
        if (rbCheckMen?.visibility == View.VISIBLE && rbCheckMen?.isChecked == false && rbCheckWomen?.isChecked == false) {
            lbErrorGenre?.visibility = View.VISIBLE
            arrayFail.add(lbErrorGenre)
        }

        // A checked id of -1 means no button in the group is selected; any answer, yes or no,
        // passes this check.
        if (rgAcceptTerms?.checkedRadioButtonId == -1) {
            lbErrorNoAcceptTerms?.visibility = View.VISIBLE
            arrayFail.add(lbErrorNoAcceptTerms)
        }

        if (arrayFail.isEmpty()) {
            registerMail()
        } else {
            scrollToView(arrayFail[0])
        }
    }


    /**
     * The URL is the portal domain plus a formatted string resource holding the encoded email and
     * the portal code. An OK status goes on to register(). Any other status, or a body that cannot
     * be parsed, goes to showErrorRegisterMail, with an unparseable body turned into a fallback
     * response first.
     */
    private fun registerMail() {
        showLoading()
        val codPortal = UERegistroManager.getInstance().getCodPortal()
        val apiDomain = UtilUERegistro.obtenerDominioPortal()
        val urlCheckMail = apiDomain + getString(
            R.string.url_get_registro_check_mail,
            URLEncoder.encode(etEmail?.text ?: "", "UTF-8"), codPortal
        )
        UERegistroManager.getInstance().getConnectionDataInterface().getStringRequest(urlCheckMail,
           true, object : ConnectionsResponseStringInterface {
                override fun onSuccess(strResponse: String) {
                    // The loading dialog is dismissed before register() shows it again on the OK
                    // path.
                    dismissLoading()
                    val ueResponse = UtilParser.getUeResponse(strResponse)
                    if (ueResponse == null) {
                        val respuesta = UtilUERegistro.getRespuestaIfNotExists(null, context)
                        showErrorRegisterMail(respuesta)
                        return
                    }
                    val correct = "OK" == ueResponse.status
                    if (correct) {
                        register()
                    } else {
                        showErrorRegisterMail(ueResponse)
                    }
                }

                // An error body can still hold a parsable response with a code, which gets the
                // field or dialog handling; anything else shows the generic error.
                override fun onError(strError: String) {
                    dismissLoading()
                    val ueResponse = UtilParser.getUeResponse(strError)
                    if (ueResponse != null) {
                        showErrorRegisterMail(ueResponse)
                    } else {
                        UtilUERegistro.showGenericError(context)
                    }
                }
            })
    }

    /**
     * A single dialog instance is created once and reused for both requests, shown under the tag
     * "dialogFragment" only while an activity is attached.
     */
    private fun showLoading() {
        if (dialogFragment == null) {
            dialogFragment = UERegistroDialogFragment()
        }
        val fragmentManager = activity?.supportFragmentManager
        if (fragmentManager != null) {
            dialogFragment?.show(fragmentManager, "dialogFragment")
        }
    }

    private fun dismissLoading() {
        dialogFragment?.dismiss()
    }

    /**
     * An ERR status shows the generic error. A missing data object or missing "codigo" puts
     * data_error on the email field. Code 41 shows the unsubscribed message. Code 176 opens a
     * dialog with the server's description and a login button. Every other code shows data_error.
     */
    private fun showErrorRegisterMail(ueResponse: UEResponse?) {
        if (ueResponse != null && "ERR" == ueResponse.status) {
            UtilUERegistro.showGenericError(context)
            return
        }
        if (ueResponse == null || ueResponse.data == null || !ueResponse.data.has("codigo")) {
            setErrorMail(getString(R.string.data_error))
            return
        }
        val errorCode = ueResponse.data.optInt("codigo")
        val strResponse = ueResponse.data.optString("descripcion")
        when (errorCode) {
            41 -> setErrorMail(getString(R.string.msg_error_unsuscribed))
            176 -> {
                if (activity != null) {
                    UtilUERegistro.showRegistroDialog(
                        activity,
                        getString(R.string.title_already_exist_account),
                        strResponse,
                        getString(R.string.login_in),
                        {
                            // The login action resets RETURN_APP when in forced mode and moves the
                            // pager to index 0, and only when the host is RegistroActivity.
                            if (activity is RegistroActivity) {
                                if (mForcedCreateAccount) {
                                    activity?.intent?.putExtra(
                                        "RETURN_APP",
                                        false
                                    )
                                }
                                (activity as RegistroActivity).goToViewPagerElement(0)
                            }
                        })
                }
            }
            else -> setErrorMail(getString(R.string.data_error))
        }
    }


    /**
     * Builds the registration body and posts it. The commercial-communications array holds every
     * integer from the numbers_1_11 resource only when the yes button is checked; otherwise it is
     * empty. Both acceptance flags are sent as true, since checkForm only gets this far when the
     * age box is checked. A JSONException dismisses the loading dialog, shows the generic error
     * and sends nothing.
     */
    private fun register() {
        showLoading()
        val apiDomain = UtilUERegistro.obtenerDominioPortal()
        val urlServicioRegistro = apiDomain + getString(R.string.url_post_registro_usuario)

        val eMailUser = etEmail?.text
        val codPortal = UERegistroManager.getInstance().getCodPortal()
        val csp = UERegistroManager.getInstance().getCodCSP()
        val objRequest = JSONObject()
        try {
            val jsonArrayCommunications = JSONArray()
            if (rgAcceptTerms?.checkedRadioButtonId == R.id.ue_register__rb__yes) {
                val arrayNumbers = resources.getIntArray(R.array.numbers_1_11)
                for (nro in arrayNumbers) {
                    jsonArrayCommunications.put(nro)
                }
            }
            objRequest.put("email", eMailUser)
            objRequest.put("pass", etPassword?.text ?: "")
            objRequest.put("portal", codPortal.toInt())
            objRequest.put("aceptaCondicionesLegales", true)
            objRequest.put("aceptaEsMayorDeDieciseis", true)
            objRequest.put("comunicacionesComerciales", jsonArrayCommunications)
            // Portal code "2" also sends aceptaSuscripcionMasMarca, as the string "false" rather
            // than a boolean.
            if ("2" == UERegistroManager.getInstance().getCodPortal()) {
                objRequest.put("aceptaSuscripcionMasMarca", "false")
            }
            // The csp field is added only when the code is not empty, and it is sent as an
            // integer.
            if (!TextUtils.isEmpty(csp)) {
                objRequest.put("csp", csp.toInt())
            }
        } catch (e: JSONException) {
            dismissLoading()
            e.printStackTrace()
            UtilUERegistro.showGenericError(context)
            return
        }

        UERegistroManager.getInstance().getConnectionDataInterface().postJSONRequest(urlServicioRegistro,
            objRequest, true, object : ConnectionsResponseJSONInterface {
                override fun onSuccess(strResponse: JSONObject) {
                    dismissLoading()
                    val ueResponse = UtilParser.getUeResponse(strResponse.toString())
                    // A response without a token shows the generic error whatever its status. With
                    // a token, the token is stored and the JWT is stored only if it is not empty.
                    // The "nil" value is read only when datosAdicionales has a non-null entry for
                    // it; isNull is also true when the key is absent. The token is saved before
                    // the status is checked, so it is kept even when the status is not OK.
                    if (ueResponse?.token != null) {
                        var strNil: String? = null
                        val objAditionalData = ueResponse.datosAdicionales
                        if (objAditionalData != null && !objAditionalData.isNull("nil")) {
                            strNil = objAditionalData.optString("nil")
                        }
                        UERegistroManager.getInstance()
                            .saveToken(context, ueResponse.token)
                        Log.v(TAG, "Token recibido")
                        if (ueResponse.jwt != null && ueResponse.jwt.isNotEmpty()) {
                            UERegistroManager.getInstance()
                                .saveJwt(context, ueResponse.jwt)
                            Log.v(TAG, "JWT recibido")
                        }
                        val register = "OK" == ueResponse.status
                        if (register) {
                            registerEventListener?.onEventRegistered("false", strNil)
                            goToRegisterConfirm(eMailUser)
                        } else {
                            showErrorRegisterPassword(ueResponse)
                        }
                    } else {
                        UtilUERegistro.showGenericError(context)
                        Log.e(TAG, "No se ha recibido ningun token para estar logado...")
                    }
                }

                override fun onError(strError: String) {
                    dismissLoading()
                    UtilUERegistro.showGenericError(context)
                }
            })
    }

    /**
     * Does nothing if the fragment is detached. Otherwise it stores gender and birthday, resets
     * RETURN_APP in forced mode, puts the email on the intent, and replaces the registration
     * container with FragmentRegisterEmailSend. Adding it to the back stack lets back return here.
     */
    fun goToRegisterConfirm(eMailUser: String?) {
        if (activity != null) {
            saveAdditionalData()
            if (mForcedCreateAccount) {
                activity?.intent?.putExtra("RETURN_APP", false)
            }
            activity?.intent?.putExtra("EMAIL_USER_RECIEN_GISTRADO", eMailUser)


            activity?.supportFragmentManager?.beginTransaction()
                ?.setCustomAnimations(
                    R.anim.fragment_slide_right_in,
                    R.anim.fragment_slide_left_out,
                    android.R.anim.slide_in_left,
                    android.R.anim.slide_out_right
                )
                ?.replace(
                    R.id.frameLayoutUERegistro,
                    FragmentRegisterEmailSend.getInstance(eMailUser, false, isFromOffer),
                    "FragmentRegisterEmailSend"
                )
                ?.addToBackStack("FragmentRegisterEmailSend")?.commit()
        }
    }

    /**
     * Writes to the default SharedPreferences only when both the gender and birthday sections are
     * visible. FEC_NACIMIENTO gets the raw picker date, and SEXO gets "H" or "M", or null when
     * neither button is checked. The two values are written in separate edits.
     */
    private fun saveAdditionalData() {
        if (activity != null) {
            if (rbCheckMen?.visibility == View.VISIBLE) {
                if (containerBirthDay?.visibility == View.VISIBLE) {
                    val strNac = lbDateToSend?.text.toString()
                    val preferences = context?.let { PreferenceManager.getDefaultSharedPreferences(it) }
                    preferences?.edit()?.putString("FEC_NACIMIENTO", strNac)?.apply()
                    val sexo = when {
                        rbCheckMen?.isChecked == true -> "H"
                        rbCheckWomen?.isChecked == true -> "M"
                        else -> null
                    }
                    preferences?.edit()?.putString("SEXO", sexo)?.apply()
                }
            }
        }
    }

    /**
     * Register errors are shown on the password field. Codes 1, 41 and 176 use the server's
     * description, falling back to a local string. Any other code puts the description, or the
     * numeric code when there is none, into the invalid_data_detail message. An ERR status or a
     * missing "codigo" shows the generic error.
     */
    private fun showErrorRegisterPassword(ueResponse: UEResponse?) {
        if (ueResponse != null && "ERR" == ueResponse.status) {
            UtilUERegistro.showGenericError(context)
            return
        }
        if (ueResponse == null || ueResponse.data == null || !ueResponse.data.has("codigo")) {
            UtilUERegistro.showGenericError(context)
            return
        }
        val errorCode = ueResponse.data.optInt("codigo")
        when (errorCode) {
            1 -> setRegisterError(ueResponse.data.optString("descripcion", getString(R.string.data_input_error)))
            41 -> setRegisterError(ueResponse.data.optString("descripcion", getString(R.string.user_is_unsubscribed)))
            176 -> setRegisterError(ueResponse.data.optString("descripcion", getString(R.string.user_already_exist)))
            else -> setRegisterError(getString(R.string.invalid_data_detail, ueResponse.data.optString("descripcion", errorCode.toString())))
        }
    }

    private fun setRegisterError(errorMail: String?) {
        if (!errorMail.isNullOrEmpty()) {
            etPassword?.setError(errorMail)
        } else {
            etPassword?.removeError()
        }
    }

    /**
     * Focuses the view and scrolls only when it is not at least partly inside the visible area.
     * The scroll is posted so that it runs after the current layout pass and targets the view's
     * top edge.
     */
    private fun scrollToView(view: View?) {
        view?.requestFocus()
        val scrollBounds = Rect()
        containerScroll?.getHitRect(scrollBounds)
        if (view != null && !view.getLocalVisibleRect(scrollBounds)) {
            Handler().post {
                containerScroll?.smoothScrollTo(
                    0,
                    view.top
                )
            }
        }
    }

    companion object {

        /**
         * The placeholder shown and checked when no birth date has been picked.
         */
        const val FH_NAC_DEFAULT_VALUE = "-"

        const val TAG = "FragmentRegister"
        /**
         * The arguments bundle is empty; the fragment takes its options from the activity intent
         * instead.
         */
        fun getInstance(): FragmentTabRegister {
            val args = Bundle()
            val fragment = FragmentTabRegister()
            fragment.arguments = args
            return fragment
        }
    }
}

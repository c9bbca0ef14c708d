/*
 * Drives the email step of login: the user types an address, and the fragment trims and validates
 * it before opening the password step. onViewCreated first calls initLanzar to bind the view
 * fields, then prefills the email and wires the keyboard Done action and the Next button to
 * checkMailLogin. checkMailLogin writes the trimmed address back into the field and, if it is
 * valid, replaces frameLayoutLogin with the password fragment. Social buttons are shown or hidden
 * by a manager flag, and their clicks go to the host activity. onResume can overwrite the field
 * with an email from the activity's intent extras.
 */
package com.ue.projects.framework.ueregistro.fragments

import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment

import com.google.android.material.textfield.TextInputLayout
import com.ue.projects.framework.library.R
import com.ue.projects.framework.uecomponents.view.UEEditMailLayout
import com.ue.projects.framework.ueregistro.UERegistroManager
import com.ue.projects.framework.ueregistro.custom.CustomTypefaceSpan
import com.ue.projects.framework.ueregistro.dialog.UERegistroDialogFragment
import com.ue.projects.framework.ueregistro.listener.GoogleSignInInterface
import com.ue.projects.framework.ueregistro.listener.MicrosoftSignInInterface
import com.ue.projects.framework.ueregistro.listener.OnRegistroEventListener
import com.ue.projects.framework.ueregistro.model.UEResponse
import com.ue.projects.framework.ueregistro.utils.UtilUERegistro

import org.json.JSONException

class FragmentTabLoginMail : Fragment() {

    /**
     * Copied from the manager in initLanzar; the value "2" hides the LinkedIn button, and null or
     * empty leaves it as the layout defines it.
     */
    private var codPortal: String? = null
    //FACEBOOK
    private var btnLoginFacebook: Button? = null

    //LINKEDIN
    private var btnLoginLinkedIn: Button? = null
    //GOOGLE
    private var btnLoginGoogle: Button? = null
    /**
     * These view fields stay null until initLanzar binds them, so each use below checks for null
     * first.
     */
    private var btnLoginMicrosoft: Button? = null
    private var btnLogin: Button? = null
    private var inputEmail: UEEditMailLayout? = null
    private var lbSectionSocialLogin: TextView? = null

    /**
     * Taken from the manager's registroEventInterface; it is told about a Next click before the
     * email is validated.
     */
    private var listener: OnRegistroEventListener? = null
    private var dialogFragment: UERegistroDialogFragment? = null

    /**
     * Inflates without attaching; the container is passed only so the root gets its layout params.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_tab_login_email, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run first: it reads the created view and fills every field that the steps below
        // null-check.
        this.initLanzar()

        // Prefills from the KEY_MAIL_USER argument; if the key holds a null string, the field gets
        // an empty string.
        if (this.arguments != null && this.arguments!!.containsKey(KEY_MAIL_USER) && this.inputEmail != null) {

            this.inputEmail!!.setText(this.arguments?.getString(KEY_MAIL_USER) ?: "")
        }

        if (this.inputEmail != null) {
            // Only IME_ACTION_DONE is consumed (returns true); any other action returns false, so
            // the default editor handling still runs.
            var editorActionListener = TextView.OnEditorActionListener { v, actionId, event ->
                if(actionId == EditorInfo.IME_ACTION_DONE) {
                    if (this.inputEmail != null) {
                        this.inputEmail!!.hideKeyboard(view)
                    }
                    this.checkMailLogin()
                    return@OnEditorActionListener true
                }
                false
            }
            this.inputEmail!!.setOnKeyboardBtnClick(EditorInfo.IME_ACTION_DONE,  editorActionListener)
        }



        if (!TextUtils.isEmpty(this.codPortal)) {
            if ("2" == this.codPortal) {
                if (this.btnLoginLinkedIn != null) {
                    this.btnLoginLinkedIn!!.visibility = View.GONE
                }
            }
        }


        if (this.btnLogin != null) {
            // The listener is notified on every click, even when the email then fails validation.
            this.btnLogin!!.setOnClickListener {
                if (this.listener != null) {
                    this.listener!!.onEventLoginNextClicked()
                }

                this.checkMailLogin()
            }
        }


        // The error icon on the inner TextInputLayout clears both the text and the error; the safe
        // calls skip this if the field or that id is absent.
        with (this.inputEmail?.findViewById<TextInputLayout>(R.id.ue_text_input_layout)) {
            this?.let {
                it.errorIconDrawable =  ContextCompat.getDrawable(it.context, R.drawable.ic_error)
                it.setErrorIconOnClickListener {
                    this@FragmentTabLoginMail.inputEmail?.setText("")
                    this@FragmentTabLoginMail.inputEmail?.removeError()
                }
            }
        }




        // When the flag is set, both the Google and Microsoft buttons and the section label become
        // visible.
        if (UERegistroManager.getInstance().isEnableSocialLogin(this.context)) {
            if (this.lbSectionSocialLogin != null) {
                this.lbSectionSocialLogin!!.visibility = View.VISIBLE
            }

            if (this.btnLoginGoogle != null) {
                this.btnLoginGoogle!!.visibility = View.VISIBLE
            }

            if (this.btnLoginGoogle != null) {
                this.btnLoginGoogle!!.setOnClickListener {
                    // The activity is read when the click happens; if the host does not implement
                    // GoogleSignInInterface, the click does nothing.
                    val activity = activity;
                    if (activity is GoogleSignInInterface) {
                        activity.onGoogleSignInClicked()
                    }
                }
            }
            if (this.btnLoginMicrosoft != null) {
                this.btnLoginMicrosoft!!.visibility = View.VISIBLE
            }

            if (this.btnLoginMicrosoft != null) {
                this.btnLoginMicrosoft!!.setOnClickListener {
                    // Same pattern as Google: the click is ignored unless the host implements
                    // MicrosoftSignInInterface.
                    val activity = activity;
                    if (activity is MicrosoftSignInInterface) {
                        activity.onMicrosoftSignInClicked()
                    }
                }
            }
        } else {
            // If enableSocialLogin == false, hide the google and microsoft button
            if (this.btnLoginGoogle != null) {
                this.btnLoginGoogle!!.visibility = View.GONE
            }

            if (this.btnLoginMicrosoft != null) {
                this.btnLoginMicrosoft!!.visibility = View.GONE
            }

            if (this.lbSectionSocialLogin != null) {
                this.lbSectionSocialLogin!!.visibility = View.GONE
            }
        }

        val listener =  (UERegistroManager.getInstance().applicationListener)
        // The club section is shown only when an application listener exists and reports the club
        // as enabled.
        if (listener != null && listener.isElClubEnabled()) {
            view.findViewById<View>(R.id.ue_linear_layout_el_club)?.let {
                it.visibility = View.VISIBLE
            }
            val signwall_beneficios_lay = view.findViewById<View>(R.id.signwall_down_up_lay)
            val signwall_icon = view.findViewById<ImageView>(R.id.signwall_icon_down_up)
            val signwall_lay = view.findViewById<View>(R.id.signwall_beneficios_lay)
            if(signwall_beneficios_lay != null) {
                // Toggles the benefits panel, then picks the arrow from the new state: a
                // now-visible panel gets the up arrow.
                signwall_beneficios_lay.setOnClickListener {
                    if(signwall_lay != null) {
                        signwall_lay.visibility =
                            if (signwall_lay.visibility == View.VISIBLE) View.GONE else View.VISIBLE
                    }
                    val arrowIcon = if (signwall_lay?.visibility == View.VISIBLE) R.drawable.ic_arrow_up else R.drawable.ic_arrow_down
                    signwall_icon?.setImageResource(arrowIcon)
                }
            }
            val el_club_ventajas_title = getString(R.string.el_club_ventajas_title)
            val el_club_ventajas_title_club_name = getString(R.string.el_club_ventajas_title_club_name)
            // The trailing space belongs to the first span. For example, a 10-character title
            // gives the regular font on 0..11 and the bold font on 11..11 plus the name's length.
            val ventajas_title = "$el_club_ventajas_title "
            val name = "$el_club_ventajas_title_club_name"
            val landing = view.findViewById<TextView>(R.id.el_club_ventajas_title)
            if( landing != null && context != null) {
                context?.let {
                    val regular_font: Typeface? = ResourcesCompat.getFont(it, R.font.barlow_regular)
                    val bold_font: Typeface? = ResourcesCompat.getFont(it, R.font.barlow_bold)
                    val spanText = SpannableStringBuilder(ventajas_title + name)
                    // If either font fails to load, the text is still set, but without any spans.
                    if(regular_font != null && bold_font != null) {
                        spanText.setSpan(CustomTypefaceSpan("", regular_font), 0,
                            ventajas_title.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                        spanText.setSpan(CustomTypefaceSpan("", bold_font), ventajas_title.length,
                            ventajas_title.length + name.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    }
                    landing.text = spanText
                }
            }
        }
    }

    /**
     * Runs on every resume. While the extra is present, it replaces whatever is in the field,
     * including an argument prefill or the user's own edits.
     */
    override fun onResume() {
        super.onResume()
        if (this.activity != null) {
            if (this.btnLogin != null) {
                // Moves focus to the button, so the email field does not hold focus when the
                // fragment resumes.
                this.btnLogin!!.requestFocus()
            }
            val extras = activity?.intent?.extras

            var correoCaptured: String? = ""
            if (extras != null) {
                correoCaptured = extras.getString("EMAIL_USER_RECIEN_GISTRADO")
            }

            // Null and empty are both normalized to "", which makes the !! below hold.
            if (TextUtils.isEmpty(correoCaptured)) {
                correoCaptured = ""
            }

            if (correoCaptured!!.isNotEmpty() && this.inputEmail != null) {
                this.inputEmail!!.setText(correoCaptured)
            }
        }
    }

    /**
     * Calls view!!, so it is only valid after onCreateView has returned a view.
     */
    private fun initLanzar() {
        this.inputEmail = view!!.findViewById(R.id.ue_login__et__email)
        this.btnLogin = view!!.findViewById(R.id.ue_login__btn__next)
        // The explicit non-null Button type means the layout must contain this id, or the
        // assignment throws.
        val btnLoginLinkedin : Button = view!!.findViewById(R.id.ue_login__btn__linkedin)
        this.btnLoginLinkedIn = btnLoginLinkedin

        this.btnLoginGoogle = view!!.findViewById(R.id.ue_login__btn__google)
        this.btnLoginMicrosoft = view!!.findViewById(R.id.ue_login__btn__microsoft)
        this.btnLoginFacebook = view!!.findViewById(R.id.ue_login__btn__facebook)

        this.lbSectionSocialLogin = view!!.findViewById(R.id.ue_login__lb__another_option)
        this.listener = UERegistroManager.getInstance().registroEventInterface
        this.codPortal = UERegistroManager.getInstance().codPortal
    }

    /**
     * Any previous error is cleared first, so a valid retry never leaves a stale message.
     */
    private fun checkMailLogin() {
        if (this.inputEmail != null) {
            this.inputEmail!!.removeError()
        }

        // Trims the field as a side effect, so the user sees the same value that is validated.
        val mailUser = this.obtainMailUser()
        if (UtilUERegistro.isValidEmail(mailUser)) {
            goToLoginPassword(mailUser)
        } else {
            this.setErrorMail(getString(R.string.indicate_valid_email))
        }
    }


    /**
     * Maps a server reply to UI. Status ERR shows the generic error. Otherwise data.codigo
     * decides: 187 opens the conditions fragment, 17 opens the email-sent screen, 404 shows the
     * invalid-data text, and any other code shows the server's descripcion if there is one. A
     * missing codigo also shows invalid-data. JSON read errors propagate to the caller.
     */
    @Throws(JSONException::class)
    private fun showErrorLoginMail(jsonResponse: UEResponse?) {
        //jsonResponse.status == ERR
        if (jsonResponse != null && "ERR" == jsonResponse.status) {
            //MOSTRAR error genérico
            UtilUERegistro.showGenericError(context)
            return
        }

        var code = -1
        if (jsonResponse != null && jsonResponse.data != null && jsonResponse.data.has("codigo")) {
            code = jsonResponse.data.getInt("codigo")

            var notPedirTelef = false
            if (jsonResponse.data.has("datosAdicionales") && jsonResponse.data.getJSONObject("datosAdicionales").has("pedirTelefono")) {
                notPedirTelef = jsonResponse.data.getJSONObject("datosAdicionales").getBoolean("pedirTelefono")
            }

            when (code) {
                187 -> {
                    goToFragment(FragmentTabLoginPasswordConditions.getInstance(this.obtainMailUser()), "FragmentLoginConditions")
                }
                17 -> {
                    goToFragment(FragmentRegisterEmailSend.getInstance(this.inputEmail?.text ?: "", true, false), "FragmentRegisterEmailSend")
                }
                404 -> {
                    this.setErrorMail(getString(R.string.invalid_data_create_acount))
                }
                else -> if (jsonResponse.data.has("descripcion")) {
                    this.setErrorMail(jsonResponse.data.getString("descripcion"))
                } else {
                    this.setErrorMail(getString(R.string.invalid_data_create_acount))
                }
            }
        } else {
            this.setErrorMail(getString(R.string.invalid_data_create_acount))
        }
    }

    /**
     * Null or empty text removes the error instead of showing a blank one.
     */
    private fun setErrorMail(errorText: String?) {
        if (TextUtils.isEmpty(errorText) && this.inputEmail != null) {
            this.inputEmail!!.removeError()
        } else if (this.inputEmail != null) {
            this.inputEmail!!.setError(errorText)
        }
    }

    /**
     * Does nothing while detached. A FragmentTabLoginPassword goes into frameLayoutLogin through
     * the child manager; every other fragment replaces frameLayoutUERegistro through the
     * activity's manager.
     */
    private fun goToFragment(fragment: Fragment, tag: String) {
        if (this.activity != null) {
            val container = if (fragment is FragmentTabLoginPassword) R.id.frameLayoutLogin else R.id.frameLayoutUERegistro
            val manager = if (fragment is FragmentTabLoginPassword) this.childFragmentManager else this.activity!!.supportFragmentManager
            manager.beginTransaction()
                    .setCustomAnimations(R.anim.fragment_slide_right_in, R.anim.fragment_slide_left_out,
                                         android.R.anim.slide_in_left, android.R.anim.slide_out_right)
                    .replace(container, fragment, tag)
                    .addToBackStack(tag)
                    .commit()
        }
    }

    /**
     * Unlike goToFragment, this uses the parent manager, so the password step replaces this
     * fragment inside frameLayoutLogin.
     */
    private fun goToLoginPassword(mail: String?) {
        this.parentFragmentManager.beginTransaction()
                .setCustomAnimations(R.anim.fragment_slide_right_in, R.anim.fragment_slide_left_out,
                                     android.R.anim.slide_in_left, android.R.anim.slide_out_right)
                .replace(R.id.frameLayoutLogin, FragmentTabLoginPassword.getInstance(mail, false), "FragmentTabLoginPassword")
                .addToBackStack("FragmentTabLoginPassword")
                .commit()
    }

    private fun obtainMailUser(): String? {
        if (this.inputEmail?.text != null) {
            val value = this.inputEmail!!.text!!
            var startIndex = 0
            var endIndex = value.length - 1
            var startFound = false

            // Trim whitespace and control characters from both ends
            while (startIndex <= endIndex) {
                // Scans forward until the first kept character, then scans backward from the end
                // until the last kept one.
                val index = if (!startFound) startIndex else endIndex
                val match = value[index] <= ' '
                if (!startFound) {
                    if (!match) {
                        startFound = true
                    } else {
                        startIndex++
                    }
                } else {
                    if (!match) {
                        break
                    }
                    endIndex--
                }
            }

            // For all-blank input, startIndex ends at the length and endIndex one below it, so the
            // field becomes empty. Empty input skips the loop.
            this.inputEmail!!.setText(value.subSequence(startIndex, endIndex + 1).toString())
        }

        // Reads the field again, so callers get the trimmed value that was just written back.
        return if (this.inputEmail != null) this.inputEmail!!.text else null
    }

    companion object {

        /**
         * Argument key read in onViewCreated to prefill the email.
         */
        const val KEY_MAIL_USER = "mailUser"

        /**
         * Arguments are set but carry no key, so no prefill happens.
         */
        fun getInstance(): FragmentTabLoginMail {
            val args = Bundle()

            val fragment = FragmentTabLoginMail()
            fragment.arguments = args
            return fragment
        }

        fun getInstance(mailUser: String?): FragmentTabLoginMail {
            val args = Bundle()
            // A null mail leaves the key absent, which behaves like the no-argument factory.
            if (mailUser != null) {
                args.putString(KEY_MAIL_USER, mailUser)
            }
            val fragment = FragmentTabLoginMail()
            fragment.arguments = args
            return fragment
        }

        const val TAG: String = "FragmentTabLoginMail"
    }

}

/*
 * First step of the login flow: the user enters an email, which is trimmed, validated and passed
 * to the password screen. Social login buttons appear when a stored preference enables them.
 * onViewCreated finds the views, prefills the email from the arguments and wires the keyboard's
 * done action, the next button, the error icon and the social buttons. onResume runs afterwards
 * and can overwrite that prefilled email with one from the activity's intent. The social buttons
 * do not log in themselves; they post an event on the default EventBus for another component to
 * handle.
 */
package unnamed

import android.os.Bundle
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.gi.elmundo.main.R
import com.google.android.material.textfield.TextInputLayout
import com.ue.projects.framework.uecomponents.view.UEEditMailLayout
import org.greenrobot.eventbus.EventBus

class LoginEmailFragment : Fragment() {
    var emailLayout: UEEditMailLayout? = null
    private var nextButton: Button? = null
    private var googleButton: Button? = null
    private var microsoftButton: Button? = null
    private var linkedinButton: Button? = null
    private var anotherOptionLabel: TextView? = null
    private var loginMode: String? = null
    @JvmField
    var brandConfig: AnalyticsHelper? = null

    /**
     * Trims the text in place, then accepts it only if it matches Android's email pattern and is
     * at most 60 characters long. Otherwise the error message is shown on the field.
     */
    fun submitEmail() {
        emailLayout?.clearError()
        emailLayout?.getText()?.let { source ->
            emailLayout?.let { layout ->
                val trimmed = source.trim { it <= ' ' }
                layout.setText(trimmed)
            }
        }
        val email = emailLayout?.getText()
        if (Patterns.EMAIL_ADDRESS.matcher(email).matches() && email!!.length <= 60) {
            with(parentFragmentManager) {
                beginTransaction().apply {
                    setCustomAnimations(
                        R.anim.fragment_slide_right_in,
                        R.anim.fragment_slide_left_out,
                        android.R.anim.slide_in_left,
                        android.R.anim.slide_out_right
                    )
                    // The password screen gets the email under "mailUser" and false under
                    // "datosAdicionales". The same tag names both the fragment and the back stack
                    // entry, so Back returns here.
                    val fragment = LoginPasswordFragment2()

                    val bundle = Bundle()
                    bundle.putString("mailUser", email)
                    bundle.putBoolean("datosAdicionales", false)

                    fragment.arguments = bundle
                    replace(R.id.frameLayoutLogin, fragment, "FragmentTabLoginPassword")
                    addToBackStack("FragmentTabLoginPassword")
                    commit()
                }
            }
        } else {
            val mail = getString(R.string.indicate_valid_email)
            // An empty message string clears the error instead of showing a blank one.
            if (mail.isNotEmpty()) {
                emailLayout?.setError(mail)
            } else {
                emailLayout?.clearError()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_tab_login_email, container, false)
    }

    override fun onResume() {
        super.onResume()
        if (activity != null) {
            nextButton?.requestFocus()
            // If the intent has no such extra, the field stays as it was; if it has one, it
            // replaces any email set from the arguments.
            var emailUsuarioRegistrado = ""
            activity
                ?.intent?.let {
                    it.extras?.let {
                        emailUsuarioRegistrado = it
                            .getString(
                                "EMAIL_USER_RECIEN_GISTRADO"
                            ) ?: ""
                    }
                }
            if (emailUsuarioRegistrado.isNullOrEmpty()) {
                emailUsuarioRegistrado = ""
            }
            if (emailUsuarioRegistrado.isNotEmpty()) {
                emailLayout?.setText(emailUsuarioRegistrado)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        anotherOptionLabel = view.findViewById(R.id.ue_login__lb__another_option)
        linkedinButton = view.findViewById(R.id.ue_login__btn__linkedin)
        googleButton = view.findViewById(R.id.ue_login__btn__google)
        microsoftButton = view.findViewById(R.id.ue_login__btn__microsoft)
        val facebooBtn: Button? = view.findViewById(R.id.ue_login__btn__facebook)
        emailLayout = view.findViewById(R.id.ue_login__et__email)
        nextButton = view.findViewById(R.id.ue_login__btn__next)
        brandConfig = UERegistroManager.analyticsHelper
        loginMode = UERegistroManager.getInstance().portal

        // A missing key leaves the field untouched; a null value sets empty text.
        if (arguments != null && arguments?.containsKey("mailUser") == true) {
            emailLayout?.setText(arguments?.getString("mailUser") ?: "")
        }
        emailLayout?.let { layout ->
            val listener = EmailEditorActionListener(this, view)
            // Routes the keyboard's done action to the listener built with this fragment and its
            // view.
            layout.editText?.imeOptions = EditorInfo.IME_ACTION_DONE
            layout.editText?.setOnEditorActionListener(listener)
        }
        // Portal "2" hides the LinkedIn button; any other value, including null, leaves it as laid
        // out.
        if (!loginMode.isNullOrEmpty() && "2" == loginMode) {
            linkedinButton?.visibility = View.GONE
        }
        nextButton?.setOnClickListener {
            submitEmail()
        }
        emailLayout?.findViewById<TextInputLayout>(R.id.ue_text_input_layout)?.let { et ->
            et.setErrorIconDrawable(et.context.getDrawable(R.drawable.ic_error))
            // Tapping the error icon clears the error and moves the cursor to the end of the text.
            et.setErrorIconOnClickListener {
                emailLayout?.clearError()
                emailLayout?.getText()?.length
                    ?.let { emailLayout?.editText?.setSelection(it) }
            }
        }

        val preferences = UERegistroManager.getPreferences(context)
        // A missing preferences object or key counts as false, which hides the social options.
        val showSocialLogin = preferences?.getBoolean("pref_slogin_enable", false)
        if (showSocialLogin == true) {
            anotherOptionLabel?.visibility = View.VISIBLE
            googleButton?.visibility = View.VISIBLE
            googleButton?.setOnClickListener {
                EventBus.getDefault().post(LoginFragmentDialogMessageEvent(isSocialLogin = true, google = true, linkedIn = false))
            }
            microsoftButton?.visibility = View.VISIBLE
            microsoftButton?.setOnClickListener {
                EventBus.getDefault().post(LoginFragmentDialogMessageEvent(isSocialLogin = true, google = false, linkedIn = true))
            }
        }else{
            googleButton?.visibility = View.GONE
            microsoftButton?.visibility = View.GONE
            anotherOptionLabel?.visibility = View.GONE
        }
        UERegistroManager.getInstance()
    }
}

/*
 * Runs the login step for a user whose e-mail is already known and who only has to type a
 * password. getInstance stores the e-mail and a phone flag in the arguments, and onViewCreated
 * reads them back, fills the e-mail label and wires the controls. The login button and the
 * keyboard Done action both lead to btnAction, which reports an event and passes the credentials
 * to the hosting RegistroActivity. The remind button pushes FragmentTabRemindPass onto the back
 * stack, while tapping the e-mail area pops back. The host can show or clear an error on the
 * password field with setErrorLogin.
 */
package com.ue.projects.framework.ueregistro.fragments

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.textfield.TextInputLayout.END_ICON_PASSWORD_TOGGLE
import com.ue.projects.framework.library.R
import com.ue.projects.framework.uecomponents.view.UEEditPasswordLayout
import com.ue.projects.framework.ueregistro.UERegistroManager
import com.ue.projects.framework.ueregistro.activity.RegistroActivity
import com.ue.projects.framework.ueregistro.listener.OnRegistroEventListener
import com.ue.projects.framework.ueregistro.utils.UtilUERegistro

/**
 * Form para que el usuario que ya está registrado pueda realizar el login
 * introduciendo su password.
 *
 * Obligatoriedad campos:
 * - password: obligatorio
 */

class FragmentTabLoginPassword : Fragment() {

    /**
     * Found in onViewCreated and null until then; every use goes through ?., so calls made earlier
     * do nothing.
     */
    private var lbEmailRegister: TextView? = null
    private var etPassword: UEEditPasswordLayout? = null
    private var btnRemindPassword: Button? = null
    private var btnLogin: Button? = null

    /**
     * Read from the "datosAdicionales" argument in onViewCreated, and stays false when that key is
     * absent.
     */
    private var requirePhone = false
    private var migratePeriod: String? = null

    companion object {
        const val TAG = "FragmentTabLoginPassword"
        /**
         * Keeps its inputs in the arguments Bundle instead of constructor parameters, so they are
         * still there when the system recreates the fragment.
         */
        fun getInstance(mailUser: String?, requirePhone: Boolean): FragmentTabLoginPassword {
            val fragment = FragmentTabLoginPassword()
            val args = Bundle()
            args.putString("mailUser", mailUser)
            args.putBoolean("datosAdicionales", requirePhone)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(
            R.layout.fragment_tab_login_password,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // May be null, and then each event call on it is skipped; both login paths below capture
        // this same reference.
        val registroEventInterface = UERegistroManager.getInstance().getRegistroEventInterface()
        registroEventInterface?.onEventLoginPasswordOpened()

        lbEmailRegister = view.findViewById(R.id.ue_login__lb__email)
        etPassword = view.findViewById(R.id.ue_login__et__password)
        btnRemindPassword = view.findViewById(R.id.ue_login__btn__remind_pass)
        btnLogin = view.findViewById(R.id.ue_login__btn__next)

        // Checked with containsKey, so the label keeps its layout text when the fragment was built
        // without getInstance.
        if (arguments?.containsKey("mailUser") == true) {
            val mailUser = arguments?.getString("mailUser")
            lbEmailRegister?.text = mailUser
        }
        if (arguments?.containsKey("datosAdicionales") == true) {
            requirePhone = arguments?.getBoolean("datosAdicionales", false) == true
        }

        // The button and the Done key both end in btnAction, so a change to the login call affects
        // both.
        btnLogin?.setOnClickListener { button ->
            UtilUERegistro.preventMultiClick(button)
            btnAction(registroEventInterface)
        }

        // The lambda returns true only for IME_ACTION_DONE, after hiding the keyboard and starting
        // login; other action ids return false.
        etPassword?.setOnKeyboardBtnClick(EditorInfo.IME_ACTION_DONE) { _: TextView, actionId: Int, _: KeyEvent? ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                etPassword?.hideKeyboard(view)
                btnAction(registroEventInterface)
                return@setOnKeyboardBtnClick true
            }
            return@setOnKeyboardBtnClick false
        }
        // Passes the e-mail shown in the label and uses this fragment's TAG as the back-stack
        // name, so back returns here.
        btnRemindPassword?.setOnClickListener {
            goToFragment(
                fragment = FragmentTabRemindPass.getInstance(lbEmailRegister?.text.toString()),
                tag = FragmentTabLoginPassword.TAG
            )
        }
        // Pops the back stack at once, returning to the entry that pushed this fragment.
        view.findViewById<View>(R.id.ue_login__container__data_email)?.setOnClickListener {
            parentFragmentManager.popBackStackImmediate()
        }

        // The toggle and error icon belong to the TextInputLayout inside the custom view; if it is
        // not found, this setup is skipped.
        val textInputLayout = etPassword?.findViewById<View>(R.id.ue_text_input_layout) as TextInputLayout?

        textInputLayout?.endIconMode = END_ICON_PASSWORD_TOGGLE

        textInputLayout?.let {
            it.endIconMode = END_ICON_PASSWORD_TOGGLE
            it.errorIconDrawable = ContextCompat.getDrawable(it.context, R.drawable.ic_error)
            // Tapping the error icon clears both the typed password and the error.
            it.setErrorIconOnClickListener {
                etPassword?.setText("")
                etPassword?.removeError()
            }

        }
    }

    /**
     * Fires the init-session event first, then logs in with the label's e-mail, the password or ""
     * when the field is missing, an empty third argument and false. Nothing is called when the
     * fragment has no activity.
     */
    private fun btnAction(instance: OnRegistroEventListener?) {
        instance?.onEventLoginPasswordInitSessionClicked()
        val activity = activity as RegistroActivity?
        activity?.loginWithCredentials(
            lbEmailRegister?.text.toString(),
            etPassword?.text ?: "",
            "",
            false
        )
    }

    /**
     * Returns "" instead of null before the view is created.
     */
    fun getInputPasswordText(): String {
        return etPassword?.text ?: ""
    }

    /**
     * A null or empty message clears the error; any other text is shown on the password field.
     */
    fun setErrorLogin(strError: String?, code: Int) {
        if (strError.isNullOrEmpty()) {
            etPassword?.removeError()
        } else {
            etPassword?.setError(strError)
        }
    }

    private fun isPasswordValid(): Boolean {
        var isNotValid: Boolean

        etPassword?.removeError()
        etPassword?.text.let {
            isNotValid = it.isNullOrEmpty()
            if (isNotValid) {
                etPassword?.setError(getString(R.string.invalid_data))
            } else {
                etPassword?.removeError()
            }
        }
        return isNotValid
    }

    /**
     * Replaces the content of frameLayoutUERegistro and records the transaction under tag. The
     * four animations are enter, exit, pop-enter and pop-exit, so going back slides the opposite
     * way.
     */
    private fun goToFragment(fragment: Fragment, tag: String) {
        activity?.let {
            (it as FragmentActivity?)?.supportFragmentManager?.beginTransaction()
                ?.setCustomAnimations(
                    R.anim.fragment_slide_right_in,
                    R.anim.fragment_slide_left_out,
                    android.R.anim.slide_in_left,
                    android.R.anim.slide_out_right
                )
                ?.replace(R.id.frameLayoutUERegistro, fragment, tag)
                ?.addToBackStack(tag)
                ?.commit()
        }
    }
}

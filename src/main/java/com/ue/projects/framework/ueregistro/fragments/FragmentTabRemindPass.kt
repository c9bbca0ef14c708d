/*
 * Collects an email address and asks the portal's backend to send a password-recovery message to
 * it. onCreateView fills the field from the "mailUser" argument, or, for a logged-in user with a
 * stored email, locks it to that email. The send button runs checkMailRecoverLogin, which
 * validates the address, shows a loading dialog and posts the email and portal code as JSON. On
 * success the returned token is stored in SharedPreferences. A logged-in user is then logged out
 * and shown a dialog that finishes the activity, while anyone else goes to the confirmation
 * screen; errors close the dialog and show a generic error.
 */
package com.ue.projects.framework.ueregistro.fragments

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.util.Log
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.google.android.material.textfield.TextInputLayout
import com.ue.projects.framework.library.R
import com.ue.projects.framework.uecomponents.view.UEEditMailLayout
import com.ue.projects.framework.ueregistro.UERegistroManager
import com.ue.projects.framework.ueregistro.conectividad.interfaces.ConnectionsResponseJSONInterface
import com.ue.projects.framework.ueregistro.dialog.UERegistroDialogFragment
import com.ue.projects.framework.ueregistro.listener.GoogleSignInInterface
import com.ue.projects.framework.ueregistro.model.UEResponse
import com.ue.projects.framework.ueregistro.utils.UtilParser
import com.ue.projects.framework.ueregistro.utils.UtilUERegistro

import org.json.JSONException
import org.json.JSONObject

/**
 * Pantalla para permitir insertar el mail del usuario para enviar el mail
 * de recuperacion de contraseña
 */
open class FragmentTabRemindPass : UeRegisterBaseFragment() {

    /**
     * Custom email field whose text is both validated and sent in the request body; errors are
     * shown on it with setError and cleared with removeError.
     */
    private var etEmail: UEEditMailLayout? = null

    private var btnSend: Button? = null
    private var btnBack: Button? = null

    private var lbSubtitle: TextView? = null
    /**
     * Read from the manager singleton in onCreateView, so it is set before any send; it is sent as
     * an integer and also passed to logout.
     */
    internal var codPortal: String? = null

    //Se usa un DialogFragment para la carga
    private var dialogFragment: UERegistroDialogFragment? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_tab_login_remind_pass, container, false)
        codPortal = UERegistroManager.getInstance().codPortal

        etEmail = view.findViewById(R.id.ue_login_remind__et__email)
        btnSend = view.findViewById(R.id.ue_login_remind__btn__send)
        btnBack = view.findViewById(R.id.ue_login_remind__btn__back_login)

        arguments?.let {
            // This is the key getInstance writes, so an instance built there opens with the email
            // already filled in.
            if (it.containsKey("mailUser")) {
                etEmail?.setText(arguments?.getString("mailUser"))
            }
        }

        // Icono de error que limpia el campo al pulsarlo
        etEmail?.findViewById<TextInputLayout>(R.id.ue_text_input_layout)?.apply {
            errorIconDrawable = ContextCompat.getDrawable(context, R.drawable.ic_error)
            setErrorIconOnClickListener {
                etEmail?.setText("")
                etEmail?.removeError()
            }
        }

        lbSubtitle = view.findViewById(R.id.ue_login_remind__lb__subtitle)
        //Si el usuario ya esta logado, se pide crear el password para su email
        if (UERegistroManager.getInstance().isUsuarioLogado(view.context)) {
            val email = UERegistroManager.getInstance().getDatoPersonalUsuario(view.context, "email")
            if (!email.isNullOrEmpty()) {
                //Se modifica el label
                lbSubtitle?.text = getString(R.string.ue_reg_crear_pass_title)
                etEmail?.setText(email)
                etEmail?.isEnabled = false
            }
        }

        //Listeners
        btnSend?.setOnClickListener { checkMailRecoverLogin() }
        // Goes through the activity's back dispatcher, so it behaves like the system back action
        // and pops this fragment if it is on the back stack.
        btnBack?.setOnClickListener { this.activity?.onBackPressedDispatcher?.onBackPressed() }

        return view
    }

    /**
     * Clears any previous error first. The address must match the platform email pattern and be at
     * most 60 characters, so a well-formed 61-character address is rejected. Null text becomes "",
     * which fails the pattern.
     */
    private fun isValidEmail(): Boolean {
        etEmail?.removeError()
        val email = etEmail?.text ?: ""
        //Se limita el tamanio del email a 60 caracteres
        val isValid = Patterns.EMAIL_ADDRESS.matcher(email).matches() && email.length <= 60

        if (!isValid) {
            this.etEmail?.setError(getString(R.string.indicate_valid_email))
        } else {
            this.etEmail?.removeError()
        }

        return isValid
    }


    /**
     * Lets a caller show its own message on the field; a null or empty message clears the error
     * instead.
     */
    fun setErrorMail(errorMail: String?) {
        if (!errorMail.isNullOrEmpty()) {
            //Se activa que muestre el error
            etEmail?.setError(errorMail)
        } else {
            //No hay error, se pone por defecto
            etEmail?.removeError()
        }
    }

    /**
     * The dialog is created once and reused. The isAdded check stops the same instance from being
     * shown twice on repeated taps, and nothing is shown while the fragment has no activity.
     */
    private fun showLoading() {
        if (dialogFragment == null) {
            dialogFragment = UERegistroDialogFragment()
        }

        if (dialogFragment?.isAdded == true) return
        activity?.let {
            dialogFragment?.show(
                    it.supportFragmentManager,
                    "UERegistroDialogFragment"
            )
        }
    }

    internal fun dismissLoading() {
        dialogFragment?.dismiss()
    }

    /**
     * Validation comes first, so invalid input never shows the loading dialog. Every exit after
     * showLoading calls dismissLoading.
     */
    private fun checkMailRecoverLogin() {
        if (!isValidEmail()) {
            return
        }

        showLoading()

        val mail = this.etEmail?.text
        val url = UtilUERegistro.obtenerDominioPortal() +
                getString(R.string.url_post_peticion_recuperar_password)

        //Se arma el JSONObject con los datos
        val jsonObject = JSONObject()

        try {
            jsonObject.put("email", mail)
            //Se pone el cod portal
            jsonObject.put("portal", codPortal?.toInt())

        } catch (e: JSONException) {
            dismissLoading()
            e.printStackTrace()
            UtilUERegistro.getRespuestaErrorParametros()
            return
        }

        val connectionDataInterface = UERegistroManager.getInstance().connectionDataInterface
        connectionDataInterface.postJSONRequest(url, jsonObject, true, object : ConnectionsResponseJSONInterface {
            override fun onSuccess(jsonObject: JSONObject) {
                dismissLoading()
                //Si todo va bien, guarda el token y redirige
                val respuestaUERegistro = UtilParser.getUeResponse(jsonObject.toString())

                // A null parse result is passed to getRespuestaIfNotExists with no response, and
                // no token is saved.
                if (respuestaUERegistro != null) {
                    //Guarda el token
                    saveInPreferences(respuestaUERegistro)

                    //Se revisa si hay sesion del portal a nivel de token de sesion
                    if (context != null) {
                        // The token is already saved at this point. A logged-in user, which is the
                        // create-password case, is logged out of this portal and out of Google if
                        // the activity implements the interface. They are then told the mail was
                        // sent, and closing that dialog finishes the activity. If context is null,
                        // nothing happens after saving.
                        if (UERegistroManager.getInstance().isUsuarioLogado(context)) {
                            UERegistroManager.getInstance().logout(context, codPortal)
                            //Se cierra tambien la sesion de Google
                            (activity as? GoogleSignInInterface)?.googleSingOut()

                            //Se informa del envio de mail
                            UtilUERegistro.showRegistroDialog(context, getString(R.string.ue_reg_crear_contrasena),
                                    getString(R.string.remind_password_send_info, mail))
                            { activity?.finish() }

                        } else {
                            goToConfirmationScreen(mail)
                        }
                    }
                } else {
                    UtilUERegistro.getRespuestaIfNotExists(null, context)
                }
            }

            // The backend message is not shown; the user always gets the generic error dialog.
            override fun onError(message: String) {
                dismissLoading()

                //Se informa de que ha ocurrido algun error con una ventana
                UtilUERegistro.showGenericError(context)
            }
        })
    }

    //Se guarda el token recibido en las SharedPreferences
    internal fun saveInPreferences(respuesta: UEResponse) {
        val token = respuesta.token
        // Writes only when the fragment is attached and the token is non-empty; otherwise it just
        // logs and leaves the preferences unchanged. apply() writes asynchronously.
        if (context != null && !token.isNullOrEmpty()) {
            val sharedPref: SharedPreferences? =
                    context?.getSharedPreferences(
                            "UERegistroPreferences",
                            Context.MODE_PRIVATE
                    )

            val edit: SharedPreferences.Editor? = sharedPref?.edit()

            edit?.putString("pref_registro_token", respuesta.token)
            edit?.apply()

            Log.v("UERegistro", "Token recibido")
        } else {
            Log.e("UERegistro", "No se ha recibido ningun token para estar logado...")
        }
    }

    /**
     * Replaces the content of frameLayoutUERegistro with the confirmation fragment and adds it to
     * the back stack under the same tag, so back returns here. The four animations are enter,
     * exit, pop-enter and pop-exit.
     */
    internal fun goToConfirmationScreen(email: String?) {
        activity?.supportFragmentManager?.let { fragManager ->
            val fragmentTransaction = fragManager.beginTransaction()
                    .setCustomAnimations(
                            R.anim.fragment_slide_right_in, R.anim.fragment_slide_left_out,
                            android.R.anim.slide_in_left, android.R.anim.slide_out_right
                    )
                    .replace(
                            R.id.frameLayoutUERegistro,
                            FragmentTabRemindPassSend.getInstance(email),
                            "FRemindPassConfirm"
                    ).addToBackStack("FRemindPassConfirm")

            fragmentTransaction.commit()

        }
    }

    companion object {
        const val TAG: String = "FragmentTabLoginRemindPass"

        const val PARAM_EMAIL = "email"

        const val PARAM_ORIGEN = "urlOrigen"

        const val PARAM_PORTAL = "portal"

        //Crea el fragment con el mail del usuario
        fun getInstance(mailUser: String): FragmentTabRemindPass {
            // Builds the fragment with the email under "mailUser", which onCreateView reads to
            // prefill the field.
            val fragment = FragmentTabRemindPass()

            //Se crean los datos a pasar al fragment
            val paramsBundle = Bundle().apply {
                putString("mailUser", mailUser)
            }

            fragment.arguments = paramsBundle
            return fragment
        }
    }
}

/*
 * Runs a sign-in flow inside one fragment container, swapping screens with slide animations and a
 * back stack, and routing system back presses through the shown fragment first. loginUser posts
 * the credentials and either closes with RESULT_OK on a token or turns the answer into screen
 * errors. A device-limit error opens a dialog whose choices delete the last listed session and
 * retry, open the session manager, or drop back to change account. Error codes from the service
 * are mapped to messages on the password tab or the conditions fragment, whichever is present.
 * Subclasses supply the layout, loading indicator and menu updates through the open hooks.
 */
package com.ue.projects.framework.ueregistro.activity

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.ue.projects.framework.library.R
import com.ue.projects.framework.uecomponents.component.UEDialogModal
import com.ue.projects.framework.ueregistro.UERegistroManager
import com.gi.elmundo.main.asyncs.CoroutinesSimpleTask
import com.ue.projects.framework.ueregistro.conectividad.interfaces.ConnectionsResponseJSONInterface
import com.ue.projects.framework.ueregistro.conectividad.interfaces.ConnectionsResponseStringInterface
import com.ue.projects.framework.ueregistro.dialog.UEDialogLimitDevices
import com.ue.projects.framework.ueregistro.fragments.FragmentLoginNewsConditions
import com.ue.projects.framework.ueregistro.fragments.FragmentManageSessions
import com.ue.projects.framework.ueregistro.fragments.FragmentRegisterEmailSend
import com.ue.projects.framework.ueregistro.fragments.FragmentTabLogin
import com.ue.projects.framework.ueregistro.fragments.FragmentTabLoginPassword
import com.ue.projects.framework.ueregistro.fragments.FragmentTabLoginPasswordConditions
import com.ue.projects.framework.ueregistro.listener.NavigationInterface
import com.ue.projects.framework.ueregistro.listener.NewsletterInterface
import com.ue.projects.framework.ueregistro.listener.OnSessionChangeInterface
import com.ue.projects.framework.ueregistro.model.ActiveSessionUi
import com.ue.projects.framework.ueregistro.model.ActiveSessionsData
import com.ue.projects.framework.ueregistro.model.UEResponse
import com.ue.projects.framework.ueregistro.utils.UtilParser
import com.ue.projects.framework.ueregistro.utils.UtilUERegistro
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * No content view is set in this class, so the layout holding frameLayoutUERegistro has to be set
 * by a subclass before any fragment is swapped in.
 */
open class UERegistroActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callback is tied to this activity's lifecycle and enabled from the start, so every
        // back press comes here instead of the default handling.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val fragment = getFragmentShowed()
                // The shown fragment handles back itself only when it implements
                // NavigationInterface and reports both the close icon and that it can go back; any
                // other case falls through to callOnBack.
                if (fragment is NavigationInterface && fragment.showCloseIconToMenu() && fragment.canGoBack()) {
                    fragment.goBack()
                } else {
                    callOnBack()
                }
            }
        })
    }

    /**
     * A newsletter fragment may consume the back press; otherwise one back-stack entry is popped,
     * and the activity finishes when there was nothing left to pop.
     */
    open fun callOnBack() {
        val fragment = getFragmentShowed()

        if (fragment is NewsletterInterface && fragment.checkToEditNewsletter()) {
            return
        }

        // popBackStackImmediate runs the pop synchronously, so getFragmentShowed on the next line
        // already returns the fragment that is now on top for the menu update.
        if (!supportFragmentManager.popBackStackImmediate()) {
            finish()
        } else {
            checkForUpdateMenuItem(getFragmentShowed())
        }
    }


    /**
     * Holds the latest limit dialog so onChangeAccount can dismiss it; each openLimitSessionDialog
     * call replaces it.
     */
    var dialog: UEDialogLimitDevices? = null

    fun openLimitSessionDialog(
        email: String,
        password: String,
        userMobile: String?,
        aceptaUltimoLegal: Boolean,
        sessionsData: ActiveSessionsData
    ) {
        // Continue deletes a session and retries the login, manage pushes FragmentManageSessions
        // with a listener carrying the same credentials, and change account dismisses the dialog
        // and leaves the password tab.
        dialog = UEDialogLimitDevices(
            this,
            sessionsData.maxSessions,
            onContinueSelected = {
                deleteOldestSessionAndLogin(
                    email,
                    password,
                    userMobile,
                    aceptaUltimoLegal,
                    sessionsData
                )
            },
            onManageSelected = {
                goToFragment(
                    FragmentManageSessions.getInstance(
                        sessionsData,
                        OpenLimitSessionDialogListener(
                            this,
                            email,
                            password,
                            userMobile,
                            aceptaUltimoLegal,
                            sessionsData
                        )
                    ), "FragmentManageSessions"
                )
            },
            onChangeAccountSelected = { onChangeAccount() }
        )
        dialog?.show()
    }

    private fun onChangeAccount() {
        dialog?.dismiss()
        // Looks only in the child manager of the last fragment in the activity's list; when no
        // FragmentTabLoginPassword is found there, the dialog is dismissed and nothing is popped.
        val fragment =
            supportFragmentManager.fragments.get(supportFragmentManager.fragments.size - 1).childFragmentManager.findFragmentByTag("FragmentTabLoginPassword")

        if (fragment != null){
            fragment.parentFragmentManager?.popBackStackImmediate()
        }
    }

    internal fun deleteOldestSessionAndLogin(
        email: String,
        password: String,
        userMobile: String?,
        aceptaUltimoLegal: Boolean,
        sessionsData: ActiveSessionsData
    ) {
        // Takes the last entry of the session list; with three sessions the index is 2, and with
        // an empty list lastIndex is -1 so no delete request and no retried login are sent.
        val oldestSession = sessionsData.sessions.lastIndex
        if (oldestSession != -1) sessionsData.sessions[oldestSession].let { session ->
            deleteSession(
                UERegistroManager.getInstance().deleteSessionsURL(this, session.sid, sessionsData.token),
                session,
                DeleteOldestSessionListener(
                    sessionsData,
                    oldestSession,
                    this,
                    email,
                    password,
                    userMobile,
                    aceptaUltimoLegal
                )
            )
        }
    }

    /**
     * Public entry for screens outside this class, such as the session manager, to remove one
     * session through the same request path.
     */
    fun openDeleteSession(url: String?, session: ActiveSessionUi, listener: OnSessionChangeInterface?) {
        deleteSession(url, session, listener)
    }

    protected fun deleteSession(
        url: String?,
        session: ActiveSessionUi,
        listener: OnSessionChangeInterface?
    ) {
        // A null url does nothing and shows no loading; otherwise the delete request carries
        // cookiesMap as headers.
        url?.let { uri ->
            showLoading()
            UERegistroManager.getInstance().connectionDataInterface.deleteStringRequest(
                uri,
                true,
                cookiesMap,
                object : ConnectionsResponseStringInterface {
                    // The raw answer is handed to a CoroutinesSimpleTask running
                    // DeleteSessionSuccessListener with this activity, the caller's listener and
                    // the session.
                    override fun onSuccess(json: String) {
                        CoroutinesSimpleTask(
                            DeleteSessionSuccessListener(
                                this@UERegistroActivity,
                                listener,
                                session
                            )
                        ).executeTask(json)
                    }

                    // On failure the loading is closed and a generic error modal is shown; the
                    // caller's listener is not told.
                    override fun onError(message: String) {
                        dismissLoading()
                        UEDialogModal(this@UERegistroActivity).apply {
                            setTextTitle(resources.getString(R.string.mensaje_titulo_error_generico))
                            setText(resources.getString(R.string.mensaje_error_generico))
                            show()
                        }
                    }
                }
            )
        }
    }

    /**
     * Always adds a back-stack entry, then tells the menu hook about the new fragment directly,
     * since the commit below is asynchronous and the container would still show the old one.
     */
    fun goToFragment(fragment: Fragment?, TAG: String?) {
        goToFragment(fragment, TAG, false)
        checkForUpdateMenuItem(fragment)
    }

    open fun getFragmentShowed(): Fragment {
        // Returns a new empty Fragment when the container is empty, so callers never get null and
        // the interface checks in back handling simply fail.
        return supportFragmentManager.findFragmentById(R.id.frameLayoutUERegistro) ?: Fragment()
    }

    /**
     * With isFromMenu true the replacement gets no back-stack entry, so back will not return to
     * the previous screen; the second animation pair plays on pop.
     */
    protected fun goToFragment(fragment: Fragment?, TAG: String?, isFromMenu: Boolean = false) {
        val transaction = supportFragmentManager.beginTransaction()
        transaction.setCustomAnimations(
            R.anim.fragment_slide_right_in, R.anim.fragment_slide_left_out,
            android.R.anim.slide_in_left, android.R.anim.slide_out_right
        )

        transaction.replace(R.id.frameLayoutUERegistro, fragment!!, TAG)
        if (!isFromMenu) transaction.addToBackStack(TAG)
        transaction.commit()
    }

    /**
     * Empty hook called after each forward navigation and each successful pop.
     */
    open fun checkForUpdateMenuItem(fragment: Fragment?) {
    }

    /**
     * Rebuilt on every read, so it picks up the cookies currently stored in the manager; the map
     * always has exactly one Cookie entry.
     */
    protected val cookiesMap: Map<String, String>
        get() {
            val map = mutableMapOf<String, String>()
            val cookies = UERegistroManager.getInstance().dataInterface?.cookies
            if (cookies != null && !TextUtils.isEmpty(cookies)) map["Cookie"] = cookies
            // Without stored cookies, send the login token as the session cookie
            else map["Cookie"] = "REGMUNDO=${UERegistroManager.getInstance()
                .getTokenLogin(this)}; path=/; domain=.portal.example;"
            return map
        }

    /**
     * Finds the login tab and its password child; when that child exists the codes are shown there
     * and the method returns, otherwise the conditions fragment is tried, and with neither present
     * nothing is shown.
     */
    protected fun showErrorLoginSecondStep(ueResponse: UEResponse?, email: String?, pass: String?) {
        var fragmentTabLogin: Fragment? = null
        // The loop keeps the last FragmentTabLogin found in the list.
        for (fragment in supportFragmentManager.fragments) {
            if (fragment is FragmentTabLogin) {
                fragmentTabLogin = fragment
            }
        }

        val fragmentPassword = fragmentTabLogin?.childFragmentManager?.findFragmentByTag("FragmentTabLoginPassword")
        if (fragmentPassword != null) {
            val fragmentLoginPassword = fragmentPassword as? FragmentTabLoginPassword
            // An answer with status ERR shows the generic error before any code is read.
            if (ueResponse != null && ueResponse.status == "ERR") {
                UtilUERegistro.showGenericError(this)
                return
            }
            try {
                if (ueResponse?.data == null || !ueResponse.data!!.has("codigo")) {
                    UtilUERegistro.showGenericError(this)
                    return
                }
                // getInt throws JSONException when codigo is not numeric, which the catch below
                // turns into the generic error.
                val codError = ueResponse.data!!.getInt("codigo")
                var descripcion: String? = null
                var pedirTelefono = false
                if (ueResponse.data!!.has("descripcion")) descripcion =
                    ueResponse.data!!.getString("descripcion")
                // pedirTelefono stays false unless datosAdicionales exists and contains
                // pedirTelefono.
                if (ueResponse.data!!.has("datosAdicionales")
                    && ueResponse.data!!
                        .getJSONObject("datosAdicionales").has("pedirTelefono")) {
                    pedirTelefono = ueResponse.data!!
                        .getJSONObject("datosAdicionales").getBoolean("pedirTelefono")
                }
                when (codError) {
                    -1 -> {
                        // With an empty password field the generic login text is shown; otherwise
                        // this text with the code, for example "Datos incorrectos. Error: -1".
                        val message = "Datos incorrectos. Error: $codError"
                        Log.d(javaClass.simpleName, message)
                        if (fragmentLoginPassword != null) {
                            if (TextUtils.isEmpty(fragmentLoginPassword.getInputPasswordText())) {
                                fragmentLoginPassword.setErrorLogin(getString(R.string.generic_login_error), codError)
                            } else {
                                fragmentLoginPassword.setErrorLogin(message, codError)
                            }
                        }
                    }
                    // Opens the email-sent screen for the given email, with a back-stack entry.
                    17 -> goToFragment(
                        FragmentRegisterEmailSend.getInstance(email, true, false),
                        "FragmentRegisterEmailSend"
                    )
                    // Codes 19 and 28 store the parsed commercial preferences on the manager
                    // before opening the new-conditions screen with period "B".
                    19, 28 -> {
                        UERegistroManager.getInstance()
                            .preferenciasComercialesRegistro = UtilParser.parserPreferenciasComerciales(ueResponse)
                        irNuevasCondicionesLogin("B", pedirTelefono, email, pass)
                    }
                    // Code 41 only shows a warning modal; no field error is set.
                    41 -> {
                        UEDialogModal(this).apply {
                        this.setTextTitle(getString(R.string.warning))
                        this.setText(getString(R.string.user_account_unavailable))
                            show()
                        }
                    }
                    228 -> {
                        fragmentLoginPassword?.setErrorLogin(descripcion, codError)
                        Log.d(javaClass.simpleName, "Datos incorrectos. Error: $codError")
                        // Falls back to profile_disable when the answer has no description or an
                        // empty one.
                        fragmentLoginPassword?.setErrorLogin(
                            if (TextUtils.isEmpty(descripcion)) getString(R.string.profile_disable) else descripcion,
                            codError
                        )
                    }
                    // Code 20 ignores any description and shows the generic login text.
                    20 -> {
                        Log.d(javaClass.simpleName, "Datos incorrectos. Error: $codError")
                        fragmentLoginPassword?.setErrorLogin(getString(R.string.generic_login_error), codError)
                    }
                    else -> {
                        Log.d(javaClass.simpleName, "Datos incorrectos. Error: $codError")
                        // Any other code shows the service description, or profile_disable when
                        // there is none.
                        fragmentLoginPassword?.setErrorLogin(
                            if (TextUtils.isEmpty(descripcion)) getString(R.string.profile_disable) else descripcion,
                            codError
                        )
                    }
                }
            } catch (e: JSONException) {
                // Any failed nested read, such as a datosAdicionales that is not an object, ends
                // here.
                Log.e("UERegistro", "${e.message}\n${e.localizedMessage}")
                UtilUERegistro.showGenericError(this)
            }
            // Returning keeps the conditions branch from also handling the same answer.
            return
        }
        // The conditions fragment is looked up at activity level by tag, not inside the login tab,
        // and its setErrorLogin takes only a message.
        val fragmentConditions = supportFragmentManager.findFragmentByTag("FragmentLoginConditions")
        if (fragmentConditions != null) {
            val fragmentLoginPassword = fragmentConditions as? FragmentTabLoginPasswordConditions
            // Status ERR shows the generic error and skips all code handling for this fragment.
            if(ueResponse?.status == "ERR"){
                UtilUERegistro.showGenericError(this)
            }else{

                try {
                    if(ueResponse?.data == null || !ueResponse.data!!.has("codigo")){
                        UtilUERegistro.showGenericError(this)
                        return
                    }

                    val codError = ueResponse.data!!.getInt("codigo")

                    // Only -1, 17 and 20 have their own handling here; any other code shows the
                    // code itself, for example 41 becomes "Datos incorrectos. Error: 41" and the
                    // description is not used.
                    when (codError) {
                        -1 -> {
                            val message = "Datos incorrectos. Error: $codError"
                            Log.d(
                                javaClass.simpleName,
                                "mostrarErrorLoginPassword: $message"
                            )
                            if (fragmentLoginPassword != null) {
                                if (TextUtils.isEmpty(fragmentLoginPassword.getInputPasswordText())) {
                                    fragmentLoginPassword.setErrorLogin(getString(R.string.generic_login_error))
                                } else {
                                    fragmentLoginPassword.setErrorLogin(message)
                                }
                            }
                        }
                        17 -> goToFragment(
                            FragmentRegisterEmailSend.getInstance(email, true, false),
                            "FragmentRegisterEmailSend"
                        )
                        20 -> {
                            Log.d(
                                javaClass.simpleName,
                                "mostrarErrorLoginPassword: Datos incorrectos. Error: $codError"
                            )
                            fragmentLoginPassword?.setErrorLogin(getString(R.string.generic_login_error))
                        }
                        else -> fragmentLoginPassword?.setErrorLogin("Datos incorrectos. Error: $codError")
                    }
                } catch (e: JSONException) {
                    Log.e("UERegistro", "${e.message}\n${e.localizedMessage}")
                    UtilUERegistro.showGenericError(this)
                }
            }
        }
    }

    /**
     * Pushes the new-conditions screen with a back-stack entry, passing the period, phone request
     * and credentials through unchanged.
     */
    fun irNuevasCondicionesLogin(
        migracionPeriodo: String?,
        pedirTelefono: Boolean,
        email: String?,
        pass: String?
    ) {
        goToFragment(
            FragmentLoginNewsConditions.getInstance(migracionPeriodo, pedirTelefono, email, pass),
            "FragmentLoginNuevasCondiciones"
        )
    }

    /**
     * Sends the login with these credentials (the body UERegistroManager.refreshLogin sends, with the mobile and the
     * acceptance of the last legal text); the session-limit listeners call it again once a session was closed. A
     * token in the answer is the login: it is saved with the credentials (as the app's login answer does) and the
     * screen closes with RESULT_OK. An answer without a token goes to showErrorLoginSecondStep. An error with code
     * 460 (limit of devices) opens the limit dialog with the open sessions it lists; any other error goes to
     * showErrorLoginSecondStep, or the generic error when it is no answer of the service.
     */
    protected open fun loginUser(
        email: String,
        password: String,
        userMobile: String?,
        aceptaUltimoLegal: Boolean
    ) {
        val manager = UERegistroManager.getInstance()
        val body = JSONObject()
        // Any JSONException while building the body shows the generic error and returns before the
        // loading is shown.
        try {
            val comerciales = JSONArray()
            // A null preference list leaves comunicacionesComerciales as an empty array.
            manager.preferenciasPublicidadUsuario?.forEach { comerciales.put(it) }
            body.put("email", email)
            body.put("pass", password)
            body.put("portal", manager.codPortal.toInt())
            body.put("aceptaUltimoLegal", aceptaUltimoLegal)
            body.put("permanecerConectado", true)
            body.put("comunicacionesComerciales", comerciales)
            val csp = manager.codCSP
            // csp is sent as a number only when it is non-empty and all digits, so "123" becomes
            // 123 and "12a" is left out.
            if (!TextUtils.isEmpty(csp) && TextUtils.isDigitsOnly(csp)) body.put("csp", csp.toInt())
            // JSONObject.put with a null value removes the key, so a null mobile sends no movil
            // field at all.
            body.put("movil", userMobile)
        } catch (e: JSONException) {
            UtilUERegistro.showGenericError(this)
            return
        }
        showLoading()
        // The endpoint is the portal domain from UtilUERegistro followed by the path resource.
        val url = UtilUERegistro.obtenerDominioPortal() + getString(R.string.url_post_login)
        manager.connectionDataInterface.postJSONRequest(url, body, true, object : ConnectionsResponseJSONInterface {
            override fun onSuccess(json: JSONObject) {
                dismissLoading()
                val ueResponse = UtilParser.getUeResponse(json)
                val token = ueResponse?.token
                // An empty token counts as missing, same as null.
                if (token.isNullOrEmpty()) {
                    showErrorLoginSecondStep(ueResponse, email, password)
                    return
                }
                manager.saveToken(this@UERegistroActivity, token)
                ueResponse.jwt?.let { manager.saveJwt(this@UERegistroActivity, it) }
                // Email and password go into the private preferences file UERegistroPreferences
                // under the keys email and pass.
                getSharedPreferences("UERegistroPreferences", MODE_PRIVATE).edit()
                    .putString("email", email).putString("pass", password).apply()
                setResult(RESULT_OK)
                finish()
            }

            override fun onError(message: String) {
                dismissLoading()
                // The error body is parsed from the message string; null means it is not a service
                // answer.
                val ueResponse = UtilParser.getUeResponse(message)
                if (ueResponse == null) {
                    UtilUERegistro.showGenericError(this@UERegistroActivity)
                } else if (ueResponse.codigo == 460) {
                    // The session list is parsed off the main thread, and onFinish opens the limit
                    // dialog with it, or the generic error when it cannot be parsed.
                    CoroutinesSimpleTask(object : CoroutinesSimpleTask.OnSuspendTaskListener<ActiveSessionsData?> {
                        override fun doInBackground(data: String): ActiveSessionsData? = UtilParser.parserSessions(data)
                        override fun onFinish(result: ActiveSessionsData?) {
                            if (result != null) openLimitSessionDialog(email, password, userMobile, aceptaUltimoLegal, result)
                            else UtilUERegistro.showGenericError(this@UERegistroActivity)
                        }
                    }).executeTask(message)
                } else {
                    showErrorLoginSecondStep(ueResponse, email, password)
                }
            }
        })
    }

    /**
     * Empty hooks for a progress indicator; requests here call showLoading before sending and
     * dismissLoading in their callbacks.
     */
    protected open fun showLoading() { }
    protected open fun dismissLoading() { }
}

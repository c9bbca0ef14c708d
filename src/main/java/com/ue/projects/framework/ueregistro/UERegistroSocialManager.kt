/*
 * Drives social sign-in with a Google ID-token credential or an MSAL Microsoft account. The flow
 * starts when comprobarAppLoginSocial posts the identity to a check endpoint. The reply's
 * "proceso" value then leads to linking (after fetching commercial preferences), to a direct
 * login, or to registration followed by login. A non-empty active-session list in that reply shows
 * a device-limit dialog instead, whose choices delete the last listed session, open a session
 * manager fragment, or sign out. Successful logins store the token, jwt, email, nil and jwt
 * payload fields, then hand the response to the view interface. A separate path checks SwG
 * entitlements by clearing stored SwG keys, silently fetching a Google credential and querying the
 * server from a background thread.
 */
package com.ue.projects.framework.ueregistro

import android.content.Context
import android.os.Build
import android.text.TextUtils
import android.util.Log
import androidx.core.content.ContextCompat
import androidx.credentials.CredentialManager
import androidx.credentials.GetCredentialRequest
import androidx.fragment.app.Fragment
import androidx.preference.PreferenceManager
import com.google.android.libraries.identity.googleid.GetGoogleIdOption
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import com.microsoft.identity.client.IAccount
import com.ue.projects.framework.library.R
import com.ue.projects.framework.ueregistro.activity.UERegistroActivity
import com.gi.elmundo.main.asyncs.CoroutinesSimpleTask
import com.ue.projects.framework.ueregistro.conectividad.interfaces.ConnectionsResponseJSONInterface
import com.ue.projects.framework.ueregistro.dialog.UEDialogLimitDevices
import com.ue.projects.framework.ueregistro.fragments.FragmentManageSessions
import com.ue.projects.framework.ueregistro.listener.GoogleSignInInterface
import com.ue.projects.framework.ueregistro.listener.MicrosoftSignInInterface
import com.ue.projects.framework.ueregistro.listener.UERegisterViewInterface
import com.ue.projects.framework.ueregistro.model.ActiveSessionsData
import com.ue.projects.framework.ueregistro.model.Constants
import com.ue.projects.framework.ueregistro.model.UEResponse
import com.ue.projects.framework.ueregistro.utils.UtilParser
import com.ue.projects.framework.ueregistro.utils.UtilUERegistro
import java.util.Base64
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Maneja las operaciones relacionadas con redes sociales (Google y Microsoft) para la autenticación y suscripciones.
 * 
 * Esta clase es responsable de:
 * - Coordinar el inicio de sesión y registro mediante cuentas de Google o Microsoft.
 * - Gestionar el ciclo de vida de las credenciales de Google (Sign-In moderno).
 * - Vincular cuentas sociales con perfiles de usuario existentes.
 * - Verificar el estado de las suscripciones SwG.
 * - Controlar el límite de dispositivos (sesiones activas) permitidos por cuenta.
 * 
 * Implementa el patrón Singleton para asegurar una única instancia de gestión de estado social.
 */
class UERegistroSocialManager {
    
    /** Interfaz de la vista de registro para interactuar con la UI. */
    var mViewInterface: UERegisterViewInterface? = null
    
    /** Delegado para la gestión de la sesión de Google. */
    var mGoogleSignInInterface: GoogleSignInInterface? = null
    
    /** Delegado para la gestión de la sesión de Microsoft. */
    var mMicrosoftSignInInterface: MicrosoftSignInInterface? = null
    
    /**
     * Holds one instance created eagerly for the whole process, so every getInstance call returns
     * the same object; mRegistered also lives here and is therefore one flag shared by every flow.
     */
    companion object {
        private const val TAG = "UERegistroSocial"
        const val RED_SOCIAL_GOOGLE = "google"
        const val RED_SOCIAL_MICROSOFT = "microsoft"

        @Volatile
        private var INSTANCE: UERegistroSocialManager = UERegistroSocialManager()
        /**
         * Reset to false at the start of each identity check and set to true only when
         * registroRedSocial gets a non-empty nil; loginResponse reads it to decide whether to fire
         * onEventRegistered.
         */
        private var mRegistered = false
        private var mAccessToken: String? = null

        /** Procesos de comprobación de redes sociales. */
        private const val PROCESO_LOGIN = "login"
        private const val PROCESO_REGISTRO = "registro"
        private const val PROCESO_VINCULACION = "vinculacion"
        
        /** Contextos de origen de la petición. */
        private const val COMPROBACION_LOGIN = "login"
        /**
         * COMPROBACION_* values are sent as "origen"; both public entry points start with
         * COMPROBACION_REGISTRO, and only the NOK "176" retry switches to COMPROBACION_LOGIN.
         */
        private const val COMPROBACION_REGISTRO = "registro"

        /**
         * Obtiene la instancia de [UERegistroSocialManager] configurando los listeners necesarios.
         * 
         * @param viewInterface Interfaz para la comunicación con la UI.
         * @param googleInterface Delegado para la sesión de Google.
         * @param microsoftInterface Delegado para sucesos de Microsoft.
         * @return La instancia única de la clase.
         */
        fun getInstance(viewInterface: UERegisterViewInterface, googleInterface: GoogleSignInInterface, microsoftInterface: MicrosoftSignInInterface): UERegistroSocialManager {
            // Locks on the companion so the three listener fields are set together; a later call
            // with other listeners replaces them for every holder of the instance.
            synchronized(this) {
                INSTANCE.apply {
                    mViewInterface = viewInterface
                    mGoogleSignInInterface = googleInterface
                    mMicrosoftSignInInterface = microsoftInterface
                }
                return INSTANCE
            }
        }

        /**
         * Obtiene la instancia actual de la clase sin actualizar listeners.
         */
        fun getInstance(): UERegistroSocialManager {
            // Returns whatever listeners were set last; they stay null until the three-argument
            // overload has run.
            synchronized(this) {
                return INSTANCE
            }
        }
    }

    /**
     * Interfaz auxiliar para recibir credenciales de Google de forma silenciosa.
     */
    internal interface OnCredentialReceived {
        /**
         * A null credential makes checkSwGEntitlements finish its callback with (null, null)
         * without contacting the entitlements server.
         */
        fun onCredential(credential: GoogleIdTokenCredential?)
    }

    /**
     * Comprueba si existe una cuenta de Google vinculada en una cuenta existente o permite el registro.
     * 
     * @param account Objeto [GoogleIdTokenCredential] obtenido tras el Sign-In.
     */
    fun comprobarAppLoginSocial(account: GoogleIdTokenCredential) {
        // The Google entry always begins as a registration check; the server's reply can turn it
        // into a login through the "176" retry or the "proceso" routing.
        comprobarAppLoginSocial(account, COMPROBACION_REGISTRO)
    }

    /**
     * Comprueba si existe una cuenta de Microsoft vinculada o permite el registro.
     * 
     * @param microsoftAccount Objeto [IAccount] de la librería MSAL.
     */
    fun comprobarAppLoginSocial(microsoftAccount: IAccount) {
        comprobarAppLoginSocial(microsoftAccount, COMPROBACION_REGISTRO)
    }

    /**
     * Realiza la petición a la API para validar si la identidad social ya está registrada.
     * 
     * @param account Cuenta de Google.
     * @param origen Contexto desde donde se invoca (registro o login).
     */
    private fun comprobarAppLoginSocial(account: GoogleIdTokenCredential, origen: String) {
        comprobarAppLoginSocial(account, null, origen)
    }

    /**
     * Realiza la petición a la API para validar si la identidad de Microsoft ya está registrada.
     */
    private fun comprobarAppLoginSocial(microsoftAccount: IAccount, origen: String) {
        comprobarAppLoginSocial(null, microsoftAccount, origen)
    }

    /**
     * Implementación central para la comprobación de identidad social.
     * 
     * @param account GoogleIdTokenCredential.
     * @param mAccount Objeto IAccount.
     * @param origen Origen de la llamada (registro/login).
     */
    internal fun comprobarAppLoginSocial(account: GoogleIdTokenCredential?, mAccount: IAccount?, origen: String) {
        // Cleared first so that a login reached without a fresh registration does not report
        // onEventRegistered left over from an earlier flow.
        mRegistered = false
        val domainUrl = UtilUERegistro.obtenerDominioPortal()
        val comprobarAppLoginSocialURL = domainUrl + mViewInterface?.context?.getString(R.string.url_comprobar_usuario_redes_sociales)
        val jsonObject = JSONObject()

        // On a JSONException the generic error is shown and execution still continues to the post
        // below, with whichever fields were added before the failure.
        try {
            jsonObject.put("origen", origen)
            jsonObject.put("portal", UERegistroManager.getInstance().codPortal.toInt())
            jsonObject.put("datosUsuarioRedSocial", getDatosUsuarioRedSocial(account, mAccount))
        } catch (e: JSONException) {
            e.printStackTrace()
            UtilUERegistro.showGenericError(mViewInterface?.context)
        }

        // Reply handling: an OK status with a "proceso" key routes the flow, NOK replies are
        // matched by codigoRespuesta, and every other case ends in onGenericError.
        UERegistroManager.getInstance().connectionDataInterface
            .postJSONRequest(comprobarAppLoginSocialURL, jsonObject, false, object : ConnectionsResponseJSONInterface {
                override fun onSuccess(result: JSONObject) {
                    Log.e("LOGINSOCIAL", "llego aquí comprobarAppLoginSocial OK")
                    val uer = UtilParser.getUeResponse(result)
                    if ("OK" == uer.status) {
                        val jsonAdicionales = uer.datosAdicionales
                        // An OK status is still treated as failure when datosAdicionales or its
                        // "proceso" entry is missing.
                        if (jsonAdicionales == null || jsonAdicionales.isNull("proceso")) {
                            onGenericError()
                            return
                        }
                        // The session limit takes precedence over "proceso": while the list is
                        // non-empty, no login, registration or linking runs until the user picks
                        // an option in the dialog.
                        val maxSession = checkMaxSessions(jsonAdicionales)
                        if (maxSession) {
                            mViewInterface?.dismissLoading()
                            val coroutineTask = CoroutinesSimpleTask(object : CoroutinesSimpleTask.OnSuspendTaskListener<ActiveSessionsData> {
                                // The raw reply, passed as result.toString() by executeTask below,
                                // is parsed into ActiveSessionsData off the main thread.
                                override fun doInBackground(dataToProcess: String): ActiveSessionsData  = UtilParser.parserSessions(dataToProcess)
                                 // The dialog only appears when the view context is a
                                 // UERegistroActivity; otherwise the flow stops here with loading
                                 // already dismissed. Continue deletes the last listed session
                                 // with the same account pair and origen, Manage adds
                                 // FragmentManageSessions on top, and Change account signs out
                                 // only the provider that supplied the identity.
                                 override fun onFinish(data: ActiveSessionsData) {
                                    (mViewInterface?.context as? UERegistroActivity)?.let { activity ->
                                        val dialog = UEDialogLimitDevices(
                                            context = activity,
                                            maxSessions = data.maxSessions,
                                            onContinueSelected = { deleteOldestSessionAndLogin(account, mAccount, origen, data) },
                                            onManageSelected = {
                                                goToFragment(activity, FragmentManageSessions.getInstance(data, DeviceSessionsButtonClickListener(this@UERegistroSocialManager, account, mAccount, origen, data)), "FragmentManageSessions")
                                            },
                                            onChangeAccountSelected = { logout(account, mAccount) }
                                        )
                                        dialog.show()
                                    }
                                }
                            })
                            coroutineTask.executeTask(result.toString())
                            return
                        }

                        // optString returns an empty string for a missing key, so any value other
                        // than the three PROCESO constants falls through to onGenericError.
                        when (jsonAdicionales.optString("proceso")) {
                            PROCESO_VINCULACION -> {
                                // Linking first fetches commercial preferences;
                                // VinculacionPreferenciasFinish receives the same account pair to
                                // continue once that request finishes.
                                requestPreferenciasComerciales(VinculacionPreferenciasFinish(this@UERegistroSocialManager, account, mAccount))
                                return
                            }
                            PROCESO_LOGIN -> {
                                loginRedSocial(account, mAccount)
                                return
                            }
                            PROCESO_REGISTRO -> {
                                // Preferences parsed from this check reply are stored on
                                // UERegistroManager before the registration request is built.
                                UERegistroManager.getInstance().preferenciasComercialesRegistro = UtilParser.parserPreferenciasComerciales(uer)
                                registroRedSocial(account, mAccount)
                                return
                            }
                        }
                        onGenericError()
                        return
                    }

                    // Only checks started as registration are retried. A NOK with code "176"
                    // re-runs the same check with origen "login"; that retry no longer matches
                    // COMPROBACION_REGISTRO, so it happens at most once.
                    if (origen == COMPROBACION_REGISTRO && uer.codigoRespuesta == "176" && "NOK" == uer.status) {
                        comprobarAppLoginSocial(account, mAccount, COMPROBACION_LOGIN)
                        return
                    }
                    // For a registration check, a NOK with code "17" shows the unconfirmed-account
                    // dialog and signs out of Google instead of showing the generic error.
                    if (origen == COMPROBACION_REGISTRO && uer.codigoRespuesta == "17" && "NOK" == uer.status) {
                        mViewInterface?.dismissLoading()
                        mGoogleSignInInterface?.googleSingOut()

                        val title = mViewInterface?.context?.getString(R.string.mensaje_titulo_cuenta_no_confirmada)
                        val message = mViewInterface?.context?.getString(R.string.mensaje_error_cuenta_no_confirmada)
                        UtilUERegistro.showErrorDialog(mViewInterface?.context, title, message);
                        return
                    }
                    onGenericError()
                }

                // Transport-level failures get the same handling as an unrecognised reply.
                override fun onError(returnValue: String) {
                    Log.e("LOGINSOCIAL", "llego aquí comprobarAppLoginSocial Error")
                    onGenericError()
                }
            })
    }

    /**
     * Verifica si hay una sesión de Google persistida localmente.
     * 
     * @param context Contexto para acceder a SharedPreferences.
     * @return true si existe un token de Google guardado.
     */
    fun isGoogleLogged(context: Context): Boolean {
        // Reads default SharedPreferences, the same store clearSwGEntitlements clears, so this
        // returns false after a clear until the key is written again.
        val token = getPrefValue(context, "pref_local_google_id_token")
        return token != null && token.isNotEmpty()
    }

    /**
     * Obtiene el email asociado a la identidad social seleccionada (Google o Microsoft).
     * 
     * @return Cadena vacía si no se encuentra el email, la dirección de correo en caso contrario.
     */
    private fun getUserName(account: GoogleIdTokenCredential?, mAccount: IAccount?): String {
        // For Google, the email comes from the ID token's payload. The token is split on dots, and
        // the second part is URL-safe Base64-decoded and read as JSON; for a token "h.p.s", part
        // "p" is decoded. Fewer than two parts, a decoding or JSON failure, or a payload without
        // "email" all yield "".
        return when {
            account != null -> {
                val idTokenParts = account.idToken.split(".")
                if (idTokenParts.size >= 2) {
                    try {
                        val decodedPayload = String(android.util.Base64.decode(idTokenParts[1], android.util.Base64.URL_SAFE), Charsets.UTF_8)
                        JSONObject(decodedPayload).optString("email")
                    } catch (e: Exception) {
                        Log.e(TAG, "No se pudo decodificar el ID Token para obtener el email", e)
                        ""
                    }
                } else {
                    ""
                }
            }
            // For Microsoft, the MSAL account username is used as given.
            mAccount != null -> mAccount.username
            else -> ""
        }
    }

    /**
     * Maneja el proceso de registro completo para una cuenta social nueva.
     */
    private fun registroRedSocial(account: GoogleIdTokenCredential?, mAccount: IAccount?) {
         // Nothing is sent when the view interface or its context is null. Any exception while
         // building the body, such as a non-numeric codPortal or codCSP, dismisses loading and
         // shows the generic error.
         try {
            if (mViewInterface != null && mViewInterface?.context != null) {
                val context = mViewInterface!!.context!!

                val codigoPortal = UERegistroManager.getInstance().codPortal ?: ""
                val jsonObject = JSONObject()

                // Google registration posts to the same credential URL that loginRedSocial uses
                // for Google, with the portal code in the path, the raw ID token and consent data
                // nested under "permissionData". Microsoft registration sends portal, identity
                // data and the consent flags at the top level.
                val endpoint = if (account != null) {
                    context.getString(R.string.url_login_registro_google_credential, codigoPortal).also {
                        jsonObject.put("credential", account.idToken)
                        addDefaultConsentParams(JSONObject().also { p -> jsonObject.put("permissionData", p) })
                    }
                } else {
                    ContextCompat.getString(context, R.string.url_registro_redes_sociales).also {
                        jsonObject.put("portal", UERegistroManager.getInstance().codPortal.toInt())
                        jsonObject.put("datosUsuarioRedSocial", getDatosUsuarioRedSocial(account, mAccount))
                        addDefaultConsentParams(jsonObject)
                    }
                }

                // csp is added only when codCSP is non-empty and must then parse as an integer.
                if (UERegistroManager.getInstance().codCSP.isNotEmpty())
                    jsonObject.put("csp", UERegistroManager.getInstance().codCSP.toInt())

                val urlRegistro = UtilUERegistro.obtenerDominioPortal() + endpoint

                 UERegistroManager.getInstance().connectionDataInterface
                    .postJSONRequest(urlRegistro, jsonObject, true, object : ConnectionsResponseJSONInterface {
                        override fun onSuccess(result: JSONObject) {
                            mViewInterface?.dismissLoading()
                            val uer = UtilParser.getUeResponse(result)
                            if ("OK" == uer.status) {
                                val datosAdicionales = uer.datosAdicionales
                                // Registration counts as successful only with an OK status and a
                                // non-empty "nil" in datosAdicionales. mRegistered is then set
                                // before loginRedSocial runs, so the following login reports the
                                // registration event.
                                if (datosAdicionales != null && !datosAdicionales.isNull("nil") && !TextUtils.isEmpty(datosAdicionales.optString("nil"))) {
                                    mRegistered = true
                                    loginRedSocial(account, mAccount)
                                    return
                                }
                            }
                            onGenericError()
                        }

                        override fun onError(returnValue: String) {
                            onGenericError()
                        }
                    })
            }
        } catch (e: Exception) {
            mViewInterface?.dismissLoading()
            UtilUERegistro.showGenericError(mViewInterface?.context)
        }
    }

    /**
     * Pre-carga de preferencias de privacidad en la transacción de registro/vinculación.
     */
    private fun addDefaultConsentParams(parameters: JSONObject) {
        // Entries that are not integers are dropped, so ["1", "x", "3"] is sent as [1, 3]. Both
        // acceptance flags are sent as true in every case.
        val comerciales = UERegistroManager.getInstance().preferenciasPublicidadUsuarioNoEmpty.toList().mapNotNull { it.toIntOrNull() }
        parameters.put("aceptaCondicionesLegales", true)
        parameters.put("aceptaEsMayorDeDieciseis", true)
        parameters.put("comunicacionesComerciales", JSONArray(comerciales))
    }

    /**
     * Vincula una cuenta social existente a un usuario previamente autenticado.
     */
    internal fun vincularRedSocial(account: GoogleIdTokenCredential?, mAccount: IAccount?) {
        // For a Google credential the linking flag changes nothing, because loginRedSocial chooses
        // the credential endpoint whenever account is non-null.
        loginRedSocial(account, mAccount, true)
    }

    /**
     * Procesa el inicio de sesión determinado por una red social identificada.
     */
    private fun loginRedSocial(account: GoogleIdTokenCredential?, mAccount: IAccount?, vinculacion: Boolean = false) {
        // Same guard as registration: no request without a view context, and any exception while
        // building it shows the generic error.
        try {
            if (mViewInterface != null && mViewInterface?.context != null) {
                val context = mViewInterface!!.context!!

                //obtenemos los datos que necesitamos para la petición de login con red social
                val codigoPortal = UERegistroManager.getInstance().codPortal ?: ""
                // Resolved before the request so that loginResponse can store it under "email"
                // once the reply arrives.
                val usuario = getUserName(account, mAccount)
                val jsonObject = JSONObject()
                val loginType: Constants.LoginType
                val urlLogin: String

                // When both identities are passed, the Google credential wins; the Microsoft
                // branch runs only when account is null.
                if (account != null) {
                    urlLogin =
                        context.getString(R.string.url_login_registro_google_credential, codigoPortal)
                    jsonObject.put("credential", account.idToken)
                    loginType = Constants.LoginType.GOOGLE
                } else {
                    urlLogin = if (vinculacion)
                        ContextCompat.getString(
                            context,
                            R.string.url_vinculacion_redes_sociales
                        )
                    else
                        ContextCompat.getString(
                            context,
                            R.string.url_login_redes_sociales
                        )
                    // An empty or non-numeric portal code throws here and is handled by the catch
                    // below.
                    jsonObject.put("portal", codigoPortal.toInt())
                    jsonObject.put("aceptaCondicionesLegales", true)
                    // Google is passed as null, so the identity block always names microsoft and
                    // carries the MSAL id and username.
                    jsonObject.put("datosUsuarioRedSocial", getDatosUsuarioRedSocial(null, mAccount))
                    loginType = Constants.LoginType.MICROSOFT
                }

                urlLogin.let {
                    val urlCompleta = UtilUERegistro.obtenerDominioPortal() + urlLogin

                    UERegistroManager.getInstance().connectionDataInterface
                        .postJSONRequest(urlCompleta, jsonObject, true, object : ConnectionsResponseJSONInterface {
                            override fun onSuccess(result: JSONObject) {
                                val ueResponse = UtilParser.getUeResponse(result)
                                // loginType travels with the reply so loginResponse can report
                                // which provider was used.
                                loginResponse(ueResponse, usuario, loginType)
                            }

                            override fun onError(returnValue: String) {
                                onGenericError()
                            }
                        })
                }
            }
        } catch (e: Exception) {
            mViewInterface?.dismissLoading()
            UtilUERegistro.showGenericError(mViewInterface?.context)
        }
    }

    /*
     método invocado tras obtener una respuesta del servidor para el login/registro con red social
    */
    private fun loginResponse(uer: UEResponse, usuario: String, loginType: Constants.LoginType) {
        // Outcomes: OK with code "200" or "165", a "nil" entry and a non-empty token stores the
        // session and calls getPersonalDataUser. OK with any other code shows the credential error
        // and signs out of Google. Everything else, including NOK, a missing nil or an empty
        // token, reaches onGenericError at the end.
        mViewInterface?.dismissLoading()
        if ("OK" == uer.status) {
            val code = uer.codigoRespuesta
            Log.d(TAG, "loginRedSocial onSuccess: " + uer.data.optString("descripcion"))

            if (TextUtils.equals(code, "200") || TextUtils.equals(
                    code,
                    "165"
                )){//El usuario se ha autenticado correctamente
                val jsonAdicionales = uer.datosAdicionales
                if (jsonAdicionales != null && !jsonAdicionales.isNull("nil")) {
                    // Nos metemos el token y el nil en las preferencias
                    val token = uer.token
                    var jwt: String? = ""
                    if (!TextUtils.isEmpty(token)) {
                        // The token is saved first, and the jwt only when the response carries
                        // one.
                        UERegistroManager.getInstance().saveToken(mViewInterface?.context, token)
                        //Almacenamos el jwt si lo recibimos
                        jwt = uer.jwt
                        if (jwt != null) {
                            UERegistroManager.getInstance().saveJwt(mViewInterface?.context, jwt)
                        }
                        Log.v("UERegistro", "Token recibido")
                        // These values go to the named "UERegistroPreferences" file, not to the
                        // default preferences used by the SwG methods.
                        val prefs = mViewInterface?.context?.getSharedPreferences(
                            "UERegistroPreferences",
                            Context.MODE_PRIVATE
                        )
                        val editor = prefs?.edit()
                        editor?.putString("email", usuario)
                        editor?.apply()
                        // The isNull check above guarantees the key exists, so this returns its
                        // string form.
                        val nil = jsonAdicionales.optString("nil")
                        editor?.putString("pref_registro_nil", nil)
                        editor?.apply()
                        Log.d("UERegistro", "NIL recibido: $nil")

                        // Decoding uses java.util.Base64, available from API 26 (O); on older
                        // devices the profile fields below are not stored, but the login still
                        // completes.
                        if (!TextUtils.isEmpty(uer.jwt) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            // Splits on a literal dot and drops trailing empty parts. Index 1
                            // fails when there are fewer than two parts, and that failure is
                            // caught by the outer catch.
                            val jwtParts = uer.jwt.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }
                            try {
                                val compactJwtPayload = String(Base64.getUrlDecoder().decode(jwtParts.toTypedArray()[1]), Charsets.UTF_8)

                                try {
                                    val payloadJSON = JSONObject(compactJwtPayload)
                                    // Obtenemos el birth_date del JWT
                                    val birthDate = payloadJSON.optString("birth_date")

                                    // Obtenemos el gender del JWT; si es F se guarda como M (mujer), en otro caso como H
                                    val gender = payloadJSON.optString("gender", "M")

                                    // El ID del usuario lo obtenemos de hid
                                    val hid = payloadJSON.optString("hid")
                                    val firstName = payloadJSON.optString("given_name") ?: ""
                                    val lastNames = payloadJSON.optString("family_name") ?: ""

                                    //Se guardan en las preferencias de registro
                                    editor?.putString("fecNacimiento", birthDate)
                                    val prefsGender =
                                        if (TextUtils.equals(gender, "F")) "M" else "H"
                                    editor?.putString("sexo", prefsGender)
                                    editor?.putString("hid", hid)
                                    editor?.putString("nombre", firstName)
                                    // Keeps only the first space-separated word, so "Pérez Gómez"
                                    // is stored as "Pérez" and an empty family_name as "".
                                    editor?.putString(
                                        "apellido1",
                                        lastNames.split(" ")[0]
                                    )
                                    editor?.apply()
                                } catch (e: JSONException) {
                                    e.printStackTrace()
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }

                        val registroEventListener = UERegistroManager.getInstance().registroEventInterface
                        // Maps the login type to the provider string sent in events; any other
                        // LoginType gives null.
                        val redSocial = when(loginType){
                            Constants.LoginType.GOOGLE -> RED_SOCIAL_GOOGLE
                            Constants.LoginType.MICROSOFT -> RED_SOCIAL_MICROSOFT
                            else -> null
                        }
                        // True only when registroRedSocial succeeded since the last reset in
                        // comprobarAppLoginSocial.
                        if (mRegistered) {
                            registroEventListener?.onEventRegistered(redSocial, nil)
                        }

                        mViewInterface?.getPersonalDataUser(uer, false, redSocial = redSocial)
                        return
                    }
                }
            } else {
                mViewInterface?.dismissLoading()
                // An OK status with a code other than "200" or "165" is shown as a credential
                // error using the parsed response.
                mViewInterface?.showErrorLoginPassword(uer, null, null)
                mGoogleSignInInterface?.googleSingOut()
                return
            }
        }

        onGenericError()
    }

    /*
    error genérico: oculta la carga, muestra el error y cierra la sesión de Google
    */
    private fun onGenericError() {
        // Fallback for the check, registration and login requests, so their failures always
        // dismiss loading before the error dialog.
        mViewInterface?.dismissLoading()
        UtilUERegistro.showGenericError(mViewInterface?.context)
        mGoogleSignInInterface?.googleSingOut()
    }


    /**
     * Fetches the portal's commercial preferences with a GET; PreferenciasComercialesResponse
     * handles the reply and is handed the listener, which linking uses to continue.
     */
    fun requestPreferenciasComerciales(listener: OnFinish) {
        val uemID = UERegistroManager.getInstance().codPortal
        val domainUrl = UtilUERegistro.obtenerDominioPortal()
        val getPreferenciasComercialesURL = domainUrl + mViewInterface?.context?.getString(R.string.url_get_obtener_preferencias_comerciales, uemID)

        UERegistroManager.getInstance().connectionDataInterface.getStringRequest(getPreferenciasComercialesURL, true, PreferenciasComercialesResponse(listener))
    }

    /**
     * Callback de finalización para procesos asíncronos de gestión de dominios sociales.
     */
    interface OnFinish {
        fun finished()
    }

    // ============================================================================================================================
    // --- SUSCRIPCIONES CON GOOGLE (SWG) ---
    // ============================================================================================================================
    fun setSwGProductTitle(context: Context, productTitle: String?){
        // A null title is ignored by setPrefValue, so an existing stored title stays.
        setPrefValue(context, "pref_registro_suscr_SWG_title", productTitle)
    }

    /**
     * Removes the three SwG keys and the stored Google id token, so hasSwGSubscriptionActive and
     * isGoogleLogged both return false afterwards.
     */
    fun clearSwGEntitlements(context: Context) = with(PreferenceManager.getDefaultSharedPreferences(context).edit()) {
        remove("pref_registro_suscr_SWG_product")
        remove("pref_registro_suscr_SWG_title")
        remove("pref_registro_suscr_SWG_order_id")
        remove("pref_local_google_id_token")
        apply()
    }

    fun getSwGProduct(context: Context): String? = getPrefValue(context, "pref_registro_suscr_SWG_product")

    /**
     * Active means only that a non-empty product id is stored; no expiry or server check happens
     * here.
     */
    fun hasSwGSubscriptionActive(context: Context): Boolean = !getSwGProduct(context).isNullOrEmpty()

    fun getSwGProductTitle(context: Context): String? = getPrefValue(context, "pref_registro_suscr_SWG_title")

    fun getSwGProductOrderId(context: Context): String? = getPrefValue(context, "pref_registro_suscr_SWG_order_id")

    private fun getPrefValue(context: Context, key: String): String? =
        PreferenceManager.getDefaultSharedPreferences(context).getString(key, null)

    /**
     * Returns without writing when context, key or value is null, so this method cannot clear a
     * key.
     */
    fun setPrefValue(context: Context?, key: String?, value: String?)
    {
        if (context == null || key == null || value == null)
            return

        val prefs = PreferenceManager.getDefaultSharedPreferences(context)
        val edit = prefs.edit()
        edit.putString(key, value)
        edit.apply()
    }

    /**
     * A server_client_id of zero or one character is treated as unconfigured: the callback gets
     * (null, null) and stored SwG data is left untouched. Otherwise stored data is cleared before
     * the credential lookup, so a failed lookup leaves no product stored.
     */
    fun checkSwGEntitlements(context: Context, callback: OnSwGEntitlementChecked?) {
        val serverClientId = context.getString(R.string.server_client_id)
        if (serverClientId.length <= 1) {
            callback?.finished(null, null)
            return
        }
        clearSwGEntitlements(context)

        // 1. Obtener la credencial de usuario de Google
        getSilentGoogleCredential(context, object : OnCredentialReceived {
            override fun onCredential(credential: GoogleIdTokenCredential?) {
                if (credential != null) {
                    // 2. Si tenemos la credencial, realizamos la comprobación en segundo plano
                    performEntitlementsCheck(context, credential, callback)
                } else {
                    Log.w(TAG, "checkSwGEntitlements: No se pudo obtener una credencial de Google silenciosamente.")
                    callback?.finished(null, null)
                }
            }
        })
    }

    /**
     * Intenta obtener la credencial de Google de forma asíncrona y silenciosa.
     */
    private fun getSilentGoogleCredential(context: Context, callback: OnCredentialReceived) {
        // Only accounts already authorised for this app are offered, with auto-select enabled, and
        // the result is delivered on the main executor to SilentCredentialCallback, which forwards
        // it to callback.
        val credentialManager = CredentialManager.create(context)
        val serverClientId = context.getString(R.string.server_client_id)

        val googleIdOption = GetGoogleIdOption.Builder()
            .setFilterByAuthorizedAccounts(true)
            .setServerClientId(serverClientId)
            .setAutoSelectEnabled(true)
            .build()

        val request = GetCredentialRequest.Builder()
            .addCredentialOption(googleIdOption)
            .build()

        val executor = ContextCompat.getMainExecutor(context)

        credentialManager.getCredentialAsync(
            context,
            request,
            null, // CancellationSignal
            executor,
            SilentCredentialCallback(callback)
        )
    }

    /**
     * Realiza la petición al servidor para verificar los entitlements.
     */
    private fun performEntitlementsCheck(context: Context, credential: GoogleIdTokenCredential, listener: OnSwGEntitlementChecked?) {
        // En segundo plano para no bloquear el hilo principal
        Thread {
            val idToken = credential.idToken
            // The URL embeds the publication id and the raw ID token; EntitlementsCheckResponse
            // receives context and listener to handle the reply.
            val verifyEntitlementsURL = context.getString(R.string.url_check_entitlements, UtilUERegistro.obtenerPublicationIdPortal(), idToken)
            UERegistroManager.getInstance().connectionDataInterface.getStringRequest(
                verifyEntitlementsURL,
                true,
                EntitlementsCheckResponse(context, listener)
            )
        }.start()
    }

    /**
     * Listener para notificar el resultado final de la comprobación de SwG.
     */
    interface OnSwGEntitlementChecked {
        /**
         * Both arguments are null when the client id is unconfigured or no credential was
         * obtained.
         */
        fun finished(productId: String?, jsonResponse: String?)
    }

    // === FUNCIONES DE LÍMITE DE DISPOSITIVOS ===

     /**
      * Elimina la sesión más antigua (la última de la lista) para liberar espacio e intentar el login.
      */
     internal fun deleteOldestSessionAndLogin(
         account: GoogleIdTokenCredential?,
         mAccount: IAccount?,
         origen: String,
         data: ActiveSessionsData
     ) {
         // lastPosition is -1 for an empty list, so nothing happens; with three sessions it is 2,
         // and sessions[2] is sent for deletion. Nothing here sorts the list, so "oldest" depends
         // on the order parserSessions produced.
         val lastPosition = data.sessions.size - 1
         val activity = (mViewInterface?.context as? UERegistroActivity)
         // The call also does nothing unless the view context is a UERegistroActivity, which
         // builds the delete URL and opens the deletion.
         if (lastPosition != -1 && activity != null) {
             val url = UERegistroManager.getInstance().deleteSessionsURL(activity, data.sessions[lastPosition].sid, data.token)
             // The listener keeps the position, the account pair and origen so the flow can react
             // once the deletion finishes.
             val listener = OldestSessionChangeListener(data, lastPosition, this, account, mAccount, origen)
             activity.openDeleteSession(url, data.sessions[lastPosition], listener)
         }
     }

    /**
     * Google takes precedence when both identities are present; with both null, nothing happens.
     */
    internal fun onSignInClicked(account: GoogleIdTokenCredential?, mAccount: IAccount?) {
        if (account != null) {
            mGoogleSignInInterface?.onGoogleSignInClicked()
            return
        } else if (mAccount != null) {
            mMicrosoftSignInInterface?.onMicrosoftSignInClicked()
            return
        }
    }

     /**
      * Signs out only the provider whose identity was passed, with Google taking precedence; both
      * null does nothing.
      */
     internal fun logout(account: GoogleIdTokenCredential?, mAccount: IAccount?) {
         if (account != null)
             mGoogleSignInInterface?.googleSingOut()
         else if (mAccount != null)
            mMicrosoftSignInInterface?.onMicrosoftSingOut()
     }

     /**
      * Elvis binds tighter than the comparison, so a missing array gives 0 > 0, false; an array of
      * two entries gives 2 > 0, true. A missing sesionesUsuario object is also false.
      */
     private fun checkMaxSessions(jsonAdicionales: JSONObject): Boolean {
         val sesionesUsuario = jsonAdicionales.optJSONObject("sesionesUsuario")
         return sesionesUsuario != null
                 && sesionesUsuario.optJSONArray("listadoSesionesUsuario")?.length() ?: 0 > 0
     }

     /**
      * Builds the identity block sent to the check, registration and login endpoints.
      */
     private fun getDatosUsuarioRedSocial(account: GoogleIdTokenCredential?, mAccount: IAccount?): JSONObject {
         val jsonObject = JSONObject()
         jsonObject.put("email", getUserName(account, mAccount))
         // The Google credential id is used when present, otherwise the MSAL account id, otherwise
         // "".
         jsonObject.put(
             "idUsuarioRedSocial",
             account?.id ?: mAccount?.id ?: ""
         )
         jsonObject.put(
             "nombreRedSocial",
             if (account != null) RED_SOCIAL_GOOGLE else RED_SOCIAL_MICROSOFT
         )
         // Surname and name come only from Google, with displayName as nombre; Microsoft
         // identities send empty strings, and verificado is always true.
         jsonObject.put(
             "primerApellido",
             account?.familyName ?: ""
         )
         jsonObject.put(
             "nombre",
             account?.displayName ?: ""
         )
         jsonObject.put("verificado", true)
         return jsonObject
     }

    /**
     * Adds the fragment on top of frameLayoutUERegistro rather than replacing it, and records it
     * on the back stack under the same tag so Back removes it.
     */
    private fun goToFragment(activity: UERegistroActivity, fragment: Fragment, tag:String, vuelosMenu: Boolean = false){
        val transaction = activity.supportFragmentManager.beginTransaction()
            .setCustomAnimations(
                R.anim.fragment_slide_right_in,
                R.anim.fragment_slide_left_out,
                android.R.anim.slide_in_left,
                android.R.anim.slide_out_right
            )
        transaction.add(R.id.frameLayoutUERegistro, fragment, tag)
        transaction.addToBackStack(tag)
        transaction.commit()
    }
}

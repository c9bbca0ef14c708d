/*
 * Handles the user's login session for the registration module as one shared instance whose data
 * lives mostly in the private preferences file "UERegistroPreferences", plus a few keys in the
 * default preferences. Login results arrive through onActivityResult, which fires the status
 * listener, may reopen RegistroActivity for pending additional data, and may restart the app when
 * the portal changed. Network calls go through the injected ConnectionDataInterface, and their
 * callbacks write the token, JWT, subscription and timestamp keys that the synchronous getters
 * read back later. Most status checks, such as premium or consent-less web access, first require a
 * stored token. logoutUsuario wipes the session keys and also clears the device credential state
 * and the Microsoft client.
 */
package com.ue.projects.framework.ueregistro;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.credentials.ClearCredentialStateRequest;
import androidx.credentials.CredentialManager;
import androidx.credentials.CredentialManagerCallback;
import androidx.credentials.exceptions.ClearCredentialException;
import androidx.preference.PreferenceManager;

import com.microsoft.identity.client.IPublicClientApplication;
import com.microsoft.identity.client.ISingleAccountPublicClientApplication;
import com.microsoft.identity.client.PublicClientApplication;
import com.microsoft.identity.client.exception.MsalException;
import com.ue.projects.framework.uecomponents.component.UEDialogModal;
import com.ue.projects.framework.ueregistro.activity.RegistroActivity;
import com.ue.projects.framework.ueregistro.conectividad.TareaDatosSuscripcionesObtener;
import com.ue.projects.framework.ueregistro.conectividad.interfaces.ConnectionDataInterface;
import com.ue.projects.framework.ueregistro.conectividad.interfaces.ConnectionsResponseJSONInterface;
import com.ue.projects.framework.ueregistro.conectividad.interfaces.ConnectionsResponseStringInterface;
import com.ue.projects.framework.ueregistro.conectividad.interfaces.ImageLoaderInterface;
import com.ue.projects.framework.ueregistro.conectividad.interfaces.SubscriptionInterface;
import com.ue.projects.framework.ueregistro.listener.ApplicationInterface;
import com.ue.projects.framework.ueregistro.listener.MicrosoftCreateClientInterface;
import com.ue.projects.framework.ueregistro.listener.OnChangeRegistroStatus;
import com.ue.projects.framework.ueregistro.listener.OnImageLoaded;
import com.ue.projects.framework.ueregistro.listener.OnLogoutInterface;
import com.ue.projects.framework.ueregistro.listener.OnRegistroEventListener;
import com.ue.projects.framework.ueregistro.listener.RegistroDataInterface;
import com.ue.projects.framework.ueregistro.listener.UESimpleDataInterface;
import com.ue.projects.framework.ueregistro.model.PreferenciaComercial;
import com.ue.projects.framework.ueregistro.model.UEResponse;
import com.ue.projects.framework.ueregistro.model.UESuscripcion;
import com.ue.projects.framework.ueregistro.utils.UtilParser;
import com.ue.projects.framework.ueregistro.utils.UtilUERegistro;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Single shared instance reached through getInstance; the listener fields are static while the
 * session data fields belong to that one instance, so both live as long as the process.
 */
public class UERegistroManager {

    private static final String TAG = "UERegistroManager";
    /**
     * Stays null until the first getInstance call creates the manager.
     */
    private static UERegistroManager INSTANCE = null;
    /**
     * Separator used both when the subscription pids are joined for storage and when they are
     * split again in getSuscriptionPids.
     */
    public static final String DELIMITER_JOIN = ",";

    private static RegistroDataInterface registroDataListener; //Datos comunes para el registro
    private static ImageLoaderInterface imageLoaderInterface; //Interfaz comun carga de imagenes
    private static ApplicationInterface applicationListener; //Escuchar los cambios de la activity padre (login)
    private static ConnectionDataInterface connectionDataInterface; //Datos comunes conexiones
    private static OnRegistroEventListener registroEventInterface; //Escuchar los cambios en el registro
    private static OnChangeRegistroStatus onChangeRegistroStatus; //Escuchar los cambios de estado del login
    /**
     * Asked by loadSubscriptions whether subscriptions are enabled; with no interface set, no
     * subscription request is made.
     */
    private static SubscriptionInterface subscriptionInterface;

    /**
     * Filled from setPreferenciasComercialesRegistro or setPreferenciasPublicidadUsuario and sent
     * as comunicacionesComerciales by refreshLogin; getPreferenciasPublicidadUsuarioNoEmpty may
     * replace it with a default list.
     */
    private ArrayList<String> preferenciasPublicidadUsuario; // Valores ids publicidad ["1","2"]
    /**
     * Portal code put into most request URLs and bodies; several calls such as refreshLogin,
     * logout and validarUsuario overwrite it with their own argument before building the request.
     */
    private String codPortal; //Codigo del portal
    private String codCSP; //Codigo del CSP

    private boolean showGeneroFecha; // Indica si se muestra o no los campos Genero y Fecha Nacimiento
    private ArrayList<String> idsSubscripcionesPremiumWeb;
    private ArrayList<String> idsSubscripcionesConsetlessWeb;

    /**
     * In-memory cache of the last additional-data JSON text, so the
     * comprobarDatosAdicionalesPendientes methods skip the network when it is non-empty;
     * logoutUsuario and cleanStaticAdditionalData reset it.
     */
    private String mAdditionalDataLast;
    /**
     * Only kept in memory by setEnableSocialLogin, unlike the social-login flag, which is stored
     * in preferences.
     */
    private String mWebClientId;

    private ArrayList<PreferenciaComercial> preferenciasComercialesRegistro;

    /**
     * Set asynchronously by loadMicrosoftSignClient when the client is created, and signed out by
     * logoutUsuario when present.
     */
    ISingleAccountPublicClientApplication mMicrosoftSignInClient;

    /**
     * Used when the server reports the user as unknown; with an Activity, the user sees the dialog
     * first and the local logout runs only on dismiss.
     */
    public void userUnknown(Context context) {
        if (context instanceof Activity) {
            UEDialogModal dialogModalError = new UEDialogModal(context);
            dialogModalError.setTextTitle(context.getString(com.ue.projects.framework.library.R.string.invalid_user));
            dialogModalError.setText(context.getString(com.ue.projects.framework.library.R.string.invalid_user_message));
            // Logs out before finishing, so the caller gets RESULT_CANCELED with the session keys
            // already removed.
            dialogModalError.setOnDismissListener(dialog -> {
                    logoutUsuario(context);
                    Activity activity = (Activity) context;
                    activity.setResult(Activity.RESULT_CANCELED);
                    activity.finish();
            });
            dialogModalError.show();
        } else {
            // Without an Activity there is no dialog to show, so the local data is cleared at
            // once.
            logoutUsuario(context);
        }
    }

    /**
     * Clears the local session in three independent steps: the preference keys, the device
     * credential state, and the Microsoft account. The last two run even when no token was stored.
     */
    public void logoutUsuario(Context context) {
        // Dropping the cached additional data makes the next comprobarDatosAdicionalesPendientes
        // call ask the server again for whoever logs in next.
        mAdditionalDataLast = null;
        SharedPreferences sharedPreferences = getSharedPreferences(context);
        // Keys are removed, and the logout event is fired, only when a token exists, so calling
        // this twice notifies listeners at most once.
        if (sharedPreferences != null && sharedPreferences.contains("pref_registro_token")) {
            // Read before the keys are removed, because getNilLogin returns null once the token is
            // gone, and the event needs the id of the user who is leaving.
            String nillogin = getNilLogin(context);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.remove("pref_registro_token");
            editor.remove("pref_registro_jwt");
            editor.remove("pref_registro_nil");
            editor.remove("pref_registro_suscr");
            editor.remove("pref_timestamp_register");
            // Removing "pass" means refreshLogin finds no password afterwards and returns without
            // a request; keys such as "email", the consent id and the pids stay, but the status
            // checks still report false because they require a token first.
            editor.remove("pass");
            editor.apply();

            //Disparamos el evento si lo hemos configurado
            if (onChangeRegistroStatus != null) {
                onChangeRegistroStatus.onLogoutUsuario("OK", nillogin);
            }
        }

        // Se limpia el estado del Credential Manager del dispositivo
        CredentialManager credentialManager = CredentialManager.create(context);
        // An empty request clears whatever credential state the app holds on the device,
        // independent of the preference keys.
        ClearCredentialStateRequest clearRequest = new ClearCredentialStateRequest();

        // The callback runs on the main thread through the context's main executor; both results
        // are only logged, so a failure does not stop the logout.
        credentialManager.clearCredentialStateAsync(clearRequest,
                null,
                ContextCompat.getMainExecutor(context),
                new CredentialManagerCallback<Void, ClearCredentialException>() {
                    @Override
                    public void onResult(Void unused) {
                        Log.d("UERegistro", "Estado de CredentialManager limpiado.");
                    }

                    @Override
                    public void onError(ClearCredentialException e) {
                        Log.e("UERegistro", "Error al limpiar el estado de CredentialManager." + e);
                    }
                });
        //Desconectamos el cliente de Microsoft
        if (mMicrosoftSignInClient != null) {
            // signOut is the blocking call of the single-account client, so its failures,
            // including interruption, are caught and logged rather than passed to the caller.
            try {
                mMicrosoftSignInClient.signOut();
            } catch (IllegalStateException | MsalException | InterruptedException e) {
                Log.d(TAG, "logoutUsuario: " + e);
            }
        }
    }

    /**
     * Forces the next additional-data check to go to the server without logging the user out.
     */
    public void cleanStaticAdditionalData() {
        mAdditionalDataLast = null;
    }

    private UERegistroManager() {
    }

    /**
     * Creates the manager lazily on the first call and hands back the same object on every later
     * call.
     */
    public static UERegistroManager getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new UERegistroManager();
        }
        return INSTANCE;
    }

    public void setImageLoaderInterface(ImageLoaderInterface imageInterface) {
        UERegistroManager.imageLoaderInterface = imageInterface;
    }

    public RegistroDataInterface getDataInterface() {
        return registroDataListener;
    }

    public void setDataInterface(RegistroDataInterface listener) {
        UERegistroManager.registroDataListener = listener;
    }

    public ApplicationInterface getApplicationListener() {
        return applicationListener;
    }

    public void setApplicationListener(ApplicationInterface applicationListener) {
        UERegistroManager.applicationListener = applicationListener;
    }

    public ConnectionDataInterface getConnectionDataInterface() {
        return connectionDataInterface;
    }

    public void setConnectionDataInterface(ConnectionDataInterface connectionDataInterface) {
        UERegistroManager.connectionDataInterface = connectionDataInterface;
    }

    public SubscriptionInterface getSubscriptionInterface() {
        return subscriptionInterface;
    }

    public void setSubscriptionInterface(SubscriptionInterface subscriptionInterface) {
        UERegistroManager.subscriptionInterface = subscriptionInterface;
    }

    public OnRegistroEventListener getRegistroEventInterface() {
        return registroEventInterface;
    }

    public void setRegistroEventInterface(OnRegistroEventListener registroEventInterface) {
        UERegistroManager.registroEventInterface = registroEventInterface;
    }

    /**
     * Stores the listener that receives onLoginUsuario and onLogoutUsuario from onActivityResult
     * and logoutUsuario; the context argument is not used.
     */
    public void setOnChangeRegistroStatus(Context context,OnChangeRegistroStatus onChangeRegistroStatus) {
        UERegistroManager.onChangeRegistroStatus = onChangeRegistroStatus;
    }

    /**
     *
     * @param context
     * @return true si el usuario está logado en el registro
     */
    public boolean isUsuarioLogado(Context context) {
        // A non-empty stored token is what defines a logged-in user; every other status check
        // builds on this.
        String loginPref = getTokenLogin(context);
        return !TextUtils.isEmpty(loginPref);
    }

    /**
     * Premium status comes from "pref_registro_suscr", which loadSubscriptions fills with the
     * duration of an active premium offer and removes when none is found.
     */
    public boolean isPremiumWeb(Context context) {
        return isUsuarioLogado(context) &&
                !TextUtils.isEmpty(getSuscriptionId(context));
    }

    /**
     * Uses the consent offer id saved by loadSubscriptions; the token check keeps a consent id
     * that survived logout from counting.
     */
    public boolean isConsentLessWeb(Context context){
        return isUsuarioLogado(context) &&
                !TextUtils.isEmpty(getConsentSuscriptionId(context));
    }

    /**
     * True when either web access type applies; the consent check runs first and the premium check
     * only when it is false.
     */
    public boolean hasWebSubscription(Context context){
        return isConsentLessWeb(context) || isPremiumWeb(context);
    }

    /**
     *
     * @param context
     * @return token del usuario si está logado en el registro
     */
    public String getTokenLogin(Context context) {
        // Returns null both when the key is missing and when the context is null, since
        // getSharedPreferences then yields null.
        String loginPref = null;
        SharedPreferences sharedPreferences = getSharedPreferences(context);
        if (sharedPreferences != null && sharedPreferences.contains("pref_registro_token")) {
            loginPref = sharedPreferences.getString("pref_registro_token", null);
        }
        return loginPref;
    }

    /**
     *
     * @param context
     * @return jwt del usuario si está logado en el registro
     */
    public String getJwtLogin(Context context) {
        // Written by refreshLogin through saveJwt and removed by logoutUsuario; this is a
        // different value from the one stored under "JWT_CLUB".
        String jwtPref = null;
        SharedPreferences sharedPreferences = getSharedPreferences(context);
        if (sharedPreferences != null && sharedPreferences.contains("pref_registro_jwt")) {
            jwtPref = sharedPreferences.getString("pref_registro_jwt", null);
        }
        return jwtPref;
    }

    /**
     *
     * @param context
     * @return si el usuario tiene clave
     */
    public boolean isClaveCreada(Context context) {
        // Defaults to true, so a user who is not logged in, or whose flag was never stored, counts
        // as having a password.
        boolean claveCreada = true;

        SharedPreferences sharedPreferences = getSharedPreferences(context);
        if (sharedPreferences != null && sharedPreferences.contains("pref_registro_token")) {
            claveCreada = sharedPreferences.getBoolean("pref_clave_creada", true);
        }
        return claveCreada;
    }

    /**
     * Indica si el usuario tiene o no una suscripción
     *
     * @param context
     * @return
     */
    public String getSuscriptionId(Context context) {
        // Holds the subscription duration written by loadSubscriptions, not an offer id, even
        // though the value is only tested for emptiness elsewhere in this class.
        String suscrPref = null;
        SharedPreferences sharedPreferences = getSharedPreferences(context);
        if (sharedPreferences != null && sharedPreferences.contains("pref_registro_suscr")) {
            suscrPref = sharedPreferences.getString("pref_registro_suscr", null);
        }
        return suscrPref;
    }

    /**
     * Offer id of an active consent offer, saved or removed on each loadSubscriptions result.
     */
    public String getConsentSuscriptionId(Context context){
        String suscrPref = null;
        SharedPreferences sharedPreferences = getSharedPreferences(context);
        if (sharedPreferences != null && sharedPreferences.contains("pref_registro_suscr_consent")) {
            suscrPref = sharedPreferences.getString("pref_registro_suscr_consent", null);
        }
        return suscrPref;
    }

    /**
     * Reads the list saved by loadSubscriptionsPortales and splits it back into ids.
     */
    public List<String> getSuscriptionPids(Context context){
        String suscrPref = null;
        SharedPreferences sharedPreferences = getSharedPreferences(context);
        if (sharedPreferences != null && sharedPreferences.contains("pref_registro_suscr_pids")) {
            suscrPref = sharedPreferences.getString("pref_registro_suscr_pids", null);
        }
        // For example, the stored text "a,b" gives the list [a, b]; Arrays.asList returns a
        // fixed-size list, and a missing key gives null, not an empty list.
        return (suscrPref != null) ? Arrays.asList(suscrPref.split(DELIMITER_JOIN).clone()) : null;
    }

    /**
     * Obtenemos el metodo de pago de la suscripcion
     * @param context
     * @return
     */
    public String getSuscriptionMethodPay(Context context) {
        // Payment method saved with the premium duration; it is an empty string when the active
        // premium offer had no method, and null when no premium offer was found.
        String methodPayId = null;
        SharedPreferences sharedPreferences = getSharedPreferences(context);
        if (sharedPreferences != null && sharedPreferences.contains("pref_registro_suscr_method")) {
            methodPayId = sharedPreferences.getString("pref_registro_suscr_method", null);
        }
        return methodPayId;
    }

    /**
     *
     * Obtiene el dato personal del usuario que se haya guardado en el registro
     * @param context
     * @param key
     * @return
     */
    public String getDatoPersonalUsuario(Context context, String key) {
        // Any key can be read here, and "" comes back both when the key is absent and when the
        // context is null.
        String dato = "";
        SharedPreferences sharedPreferences = getSharedPreferences(context);
        if (sharedPreferences != null && sharedPreferences.contains(key)) {
            dato = sharedPreferences.getString(key, "");
        }
        return dato;
    }

    /**
     *
     * @param context
     * @param nombre
     * @param valor
     */
    public void putDatoPersonalUsuario(Context context, String nombre, String valor) {
        // Does nothing when the context is null; the write is applied asynchronously through
        // apply.
        SharedPreferences sharedPreferences = getSharedPreferences(context);
        if (sharedPreferences != null) {
            sharedPreferences.edit().putString(nombre, valor).apply();
        }
    }

    /**
     *
     * @param context
     * @return edad
     */
    public String getEdadLogin(Context context) {
        // Computes the age in whole years from "fecNacimiento" in yyyy-MM-dd form, falling back to
        // 16 when the date cannot be parsed.
        String birthday = getFhNacimientoLogin(context);
        // Starting value used if the parser returns null, so the result stays "16" in that case.
        int edad = 16;
        if (!TextUtils.isEmpty(birthday)) {
            // Only the yyyy-MM-dd pattern is read; a string in any other form ends in the
            // ParseException branch.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            try {
                Date date = sdf.parse(birthday);
                if (date != null) {
                    long now = Calendar.getInstance().getTimeInMillis();
                    long dateInMillis = date.getTime();
                    long diffMs = now - dateInMillis;
                    // Leap days are ignored by dividing by 365; for example, a difference of 3653
                    // days gives 3653 / 365 = 10 years, since integer division drops the
                    // remainder.
                    long diffDays = TimeUnit.MILLISECONDS.toDays(diffMs);
                    // The long is cast to int after division, so even large ranges of days fit
                    // easily.
                    edad = (int) (diffDays / 365);
                }
            } catch (ParseException e) {
                // An unreadable birth date is treated as age 16, as if no date had been parsed.
                edad = 16;
                e.printStackTrace();
            }
        }else {
            // In this branch the stored birth date is empty, so the same empty value is returned
            // instead of a number.
            return this.getDatoPersonalUsuario(context, "fecNacimiento");
        }
        return String.valueOf(edad);
    }

    /**
     *
     * @param context
     * @return fecha nacimiento
     */
    public String getFhNacimientoLogin(Context context) {
        // Raw birth date text as saved with putDatoPersonalUsuario, expected in yyyy-MM-dd form by
        // getEdadLogin.
        return this.getDatoPersonalUsuario(context, "fecNacimiento");
    }

    /**
     *
     * @param context
     * @return sexo
     */
    public String getSexoLogin(Context context) {
        return this.getDatoPersonalUsuario(context, "sexo");
    }

    /**
     *
     * @param context
     * @return nil login
     */
    public String getNilLogin(Context context) {
        // Like getTokenLogin, this requires the token key: a stored nil is ignored when no token
        // exists, which is why logoutUsuario reads it before clearing.
        String nilPref = null;
        SharedPreferences sharedPreferences = getSharedPreferences(context);
        if (sharedPreferences != null && sharedPreferences.contains("pref_registro_token")) {
            nilPref = sharedPreferences.getString("pref_registro_nil", null);
        }
        return nilPref;
    }

    /**
     * Meant for an Activity's creation; it refreshes subscriptions at most once every 24 hours
     * while a user is logged in.
     */
    public void onCreate(Activity activity) {

        UERegistroManager manager = UERegistroManager.getInstance();
        if (manager != null) {
            // needToCheckSubscriptions also records the current time, so calling it here starts a
            // new 24-hour window whether or not the load succeeds.
            if(needToCheckSubscriptions(activity, 24)){
                manager.loadSubscriptions(activity);
            }
        }
    }

    /**
     *
     * @param context
     * @param hoursToCache
     * @return
     */
    public boolean needToCheckSubscriptions(Context context, int hoursToCache) {
        // Cache window in seconds; for example, 24 hours gives 24 * 60 * 60 = 86400. The 60L makes
        // the product a long.
        long cacheTime = hoursToCache * 60L * 60;
        // A user who is not logged in never triggers a check, and the stored check time is left
        // unchanged.
        if (TextUtils.isEmpty(UERegistroManager.getInstance().getTokenLogin(context))) {
            return false;
        }
        boolean checkSubscriptionNeeded = false;
        long now = Calendar.getInstance().getTimeInMillis();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // Kept in the default preferences, not in UERegistroPreferences, so logoutUsuario does not
        // reset it; 0 means a check was never recorded.
        long lastCheck = prefs.getLong("LAST_SUBS_CHECK", 0); //milliseconds
        long difference = now - lastCheck;
        // Compared in seconds; for example, a last check 90000 seconds ago is over 86400, so a new
        // check is needed.
        difference = TimeUnit.MILLISECONDS.toSeconds(difference);

        // A clock moved backwards gives a negative difference, which does not count as expired
        // unless lastCheck is 0.
        if (lastCheck == 0 || difference > cacheTime) {
            checkSubscriptionNeeded = true;
        }

        if (checkSubscriptionNeeded) {
            // The time is saved here, before the caller loads anything, so a failed request still
            // waits a full window before the next try.
            prefs.edit().putLong("LAST_SUBS_CHECK", now).apply();
        }

        return checkSubscriptionNeeded;
    }

    /**
     * Tratar el mensaje de Ok recibido del registro al loguearse el usuario.
     *
     * @param activityResul
     * @param requestCode
     * @param resultCode
     * @param data
     */
    public void onActivityResult(Activity activityResul, int requestCode, int resultCode, Intent data) {

        // Extras carrying "datosAdicionales" count as a login result whatever the request code, so
        // a result with pending additional data is handled even when it was not started with 1000.
        boolean login = data != null && data.getExtras() != null && data.getExtras().containsKey("datosAdicionales");
        // Only successful results with request code 1000 or additional data are processed; all
        // other results still reach checkEditionUpdate below.
        if (resultCode == Activity.RESULT_OK
                && ((1000 == requestCode) || login)) {

            // The token saved by the registration screen decides whether this was a login; an OK
            // result without a token is reported as a logout with a null nil.
            if (isUsuarioLogado(activityResul)) {
                if (onChangeRegistroStatus != null) {
                    onChangeRegistroStatus.onLoginUsuario("OK");
                }
                //Si vienen datos adicionales los lanzamos en el registro
                if (login) {
                    // Opens RegistroActivity again with request code 1000, so its own result
                    // returns through this method; portal, CSP and additional data are copied from
                    // the incoming extras.
                    Intent registroDatosComercialesIntent = new Intent(activityResul, RegistroActivity.class);
                    registroDatosComercialesIntent.putExtra("extra_registro_codigo_portal", data.getExtras().getString("extra_registro_codigo_portal"));
                    registroDatosComercialesIntent.putExtra("extra_registro_csp", data.getExtras().getString("extra_registro_csp"));
                    registroDatosComercialesIntent.putExtra("datosAdicionales", data.getExtras().getString("datosAdicionales"));
                    // overridePendingTransition must follow startActivityForResult to apply the
                    // slide-up animation to this launch.
                    activityResul.startActivityForResult(registroDatosComercialesIntent, 1000);
                    activityResul.overridePendingTransition(com.ue.projects.framework.library.R.anim.slide_in_up, com.ue.projects.framework.library.R.anim.stay);
                }
            } else if (onChangeRegistroStatus != null) {
                onChangeRegistroStatus.onLogoutUsuario("OK",null);
            }
        }
        // Runs for every result, including cancelled ones, so a portal change is never missed.
        checkEditionUpdate(activityResul, data);
    }

    /**
     * Restarts the app through its launch intent when the result carries param_update_edition set
     * to true, so the app runs with the portal the user just logged into.
     */
    private static void checkEditionUpdate(Activity activityResul, Intent data) {
        //Si el usuario ha cambiado de portal se tiene que lanzar la App de nuevo con el que se acaba de loguear.
        boolean editionToUpdate = false;
        if (data != null) {
            editionToUpdate = data.getBooleanExtra("param_update_edition", false);
        }
        if (editionToUpdate) {
            // getLaunchIntentForPackage can return null, in which case nothing is restarted.
            Intent mStartActivity = activityResul.getPackageManager().getLaunchIntentForPackage(activityResul.getPackageName());
            if (mStartActivity != null) {
                // FLAG_ACTIVITY_CLEAR_TOP removes the activities above an existing instance of the
                // launch activity, so the app starts over from it.
                mStartActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activityResul.startActivity(mStartActivity);
            }
        }
    }

    /**
     *
     * @param imageUrl
     * @param imageView
     * @param listener
     */
    public void loadImage(String imageUrl, ImageView imageView,OnImageLoaded listener) {
        // Image loading is delegated; without an ImageLoaderInterface the call does nothing and
        // the listener is never called.
        if(imageLoaderInterface != null) {
            imageLoaderInterface.loadImage(imageUrl, imageView, listener);
        }
    }

    /**
     *
     * @param pref_login
     */
    public void saveToken(Context context, String pref_login) {
        // Saving a non-empty token is what makes isUsuarioLogado return true; a null context skips
        // the write.
        SharedPreferences sharedPreferences = getSharedPreferences(context);
        if (sharedPreferences != null) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString("pref_registro_token", pref_login);
            editor.apply();
        }
    }

    /**
     *
     * @param jwt
     */
    public void saveJwt(Context context, String jwt) {
        // Stores the registration JWT; it is removed by logoutUsuario together with the token.
        SharedPreferences sharedPreferences = getSharedPreferences(context);
        if (sharedPreferences != null) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString("pref_registro_jwt", jwt);
            editor.apply();
        }
    }

    /**
     * Devuelve el listado de preferencias comerciales del registro.
     *
     * @return List<PreferenciaComercial>
     */
    public ArrayList<PreferenciaComercial> getPreferenciasComercialesRegistro() {
        // Returns the same list object that was set, not a copy; it stays null until
        // setPreferenciasComercialesRegistro is called.
        return preferenciasComercialesRegistro;
    }

    /**
     * Guardamos el listado de PreferenciaComercial.
     * También actualizamos el listado de preferencias comerciales del usuario
     * con los codigos de todas las preferencias recibidas.
     *
     * @param preferencias
     */
    public void setPreferenciasComercialesRegistro(ArrayList<PreferenciaComercial> preferencias) {
        // Keeps the list and rebuilds the user's ad preference codes from it, with one code for
        // each preference in list order.
        this.preferenciasComercialesRegistro = preferencias;

        // A null list leaves the previous preferenciasPublicidadUsuario unchanged instead of
        // clearing it.
        if (preferenciasComercialesRegistro!=null) {
            // A new list is built rather than the old one cleared, so a list handed out earlier by
            // the getters keeps its previous contents.
            preferenciasPublicidadUsuario = new ArrayList<>();
            for (PreferenciaComercial p : preferenciasComercialesRegistro) {
                preferenciasPublicidadUsuario.add(p.getCodigo());
            }
        }
    }


    /**
     * Returns the user's preference codes, and when they are null or empty it stores and returns a
     * fixed default list.
     */
    public ArrayList<String> getPreferenciasPublicidadUsuarioNoEmpty() {
        // The default replaces the field itself, so getPreferenciasPublicidadUsuario and
        // refreshLogin see the defaults from then on.
        if(preferenciasPublicidadUsuario==null || preferenciasPublicidadUsuario.isEmpty()){
            String[] preferenciaDefecto = { "2", "3", "1", "4", "5", "6", "7", "8", "9", "11" };
            preferenciasPublicidadUsuario = new ArrayList<>(Arrays.asList(preferenciaDefecto));
        }

        return preferenciasPublicidadUsuario;
    }

    /**
     * May return null or an empty list, unlike getPreferenciasPublicidadUsuarioNoEmpty.
     */
    public ArrayList<String> getPreferenciasPublicidadUsuario() {
        return preferenciasPublicidadUsuario;
    }

    public void setPreferenciasPublicidadUsuario(ArrayList<String> preferenciasPublicidadUsuario) {
        this.preferenciasPublicidadUsuario = preferenciasPublicidadUsuario;
    }

    /**
     *
     * @return codigo del portal
     */
    public String getCodPortal() {
        return codPortal;
    }

    public void setCodPortal(String codPortal) {
        this.codPortal = codPortal;
    }

    public void setIdsSubscripcionesPremiumWeb(ArrayList<String> idsSubscripcionesWeb) {
        this.idsSubscripcionesPremiumWeb = idsSubscripcionesWeb;
    }

    public ArrayList<String> getIdsSubscripcionesPremiumWeb() {
        return this.idsSubscripcionesPremiumWeb;
    }

    public void setIdsSubscripcionesConsentlessWeb(ArrayList<String> idsSubscripcionesConsetlessWeb) {
        this.idsSubscripcionesConsetlessWeb = idsSubscripcionesConsetlessWeb;
    }

    public ArrayList<String> getIdsSubscripcionesConsentlessWeb() {
        return this.idsSubscripcionesConsetlessWeb;
    }

    /**
     *
     * @return codigo del CSP
     */
    public String getCodCSP() {
        return codCSP;
    }

    public void setCodCSP(String codCSP) {
        this.codCSP = codCSP;
    }

    /**
     * Indica si se tiene o no que mostrar genero y fecha
     * @return verdadero si se muestran
     */
    public boolean hasToShowGeneroFecha() {
        return showGeneroFecha;
    }

    public void setShowGeneroFecha(boolean showGeneroFecha) {
        this.showGeneroFecha = showGeneroFecha;
    }

    /**
     * Nos conectamos contra el backend para obtener las suscripciones del usuario
     *
     * @param context
     */
    public void loadSubscriptions(Context context) {
        // Same as the two-argument version with no callback, so success and failure go unreported.
        loadSubscriptions(context,null);
    }

    /**
     *
     * @param context
     * @param crsi
     */
    public void loadSubscriptions(Context context, final ConnectionsResponseStringInterface crsi) {
        // Nothing happens, and no callback is made, when no SubscriptionInterface is set or it
        // reports subscriptions as disabled.
        if (getSubscriptionInterface() != null && getSubscriptionInterface().isSubscriptionsEnabled()) {
            // Null when the portal domain is unknown; the caller is then told "URL is null" and no
            // request is sent.
            String url = getSuscripcionesURL(context);

            if (url == null) {
                if(crsi != null){
                    crsi.onError("URL is null");
                }
                return;
            }

            // Sends the session as a Cookie header, either the cookies from the data interface or
            // one built from the stored token.
            Map<String, String> extraHeaders = getSubscriptionExtraParam(context);
            // The success callback does not parse on this thread: it hands the body to
            // TareaDatosSuscripcionesObtener, whose result lambda writes the preferences.
            getInstance().getConnectionDataInterface().getStringRequest(url, true, extraHeaders, new ConnectionsResponseStringInterface() {
                @Override
                public void onSuccess(String response) {
                    // Runs once the task has turned the response into a list of UESuscripcion
                    // objects.
                    TareaDatosSuscripcionesObtener executeTareaSuscripciones = new TareaDatosSuscripcionesObtener(suscripciones -> {
                        // Looked up again inside the lambda because it runs later, after the
                        // parse, not when the request was made.
                        SharedPreferences sharedPreferences = getSharedPreferences(context);

                        // With no context or no parsed list, the keys are left as they were and
                        // crsi is not called at all.
                        if (sharedPreferences != null && suscripciones != null) {
                            String method = null;
                            String duration = null;
                            String consentId = null;
                            // Later matching entries overwrite earlier ones, so the last active
                            // premium offer and the last active consent offer in the list win.
                            for (UESuscripcion suscripcion : (List<UESuscripcion>) suscripciones) {

                                // An offer that is both premium and consent is treated only as
                                // premium because of the else-if.
                                if (suscripcion != null && suscripcion.isActived() && suscripcion.isPremiumOffer()) {
                                    duration = suscripcion.getDuration();
                                    // An empty string stands in for a missing payment method so
                                    // that the premium offer is still recorded below.
                                    method = suscripcion.getMethodPay() != null ? suscripcion.getMethodPay() : "";
                                } else if (suscripcion != null && suscripcion.isActived() && suscripcion.isConsentOffer()) {
                                    consentId = suscripcion.getOfferId();
                                }
                            }
                            SharedPreferences.Editor editor = sharedPreferences.edit();
                            // Both duration and method must be known; otherwise the premium keys
                            // are removed, which makes isPremiumWeb false.
                            if (method != null && duration != null) {
                                editor.putString("pref_registro_suscr", duration);
                                editor.putString("pref_registro_suscr_method", method);
                            } else {
                                editor.remove("pref_registro_suscr");
                                editor.remove("pref_registro_suscr_method");
                            }
                            // With no active consent offer the stored id is removed, so
                            // isConsentLessWeb becomes false.
                            if (consentId != null) {
                                editor.putString("pref_registro_suscr_consent", consentId);
                            } else {
                                editor.remove("pref_registro_suscr_consent");
                            }
                            editor.apply();

                            // The raw response is passed on only after the keys are written, so
                            // crsi can read the updated status at once.
                            if(crsi != null){
                                crsi.onSuccess(response);
                            }
                        }
                    });
                    // Runs on the shared thread pool, so several subscription parses can run in
                    // parallel with other tasks.
                    executeTareaSuscripciones.executeOnExecutor(TareaDatosSuscripcionesObtener.THREAD_POOL_EXECUTOR, response);
                }

                @Override
                public void onError(String error) {
                    // Network failures leave the stored subscription keys untouched.
                    if(crsi != null){
                        crsi.onError(error);
                    }
                }
            });
        }
    }

    /**
     * @param context
     * @return
     */
    private Map<String, String> getSubscriptionExtraParam(Context context) {
        /** obtenemos la cookie de registro del portal */
        Map<String, String> extra = new LinkedHashMap<>();

        // Builds the Cookie header for the subscriptions request; cookies from the data interface
        // take priority over a cookie built from the token.
        RegistroDataInterface dataInterface = getInstance().getDataInterface();
        String cookieToSubscription = dataInterface != null ? dataInterface.getCookies() : null;

        // An empty string from the data interface counts as missing, the same as null.
        if (!TextUtils.isEmpty(cookieToSubscription)) {
            extra.put("Cookie", cookieToSubscription);
        } else {
            // Portal codes "2" and "4" choose their own cookie name and domain; any other code
            // uses the REGMUNDO defaults. codPortal must be set before this runs.
            String domain = "; path=/; domain=.portal-uno.example;";
            String param = "REGMUNDO=";
            if (getCodPortal().equals("2")) {
                domain = "; path=/; domain=.portal-dos.example;";
                param = "REGMARCA=";
            } else if (getCodPortal().equals("4")) {
                domain = "; path=/; domain=.portal-tres.example;";
                param = "expansionID=";
            }
            // For example, with portal "2" and token T the header is REGMARCA=T followed by the
            // portal-dos path and domain text.
            extra.put("Cookie", param + getInstance().getTokenLogin(context) + domain);
        }
        return extra;
    }

    /**
     * Obtenemos las suscripciones del usuario para todos los portales a través de la cookie
     *
     * @param context
     * @param urlSMC
     */
    public void loadSubscriptionsPortales(Context context, String urlSMC, final ConnectionsResponseStringInterface listener) {
        // Loads the subscription pids for all portals; a non-empty urlSMC is used as the address
        // as given.
        String url = getSuscripcionPortalesURL(context, urlSMC);

        if (url == null) {
            if(listener != null){
                listener.onError("URL is null");
            }
            return;
        }

        // Insertion order is kept, though only one header is ever put here.
        Map<String, String> extraHeaders = new LinkedHashMap<>();

        RegistroDataInterface dataInterface = getInstance().getDataInterface();
        String cookie = dataInterface != null ? dataInterface.getCookies() : null;

        // Unlike getSubscriptionExtraParam, the fallback cookie here always uses REGMUNDO,
        // whatever the portal code.
        if (!TextUtils.isEmpty(cookie)) {
            extraHeaders.put("Cookie", cookie);
        } else {
            extraHeaders.put("Cookie", "REGMUNDO=" + getInstance().getTokenLogin(context) + "; path=/; domain=.portal-uno.example;");
        }

        // The response is parsed on the callback's thread, not on the thread pool used by
        // loadSubscriptions.
        getInstance().getConnectionDataInterface().getStringRequest(url, true, extraHeaders, new ConnectionsResponseStringInterface() {
            @Override
            public void onSuccess(String response) {
                // Turns the response into the list of subscription pids.
                List<String> pids = UtilParser.parseSuscriptionsPids(response);

                SharedPreferences sharedPreferences = getSharedPreferences(context);
                if (sharedPreferences != null) {
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    // A null or empty pid list is reported as an error, so the listener sees
                    // onSuccess only when at least one pid was saved.
                    if (pids != null && !pids.isEmpty()) {
                        // For example, pids [a, b] are saved as "a,b", which getSuscriptionPids
                        // splits back into two entries.
                        editor.putString("pref_registro_suscr_pids", TextUtils.join(DELIMITER_JOIN, pids));

                        if(listener != null){
                            listener.onSuccess(response);
                        }
                    } else {
                        // Removing the key makes getSuscriptionPids return null until a later load
                        // finds pids.
                        editor.remove("pref_registro_suscr_pids");

                        if(listener != null){
                            // With a null context none of these branches run, so the listener is
                            // not called.
                            listener.onError("No subscriptions founded");
                        }
                    }
                    editor.apply();
                }
            }

            @Override
            public void onError(String error) {
                if(listener != null){
                    listener.onError(error);
                }
            }
        });
    }

    /**
     * Obtenemos la Url para obtener las sesiones activas.
     * @param context
     * @return
     */
    public String getSessionsURL(Context context) {
        // Null when the portal domain is unknown, so callers must check before requesting.
        if(UtilUERegistro.obtenerDominioPortal() == null){
            return null;
        }
        // The domain is joined with the resource string, formatted with the current codPortal.
        String url = UtilUERegistro.obtenerDominioPortal() + context.getString(com.ue.projects.framework.library.R.string.url_post_obtener_sesiones, codPortal);
        return url;
    }

    /**
     * Obtenemos la Url para eliminar una sesión activa.
     * @param context
     * @param sessionKey
     * @return
     */
    public String deleteSessionsURL(Context context,String sessionKey) {
        // Null when the portal domain is unknown, as with the other session URLs.
        if(UtilUERegistro.obtenerDominioPortal() == null){
            return null;
        }
        // Fills the resource string with the portal code and the session key in that order.
        String url = UtilUERegistro.obtenerDominioPortal() + context.getString(com.ue.projects.framework.library.R.string.url_delete_sesion, codPortal,sessionKey);
        return url;
    }

    /**
     * Obtenemos la Url para eliminar una sesión activa.
     * @param context
     * @param sessionKey
     * @return
     */
    public String deleteSessionsURL(Context context,String sessionKey, String webToken) {
        // Same as the two-argument version, with the web token added as a third format argument to
        // a different resource string.
        if(UtilUERegistro.obtenerDominioPortal() == null){
            return null;
        }
        String url = UtilUERegistro.obtenerDominioPortal() + context.getString(com.ue.projects.framework.library.R.string.url_delete_sesion_token, codPortal,sessionKey,webToken);
        return url;
    }

    /**
     * Obtenemos la Url para obtener las suscripciones de un usuario (No SMC)
     * @param context
     * @return
     */
    public String getSuscripcionesURL(Context context) {
        // Null when the portal domain is unknown; loadSubscriptions then reports "URL is null".
        if(UtilUERegistro.obtenerDominioPortal() == null){
            return null;
        }
        // Uses the current codPortal, so the portal must be set before subscriptions are loaded.
        String url = UtilUERegistro.obtenerDominioPortal() + context.getString(com.ue.projects.framework.library.R.string.url_post_obtener_datos_suscripciones, codPortal);
        return url;
    }

    /**
     * Obtenemos la Url para obtener las suscripciones de un usuario (SMC)
     * @param context
     * @param urlSMC
     * @return
     */
    public String getSuscripcionPortalesURL(Context context, String urlSMC) {
        // An explicit address wins and is returned without any change.
        if (!TextUtils.isEmpty(urlSMC)) {
            return urlSMC;
        }
        // When the portal URL is unknown the full address comes from one resource string;
        // otherwise a path from another resource is appended to it.
        String url = UtilUERegistro.obtenerUrlPortal();
        if (url == null) {
            url = context.getString(com.ue.projects.framework.library.R.string.url_get_obtener_suscripciones);
        } else {
            url += context.getString(com.ue.projects.framework.library.R.string.url_get_obtener_suscripciones_sinportal);
        }
        return url;
    }

    /**
     * Podemos refrescar el login guardado sin generar un login normal con usuario y contraseña
     *
     * @param context
     * @param codPortal
     * @param csp
     * @param uesdi
     */
    public void refreshLogin(final Context context, final String codPortal, final String csp, final UESimpleDataInterface uesdi) {
        // Guardamos el portal donde se ha generado el login
        setCodPortal(codPortal);

        // The CSP is kept only when given, while the portal code set above is always replaced,
        // even by null.
        if(csp!=null) {
            setCodCSP(csp);
        }
        // Logs in again with the stored email and password, which are sent in the request body.
        String email = null;
        String password = null;

        // With a null context both stay null and the method returns at the emptiness check below.
        SharedPreferences sharedPreferences = getSharedPreferences(context);
        if (sharedPreferences != null) {
            // Both default to "", so a missing key and an empty value are handled the same way.
            email = sharedPreferences.getString("email", "");
            password = sharedPreferences.getString("pass", "");
        }

        // A missing email or password, for example after logoutUsuario removed "pass", ends the
        // call with only a log line; uesdi is never called.
        if (TextUtils.isEmpty(email) || TextUtils.isEmpty(password)) {
            Log.d(TAG, "refreshLogin: not logged");
            return;
        }

        // Request body: credentials, portal, fixed flags for the legal terms and staying
        // connected, the ad preference codes, and an optional CSP.
        JSONObject jsonParamsPost = new JSONObject();

        try {
            JSONArray comerciales = new JSONArray();
            // Null or empty preferences send an empty array rather than the defaults from
            // getPreferenciasPublicidadUsuarioNoEmpty.
            ArrayList<String> preferences = getInstance().getPreferenciasPublicidadUsuario();
            if (preferences != null && !preferences.isEmpty()) {
                for (String preferencia : preferences) {
                    comerciales.put(preferencia);
                }
            }
            jsonParamsPost.put("email", email);
            jsonParamsPost.put("pass", password);

            // The portal is sent as the string passed in, while logout sends it as an integer.
            jsonParamsPost.put("portal", codPortal);
            jsonParamsPost.put("aceptaUltimoLegal", false);
            jsonParamsPost.put("permanecerConectado", true);
            jsonParamsPost.put("comunicacionesComerciales", comerciales);

            // A non-empty CSP must be numeric, because it is parsed into an int here.
            if (!TextUtils.isEmpty(csp)) {
                jsonParamsPost.put("csp", Integer.parseInt(csp));
            }

            jsonParamsPost.put("movil", null);
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }

        // Built from the portal domain with no null check, unlike the session and subscription
        // URLs.
        String loginPostUrl = UtilUERegistro.obtenerDominioPortal() + context.getString(com.ue.projects.framework.library.R.string.url_post_login);

        // Only a response that carries a token changes local state; it replaces the stored token,
        // and the JWT when one is present.
        getInstance().getConnectionDataInterface().postJSONRequest(loginPostUrl, jsonParamsPost, true, new ConnectionsResponseJSONInterface() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                // The JSON is turned back into text so that the shared string parser can read it.
                UEResponse ueResponse = UtilParser.getUeResponse(jsonObject.toString());

                if (ueResponse != null) {
                    // Without a token, uesdi is not called, so the caller hears nothing; the
                    // status set below only changes this local response object.
                    if (ueResponse.getToken() != null) {
                        // Replacing the token keeps the user logged in for isUsuarioLogado and the
                        // requests that send it.
                        saveToken(context, ueResponse.getToken());
                        if (ueResponse.getJwt() != null) {
                            saveJwt(context, ueResponse.getJwt());
                        }
                        Log.v("UERegistro", "Token recibido");
                        // The caller receives the new token, after it has been saved.
                        uesdi.onResult(ueResponse.getToken());
                    } else {
                        ueResponse.setStatus("ERR");
                        Log.e("UERegistro", "refreshLogin No se ha recibido ningun token para estar logado...");
                    }
                }
            }

            @Override
            public void onError(String error) {
                // Network failures are only logged; uesdi is not called and the stored session is
                // kept.
                Log.d(TAG, "onError: " + error);
            }
        });
    }

    /**
     * Metodo para cerrar sesion en la cuenta del usuario con nosotros
     */
    public void logout(Context context, String codPortal) {
        // Same as the three-argument version with no completion listener.
        logout(context, codPortal, null);
    }

    /**
     * Cerramos la sesión al usuario mediante nosotros
     *
     * @param context
     * @param codPortal
     */
    public void logout(final Context context, final String codPortal, final OnLogoutInterface onLogoutInterface) {
        // A null context returns at once, before codPortal is changed.
        if (context == null) {
            return;
        }
        // Guardamos el portal donde se ha generado el login
        setCodPortal(codPortal);

        // Sends the token and the numeric portal code to the logout endpoint.
        String url = UtilUERegistro.obtenerDominioPortal() + context.getString(com.ue.projects.framework.library.R.string.url_post_logout);
        JSONObject jsonParamsPost = new JSONObject();

        try {
            jsonParamsPost.put("token", getTokenLogin(context));
            // codPortal must be numeric text, since Integer.valueOf parses it here.
            jsonParamsPost.put("portal", Integer.valueOf(codPortal));
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }

        // The callback clears local data only after a confirmed server response, or on a network
        // error.
        getInstance().getConnectionDataInterface().postJSONRequest(url, jsonParamsPost, true, new ConnectionsResponseJSONInterface() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                UEResponse ueResponse = UtilParser.getUeResponse(jsonObject.toString());

                // A response with a token counts as a confirmed logout, and only then is local
                // data cleared on this path.
                if (ueResponse != null && ueResponse.getToken() != null) {

                    Log.v("UERegistro", "Token recibido");
                    UERegistroManager.getInstance().logoutUsuario(context);
                } else {
                    Log.e("UERegistro", "logOut No se ha recibido ningun token para estar logado...");
                }
                // The listener is called whether or not the local data was cleared.
                if (onLogoutInterface != null) {
                    onLogoutInterface.onLogout();
                }
            }

            @Override
            public void onError(String error) {
                // A network failure still clears the local session, so the user always ends up
                // logged out on this device.
                Log.e("UERegistro", "No se han podido cerrar sesion ...");
                // Limpiamos los datos del usuario guardados
                UERegistroManager.getInstance().logoutUsuario(context);
                // Same notification as in onSuccess, so callers see one onLogout per request in
                // both cases.
                if (onLogoutInterface != null) {
                    onLogoutInterface.onLogout();
                }
            }
        });
    }

    /**
     * Obtenemos un token JWT Firmado para poder validar nuestros datos mediante validacion RSA Asimetrica.
     *
     * @param context
     * @param uesdi
     */
    public void generateTokeJwtRsa(final Context context, final UESimpleDataInterface uesdi) {
        // Asks the server for a signed JWT for the current token and portal; the result is stored
        // under "JWT_CLUB" and given to uesdi.
        String tokenJwtUrl = UtilUERegistro.obtenerDominioPortal() + context.getString(com.ue.projects.framework.library.R.string.url_post_generate_token_jwt);
        JSONObject jsonParamsPost = new JSONObject();
        try {
            // A null or non-numeric portal code throws NumberFormatException, caught below, which
            // ends the call without any callback.
            jsonParamsPost.put("portal", Integer.valueOf(getCodPortal()));
            jsonParamsPost.put("token", getTokenLogin(context));
        } catch (JSONException | NumberFormatException e) {
            // Logs the failure and returns before sending; uesdi is not called.
            Log.e(TAG, "generateTokeJwtRsa: " + e.getCause(), e);
            return;
        }
        // uesdi is called only when data.datosAdicionales exists; other success bodies produce no
        // callback, while a network error gives null.
        getInstance().getConnectionDataInterface().postJSONRequest(tokenJwtUrl, jsonParamsPost, true, new ConnectionsResponseJSONInterface() {
            @Override
            public void onSuccess(JSONObject response) {
                // optJSONObject returns null for a missing or non-object "data", which is why each
                // level is checked.
                JSONObject dataJson = response.optJSONObject("data");
                if (dataJson != null) {
                    JSONObject datosAdicionales = dataJson.optJSONObject("datosAdicionales");
                    if (datosAdicionales != null) {
                        // optString gives "" when "jwt" is missing, so an empty string can be
                        // saved and returned.
                        String jwtString = datosAdicionales.optString("jwt");
                        // Saved before uesdi runs, so getJwtElClub returns the new value inside
                        // the callback.
                        saveJwtElClub(context, jwtString);
                        uesdi.onResult(jwtString);
                        Log.d(TAG, "generateTokeJwtRsa - onSuccess");
                    }
                }
            }

            @Override
            public void onError(String error) {
                // Null signals failure to the caller, unlike the silent success paths above.
                uesdi.onResult(null);
                Log.d(TAG, "generateTokeJwtRsa - onError: " + error);
            }
        });
    }

    /**
     * Guardar el jwt Rsa para ElClub
     *
     * @param context
     * @param jwtResult
     */
    public void saveJwtElClub(Context context, String jwtResult) {
        // Uses the default preferences, not UERegistroPreferences, so logoutUsuario does not
        // remove this value.
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        sharedPreferences.edit().putString("JWT_CLUB", jwtResult).apply();
    }

    /**
     * Obtenemos el Jwt Rsa para ElClub
     *
     * @param context
     * @return
     */
    public String getJwtElClub(Context context) {
        // Null until generateTokeJwtRsa has saved a value.
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        return sharedPreferences.getString("JWT_CLUB", null);
    }

    /** Validar usuario */
    /**
     * Metodo para validar datos del usuario, en este caso solo nos interesa comprobar que el token que se nos devuelve no ha caducado.
     */
    public void validarUsuario(final Context context, final String codPortal, String nombreParam, String valorParam) {
        // Sends one name/value pair to the user validation endpoint and logs the user out when the
        // server reports code 192 with status NOK.
        if (context == null) {
            return;
        }
        // Guardamos el portal donde se ha generado el login
        setCodPortal(codPortal);

        // The portal code is both set on the manager above and formatted into the URL.
        String url = UtilUERegistro.obtenerDominioPortal() + context.getString(com.ue.projects.framework.library.R.string.url_validacion_usuario, codPortal);

        JSONObject jsonParamsPost = new JSONObject();

        try {
            // The body has the form {"p1": [{"valor": ..., "nombre": ...}]}, with a single
            // parameter in the array.
            JSONArray p1 = new JSONArray();
            JSONObject param = new JSONObject();
            param.put("valor", valorParam);
            param.put("nombre", nombreParam);
            p1.put(param);
            jsonParamsPost.put("p1", p1);
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }

        // Both callbacks only log or log out; the caller is never notified.
        getInstance().getConnectionDataInterface().postJSONRequest(url, jsonParamsPost, true, new ConnectionsResponseJSONInterface() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                // The JSON is turned back into text for the shared parser, the same way as in
                // logout.
                UEResponse ueResponse = UtilParser.getUeResponse(jsonObject.toString());

                if (ueResponse != null) {
                    //Borramos usuario
                    if (TextUtils.equals(ueResponse.getStatus(), "NOK") &&
                            ueResponse.getCodigo() == 192) {
                        // On this path the local session is removed silently, without the
                        // unknown-user dialog.
                        logoutUsuario(context);
                    }
                    // The token only selects which log message is written; it is not saved.
                    if (ueResponse.getToken() != null) {
                        Log.v("UERegistro", "Validados los datos de usuario correctamente");
                    } else {
                        Log.e("UERegistro", "No se han podido validar los datos del usuario ...");
                    }
                } else {
                    Log.e("UERegistro", "No se han podido validar los datos del usuario ...");
                }
            }

            @Override
            public void onError(String error) {
                // The error text is parsed as a server response, so an error body carrying NOK and
                // 192 is still recognised.
                UEResponse ueResponse = UtilParser.getUeResponse(error);
                if (ueResponse != null) {
                    //Borramos usuario
                    if (TextUtils.equals(ueResponse.getStatus(), "NOK") &&
                            ueResponse.getCodigo() == 192) {
                        // On this path the user sees the unknown-user dialog when the context is
                        // an Activity, and the logout runs once it is dismissed.
                        userUnknown(context);
                    }
                } else {
                    Log.e("UERegistro", "No se han podido validar los datos del usuario - error " + error);
                }
            }
        });
    }

    /**
     * Seteamos si utilizamos el login nativo (FALSE) o el login de redes sociales (TRUE)
     * También seteamos la GOOGLE WEB CLIENT ID
     * @param context
     * @param b
     */
    public void setEnableSocialLogin(Context context, String webClientId, boolean b) {
        // The client id stays in memory only, so it must be set again after each process start.
        mWebClientId = webClientId;
        // With a null context the flag is not written, and isEnableSocialLogin keeps returning
        // false.
        SharedPreferences sharedPreferences = getSharedPreferences(context);
        if (sharedPreferences != null) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            // This flag gates loadMicrosoftSignClient, so the Microsoft client is created only
            // when it is true.
            editor.putBoolean("pref_slogin_enable", b);
            editor.apply();
        }
    }

    /**
     * @return GOOGLE WEB CLIENT ID
     */
    public String getGoogleWebClientId() {
        // Null until setEnableSocialLogin has run in this process.
        return mWebClientId;
    }

    /**
     * Indica si se utiliza el login de redes sociales o el normal de usuario y password
     *
     * @param context
     * @return
     */
    public boolean isEnableSocialLogin(Context context) {
        // Defaults to false when the context is null or the flag was never stored.
        SharedPreferences sharedPreferences = getSharedPreferences(context);
        return sharedPreferences != null && sharedPreferences.getBoolean("pref_slogin_enable", false);
    }

    /**
     * Obtenemos el sharedPreference del registro
     *
     * @param context
     */
    private SharedPreferences getSharedPreferences(Context context) {
        // Every preference getter goes through here; its null result for a null context is why
        // those getters fall back to null, "", true, false or 0.
        if (context != null) {
            // MODE_PRIVATE keeps the file readable only by this app.
            return context.getSharedPreferences("UERegistroPreferences", Context.MODE_PRIVATE);
        }
        return null;
    }

    /**
     * Creamos el cliente de autenticacion de Microsoft SingIn/register
     * usamos el parametro resId para seleccionar el raw del cliente (Podemos elegir entre single o multi usuario)
     *
     * Tambien usamos un listener optativo para saber cuando termina
     *
     * @param context
     */
    public void loadMicrosoftSignClient(Context context) {
        // Uses the single-account configuration, with no listener.
        int resId = com.ue.projects.framework.library.R.raw.auth_config_single_account;
        loadMicrosoftSignClient(context, resId, null);
    }

    public void loadMicrosoftSignClient(Context context, int rId, MicrosoftCreateClientInterface listener) {
        // Nothing is created, and the listener is never called, unless social login is enabled.
        if (isEnableSocialLogin(context)) {
            // Creation is asynchronous, so mMicrosoftSignInClient stays null until onCreated runs.
            PublicClientApplication.createSingleAccountPublicClientApplication(context, rId,
                    new IPublicClientApplication.ISingleAccountApplicationCreatedListener() {
                        @Override
                        public void onCreated(ISingleAccountPublicClientApplication application) {
                            // Stored before the listener runs, so getMicrosoftSignClient returns
                            // this client from then on.
                            mMicrosoftSignInClient = application;
                            Log.d("RegistroActivity", "MicrosoftAuth create client successfully");
                            if (listener != null) {
                                listener.onClientCreated(application);
                            }
                        }

                        @Override
                        public void onError(MsalException exception) {
                            // Creation errors are only logged; the listener is not told, and the
                            // field stays null.
                            Log.d("RegistroActivity", "MicrosoftAuth create client error: " + exception);
                        }
                    });
        }
    }

    public ISingleAccountPublicClientApplication getMicrosoftSignClient(Context context) {
        // A missing client triggers the asynchronous load, but this call still returns null; a
        // later call returns the client once it has been created.
        if (mMicrosoftSignInClient == null) {
            loadMicrosoftSignClient(context);
        }
        return mMicrosoftSignInClient;
    }

    /**
     * Comprobamos si hay datos adicionales en el registro del usuario
     *
     * @param context
     * @param codPortal
     */
    //Cuando se da error en la comprobacion del registro no debe mostrar nada, debe comportarse como un registro sin tener. (bajo demanda)
    public void comprobarDatosAdicionalesPendientes(final Context context, String codPortal, final UESimpleDataInterface uesdi) {
        // Reads the service id from the data interface; with no interface or an empty id nothing
        // happens, and uesdi is not called.
        setCodPortal(codPortal);
        if (registroDataListener != null) {
            String idService = registroDataListener.getIdServiceAditionalData();
            if (!TextUtils.isEmpty(idService)) {
                // A cached non-empty value is returned at once, without a request.
                if (!TextUtils.isEmpty(mAdditionalDataLast)) {
                    uesdi.onResult(mAdditionalDataLast);
                } else {
                    // The server result is cached before it is passed on; a null result leaves the
                    // cache empty, so the next call asks again.
                    checkDatosAdicionalesPendientes(context, idService, new UESimpleDataInterface() {
                        @Override
                        public void onResult(String data) {
                            // Stores whatever the check returned, including null, replacing any
                            // earlier value.
                            mAdditionalDataLast = data;
                            uesdi.onResult(mAdditionalDataLast);
                        }
                    });
                }
            }
        }
    }

    /**
     * Comprobamos si hay datos adicionales en el registro del usuario
     *
     * @param context
     * @param codPortal
     * @param idService
     */
    //Cuando se da error en la comprobacion del registro no debe mostrar nada, debe comportarse como un registro sin tener. (bajo demanda)
    public void comprobarDatosAdicionalesPendientes(final Context context, String codPortal, final String idService, final UESimpleDataInterface uesdi) {
        // Same as the three-argument version, but the service id comes from the caller instead of
        // the data interface.
        setCodPortal(codPortal);
        // An empty service id ends the call with no callback.
        if (!TextUtils.isEmpty(idService)) {
            if (!TextUtils.isEmpty(mAdditionalDataLast)) {
                uesdi.onResult(mAdditionalDataLast);
            } else {
                checkDatosAdicionalesPendientes(context, idService, new UESimpleDataInterface() {
                    @Override
                    public void onResult(String data) {
                        mAdditionalDataLast = data;
                        uesdi.onResult(mAdditionalDataLast);
                    }
                });
            }
        }
    }

    /**
     * Fetches data.datosAdicionales for the given service and portal, and gives uesdi its JSON
     * text or null; every failure ends in null.
     */
    private void checkDatosAdicionalesPendientes(final Context context, final String idService, final UESimpleDataInterface uesdi) {

        // The Cookie header is added only when the data interface provides non-empty cookies;
        // otherwise the request goes out without one.
        RegistroDataInterface dataInterface = getInstance().getDataInterface();
        final String cookie = dataInterface != null ? dataInterface.getCookies() : null;

        Map<String, String> extraHeaders = new LinkedHashMap<>();
        if (!TextUtils.isEmpty(cookie)) {
            extraHeaders.put("Cookie", cookie);
        }

        // Uses the portal code stored on the manager, which the public callers set just before
        // calling this.
        String url = UtilUERegistro.obtenerDominioPortal() +
                context.getString(com.ue.projects.framework.library.R.string.url_get_datos_adicionales, idService, getInstance().getCodPortal());

        // uesdi is called exactly once per request: with the text, or with null on any failure.
        getInstance().getConnectionDataInterface().getStringRequest(url, true, extraHeaders, new ConnectionsResponseStringInterface() {
            @Override
            public void onSuccess(String response) {
                Log.d("RegistroActivity", "onSuccess: " + response);
                try {
                    // Invalid JSON goes to the catch below and yields null.
                    JSONObject json = new JSONObject(response);
                    JSONObject data = json.optJSONObject("data");
                    if (data != null) {
                        JSONObject datosADicionales = data.optJSONObject("datosAdicionales");

                        // An object's text is never empty, since even an empty object prints as
                        // {}, so a present object is always passed on.
                        if (datosADicionales != null && !TextUtils.isEmpty(datosADicionales.toString())) {
                            uesdi.onResult(datosADicionales.toString());
                        } else {
                            // Missing or non-object "datosAdicionales" is treated like no pending
                            // data.
                            uesdi.onResult(null);
                        }
                    } else {
                        uesdi.onResult(null);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    uesdi.onResult(null);
                }
            }

            @Override
            public void onError(String error) {
                Log.d("RegistroActivity", "onError: " + error);
                // A network error is treated like no pending data, so callers show nothing.
                uesdi.onResult(null);
            }
        });
    }

    /**
     * Obtenemos el time stamp local
     * @return
     */
    public Long getTimeStampRegisterLocal( Context context ){
        // 0 means no timestamp is stored, or the context is null.
        Long timeStampLocal = 0l;
        SharedPreferences sharedPreferences = getSharedPreferences(context);
        // The key is removed by logoutUsuario, so each login starts again from 0.
        if (sharedPreferences != null && sharedPreferences.contains("pref_timestamp_register")) {
            timeStampLocal = sharedPreferences.getLong("pref_timestamp_register",0);
        }
        return timeStampLocal;
    }

    /**
     * Obtenemos el Timestamp del usuario
     *
     * @param context
     * @param jsonParamsPost
     * @param uesdi
     */
    public void getTimeStampRegister(final Context context, final String jsonParamsPost, final String codPortal, final UESimpleDataInterface uesdi) {
        // The portal code is written straight to the field here, without going through
        // setCodPortal.
        this.codPortal =codPortal;
        // Any non-zero stored value, including a negative one saved after an error, is returned
        // without a request.
        long timeStamp = getTimeStampRegisterLocal(context);
        // Verificamos si tenemos el timeStamp de registro en local, de lo contrario lo pedimos al servidor
        if (timeStamp != 0){
            // The stored value is passed on as decimal text.
            uesdi.onResult(Long.toString(timeStamp));
        }else {
            // jsonParamsPost is a String formatted into the URL together with the portal code; it
            // is not the request body.
            String url =  UtilUERegistro.obtenerDominioPortal() +
                    context.getString(com.ue.projects.framework.library.R.string.url_get_timestamp_register_free, jsonParamsPost, getInstance().getCodPortal());
            // The body only carries the current token.
            final JSONObject jsonParamsPost2 = new JSONObject();

            try {
                jsonParamsPost2.put("token", getInstance().getTokenLogin(context));
            } catch (JSONException e) {
                e.printStackTrace();
                return;
            }
            // Once a value is saved, later calls return it from local storage instead of sending
            // this request again.
            getInstance().getConnectionDataInterface().postJSONRequest(url, jsonParamsPost2, true, new ConnectionsResponseJSONInterface() {
                @Override
                public void onSuccess(JSONObject response) {
                    // This overload takes the JSONObject directly; a null result makes the calls
                    // below throw, which the catch sends to onError.
                    UEResponse ueResponse = UtilParser.getUeResponse(response);
                    try {
                        // A response without datosAdicionales.fecha produces no callback and
                        // stores nothing.
                        if ((ueResponse.getData().has("datosAdicionales")) && (ueResponse.getData().getJSONObject("datosAdicionales").has("fecha"))) {
                            // The date is read as a long and saved as it comes from the server.
                            long timStamp = ueResponse.getData().getJSONObject("datosAdicionales").getLong("fecha");
                            saveLocalRegisterTimestamp(timStamp,context);
                            uesdi.onResult(Long.toString(timStamp));

                        }
                    } catch (Exception e) {
                        // Any failure while reading the response falls back to the same handling
                        // as a network error.
                        onError("e");
                    }
                }

                @Override
                public void onError(String error) {
                    // The current time in milliseconds, negated; for example, 1000 becomes -1000.
                    // Being non-zero, it is cached like a server value.
                    long nowTimestamp = (new Date().getTime()) * (-1);
                    // Saved before the callback, so later calls return this value without asking
                    // the server again.
                    saveLocalRegisterTimestamp(nowTimestamp,context);
                    uesdi.onResult(Long.toString(nowTimestamp));
                }
            });
        }
    }

    /**
     * Stored in UERegistroPreferences, so logoutUsuario removes it.
     */
    private void saveLocalRegisterTimestamp(long timestamp , Context context){
        SharedPreferences sharedPreferences = getSharedPreferences(context);
        // A null context skips the write, so the next call sends the request again.
        if (sharedPreferences != null)
            sharedPreferences.edit().putLong("pref_timestamp_register", timestamp).apply();
    }
}

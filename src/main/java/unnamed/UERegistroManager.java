/*
 * Manages the signed-in user's registration session. A lazily created singleton holds portal,
 * subscription and consent state, and static helpers read and write the session keys in the
 * private UERegistroPreferences file. Login state comes only from whether a non-empty token is
 * stored; the subscription, consent and premium checks all build on that. Network calls for
 * subscriptions, logout and the password reminder go through the static httpClient, sending the
 * stored session cookies or a cookie built from the token. logout clears the stored session,
 * notifies registroListener and signs out of the credential manager and the MSAL client.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import com.gi.elmundo.main.R;
import com.gi.elmundo.main.application.ElMundoApplication;
import com.microsoft.identity.client.SingleAccountPublicClientApplication;
import com.microsoft.identity.client.exception.MsalException;
import com.ue.projects.framework.ueregistro.activity.RegistroActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

import org.json.JSONException;
import org.json.JSONObject;
import com.ue.projects.framework.ueconnectivity.UECookiesManager;

public final class UERegistroManager {
    /**
     * Static, so every call here shares one requester; recordarPassword creates it when it is
     * still null.
     */
    public static HttpRequester httpClient;
    /**
     * getInstance checks and fills this slot without any locking.
     */
    public static UERegistroManager instance;
    /**
     * Cached additional-data response. logout sets it to null so a later read can't return a
     * previous user's data.
     */
    public String additionalDataJson;
    public ArrayList allowedPortals;
    /** Web product ids that give consent access (BaseActivity.checkSubscriptionStatus fills it). */
    public ArrayList extraList;
    /**
     * fetchSubscriptions does nothing while this is null. Its application is cast to the
     * application class to read the session cookies.
     */
    public static AppContext appContext;
    /**
     * loadImage does nothing while this is null.
     */
    public static AppContext appHolder;
    public static AnalyticsHelper analyticsHelper;
    public boolean consentActivated;
    /**
     * Receives login success and logout events; every call site checks it for null first.
     */
    public static RegistroCallback registroListener;
    public ArrayList renewalPortals;
    public String userUid;
    public String userName;
    public ArrayList<CommercialPreference> subscriptions;
    /**
     * setSubscriptions keeps this list in step with subscriptions, and getSubscriptionIds fills it
     * with defaults when it is empty.
     */
    public ArrayList<String> subscriptionIds;
    /**
     * Portal code as a decimal string. fetchAdditionalData and postLogout set it. The URL
     * builders, the cookie choice in fetchSubscriptions and the body of recordarPassword read it.
     */
    public String portal;
    /** The edition's site id sent with the portal code (BaseActivity.checkSubscriptionStatus). */
    public String userId;
    /**
     * Signed out during logout when set.
     */
    public SingleAccountPublicClientApplication msalApp;

    /**
     * Lazy singleton: the first call creates the instance and every later call returns that same
     * one.
     */
    public static UERegistroManager getInstance() {
        if (instance == null) {
            instance = new UERegistroManager();
        }

        return instance;
    }

    /**
     * Returns an empty string rather than null when the context is null or the key is missing.
     */
    public static String getPref(Context context, String clave) {
        String valor = "";
        SharedPreferences prefs = getPreferences(context);
        if (prefs != null && prefs.contains(clave)) {
            valor = prefs.getString(clave, "");
        }
        return valor;
    }

    /**
     * The nil entry is read only while a token is stored. With no token this returns null even if
     * an old nil value remains.
     */
    public static String getNilValue(Context context) {
        String valor = null;
        SharedPreferences pref = getPreferences(context);
        if (pref != null && pref.contains("pref_registro_token")) {
            valor = pref.getString("pref_registro_nil", null);
        }
        return valor;
    }

    /**
     * A null context yields null, and each reader in this class checks for that before touching
     * preferences.
     */
    public static SharedPreferences getPreferences(Context context) {
        return (context != null) ? context.getSharedPreferences("UERegistroPreferences", Context.MODE_PRIVATE) : null;
    }

    public static String getSubscription(Context context) {
        String subscription = null;
        SharedPreferences pref = getPreferences(context);
        if (pref != null && pref.contains("pref_registro_suscr")) {
            subscription = pref.getString("pref_registro_suscr", null);
        }
        return subscription;
    }

    /**
     * The stored value is comma-separated; "2,4," gives ["2", "4"] because split drops trailing
     * empty strings. The list from Arrays.asList has a fixed size, so add throws
     * UnsupportedOperationException. Returns null when nothing is stored.
     */
    public static List<String> getSubscriptionPortalIds(Context context) {
        String pidsSuscrPort = null;
        SharedPreferences pref = getPreferences(context);
        if (pref != null && pref.contains("pref_registro_suscr_pids")) {
            pidsSuscrPort = pref.getString("pref_registro_suscr_pids", null);
        }
        if (pidsSuscrPort != null) {
            return Arrays.asList(pidsSuscrPort.split(",").clone());
        }
        return null;
    }

    public static String getToken(Context context) {
        String token = null;
        SharedPreferences pref = getPreferences(context);
        if (pref != null && pref.contains("pref_registro_token")) {
            token = pref.getString("pref_registro_token", null);
        }
        return token;
    }

    /**
     * Defaults to true when there is no context or no token; only with a stored token does the
     * saved flag count.
     */
    public static boolean isKeyCreated(Context context) {
        boolean keyCreated = true;
        SharedPreferences pref = getPreferences(context);
        if (pref != null && pref.contains("pref_registro_token")) {
            keyCreated = pref.getBoolean("pref_clave_creada", true);
        }
        return keyCreated;
    }

    /**
     * Requires a login first, so a consent value left over after logout still yields false.
     */
    public static boolean hasConsent(final Context context) {
        boolean result = false;
        if (isLoggedIn(context)) {
            final SharedPreferences pref = getPreferences(context);
            final String consent = pref != null && pref.contains("pref_registro_suscr_consent") ? pref.getString("pref_registro_suscr_consent", null) : null;
            result = !TextUtils.isEmpty(consent);
        }
        return result;
    }

    public static boolean isSubscribed(final Context context) {
        return isLoggedIn(context) && !TextUtils.isEmpty(getSubscription(context));
    }

    /**
     * A web subscription of either kind: a paid one (isSubscribed) or a consent-less one (hasConsent).
     */
    public static boolean hasPremiumAccess(final Context context) {
        // hasConsent is checked first. Each side re-reads the token, so both are false for a
        // logged-out user.
        return hasConsent(context) || isSubscribed(context);
    }

    /**
     * An empty stored token counts as logged out, the same as a missing one.
     */
    public static boolean isLoggedIn(final Context context) {
        return !TextUtils.isEmpty(getToken(context));
    }

    /**
     * Does nothing until appHolder is set; the load result is routed to source through
     * TaggedCallbackHolder(14, ...).
     */
    public static void loadImage(String imageUrl, ImageView image, final Source3 source) {
        if (appHolder != null) {
            final ElMundoApplication application = (ElMundoApplication) appHolder.application;
            SpanishTextUtils.loadImageWithDefault(application, imageUrl, image, null, new TaggedCallbackHolder(14, source));
        }
    }

    /**
     * apply writes to disk in the background, but getToken sees the new value at once. A null
     * context skips the save without any signal.
     */
    public static void saveToken(Context context, String strToken) {
        SharedPreferences pref = getPreferences(context);
        if (pref != null) {
            SharedPreferences.Editor editor = pref.edit();
            editor.putString("pref_registro_token", strToken);
            editor.apply();
        }
    }

    /**
     * logout removes this value along with the token.
     */
    public static void saveJwt(Context context, String strJwt) {
        SharedPreferences pref = getPreferences(context);
        if (pref != null) {
            SharedPreferences.Editor editor = pref.edit();
            editor.putString("pref_registro_jwt", strJwt);
            editor.apply();
        }
    }

    public final void fetchAdditionalData(RegistroActivity activity, String portal, DataReadyCallback dataCallback) {
        // Stored before any other check, so later URL builders use this portal even when no
        // request is made.
        this.portal = portal;
        if (appContext != null && !TextUtils.isEmpty(null)) {
            if (!TextUtils.isEmpty(additionalDataJson)) {
                dataCallback.onDataReady(additionalDataJson);
            } else {
                final DataCallback myCallback = new DataCallback(6, this, dataCallback);

                String sesionCookies = null;
                if (getInstance().appContext != null) {
                    UECookiesManager cookieManager = UECookiesManager.get();
                    ElMundoApplication application = (ElMundoApplication) getInstance().appContext.application;
                    sesionCookies = cookieManager.getStringCookies(application);
                }

                Map<String, String> headers = new LinkedHashMap<>();
                if (!TextUtils.isEmpty(sesionCookies)) {
                    headers.put("Cookie", sesionCookies);
                }
                final String newUrl = ApiUrlProvider.getSecureBaseUrl();
                String url = newUrl + activity.getString(R.string.url_get_datos_adicionales, null, getInstance().portal);
                getInstance().httpClient.request(url, headers, new ViewHolderAdapter(15, myCallback));
            }
        }
    }

    /**
     * Returns null when there is no secure base URL. The format receives the stored portal first
     * and the portal argument last, so the two may differ.
     */
    public final String buildDeleteSessionUrl(RegistroActivity activity, String token, String portal) {
        String newUrl = ApiUrlProvider.getSecureBaseUrl();
        if (newUrl == null) {
            return null;
        }
        return newUrl + activity.getString(R.string.url_delete_sesion_token, this.portal, token, portal);
    }

    /**
     * Falls back to a fixed default list when the ids are null or empty. The live list is
     * returned, so changes made by callers persist.
     */
    public final ArrayList<String> getSubscriptionIds() {
        if (this.subscriptionIds == null || this.subscriptionIds.isEmpty()) {
            final String[] pids = new String[]{"2", "3", "1", "4", "5", "6", "7", "8", "9", "11"};
            this.subscriptionIds = new ArrayList<>(Arrays.asList(pids));
        }
        return this.subscriptionIds;
    }

    /**
     * Devuelve la URL que se debe consultar para obtener los datos de las suscripciones
     *
     * @return URL de la llamada POST
     */
    public final String buildSubscriptionsUrl(Context context) {
        String secureBaseUrl = ApiUrlProvider.getSecureBaseUrl();
        if (secureBaseUrl == null) {
            return null;
        }

        // Context.getString formats with String.format, so a null portal becomes the text null
        // inside the URL.
        String url = secureBaseUrl + context.getString(R.string.url_post_obtener_datos_suscripciones, this.portal);

        return url;
    }


    /**
     * Este método obtiene de backend los datos de las suscripciones del usuario logado.
     * error.onError() se llamará con un String que informa de lo ocurrido si la URL es nula.
     *
     * @param error callback de error
     */
    public final void fetchSubscriptions(Context context, final ResultCallback8 error) {
        // While appContext is null, nothing is sent and error is not called.
        if (appContext != null) {
            final String newUrl = buildSubscriptionsUrl(context);
            if (newUrl == null) {
                String errorMessage = "URL is null";
                if (error != null) {
                    error.onError(errorMessage);
                }
            } else {
                final HttpRequester httpClient = getInstance().httpClient;
                final Map<String, String> headers = new LinkedHashMap<>();
                String sesionCookies = null;

                if (getInstance().appContext != null) {
                    UECookiesManager cookieManager = UECookiesManager.get();
                    ElMundoApplication application = (ElMundoApplication) getInstance().appContext.application;
                    sesionCookies = cookieManager.getStringCookies(application);
                }


                // Stored cookies take priority. Without them, a cookie is built from the token,
                // with its name and domain chosen by portal: "2" and "4" have their own, and any
                // other portal uses the default. Portal must be non-null here because equals is
                // called on it. With no token, StringBuilder appends the text null.
                if (!TextUtils.isEmpty(sesionCookies)) {
                    headers.put("Cookie", sesionCookies);
                } else {
                    String REGMUNDO = "REGMUNDO=";
                    String TAIL = "; path=/; domain=.news.example;";
                    if (this.portal.equals("2")) {
                        REGMUNDO = "REGMARCA=";
                        TAIL = "; path=/; domain=.sports.example;";
                    } else if (this.portal.equals("4")) {
                        REGMUNDO = "expansionID=";
                        TAIL = "; path=/; domain=.business.example;";
                    }

                    StringBuilder sb = new StringBuilder(REGMUNDO);
                    sb.append(getToken(context)).append(TAIL);

                    headers.put("Cookie", sb.toString());
                }

                // The response goes to HolderObject together with this manager, the context and
                // the error callback.
                HolderObject myCallback = new HolderObject(this, context, error);
                httpClient.request(newUrl, headers, myCallback);
            }
        }
    }

    /**
     * A non-empty url argument is used as given. Otherwise portal "2", "4" or "8" chooses a base
     * host for the portal-less path, and any other non-null portal gets an empty base, so "5"
     * yields the portal-less path alone. A null portal switches to the full subscriptions URL
     * resource instead.
     */
    public final void requestSubscriptions(Context context, String url, ResultCallback8 error) {
        final String newUrl;
        if (!TextUtils.isEmpty(url)) {
            newUrl = url;
        } else {
            String portal = getInstance().portal;
            String baseUrl = null;

            if (portal != null) {
                switch (portal) {
                    case "2":
                        baseUrl = "https://www.sports.example";
                        break;

                    case "4":
                        baseUrl = "https://www.business.example";
                        break;

                    case "8":
                        baseUrl = "https://www.news.example";
                        break;

                    default:
                        baseUrl = "";
                        break;
                }
            }

            if (baseUrl == null) {
                newUrl = context.getString(R.string.url_get_obtener_suscripciones);
            } else {
                newUrl = baseUrl + context.getString(R.string.url_get_obtener_suscripciones_sinportal);
            }
        }

        if (newUrl == null) {
            String errorMessage = "URL is null";
            error.onError(errorMessage);
        } else {
            final Map<String, String> headers = new LinkedHashMap<>();
            String sesionCookies = null;

            if (getInstance().appContext != null) {
                UECookiesManager cookieManager = UECookiesManager.get();
                ElMundoApplication application = (ElMundoApplication) getInstance().appContext.application;
                sesionCookies = cookieManager.getStringCookies(application);
            }

            if (!TextUtils.isEmpty(sesionCookies)) {
                headers.put("Cookie", sesionCookies);
            } else {
                // Unlike fetchSubscriptions, this fallback cookie always uses the default name and
                // domain, whatever the portal.
                final StringBuilder regmundo = new StringBuilder("REGMUNDO=").append(getToken(context)).append("; path=/; domain=.news.example;");
                headers.put("Cookie", regmundo.toString());
            }

            HolderObject myCallback = new HolderObject(this, context, error);
            getInstance().httpClient.request(newUrl, headers, myCallback);


        }

    }

    /**
     * Este método hace logout en backend para borrar la sesión activa.
     */
    public final void postLogout(Context context, String portal, Disposable3 callback) {
        // A null context returns at once and callback is never called.
        if (context == null) {
            return;
        }

        // Stored so later subscription URLs and recordarPassword use this portal.
        this.portal = portal;
        String newUrl = ApiUrlProvider.getSecureBaseUrl();
        String url = newUrl + context.getString(R.string.url_post_logout);

        // Parámetros
        JSONObject parametros = new JSONObject();
        try {
            parametros.put("token", getToken(context));
            // portal must be a decimal string; Integer.valueOf throws NumberFormatException
            // otherwise, and the catch below handles only JSONException.
            parametros.put("portal", Integer.valueOf(portal));
        } catch (JSONException e) {
            e.printStackTrace();
            // When the body can't be built, no request is sent and callback is not called.
            return;
        }
        // true is passed through as the third postJson argument, and the result goes to callback
        // through MultiTypeHolder(19, ...).
        getInstance().httpClient.postJson(url, parametros, true, new MultiTypeHolder(19, context, callback, false));
    }

    public final void logout(final Context context) {
        // Borramos la versión cacheada de los datos adicionales
        additionalDataJson = null;

        SharedPreferences prefs = getPreferences(context);
        String nil = null;
        // Session keys are removed only when a token exists. The suscr_pids, suscr_consent and
        // clave_creada entries are left in place, but hasConsent stays false because it requires a
        // token.
        if (prefs != null && prefs.contains("pref_registro_token")) {
            // Cachear el campo NIL
            nil = getNilValue(context);

            // Borrar TOKEN y todo lo relacionado
            SharedPreferences.Editor editor = prefs.edit();
            editor.remove("pref_registro_token");
            editor.remove("pref_registro_jwt");
            editor.remove("pref_registro_nil");
            editor.remove("pref_registro_suscr");
            editor.remove("pref_timestamp_register");
            editor.remove("pass");
            editor.apply();

            if (registroListener != null) {
                // Only fires when a token was actually stored.
                registroListener.onLogout(nil);
            }
        }

        // Limpiar las credenciales guardadas
        Executor executor = ColorUtils2.getMainExecutor(context);
        // Credential clearing and the MSAL sign-out below always run, even when no token was
        // stored.
        androidx.credentials.ClearCredentialStateRequest request = new androidx.credentials.ClearCredentialStateRequest();
        ApiRequestHandler callback = new ApiRequestHandler(24);

        androidx.credentials.CredentialManager.create(context).clearCredentialStateAsync(request, null, executor, callback);

        SingleAccountPublicClientApplication app = this.msalApp;
        if (app != null) {
            try {
                // Any of the three failures is only logged; logout continues and nothing is
                // rethrown.
                app.signOut();
            } catch (IllegalStateException e) {
                Log.d("UERegistroManager", "logoutUsuario: " + e);
            } catch (MsalException e) {
                Log.d("UERegistroManager", "logoutUsuario: " + e);
            } catch (InterruptedException e) {
                Log.d("UERegistroManager", "logoutUsuario: " + e);
            }

        }
    }

    public final void showInvalidUserDialog(Context context) {
        // The dialog is shown only for an Activity context; any other context is logged out
        // directly without a prompt.
        if (context instanceof Activity) {
            ModalDialog dialog = new ModalDialog(context);
            dialog.setTitleText(context.getString(R.string.invalid_user));
            dialog.setBodyText(context.getString(R.string.invalid_user_message));
            dialog.setOnDismissListener(new DialogDismissListener2(this, context));
            dialog.show();
        } else {
            logout(context);
        }
    }

    public final void setSubscriptions(ArrayList<CommercialPreference> subscriptions) {
        // Passing null keeps the previous subscriptionIds, so getSubscriptionIds may still return
        // an older list.
        this.subscriptions = subscriptions;
        if (this.subscriptions != null) {
            this.subscriptionIds = new ArrayList<>();
            for (CommercialPreference subscription : this.subscriptions) {
                // Ids follow the order of subscriptions, with one code per entry, so duplicates
                // are kept.
                this.subscriptionIds.add(subscription.code);
            }
        }
    }

    /**
     * Gestiona el resultado de la pantalla de registro
     *
     * @param activity    Activity que recibe el resultado
     * @param requestCode Id de la petición
     * @param resultCode  Id del resultado
     * @param data        Datos asociados al Intent
     */
    public static void onActivityResult(BaseActivity activity, int requestCode, int resultCode, Intent data) {
        boolean launchRegistroAdditionalData = data != null && data.getExtras() != null && data.getExtras().containsKey("datosAdicionales");

        // Handles a successful result from request 1000, or any successful result that carries
        // "datosAdicionales". A null registroListener is skipped.
        if (Activity.RESULT_OK == resultCode && (requestCode == 1000 || launchRegistroAdditionalData)) {
            if (isLoggedIn(activity)) {
                if (registroListener != null) registroListener.onLoginSuccess();
                if (launchRegistroAdditionalData) {
                    // Reopens registration with the same portal, csp and additional-data extras.
                    // Request code 1000 brings its result back through this method.
                    Intent i = new Intent(activity, RegistroActivity.class);
                    i.putExtra("extra_registro_codigo_portal", data.getExtras().getString("extra_registro_codigo_portal"));
                    i.putExtra("extra_registro_csp", data.getExtras().getString("extra_registro_csp"));
                    i.putExtra("datosAdicionales", data.getExtras().getString("datosAdicionales"));

                    activity.startActivityForResult(i, 1000);
                    activity.overridePendingTransition(R.anim.slide_in_up, R.anim.stay);
                }
            } else {
                // Fallo login regmundo
                if (registroListener != null) registroListener.onLogout(null);
            }
        }
        // Checkeo cambio de edición para relanzar la pantalla principal
        if (data != null && data.getBooleanExtra("param_update_edition", false)) {
            // The edition check runs for any result code, so a cancelled screen can still relaunch
            // the app with CLEAR_TOP.
            PackageManager pm = activity.getPackageManager();
            Intent intent = pm.getLaunchIntentForPackage(activity.getPackageName());
            if (intent != null) {
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);
            }
        }
    }

    /**
     * Password reminder (same request as the ueregistro FragmentTabRemindPass: POST {email, portal} to the
     * portal's url_post_peticion_recuperar_password). The result is known before sending: mistakeCode
     * "invalid_email" for an address that fails UtilUERegistro.isValidEmail, errorCode "-3" without a
     * connection and "-1" when the parameters can't be built; both null means the request was sent.
     * The answer's token is saved; a failed answer shows the generic error on the fragment's context.
     */
    public final LoginResult recordarPassword(final Context context, final String email, final androidx.fragment.app.Fragment fragment) {
        // The returned result reflects only the checks made before sending; the network answer
        // affects only the saved token and the error dialog.
        final LoginResult result = new LoginResult();
        if (email == null || !com.ue.projects.framework.ueregistro.utils.UtilUERegistro.isValidEmail(email)) {
            result.mistakeCode = "invalid_email";
            return result;
        }
        com.ue.projects.framework.ueregistro.model.UEResponse connection =
                com.ue.projects.framework.ueregistro.utils.UtilUERegistro.getRespuestaIfNotExists(null, context);
        if (connection != null && connection.getCodigo() == -3) {
            result.errorCode = "-3";
            return result;
        }
        final JSONObject body = new JSONObject();
        try {
            body.put("email", email);
            // Reads the stored portal, so a null or non-numeric value makes this return errorCode
            // "-1".
            body.put("portal", Integer.parseInt(portal));
        } catch (JSONException | NumberFormatException e) {
            Log.e("UERegistro", "recordarPassword: " + e.getMessage());
            result.errorCode = "-1";
            return result;
        }
        String url = com.ue.projects.framework.ueregistro.utils.UtilUERegistro.obtenerDominioPortal()
                + context.getString(R.string.url_post_peticion_recuperar_password);
        if (httpClient == null) {
            // Built on the application context so the shared static requester does not keep the
            // calling activity alive.
            httpClient = new HttpRequester(context.getApplicationContext());
        }
        httpClient.postJson(url, body, true, new com.ue.projects.framework.ueregistro.conectividad.interfaces.ConnectionsResponseJSONInterface() {
            @Override
            public void onSuccess(JSONObject response) {
                com.ue.projects.framework.ueregistro.model.UEResponse answer =
                        com.ue.projects.framework.ueregistro.utils.UtilParser.getUeResponse(response.toString());
                if (answer == null) {
                    // fragment.getContext() is null once the fragment has detached, and that null
                    // is what showGenericError receives.
                    com.ue.projects.framework.ueregistro.utils.UtilUERegistro.showGenericError(fragment.getContext());
                    return;
                }
                String token = answer.getToken();
                // Only a non-empty token replaces the stored one; an answer without a token leaves
                // the login state unchanged.
                if (!TextUtils.isEmpty(token)) {
                    saveToken(context, token);
                }
            }

            @Override
            public void onError(String error) {
                com.ue.projects.framework.ueregistro.utils.UtilUERegistro.showGenericError(fragment.getContext());
            }
        });
        return result;
    }

}

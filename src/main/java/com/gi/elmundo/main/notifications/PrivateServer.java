/*
 * Registers a device's push token with a remote subscription service, refreshes that token, and
 * adds or removes service subscriptions, all through static methods. Each request body is a JSON
 * object built from the app version code, a fixed application id of "1", the token and an OS id
 * that depends on which mobile services are available. Requests go through the shared
 * VolleyConnection singleton. Replies are reduced either to a boolean by validateResponse or to an
 * int code by validateResponseActualizarToken, then passed back through one of the two callback
 * interfaces. The token is kept in a private preferences file, while the time of the last token
 * update is kept in the default preferences.
 */
package com.gi.elmundo.main.notifications;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.text.TextUtils;
import android.util.Log;

import androidx.preference.PreferenceManager;

import com.android.volley.VolleyError;
import com.gi.elmundo.main.utils.Utils;
import com.ue.projects.framework.ueconnectivity.VolleyConnection;
import com.ue.projects.framework.ueconnectivity.interfaces.VolleyConnectionListener;
import com.ue.projects.framework.ueconnectivity.interfaces.VolleyJSONObjectConnectionListener;

import es.telvaro.uealtavoz.utils.LogUtils;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class PrivateServer {

	/**
	 * Name of the private preferences file that holds the token and the version code it was saved
	 * with; getFCMPreferences opens it.
	 */
	private static final String SHARED_PREFERENCES_FCM_NAME = "elmundoPreferencesGCM";

	private static final String PROPERTY_REG_ID = "registration_id";
	private static final String PROPERTY_APP_VERSION = "appVersion";

	/**
	 * Key for the millisecond time of the last token update, stored in the default preferences
	 * rather than the file above and read back by getHoursFromLastUpdate.
	 */
	public final static String LAST_ACTUALIZA_TOKEN = "last_actualiza_token";

	private static final String TAG = "UE";
	private static final String PRIVATE_SERVER_TAG = "PrivateServer";

	private static final String NOTIFICATION_TOKEN_OLD = "tokenAntiguo";
	private static final String NOTIFICATION_TOKEN_NEW = "tokenNuevo";
	private static final String NOTIFICATION_TOKEN = "token";
	private static final String NOTIFICATION_ID_APP = "idAplicacion";
	private static final String NOTIFICATION_ID_OS = "idSistemaOperativo";
	private static final String NOTIFICATION_VERSION_APP = "idVersionAplicacion";
	private static final String NOTIFICATION_RESPONSE_MSG = "mensaje";

	private static final String NOTIFICATION_ID_SERVICES = "idsServicios";
	/**
	 * codigoAccion carries the server's result; validateResponseActualizarToken maps its values to
	 * the int codes below.
	 */
	private static final String NOTIFICATION_RESPONSE_CODE = "codigoAccion";
	private static final String NOTIFICATION_RESPONSE_CODE_OK = "OK";
	private static final String NOTIFICATION_RESPONSE_CODE_TOKEN_NOT_EXIST = "ERROR_TOKEN_INEXISTENTE";
	private static final String NOTIFICATION_RESPONSE_CODE_VERSION_APP_NOT_EXIST = "ERROR_VERSION_APLICACION_INEXISTENTE";
	private static final String NOTIFICATION_RESPONSE_CODE_ERROR = "error";

	public final static String NOTIFICACION_NOTICIAS_ID = "0";
	public final static String NOTIFICACION_OTROS = "-1";
	public final static String NOTIFICACION_EQUIPOS_ID = "-2";

	public final static String NOTIFICACION_NOTICIAS_CATEGORY = "Noticias";
	public final static String NOTIFICACION_OTROS_CATEGORY = "Otros";
	public final static String NOTIFICACION_EQUIPOS_CATEGORY = "Equipos";
	public final static String NOTIFICACION_FUTBOL_CATEGORY = "Fútbol";
	public final static String NOTIFICACION_BALONCESTO_CATEGORY = "Baloncesto";

	public final static String NOTIFICACION_EQUIPOS_NAME = "Selección de equipos";
	public final static String NOTIFICACION_MAS_DEPORTES_NAME = "Más deportes";

	/**
	 * Int codes passed to PrivateServerInterface.OnResponse. postJSON also passes -1 when the
	 * request itself fails, and no constant here has that value.
	 */
	public static final int PRIVATE_SERVER_UPDATE_RESPONSE_OK = 0;
	public static final int PRIVATE_SERVER_UPDATE_RESPONSE_ERROR_TOKEN_NOT_FOUND = -3;
	public static final int PRIVATE_SERVER_UPDATE_RESPONSE_ERROR_UNKNOWN_VERSION = -4;
	public static final int PRIVATE_SERVER_UPDATE_RESPONSE_ERROR_UNKNOWN_ERROR = -5;

	/**
	 * Receives an int result: 0 on success, a negative code otherwise.
	 */
	public interface PrivateServerInterface{

		/**
		 * Notify the caller an response on the private server update
		 * @param response
		 */
		void OnResponse(int response);
	}

	/**
	 * Receives only success or failure, with no detail.
	 */
	public interface PrivateServerCallBack{
		void onSuccess();
		void onError();
	}

	/**
	 * Subscribe a new device.
	 * @param c context
	 * @param regId id of device
	 */
	public static void register(final Context c, String regId, final PrivateServerCallBack callBack){
		// The OS id is "1" when GMS is available, otherwise "4" when HMS is, and the field is left
		// out when neither is.
		JSONObject data = new JSONObject();

		try {
			data.put(NOTIFICATION_VERSION_APP, String.valueOf(Utils.getAppVersionCode(c)));
			data.put(NOTIFICATION_TOKEN, regId);
			data.put(NOTIFICATION_ID_APP, "1");
			if(Utils.isGmsAvailable(c)){
				data.put(NOTIFICATION_ID_OS, "1");
			}else if(Utils.isHmsAvailable(c)){
				data.put(NOTIFICATION_ID_OS, "4");
			}

			if(c==null){
			    return;
            }

			VolleyConnection volleyConn = VolleyConnection.Companion.getInstance(c);
			// The reply counts as success only when validateResponse finds codigoAccion equal to
			// OK; any network error goes straight to onError.
			volleyConn.createPostRequestWithParameters("https://push-api.example/notificaciones_push/ws/api/rest/v1/servicio_suscripcion/registrar_dispositivo", true, data, new VolleyJSONObjectConnectionListener() {
				@Override
				public void onSuccess(JSONObject result) {
					if(validateResponse(result)){
						callBack.onSuccess();
					}else{
						callBack.onError();
					}
				}

				@Override
				public void onError(VolleyError error) {
					callBack.onError();
				}
			});
		} catch (Exception e) {
			// Any exception while building the body or starting the request, such as a
			// JSONException, is reported through onError.
			e.printStackTrace();
			callBack.onError();
		}
	}

	/**
	 * Update server's device
	 * @param c
	 * @param oldRegId
	 * @param newRegId
	 */
	public static void update(Context c, String oldRegId, String newRegId, PrivateServerInterface listener){

		// Skip rule: an update is sent only if the token changed or at least 24 hours have passed.
		// For example, with equal tokens and a last update 10 hours ago, the hour count is 10,
		// which is below 24, so nothing is sent and the listener is not called.
		SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(c);

		// Si el token es el mismo y hay menos de 24 horas, no se actualiza
		if(TextUtils.equals(oldRegId, newRegId) && getHoursFromLastUpdate(settings)<24)
			return;

		JSONObject data = new JSONObject();

		PackageInfo pInfo;
		try {
			pInfo = c.getPackageManager().getPackageInfo(c.getPackageName(), 0);

			int versionCodeServer = pInfo.versionCode;

			data.put(NOTIFICATION_VERSION_APP, versionCodeServer+ "");
			data.put(NOTIFICATION_ID_APP, "1");
			if(Utils.isGmsAvailable(c)){
				data.put(NOTIFICATION_ID_OS, "1");
			}else if(Utils.isHmsAvailable(c)){
				data.put(NOTIFICATION_ID_OS, "4");
			}
			data.put(NOTIFICATION_TOKEN_OLD, oldRegId);
			data.put(NOTIFICATION_TOKEN_NEW, newRegId);

			Log.d("Token Notification", "update register token: "+newRegId);

			LogUtils.verbose(TAG, "Actualizando Token en servidor Privado...");

			// The timestamp is written before the request is sent, so the 24-hour window starts
			// whether or not the server accepts the update; apply writes it asynchronously.
			long dateLast = Calendar.getInstance().getTimeInMillis();
			settings.edit().putLong(LAST_ACTUALIZA_TOKEN, dateLast).apply();
			postJSON(c, "https://push-api.example/notificaciones_push/ws/api/rest/v1/servicio_suscripcion/actualizar_token_dispositivo", data, listener);
		} catch (Exception e) {
			// Failures here are only printed, and the listener receives no response.
			e.printStackTrace();
		}
	}

	/**
	 * Returns whole hours since the last stored update, truncated by toHours, so 90 minutes gives
	 * 1. With no stored time (0) it returns 24, so the first update is not skipped. A clock set
	 * earlier than the stored time gives a negative value, which also counts as under 24.
	 */
	private static long getHoursFromLastUpdate(SharedPreferences settings){
		long actualDate = Calendar.getInstance().getTimeInMillis();
		long lastDate = settings.getLong(LAST_ACTUALIZA_TOKEN, 0);
		if(lastDate>0){
			//Horas
		    return TimeUnit.MILLISECONDS.toHours(actualDate - lastDate);
		}else {
			return 24;
		}
	}

	/**
	 * Gets the current registration id for application on FCM service.
	 * <p>
	 * If result is empty, the registration has failed.
	 *
	 * @return registration id, or empty string if the registration is not
	 *         complete.
	 */
	public static String getRegistrationId(Context context) {
	    // A null context returns null, while a missing or empty stored token returns an empty
	    // string, so callers must handle both results.
	    if(context==null){
	        return null;
        }

		final SharedPreferences prefs = getFCMPreferences(context);
		if(prefs==null){
			return "";
		}
		String registrationId = prefs.getString(PROPERTY_REG_ID, "");
		if (registrationId.length() == 0) {
			return "";
		}

		return registrationId;
	}

	/**
	 * Stores the registration id and app versionCode in the
	 * application's {@code SharedPreferences}.
	 *
	 * @param context
	 *            application's context.
	 * @param regId
	 *            registration id
	 */
	public static void setRegistrationId(Context context, String regId) {
	    if(context==null){
	        return;
        }
		final SharedPreferences prefs = getFCMPreferences(context);
		if(prefs==null){
			return;
		}
		// The version code is saved beside the token in the same edit, and apply commits both
		// together without blocking.
		int appVersionCode = Utils.getAppVersionCode(context);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString(PROPERTY_REG_ID, regId);
		editor.putInt(PROPERTY_APP_VERSION, appVersionCode);
		editor.apply();

	}

	/**
	 * @param context
	 *            application's context.
	 * @return Application's {@code SharedPreferences}.
	 */
	public static SharedPreferences getFCMPreferences(Context context) {
	    // Returns null for a null context, and the two methods above check for that before using
	    // the preferences.
	    if(context==null){
	        return null;
        }
		return context.getSharedPreferences(SHARED_PREFERENCES_FCM_NAME,
				Context.MODE_PRIVATE);
	}

	/**
	 * Add or remove subscription to services
	 */
	private static void toogleServiceSupcription(Context c, boolean add, String idServicio) {
		// In this variant the results are only logged and there is no callback.
		LogUtils.verbose(PRIVATE_SERVER_TAG, "Añadiendo Suscripciones... ");

		// The token is read through FCMServer rather than this class's getRegistrationId. A null
		// or empty token stops the method before any request is made.
		String regId = FCMServer.getRegistrationId(c);

		if (TextUtils.isEmpty(regId))
			return;

		try {

			PackageInfo pInfo = c.getPackageManager().getPackageInfo(c.getPackageName(), 0);
			int versionCodeServer = pInfo.versionCode;

			JSONObject data = new JSONObject();
			data.put(NOTIFICATION_VERSION_APP, String.valueOf(versionCodeServer));
			data.put(NOTIFICATION_TOKEN, regId);
			data.put(NOTIFICATION_ID_APP, "1");
			if(Utils.isGmsAvailable(c)){
				data.put(NOTIFICATION_ID_OS, "1");
			}else if(Utils.isHmsAvailable(c)){
				data.put(NOTIFICATION_ID_OS, "4");
			}

			// The server accepts a list of service ids, but only the single given id is sent.
			JSONArray idsServicios = new JSONArray();
			idsServicios.put(idServicio);
			data.put(NOTIFICATION_ID_SERVICES, idsServicios);

			// add selects the subscribe endpoint, otherwise the unsubscribe one, with identical
			// bodies. A responseCode of 0 means OK; any other value, including -1 for a network
			// failure, is logged as an error.
			if (add)
				postJSON(c, "https://push-api.example/notificaciones_push/ws/api/rest/v1/servicio_suscripcion/alta_servicio", data, responseCode -> {
					if (responseCode == 0)
					    Log.i(PRIVATE_SERVER_TAG, "SUBS ADDED");
					else
					    Log.i(PRIVATE_SERVER_TAG, "SUBS ADDED ERROR");
				});
			else
				postJSON(c, "https://push-api.example/notificaciones_push/ws/api/rest/v1/servicio_suscripcion/baja_servicio", data, responseCode -> {
					if (responseCode == 0)
					    Log.i(PRIVATE_SERVER_TAG, "SUBS REMOVED");
					else
					    Log.i(PRIVATE_SERVER_TAG, "SUBS REMOVED ERROR");
				});

            Log.d(PRIVATE_SERVER_TAG, "toogleServiceSupcription: " + regId);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void toogleNoticiasSuscription(Context c, boolean add) {
		// Toggles service id "55" through the logging-only path above.
		toogleServiceSupcription(c, add, "55");
	}

	/**
	 * Add or remove subscription to services
	 */
	public static void addServiceSupcription(Context c, boolean add, String idServicio, final PrivateServerCallBack responseInterface) {
		LogUtils.verbose(TAG, "Añadiendo Suscripciones... ");

		String regId = FCMServer.getRegistrationId(c);

		// Unlike the private variant, a missing token is reported to the caller through onError.
		if (TextUtils.isEmpty(regId)){
			responseInterface.onError();
			return;
		}

		try {

			PackageInfo pInfo = c.getPackageManager().getPackageInfo(c.getPackageName(), 0);
			int versionCodeServer = pInfo.versionCode;

			JSONObject data = new JSONObject();
			data.put(NOTIFICATION_VERSION_APP, String.valueOf(versionCodeServer));
			data.put(NOTIFICATION_TOKEN, regId);
			data.put(NOTIFICATION_ID_APP, "1");
			if(Utils.isGmsAvailable(c)){
				data.put(NOTIFICATION_ID_OS, "1");
			}else if(Utils.isHmsAvailable(c)){
				data.put(NOTIFICATION_ID_OS, "4");
			}

			JSONArray idsServicios = new JSONArray();
			idsServicios.put(idServicio);
			data.put(NOTIFICATION_ID_SERVICES, idsServicios);

			// Each outcome calls the callback before logging. Any non-zero code, including -1 for
			// a network failure, counts as an error.
			if (add)
				postJSON(c, "https://push-api.example/notificaciones_push/ws/api/rest/v1/servicio_suscripcion/alta_servicio", data, responseCode -> {
					if (responseCode == 0) {
						responseInterface.onSuccess();
						Log.i(PRIVATE_SERVER_TAG, "SUBS ADDED");
					}else {
						responseInterface.onError();
						Log.i(PRIVATE_SERVER_TAG, "SUBS ADDED ERROR");
					}
				});
			else
				postJSON(c, "https://push-api.example/notificaciones_push/ws/api/rest/v1/servicio_suscripcion/baja_servicio", data, responseCode -> {
					if (responseCode == 0) {
						responseInterface.onSuccess();
						Log.i(PRIVATE_SERVER_TAG, "SUBS REMOVED");
					}else {
						responseInterface.onError();
						Log.i(PRIVATE_SERVER_TAG, "SUBS REMOVED ERROR");
					}
				});

		} catch (Exception e) {
			// An exception while building the request is only printed, and neither callback method
			// runs.
			e.printStackTrace();
		}
	}

	/**
	 * Obtener todas las suscripciones
	 * {
	 * "codigoAccion": "OK",
	 * "mensaje": "OK",
	 * "serviciosSuscripcion": [
	 * {
	 * "idServicio": -2,
	 * "nombreServicio": "Selección de equipos"
	 * },
	 * {
	 * "idServicio": 1,
	 * "nombreServicio": "Más deportes"
	 * }
	 * ]
	 * }
	 */
	public static void getSubscriptions(Context context, VolleyConnectionListener listener) {
		// Without a token there is no URL, and the method returns without calling the listener.
		String url = getUrlSubscriptions(context);

		if (url == null)
			return;

		if(context==null)
			return;

		// Sends a GET request; the listener receives the raw reply, unlike the POST paths, which
		// are mapped through the validators.
		VolleyConnection.Companion.getInstance(context).createGetRequest(url, true, listener);
	}

	public static String getUrlSubscriptions(Context context){
		String regId = FCMServer.getRegistrationId(context);
		LogUtils.debug(TAG, "regId: "+regId);
		if(TextUtils.isEmpty(regId))
			return null;

		// The token is appended as the last path segment by plain concatenation.
		return "https://push-api.example/notificaciones_push/ws/api/rest/v1/servicio_suscripcion/servicios_dispositivo/" + regId;
	}

	/**
	 * Validate create subscription response
	 * @param result
	 * @return success or failure
	 */
	private static boolean validateResponse(JSONObject result) {
		// A missing codigoAccion makes getString throw, and the empty catch then falls through to
		// false.
		if(result==null) {
			return false;
		}
		try {
			String code = result.getString(NOTIFICATION_RESPONSE_CODE);
			if(code.equals(NOTIFICATION_RESPONSE_CODE_OK))
				return true;
			else{
				// The server message is logged only when the reply also contains an error key.
				if(result.has(NOTIFICATION_RESPONSE_CODE_ERROR)){
					LogUtils.error(TAG, "PS_GCM: "+result.optString(NOTIFICATION_RESPONSE_MSG, ""));
				}
			}
		} catch (JSONException e) {
		}
		return false;
	}

	/**
	 * Response from private server
	 * @param params
	 */
	private static void postJSON(Context context, String url, JSONObject params, final PrivateServerInterface listener){

		// With a null context nothing is sent and the listener is never called.
		if(context==null) return;

		VolleyConnection volleyConn = VolleyConnection.Companion.getInstance(context);
		volleyConn.createPostRequestWithParameters(url, true, params, new VolleyJSONObjectConnectionListener() {
			@Override
			public void onSuccess(JSONObject result) {
				// A successful HTTP reply is still mapped through the code table, while network
				// errors skip it and pass -1.
				listener.OnResponse(validateResponseActualizarToken(result));
			}

			@Override
			public void onError(VolleyError error) {
				listener.OnResponse(-1);
			}
		});
	}

	/**
	 * Response of update on private server
	 * @param response
	 * @return PRIVATE_SERVER_UPDATE_RESPONSE
	 */
	private static int validateResponseActualizarToken(JSONObject response){
		/*
		{
		  "codigoAccion": "OK",
		  "mensaje": "string"
		}
		{
		  "codigoAccion": "ERROR_TOKEN_INEXISTENTE",
		  "mensaje": "string"
		}
		{
		   "codigoAccion": "ERROR_VERSION_APLICACION_INEXISTENTE",
			"mensaje": "string"
		}
		*/

		if(response==null) return PrivateServer.PRIVATE_SERVER_UPDATE_RESPONSE_ERROR_UNKNOWN_ERROR;

		// optString returns an empty string for a missing key. That value, like any unrecognised
		// code, reaches the default branch, which returns -5.
		String codigoAccion = response.optString(NOTIFICATION_RESPONSE_CODE);
		switch (codigoAccion){
			case NOTIFICATION_RESPONSE_CODE_OK: return PrivateServer.PRIVATE_SERVER_UPDATE_RESPONSE_OK;
			case NOTIFICATION_RESPONSE_CODE_TOKEN_NOT_EXIST: return PrivateServer.PRIVATE_SERVER_UPDATE_RESPONSE_ERROR_TOKEN_NOT_FOUND;
			case NOTIFICATION_RESPONSE_CODE_VERSION_APP_NOT_EXIST: return PrivateServer.PRIVATE_SERVER_UPDATE_RESPONSE_ERROR_UNKNOWN_VERSION;
			default:
				LogUtils.error(TAG, "PS_GCM: "+response.optString(NOTIFICATION_RESPONSE_MSG, ""));
				return PrivateServer.PRIVATE_SERVER_UPDATE_RESPONSE_ERROR_UNKNOWN_ERROR;
		}
	}
}

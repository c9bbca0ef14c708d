package com.gi.pushlibraryelmundo.manager;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.gi.pushlibraryelmundo.listener.ElMundoGcmListener;
import com.gi.pushlibraryelmundo.webservice.GcmDeviceData;
import com.gi.pushlibraryelmundo.webservice.GcmRegisterRequestData;
import com.gi.pushlibraryelmundo.webservice.GcmResponseData;
import com.gi.pushlibraryelmundo.webservice.GcmUpdateRequestData;
import com.gi.pushlibraryelmundo.webservice.GcmWebserviceManager;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Ejecutar {@link #init(AppId, String)} en el onCreate de la app
 * y {@link #register(Activity)} en el onCreate de la primera activity
 * 
 */
public enum ElMundoGcmManager {
	
	/**
	 * Enum singleton. One shared registration state for the whole process.
	 */
	INSTANCE;

	private static final String TAG = ElMundoGcmManager.class.getSimpleName();
	
	public enum AppId {
		/**
		 * Ids sent to the backend as the app id string, e.g. loc -> "7".
		 */
		vespertino(5), elmundo(6), loc(7);
		
		private int id;
		AppId(int id) {
			this.id = id;
		}

		public int getId() {
			return id;
		}
	}

	public enum DeviceType {
		/**
		 * Only android is sent from this code, as the device type id.
		 */
		android(1), ios(2);
		
		private int id;
		DeviceType(int id) {
			this.id = id;
		}

		public int getId() {
			return id;
		}
	}

	public static final String EXTRA_MESSAGE = "message";
	public static final String PROPERTY_REG_ID = "registration_id";
	private static final String PROPERTY_APP_VERSION = "appVersion";
	/**
	 * Request code for the Play Services error dialog. Its result comes back to the activity's
	 * onActivityResult.
	 */
	private static final int PLAY_SERVICES_RESOLUTION_REQUEST = 9000;

	/**
	 * An Android id equal to this value is treated as unusable and skipped.
	 */
	private static final String WRONG_ANDROID_ID = "9774d56d682e549c";
	/**
	 * Sent when no source gives a usable id or the lookup throws.
	 */
	private static final String UNKNOWN_DEVICE = "UENULL";

	AtomicInteger msgId = new AtomicInteger();
	GoogleCloudMessaging gcm;
	Context context;

	AppId appId;
	// Project Number
	String senderId;
	String regid;
	
	
	public void init(AppId appId, String senderId) {
		this.appId = appId;
		this.senderId = senderId;
	}
	
	public void register(Activity activity) {
		register(activity, null);
	}
	
	public void register(Activity activity, ElMundoGcmListener listener) {
		// The application context is kept, so this singleton does not hold the activity.
		context = activity.getApplicationContext();
		
		// Check device for Play Services APK.
		if (checkPlayServices(activity, listener))
		{
			gcm = GoogleCloudMessaging.getInstance(activity);
			regid = getRegistrationId(context);
			Log.d(TAG, "RegId: " + regid);
			
			// A null id means it was never stored, so do a full register. An empty id means the
			// app version changed, so update using the old token. Otherwise reuse the id and
			// report success at once.
			if (regid == null) {
				registerInBackground(false, listener);
			} else if (regid.length() == 0) {
				registerInBackground(true, listener);
			} else {
				if (listener != null) {
					listener.onSuccess();
				}
			}
		} else {
			Log.i(TAG, "No valid Google Play Services APK found.");
			if (listener != null) {
				listener.onFail();
			}
		}
	}

	/**
	 * Check the device to make sure it has the Google Play Services APK. If it
	 * doesn't, display a dialog that allows users to download the APK from the
	 * Google Play Store or enable it in the device's system settings.
	 */
	private boolean checkPlayServices(Activity activity, ElMundoGcmListener listener) {
		boolean result = true;
		int resultCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(activity);
		if (resultCode != ConnectionResult.SUCCESS) {
			// For a recoverable error only the dialog is shown here; register reports the failure.
			if (GooglePlayServicesUtil.isUserRecoverableError(resultCode)) {
				GooglePlayServicesUtil.getErrorDialog(resultCode, activity, PLAY_SERVICES_RESOLUTION_REQUEST).show();
			} else {
				Log.i(TAG, "This device is not supported.");
			}
			result = false;
		}
		return result;
	}
	
	/**
	 * Stores the registration ID and the app versionCode in the application's
	 * {@code SharedPreferences}.
	 *
	 * @param context
	 *            application's context.
	 * @param regId
	 *            registration ID
	 */
	private void storeRegistrationId(Context context, String regId) {
		final SharedPreferences prefs = getGcmPreferences(context);
		int appVersion = getAppVersion(context);
		Log.i(TAG, "Saving regId on app version " + appVersion);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString(PROPERTY_REG_ID, regId);
		editor.putInt(PROPERTY_APP_VERSION, appVersion);
		// commit writes synchronously. It is reached from the background task, so it does not
		// block the UI thread.
		editor.commit();
	}
	
	/**
	 * Gets the current registration ID for application on GCM service, if there is one.
	 * <p>
	 * If result is null, the app needs to register; if it is empty, the app version
	 * changed and the registration must be updated.
	 *
	 * @return registration ID, null if there is no existing registration ID, or empty
	 *         string if the app version changed.
	 */
	private String getRegistrationId(Context context) {
		final SharedPreferences prefs = getGcmPreferences(context);
		String registrationId = prefs.getString(PROPERTY_REG_ID, "");
		// An empty stored value counts as no registration.
		if (registrationId.length() == 0) {
			Log.i(TAG, "Registration not found.");
			registrationId = null;
		} else {
			// Check if app was updated; if so, it must clear the registration ID
			// since the existing regID is not guaranteed to work with the new
			// app version.
			int registeredVersion = prefs.getInt(PROPERTY_APP_VERSION, Integer.MIN_VALUE);
			int currentVersion = getAppVersion(context);
			if (registeredVersion != currentVersion) {
				Log.i(TAG, "App version changed.");
				registrationId = "";
			}
		}
		return registrationId;
	}
	
	/**
	 * Registers the application with GCM servers asynchronously.
	 * <p>
	 * Stores the registration ID and the app versionCode in the application's shared
	 * preferences.
	 */	
	@SuppressWarnings({ "unchecked", "deprecation" })
	private void registerInBackground(final boolean alreadyRegistered, final ElMundoGcmListener listener) {

		// Steps in order: get a GCM id, send it to the backend, store it only if the backend
		// accepts. On failure the preferences are unchanged, and the next launch takes the same
		// path again.
		new AsyncTask<Void, Void, Boolean>() {
			
			boolean success = false;

			@Override
			protected Boolean doInBackground(Void... params) {
				try {
					if (gcm == null) {
						gcm = GoogleCloudMessaging.getInstance(context);
					}
					// Blocking network call. An IOException makes the result a failure.
					regid = gcm.register(getSenderId());

					success = sendRegistrationIdToBackend(alreadyRegistered);

					if (success) {
						storeRegistrationId(context, regid);
					}

				} catch (IOException ex) {
					success = false;
				}

				return success;
			}

			@Override
			protected void onPostExecute(Boolean result) {
				if (listener != null) {
					if (result) {
						listener.onSuccess();
					} else {
						listener.onFail();
					}
				}
			}
		}.execute(null, null, null);

	}
	
	/**
	 * @return Application's version code from the {@code PackageManager}.
	 */
	private static int getAppVersion(Context context) {
		try {
			PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			return packageInfo.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			// Wrapped as unchecked, since the app's own package name is looked up.
			throw new RuntimeException("Could not get package name: " + e);
		}
	}
	
	/**
	 * @return Application's {@code SharedPreferences}.
	 */
	private SharedPreferences getGcmPreferences(Context context) {
		// The preferences file is named after this class's simple name. Renaming the class loses
		// the stored id and version.
		return context.getSharedPreferences(ElMundoGcmManager.class.getSimpleName(), Context.MODE_PRIVATE);
	}
	
	/**
	 * Sends the registration ID to the backend, registering the device or
	 * updating its token.
	 */
	private boolean sendRegistrationIdToBackend(boolean alreadyRegistered) {
		boolean result = false;
		
		if (alreadyRegistered) {
			
			final SharedPreferences prefs = getGcmPreferences(context);
			
			GcmUpdateRequestData data = new GcmUpdateRequestData();
			// The preferences still hold the previous id here, because storeRegistrationId runs
			// only after this returns true.
			data.setOldRegisterToken(prefs.getString(PROPERTY_REG_ID, ""));
			data.setNewRegisterToken(regid);
			
			try {
				String response = GcmWebserviceManager.INSTANCE.update(data);
				
				Gson gson = new Gson();
				GcmResponseData responseData = gson.fromJson(response, GcmResponseData.class);

				// Success means a non-empty ok message. A null or unparsable response throws and
				// gives false.
				String ok = responseData.getOkMessage();
				if (ok != null && ok.length() > 0) {
					return true;
				}
				
			} catch(Exception ex) {
				result = false;
			}
		} else {
			
			GcmRegisterRequestData data = new GcmRegisterRequestData();
			// The app id is sent as a decimal string.
			data.setAppId(String.valueOf(appId.getId()));
			data.setDevice(getDeviceInfo());
			
			try {
				String response = GcmWebserviceManager.INSTANCE.register(data);
				
				Gson gson = new Gson();
				GcmResponseData responseData = gson.fromJson(response, GcmResponseData.class);

				String ok = responseData.getOkMessage();
				if (ok != null && ok.length() > 0) {
					return true;
				}
				
			} catch(Exception ex) {
				result = false;
			}
		}

		return result;
	}
	
	private GcmDeviceData getDeviceInfo() {
		GcmDeviceData result = new GcmDeviceData();
		result.setId(getDeviceId(context));
		result.setRegisterToken(regid);
		result.setType(DeviceType.android.getId());
		return result;
	}
	
	/**
	 * Sources are tried in order: build serial, telephony id, Android id. All three are read
	 * first, so an exception from any of them returns UNKNOWN_DEVICE even when the serial was
	 * usable.
	 */
	private String getDeviceId(Context context) {
		String deviceId = UNKNOWN_DEVICE;
		
		try {
			String buildSerial = Build.SERIAL;
			String telephonyId = ((TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
			String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
			
			if (buildSerial != null && buildSerial.length() > 0) {
				deviceId = buildSerial;
			} else if (telephonyId != null && telephonyId.length() > 0) {
				deviceId = telephonyId;
			} else if (androidId != null && androidId.length() > 0 && !androidId.equals(WRONG_ANDROID_ID)) {
				deviceId = androidId;
			} else {
				deviceId = UNKNOWN_DEVICE;
			}
			
			
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		
		return deviceId;
	}

	public String getSenderId() {
		return senderId;
	}

	/**
	 * Overrides the value from init. It takes effect at the next background registration.
	 */
	public void setSenderId(String senderId) {
		this.senderId = senderId;
	}
	
}

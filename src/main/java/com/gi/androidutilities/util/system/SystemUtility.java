package com.gi.androidutilities.util.system;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import com.gi.androidutilities.exception.SecureIdNotFoundException;

/**
 * Datos del sistema.
 */
public class SystemUtility {

	/**
	 * El identificador del dispositivo (ANDROID_ID).
	 *
	 * @throws SecureIdNotFoundException si el sistema no lo da.
	 */
	public static String getDeviceId(Context context) throws SecureIdNotFoundException {
		String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		if (TextUtils.isEmpty(id)) {
			throw new SecureIdNotFoundException("ANDROID_ID not available");
		}
		return id;
	}
}

package com.gi.elmundodata.services.tv.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.gi.elmundodata.services.tv.parser.ChannelData;
import com.google.gson.Gson;

import java.util.List;

/**
 * Guarda en las preferencias las listas de canales de la guia de TV (en JSON).
 */
public class PreferencesChannel {

	private static final String SHARED_PREFS_CHANNELS = "PreferencesChannel";

	/**
	 * Clave de la lista de canales elegida y ordenada por el usuario.
	 */
	public static final String PREFERENCES_CHANNEL_USERS = "preferences_channel_users";

	/**
	 * Sustituye la lista guardada bajo key; una lista null la borra.
	 */
	public static void insertIntoPreferencesChannelsData(Context context, String key, List<ChannelData> channels) {
		if (context == null || key == null) {
			return;
		}
		SharedPreferences.Editor editor = context.getSharedPreferences(SHARED_PREFS_CHANNELS, Context.MODE_PRIVATE).edit();
		if (channels == null) {
			editor.remove(key);
		} else {
			editor.putString(key, new Gson().toJson(channels));
		}
		editor.apply();
	}
}

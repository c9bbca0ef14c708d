package com.gi.elmundodata.util;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * Guarda las diferentes preferencias de la aplicacion en SharedPreferences
 *
 */
public class Preferences {
	/**
	 * All values live in this one private SharedPreferences file.
	 */
	public static String PREFERENCES_NAME = "first_preferences";
	// Gestion de preferencias
	public static final int MINI_TIEMPO_CITY = 0;
	/**
	 * These constants are indices into the preferences array below, so their order must match it.
	 * An index outside the array throws ArrayIndexOutOfBoundsException.
	 */
	public static final int EL_TIEMPO_CITYS = 1;
	public static final int STRING_SEPARATED_WITH_COMMAS_ACTIVATE_BUTTONS = 2;
	public static final int STRING_SEPARATED_WITH_COMMAS_ALL_BUTTONS = 3;
	public static final int STRING_SEPARATED_WITH_COMMAS_ACTIVATE_BUTTONS_LATINO_AMERICA = 4;
	public static final int STRING_SEPARATED_WITH_COMMAS_ALL_BUTTONS_LATINO_AMERICA = 5;
    public static final int VERSION_PUB = 6;


    public static final String SEPARATOR_PREFERENCES = ",";

	/**
	 * These are the keys stored on the device. Renaming one loses the value saved under the old
	 * key.
	 */
	public static String[] preferences={
		// Ciudad prevision tiempo miniwidget y ciudades preferencia a lado lateral elementos tiempo
		"mini_tiempo", "el_tiempo_citys",
		// Activar/desactivar preferencias edicion noticias España y todas las preferencias
		"activate_buttons_noticias", "all_buttons_noticias", 
		// Activar/desactivar preferencias edicion noticias Latino Amereica y todas las preferencias
		"activate_buttons_noticas_latino", "all_buttons_noticias_latino",
        "version",
	};
	
	private static final String defaultString = "Madrid";
	
	/**
	 * Obtiene el valor booleano correspondiente a la preferencia indicada
	 * @param context 
	 * @param preference : indice de la clave en preferences
	 * @return
	 */
	public static boolean getPreference(Context context, int preference) {
		SharedPreferences settings = context.getSharedPreferences(PREFERENCES_NAME, Activity.MODE_PRIVATE);
		// Por defecto activado todas las preferencias
        boolean defaultPreference = true;
		// An unset boolean preference reads as true.
		boolean value = settings.getBoolean(Preferences.preferences[preference], defaultPreference);
		return value;
	}
	
	public static void setPreference(Context context, int preference, boolean value) {
		SharedPreferences settings = context.getSharedPreferences(PREFERENCES_NAME, Activity.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit(); // Abrir el editor para las SharedPreferences
		editor.putBoolean(Preferences.preferences[preference], value);
		// commit writes synchronously. Its boolean result is ignored here.
		editor.commit();
	}
	
	public static String getPreferenceString(Context context, int preference) {
		SharedPreferences settings = context.getSharedPreferences(PREFERENCES_NAME, Activity.MODE_PRIVATE);
		// An unset string read by index returns "Madrid". The overload taking a key returns "-1"
		// instead.
		String value = settings.getString(Preferences.preferences[preference], defaultString);
		return value;
	}
	
	public static String getPreferenceString(Context context, String preference) {
		SharedPreferences settings = context.getSharedPreferences(PREFERENCES_NAME, Activity.MODE_PRIVATE);
		String value = settings.getString(preference,"-1" );
		return value;
	}
	
	public static void setPreferenceString(Context context, int preference, String value) {
		SharedPreferences settings = context.getSharedPreferences(PREFERENCES_NAME, Activity.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit(); // Abrir el editor para las SharedPreferences
		editor.putString(Preferences.preferences[preference], value);
		editor.commit();
	}
	
	public static void setPreferenceString(Context context, String preference, String value) {
		SharedPreferences settings = context.getSharedPreferences(PREFERENCES_NAME, Activity.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit(); // Abrir el editor para las SharedPreferences
		editor.putString(preference, value);
		editor.commit();
	}
	public static long getPreferenceLong(Context context, int preference) {
		SharedPreferences settings = context.getSharedPreferences(PREFERENCES_NAME, Activity.MODE_PRIVATE);
		// Unset long and int values read as 0. Reading a key stored with a different type throws
		// ClassCastException.
		long value = settings.getLong(Preferences.preferences[preference], 0);
		return value;
	}
	
	public static long getPreferenceLong(Context context, String preference) {
		SharedPreferences settings = context.getSharedPreferences(PREFERENCES_NAME, Activity.MODE_PRIVATE);
		long value = settings.getLong(preference, 0);
		return value;
	}
	
	public static void setPreferenceLong(Context context, int preference, long value) {
		SharedPreferences settings = context.getSharedPreferences(PREFERENCES_NAME, Activity.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit(); // Abrir el editor para las SharedPreferences
		editor.putLong(Preferences.preferences[preference], value);
		editor.commit();
	}
	
	public static int getPreferenceInt(Context context, int preference) {
		SharedPreferences settings = context.getSharedPreferences(PREFERENCES_NAME, Activity.MODE_PRIVATE);
		int value = settings.getInt(Preferences.preferences[preference], 0);
		return value;
	}
	
	public static void setPreferenceInt(Context context, int preference, int value) {
		SharedPreferences settings = context.getSharedPreferences(PREFERENCES_NAME, Activity.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit(); // Abrir el editor para las SharedPreferences
		editor.putInt(Preferences.preferences[preference], value);
		editor.commit();
	}
	
	public static void setPreferenceLong(Context context, String preference, long value) {
		SharedPreferences settings = context.getSharedPreferences(PREFERENCES_NAME, Activity.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit(); // Abrir el editor para las SharedPreferences
		editor.putLong(preference, value);
		editor.commit();
	}
	
	public static void restoreDefaultPreferences(Context context) {
		// Only the mini widget city is reset. The other preferences keep their values.
		setPreferenceString(context, MINI_TIEMPO_CITY, defaultString);
	}

	public static String getDefaultstring() {
		return defaultString;
	}
}

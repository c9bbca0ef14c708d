/*
 * Holds the paywall settings in one process-wide singleton. Each value is cached in memory and
 * persisted in a SharedPreferences file. String getters read from preferences only while their
 * field is null, and title and login URL then fall back to string resources. Each setter updates
 * the field and writes the value, but a null value is never written. The paywall-active flag is
 * cached too, but its getter reads preferences on every call.
 */
package com.gi.elmundopaywall.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.gi.elmundopaywall.R;

public enum ConfigDao {

	/**
	 * The only constant, so every caller shares the cached fields below.
	 */
	INSTANCE;

	// urls de diferentes servicios utilizados por la libreria
	private String urlRecoverPass;
	private String urlSingUp;
	private String urlLoginService;
	
	// Identificador especifico de la aplicacion
	private String appId; 
	
	private String text;
	private String title;
	
	/**
	 * Written by both accessors, but its getter never reads it back.
	 */
	private boolean generalPaywallActive;
	
	
	public String getTitle(Context context) {
		// Once loaded the value stays cached, so any later change made straight to the preferences
		// file is not seen. Because of the resource fallback this never returns null, and the
		// fallback is cached but not saved.
		if(title == null){
			title = getFromPreference(context, Parameter.title);
			if(title == null){
				title = context.getString(R.string.title_paywall_dialog);
			}
		}
		return title;
	}

	public void setTitle(Context context, String title) {
		// setTitle(ctx, null) clears the cache but writes nothing, so the next getTitle reloads
		// the old saved title.
		this.title = title;
		saveToPreference(context, Parameter.title, title);
	}

	public String getText(Context context) {
		
		// Has no resource fallback, so this returns null when nothing was ever saved.
		if(text == null){
			text = getFromPreference(context, Parameter.text);
		}
		return text;
	}

	public void setText(Context context, String textString) {
		this.text = textString;
		saveToPreference(context, Parameter.text, textString);
	}

	public String getUrlSingUp(Context context) {
		if(urlSingUp == null){
			urlSingUp = getFromPreference(context, Parameter.urlSingUp);
		}
		return urlSingUp;
	}

	public void setUrlSingUp(Context context, String urlRegister) {
		this.urlSingUp = urlRegister;
		saveToPreference(context, Parameter.urlSingUp, urlRegister);
	}

	public String getUrlBaseLoginService(Context context) {
		if(urlLoginService == null){
			urlLoginService = getFromPreference(context, Parameter.urlLoginService);
			
			// When nothing is saved, the default comes from R.string.url_base_login.
			if(urlLoginService == null){
				urlLoginService = context.getString(R.string.url_base_login);
			}
			
		}
		return urlLoginService;
	}

	public void setUrlLoginService(Context context, String urlLoginService) {
		this.urlLoginService = urlLoginService;
		saveToPreference(context, Parameter.urlLoginService, urlLoginService);
	}

	public String getUrlRecoverPass(Context context) {
		if(urlRecoverPass == null){
			urlRecoverPass = getFromPreference(context, Parameter.urlRecoverPass);
		}
		return urlRecoverPass;
	}

	public void setUrlRecoverPass(Context context, String urlRecoverPass) {
		this.urlRecoverPass = urlRecoverPass;
		saveToPreference(context, Parameter.urlRecoverPass, urlRecoverPass);
	}
	
	public String getAppId(Context context) {
		if(appId == null){
			// May stay null, and then ParentFragmentDialog adds the text "null" to its URLs.
			appId = getFromPreference(context, Parameter.appId);
		}
		
		return appId;
	}
	
	public void setAppId(Context context, String appId) {
		this.appId = appId;
		saveToPreference(context, Parameter.appId, appId);
	}
	
	public boolean getGeneralPaywallActive(Context context) {
		
		// Returns true until a value has been saved.
		this.generalPaywallActive = getFromPreference(context, Parameter.generalPaywallActive, true);
		
		return generalPaywallActive;
	}
	
	public void setGeneralPaywallActive(Context context, boolean paywallActive) {
		this.generalPaywallActive = paywallActive;
		saveToPreference(context, Parameter.generalPaywallActive, paywallActive);
	}

	// ------------------------------------------------------------------------------------------
	// Manejo de las preferencias
	// ------------------------------------------------------------------------------------------

	public static final String PREFERENCES_URL_BASE_LOGIN_SERVICE =
			"extra_urlLoginService";

	public static final String PREFERENCES_URL_RECOVER_PASS =
			"url_recover_password";
	
	public static final String PREFERENCES_URL_SING_UP = 
			"extra_urlRegister";

	/**
	 * Used as a key for fragment arguments; the stored preference keys come from Parameter
	 * instead.
	 */
	public static final String PREFERENCES_TITLE = 
			"extra_title";

	public static final String PREFERENCES_TEXT =
			"extra_text";
	
	private static final String SHARED_PREFS_PAYWALL_CONFIG = "preference_paywall_config";
	/**
	 * 0 is the value of Context.MODE_PRIVATE.
	 */
	public static final int SHARED_PREFS_PAYWALL_MODE = 0;
	
	// Identificamos cada una de las claves bajo las cuales se guardara la informacion en el 
	// sharedPreference 
	private static enum Parameter{
		title,
		text,
		urlSingUp,
		urlLoginService,
		urlRecoverPass,
		appId,
		generalPaywallActive
	}
	
	private void saveToPreference(Context context, Parameter parameter, Object value){
		// Nulls are skipped; values that are neither String nor Boolean still commit an empty
		// edit.
		if(value != null){
			SharedPreferences settings = context.getSharedPreferences(SHARED_PREFS_PAYWALL_CONFIG, SHARED_PREFS_PAYWALL_MODE);
			SharedPreferences.Editor editor = settings.edit();
			if(value instanceof String){
				editor.putString(parameter.toString(), (String)value);
			}
			else if(value instanceof Boolean){
				editor.putBoolean(parameter.toString(), (Boolean)value);
			}
			// commit writes synchronously and blocks the calling thread until the file is saved.
			editor.commit();
		}
	}
	
	private String getFromPreference(Context context, Parameter parameter){
		SharedPreferences settings = context.getSharedPreferences(SHARED_PREFS_PAYWALL_CONFIG, SHARED_PREFS_PAYWALL_MODE);
		// Returns null when the key was never saved, which is what starts the fallbacks in the
		// getters.
		return settings.getString(parameter.toString(), null);
	}
	
	private Boolean getFromPreference(Context context, Parameter parameter, boolean defaultValue){
		SharedPreferences settings = context.getSharedPreferences(SHARED_PREFS_PAYWALL_CONFIG, SHARED_PREFS_PAYWALL_MODE);
		return settings.getBoolean(parameter.toString(), defaultValue);
	}
	
}

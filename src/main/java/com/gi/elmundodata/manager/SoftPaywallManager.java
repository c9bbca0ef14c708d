/*
 * Meters article reads against a per-user-type quota stored as Gson JSON in shared preferences.
 * updateInformation merges a configuration map into the stored SoftPaywallData, and accessGranted
 * later reads it back to decide whether a link may open, spending one read for users without paid
 * access while the general paywall flag is on. Opened articles are remembered as keys in a
 * separate preferences file whose name carries the current user type, so reopening one never costs
 * a second read. Quota windows are judged against a stored reference date, which falls back to the
 * current time until updateCurrentDate has saved one.
 */
package com.gi.elmundodata.manager;

import android.content.Context;
import android.content.SharedPreferences;

import com.gi.elmundodata.R;
import com.gi.elmundodata.data.AccessData;
import com.gi.elmundodata.data.SoftPaywallData;
import com.gi.elmundodata.listener.OnAccessListener;
import com.gi.elmundodata.util.paywall.PayWallManagerElMundo;
import com.gi.elmundopaywall.PaywallManager;
import com.google.gson.Gson;

import java.util.Calendar;
import java.util.Date;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A single enum constant gives one shared instance; it has no instance fields, so all state lives
 * in shared preferences.
 */
public enum SoftPaywallManager {
	INSTANCE;
	
	/**
	 * Prefix of the preferences file that holds read article ids; the current user type name is
	 * appended, so anonymous and registered reads are tracked apart.
	 */
	private static final String SHARED_PREFS_SOFT_PAYWALL_IDS = "soft_paywall_ids";
	/**
	 * This file holds both the quota JSON and the reference date, so deleteSoftPaywallData clears
	 * both at once.
	 */
	private static final String SHARED_PREFS_SOFT_PAYWALL = "soft_paywall";
	private static final String SHARED_KEY_SOFT_PAYWALL_INFO = "soft_paywall_info";
	private static final String SHARED_KEY_CURRENT_DATE = "current_date";
	
	private static final String TAG = SoftPaywallManager.class.getSimpleName();
	private static final String GENERAL_PAYWALL = "general_paywall";
	/**
	 * Key inside each user type's sub-map that names the active quota type; that same name is then
	 * used as the key for the type's numeric limit.
	 */
	private static final String ACTIVE_TYPE = "active_type";
	
	public void updateInformation(Context context, Map<String, Object> configMap) {
		
		// Starts from the stored data so that an unchanged quota keeps its remaining reads; only
		// setUserType decides when a behaviour is reset.
		SoftPaywallData data = this.getSoftPaywallData(context);
		
		if (data == null) {
			data = new SoftPaywallData();
		}
		
		boolean generalPaywall = false;
		
		// A value of another type leaves the flag false.
		try {
			generalPaywall = (Boolean) configMap.get(GENERAL_PAYWALL);
		} catch (ClassCastException cce) {}
		
		data.setGeneralPaywall(generalPaywall);
		
		// anonymous user
		this.setUserType(context, data, SoftPaywallData.User.anonymous_user, configMap);			
		// registered user
		this.setUserType(context, data, SoftPaywallData.User.registered_user, configMap);

		// The whole object is written back, so the flag and both user types are persisted
		// together.
		this.saveSoftPaywallData(context, data);
	}
	
	/**
	 * Callback form of the check: a granted result also reports whether a quota read was spent,
	 * and any other result is reported as a denial.
	 */
	public void accessGranted(Context context, String link, OnAccessListener onAccessListener) {
		AccessData result = this.accessGranted(context, link);
		
		if (result.isGranted()) {
			
			onAccessListener.onAccessGranted(result.isConsumed());
			
		} else {
			
			onAccessListener.onAccessDenied();
			
		}
	}

	/**
	 * Decides in order: a link with no parseable id, or one already read, passes. With no stored
	 * data or the general paywall off, access is granted and the id recorded without touching a
	 * quota. Otherwise logged-in users with paid access pass, and everyone else spends a read
	 * while hasReadLeft is true. Once it is false, new articles are denied, but articles saved
	 * earlier still open because the readed check comes first.
	 */
	private AccessData accessGranted(Context context, String link) {
		
		AccessData result = new AccessData();
		String id = this.getIdFromLink(link);
		
		if (id == null || readed(context, id)) {
			
			result.setGranted(true);
			
		} else {
			
			SoftPaywallData data = this.getSoftPaywallData(context);
			
			if (data != null) {
				
				if (data.getGeneralPaywall()) {
					
					// the GeneralPaywall variable is activated
					
					result.setLoggedIn(PayWallManagerElMundo.INSTANCE.isLogged(context));
					
					SoftPaywallData.User user;
					
					if (result.isLoggedIn()) {
						
						// Paid access is asked only for logged-in users; a true answer skips the
						// quota branch, so user stays unset on the result.
						result.setGranted(PaywallManager.INSTANCE.hasAccessGranted(context));
						user = SoftPaywallData.User.registered_user;
						
					} else {
						
						user = SoftPaywallData.User.anonymous_user;
						
					}
					
					if (!result.isGranted()) {
						
						// The window is measured from the stored reference date, not the live
						// clock.
						if (data.getBehaviour(user).hasReadLeft(this.getCurrentDate(context))) {
							
							result.setGranted(true);
							result.setConsumed(true);
							// Decrements the quota and records the id, so reopening this article
							// later passes at the readed check.
							this.saveAsRead(context, user, id);
							
						} else {
							
							result.setGranted(false);
							
						}
						
						// The user type is set only when the quota branch ran, so callers know
						// whose quota applied.
						result.setUser(user);
						
					}
					
				} else {
					
					result.setGranted(true);
					
					this.saveAsRead(context, id);
					
				}
				
			} else {
				
				result.setGranted(true);
				
				this.saveAsRead(context, id);
				
			}
			
		}
		
		return result;
	}
	
	private String getIdFromLink(String link) {
		String result = null;
		
		try {
			Pattern pattern = Pattern.compile("^http://(.+/)+(\\w+)\\.html");
			Matcher matcher = pattern.matcher(link);
			
			if (matcher.matches()) {
				result = matcher.group(2);
			}
		} catch (Exception exc) {}
		
		return result;
	}
	
	/**
	 * Returns null when nothing has been saved yet; accessGranted then grants freely and
	 * getGeneralPaywall reports false.
	 */
	private SoftPaywallData getSoftPaywallData(Context context) {

		SoftPaywallData result = null;

		SharedPreferences sharedPrefs = context.getSharedPreferences(SHARED_PREFS_SOFT_PAYWALL, 0);
		String jsonStr = sharedPrefs.getString(SHARED_KEY_SOFT_PAYWALL_INFO, null);
		
		if (jsonStr != null) {
			
			Gson gson = new Gson();
			result = gson.fromJson(jsonStr, SoftPaywallData.class);
			
		}
		
		return result;
	}
	
	/**
	 * The type follows the current login state, so logging in or out also switches which read-id
	 * file is used.
	 */
	public SoftPaywallData.User getCurrentUser(Context context) {
		SoftPaywallData.User result;
		
		if (PayWallManagerElMundo.INSTANCE.isLogged(context)) {
			result = SoftPaywallData.User.registered_user;
		} else {
			result = SoftPaywallData.User.anonymous_user;
		}
		
		return result;
	}
	
	public SoftPaywallData.Behaviour getCurrentUserBehaviour(Context context) {
		SoftPaywallData.User user = this.getCurrentUser(context);
		return this.getUserBehaviour(context, user);
	}
	
	/**
	 * Expects updateInformation to have saved data first; with nothing stored, data is null here.
	 */
	public SoftPaywallData.Behaviour getUserBehaviour(Context context, SoftPaywallData.User user) {
		SoftPaywallData data = this.getSoftPaywallData(context);
		return data.getBehaviour(user);
	}
	
	/**
	 * Maps the quota type to a localized period phrase; a type outside these three leaves the
	 * result empty.
	 */
	public String getReadableTimeInterval(Context context, SoftPaywallData.Behaviour behaviour) {
		String result = "";
		
		switch (behaviour.getType()) {
		
			case type_day:
				result = context.getResources().getString(R.string.softpaywall_message_temp_range_day);
				break;
				
			case type_week:
				result = context.getResources().getString(R.string.softpaywall_message_temp_range_week);
				break;
			
			case type_month:
				result = context.getResources().getString(R.string.softpaywall_message_temp_range_month);
				break;
		}
		
		return result;
	}
	
	/**
	 * Reads the user type's sub-map, for example active_type "type_week" with type_week 5, and
	 * replaces that behaviour, stamped with the reference date, only when it is new or its type or
	 * limit changed; an identical config leaves the remaining reads alone. A missing sub-map, an
	 * unknown type name or a non-Integer limit throws and is swallowed, keeping the old behaviour.
	 */
	private void setUserType(Context context, SoftPaywallData data, SoftPaywallData.User user, Map<String, Object> configMap) {
		
		try {
			Map<String, Object> auxMap = (Map<String, Object>) configMap.get(user.name());
			String typeValue = (String) auxMap.get(ACTIVE_TYPE);
			
			if (typeValue != null) {
				
				// valueOf throws on an unknown name instead of returning null, so the null check
				// that follows only guards the limit.
				SoftPaywallData.Type type = SoftPaywallData.Type.valueOf(typeValue);
				Integer value = (Integer) auxMap.get(typeValue);
				
				if (type != null && value != null) {
					
					SoftPaywallData.Behaviour aux = data.getBehaviour(user);
					if (aux == null) {
						data.setBehaviour(user, type, value, this.getCurrentDate(context));
					} else {
						if (aux.getType() == null) {
							data.setBehaviour(user, type, value, this.getCurrentDate(context));
						} else if (aux.getType() != type) {
							data.setBehaviour(user, type, value, this.getCurrentDate(context));
						} else if (aux.getValue() != value.intValue()) {
							data.setBehaviour(user, type, value, this.getCurrentDate(context));
						}
					}
				}
				
			}
			
		} catch (Exception e) {}
		
	
	}
	
	/**
	 * commit writes synchronously, so a later read in the same call chain sees the new JSON.
	 */
	private void saveSoftPaywallData(Context context, SoftPaywallData data) {
		SharedPreferences sharedPrefs = context.getSharedPreferences(SHARED_PREFS_SOFT_PAYWALL, 0);
		SharedPreferences.Editor editor = sharedPrefs.edit();
		
		Gson gson = new Gson();
		String jsonStr = gson.toJson(data);
		System.out.println(jsonStr);
		editor.putString(SHARED_KEY_SOFT_PAYWALL_INFO, jsonStr);
		editor.commit();
	}
	
	/**
	 * Clears the whole file, quota JSON and reference date together; read ids live in their own
	 * files and are kept.
	 */
	private void deleteSoftPaywallData(Context context) {
		SharedPreferences sharedPrefs = context.getSharedPreferences(SHARED_PREFS_SOFT_PAYWALL, 0);
		SharedPreferences.Editor editor = sharedPrefs.edit();
		editor.clear();
		editor.commit();
	}
	
	/**
	 * Reloads from storage rather than reusing the caller's copy; when the behaviour is missing
	 * the id is still recorded but nothing is spent.
	 */
	private void saveAsRead(Context context, SoftPaywallData.User user, String id) {
		
		SoftPaywallData data = this.getSoftPaywallData(context);
		
		SoftPaywallData.Behaviour behaviour = data.getBehaviour(user);
		if (behaviour != null) {
			behaviour.decreaseReads();
		}
		
		this.saveSoftPaywallData(context, data);
		this.saveAsRead(context, id);
	}
	
	private void saveAsRead(Context context, String id) {
		// The file name depends on the login state at the moment of the call, so an article read
		// while anonymous counts as unread after logging in.
		SharedPreferences sharedPrefs = context.getSharedPreferences(SHARED_PREFS_SOFT_PAYWALL_IDS + this.getCurrentUser(context).name(), 0);
		SharedPreferences.Editor editor = sharedPrefs.edit();
		editor.putBoolean(id, true);
		editor.commit();
	}
	
	public boolean readed(Context context, String id) {
		SharedPreferences sharedPrefs = context.getSharedPreferences(SHARED_PREFS_SOFT_PAYWALL_IDS + this.getCurrentUser(context).name(), 0);
		// Only the key's presence matters; the stored boolean is never read back.
		return sharedPrefs.contains(id);
	}
	
	/**
	 * Snapshots the clock; quota checks keep using this value until it is called again.
	 */
	public void updateCurrentDate(Context context) {
		
		Date result = Calendar.getInstance().getTime();
		
		SharedPreferences sharedPrefs = context.getSharedPreferences(SHARED_PREFS_SOFT_PAYWALL, 0);
		SharedPreferences.Editor editor = sharedPrefs.edit();
		editor.putLong(SHARED_KEY_CURRENT_DATE, result.getTime());
		editor.commit();
		
	}
	
	private Date getCurrentDate(Context context) {
		
		Date result = new Date();
		
		SharedPreferences sharedPrefs = context.getSharedPreferences(SHARED_PREFS_SOFT_PAYWALL, 0);
		long time = sharedPrefs.getLong(SHARED_KEY_CURRENT_DATE, -1);
		
		// A stored value of zero or less counts as absent, as does the -1 default.
		if (time > 0) {
			result = new Date(time);
		}
		
		return result;
		
	}
	
	/**
	 * Fills the popup format with reads used, the limit and the period phrase, wrapping both
	 * numbers in HTML font tags of the resource colour.
	 */
	public String getPopupMessage(Context context) {
		
		SoftPaywallData.Behaviour b = this.getCurrentUserBehaviour(context);
		
		int maxReads = b.getValue();
		
		// Reads used are derived rather than stored: a limit of 10 with 3 left gives 7.
		int read = maxReads - b.getLeft();
		
		String interval = this.getReadableTimeInterval(context, b);
		
		int color = context.getResources().getColor(R.color.softpaywall_blue);
		// drop the alpha byte to get an RRGGBB value
		String colorStr = String.format("%X", color).substring(2);
		
		String popupMessageFormat = context.getString(R.string.softpaywall_message_popup);
		
		String popupMessage = String.format(popupMessageFormat, "<font color=\"#" + colorStr + "\">" + read + "</font>", "<font color=\"#" + colorStr + "\">" + maxReads + "</font>", interval);
		
		return popupMessage;
	}
	
	public boolean getGeneralPaywall(Context context) {
		
		SoftPaywallData data = this.getSoftPaywallData(context);
		// False when nothing has been stored yet.
		return data != null && data.getGeneralPaywall();
	}
}

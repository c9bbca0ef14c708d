/*
 * Shared key names and values for billing: the name and mode of a private SharedPreferences file,
 * the keys stored in it, a result code for an in-app purchase, and the intent-extra keys used to
 * pass an in-app item's price, name, id, message and item id.
 */
package com.gi.elmundopaywall.util;

import android.app.Activity;

public class Constants {
	//SHARED PREFERENCES
	public static final String SHARED_PREFERENCES = "billing_preferences";
	/**
	 * Equals Context.MODE_PRIVATE, so the file can be read only by this app.
	 */
	public static final int SHARED_PREFERENCES_MODE = Activity.MODE_PRIVATE;
	public static final String BILLING_SYNC_SUCCESSFUL = "billing_sync_success";
	public static final String BILLING_PRICE = "billing_price";
	public static final String SUSCRIPTION_ID = "billing_suscription_id";

	//INAPP
	public static final int RESULT_INAPP_PURCHASED = 5;

	public final static String EXTRA_BUNDLE_KEY = "extra_bundle";
	/**
	 * A CharSequence rather than a String.
	 */
	public final static CharSequence KEY_PARAMETER = "~@";
	public final static String EXTRAS_IN_APP_PRICE = "extra_inapp_price";
	public final static String EXTRAS_IN_APP_NAME = "extra_inapp_name";
	public final static String EXTRAS_IN_APP_ID = "extra_inapp_id";
	public final static String EXTRAS_IN_APP_MESSAGE = "extra_inapp_message";
	public final static String EXTRA_INAPP_ITEMID = "extra_itemid";

	@SuppressWarnings("unused")
	private static final String TAG = Constants.class.getSimpleName();
}

/*
 * Holds app-wide values: the right menu's width fraction, a mutable fragment tag that starts null,
 * and billing identifiers.
 */
package com.gi.elmundo.main.util;

public class Constants {
	
	public static  float PERCENTAGE_SPACE_MENU_RIGHT = (float) 0.25;
	
	public static String TAG_FRAGMENT_CONTENT;
	
	public static final String BILLING_PUBLIC_KEY = "YOUR_BILLING_PUBLIC_KEY";
	
	public static final String ELMUNDO_SUSCRIPTION_SKU = "elmundo_subscription";
}

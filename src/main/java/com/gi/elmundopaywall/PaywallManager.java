/*
 * Shows the login, logout, info, login-ok and subscription dialogs, runs the network login, and
 * drives in-app subscription purchase and restore through ELMundoBillingManager. Credentials and
 * reply values are persisted in a private SharedPreferences file. Only one dialog is tracked at a
 * time: each show method dismisses the current one before replacing the dialogFragment field.
 * Login flows from login() to LoginAsyncTask, whose reply decides whether preferences are saved or
 * wiped before the caller's listener is told. The billing methods use the item id and key stored
 * by initSubscriptionInapp.
 */
package com.gi.elmundopaywall;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import android.widget.Toast;

import com.gi.androidutilities.exception.SecureIdNotFoundException;
import com.gi.androidutilities.util.system.SystemUtility;
import com.gi.elmundopaywall.billing.ELMundoBillingManager;
import com.gi.elmundopaywall.billing.IabException;
import com.gi.elmundopaywall.billing.Inventory;
import com.gi.elmundopaywall.fragments.InfoFragmentDialog;
import com.gi.elmundopaywall.fragments.LoginFragmentDialog;
import com.gi.elmundopaywall.fragments.LoginOkFragmentDialog;
import com.gi.elmundopaywall.fragments.LogoutFragmentDialog;
import com.gi.elmundopaywall.fragments.SubscriptionFragmentDialog;
import com.gi.elmundopaywall.listener.OnPaywallListener;
import com.gi.elmundopaywall.parser.ParserMessagePaywall;
import com.gi.elmundopaywall.parser.data.MessagePaywall;
import com.gi.elmundopaywall.util.ConfigDao;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;

public enum PaywallManager {

	INSTANCE;

	public static final int SHARED_PREFS_PAYWALL_MODE = Context.MODE_PRIVATE;
	/**
	 * Every preference read and write uses this file name and mode, so each getter sees what
	 * saveUserToPreference and deleteUserFromPreference last wrote.
	 */
	private static final String SHARED_PREFS_PAYWALL_DATA = "preference_paywall_data";

	public static final String PREFERENCES_USER = "user";
	public static final String PREFERENCES_PASS = "pass";
	public static final String PREFERENCES_PROP26 = "prop26";
	public static final String PREFERENCES_PROP45 = "prop45";
	public static final String PREFERENCES_EVAR32 = "evar32";
	public static final String PREFERENCES_EVAR10 = "evar10";
	public static final String PREFERENCES_ID = "id";
	public static final String PREFERENCES_ACCESS_GRANTED = "access_granted";
	

	public static final String PARAM_POST_LOGIN = "login";
	public static final String PARAM_POST_PASSWORD = "password";
	public static final String PARAM_POST_APP = "app";

	/**
	 * Last dialog shown by any show method; it stays set after being dismissed.
	 */
	private DialogFragment dialogFragment;
	private ELMundoBillingManager billingManager;
	private String billingPublicKey;
	private String billingSubscriptionItemId;

	/**
	 * Stores the key and item id on every call but builds and initialises the billing manager only
	 * once. Later calls with other values change the fields used for purchase and inventory, not
	 * the manager already built.
	 */
	public void initSubscriptionInapp(Activity activity,
			String subscriptionItemId, String base64EncodedPublicKey) {
		billingPublicKey = base64EncodedPublicKey;
		billingSubscriptionItemId = subscriptionItemId;
		if (billingManager == null) {
			billingManager = new ELMundoBillingManager(base64EncodedPublicKey,
					subscriptionItemId);
			billingManager.initInAppBilling(activity, base64EncodedPublicKey);
		}
	}

	public void showSubscriptionDialog(FragmentActivity activity,
			OnPaywallListener onPaywallListener) {
		dissmissDialogFragment();
		dialogFragment = new SubscriptionFragmentDialog(onPaywallListener);
		dialogFragment.show(activity.getSupportFragmentManager(), "");

	}

	public void buySubscription(Activity activity) {

		Toast.makeText(activity, "Lanzar Proceso de suscripción",
				Toast.LENGTH_LONG).show();

		// InAppPurchased is a static flag on ELMundoBillingManager; when it is set, only an alert
		// is shown. Otherwise the purchase flow is launched and the inventory is queried right
		// after, within the same call.
		if (ELMundoBillingManager.InAppPurchased) {
			showDialogInApp(activity, "Ya has comprado este producto");

		} else {
			// lanzar proceso de compra

			initSubscriptionInapp(activity, billingSubscriptionItemId,
					billingPublicKey);
			billingManager.launchSubscriptionPurchaseFlow(activity,
					billingSubscriptionItemId, "");

			getInventoryAndRestore();

		}
	}

	/**
	 * Message dialog with a single OK button that only closes it; any exception while building or
	 * showing it is printed and swallowed.
	 */
	private void showDialogInApp(Context context, String message) {
		try {
			AlertDialog.Builder bld = new AlertDialog.Builder(context);
			bld.setMessage(message);
			bld.setNeutralButton("OK", null);
			bld.create().show();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	public void restoreSubscription(Activity activity) {

		Toast.makeText(activity,
				"Lanzar Proceso de Restauración de la suscripción",
				Toast.LENGTH_LONG).show();
		initSubscriptionInapp(activity, billingSubscriptionItemId,
				billingPublicKey);
		getInventoryAndRestore();
	}

	/**
	 * Queries the inventory for just the stored subscription item id and hands the result to
	 * restorePurchaseInventory. An IabException skips the restore and is only printed.
	 * billingManager must already exist, which both callers ensure by calling
	 * initSubscriptionInapp first.
	 */
	private void getInventoryAndRestore() {
		/*
		 * Se comprueba el inventario y se intenta restaurar la suscripción
		 */

		// cargar lista de id de los elementos de compra
		List<String> moreSkus = new ArrayList<String>();
		moreSkus.add(billingSubscriptionItemId);

		// recargar el inventario en particular con las nuevas id moreSkus
		Inventory inventory;
		try {
			inventory = billingManager.mHelper.queryInventory(
					false, moreSkus);

			// Restaurar estado de la subscripción
			billingManager.restorePurchaseInventory(inventory);
		} catch (IabException e) {
			e.printStackTrace();
		}
	}

	public void showLogin(FragmentActivity activity,
			OnPaywallListener onPaywallListener) {

		showLogin(activity, onPaywallListener, true);

	}

	/**
	 * cancelable is applied after show; the two-argument overload passes true.
	 */
	public void showLogin(FragmentActivity activity,
			OnPaywallListener onPaywallListener, boolean cancelable) {
		dissmissDialogFragment();
		dialogFragment = new LoginFragmentDialog(onPaywallListener);
		dialogFragment.show(activity.getSupportFragmentManager(), "");
		dialogFragment.setCancelable(cancelable);
	}

	public void showLogout(FragmentActivity activity,
			OnPaywallListener onPaywallListener) {
		dissmissDialogFragment();
		dialogFragment = new LogoutFragmentDialog(onPaywallListener);
		dialogFragment.show(activity.getSupportFragmentManager(), "");
	}

	public void showInfo(FragmentActivity activity,
			OnPaywallListener onPaywallListener, MessagePaywall messagePaywall) {
		showInfo(activity, onPaywallListener, messagePaywall, true);
	}

	/**
	 * cancelable is given both to the InfoFragmentDialog and to the fragment after it is shown.
	 */
	public void showInfo(FragmentActivity activity,
			OnPaywallListener onPaywallListener,
			MessagePaywall messagePaywall, boolean cancelable) {

		dissmissDialogFragment();
		dialogFragment = new InfoFragmentDialog(onPaywallListener,
				messagePaywall, cancelable);
		dialogFragment.show(activity.getSupportFragmentManager(), "");
		dialogFragment.setCancelable(cancelable);
	}

	public void showLoginOK(FragmentActivity activity,
			OnPaywallListener onPaywallListener) {
		dissmissDialogFragment();
		dialogFragment = new LoginOkFragmentDialog(onPaywallListener);
		dialogFragment.show(activity.getSupportFragmentManager(), "");
	}

	/**
	 * Permite hacer login de usuario
	 * 
	 * @param context
	 * @param user
	 * @param pass
	 */
	public void login(Context context, String user, String pass) {
		login(context, user, pass, null);
	}

	/**
	 * Permite hacer login de usuario
	 * 
	 * @param context
	 * @param user
	 * @param pass
	 */
	public void login(Context context, String user, String pass,
			OnPaywallListener onPaywallListener) {

		// Nothing is sent, and the listener is never called, when either credential is null.
		// Otherwise the reply is handled in LoginAsyncTask on the UI thread.
		if (user != null && pass != null) {
			LoginAsyncTask loginAsyncTask = new LoginAsyncTask(context, user,
					pass, onPaywallListener);
			loginAsyncTask.execute();
		}
	}

	/**
	 * Permite hacer logout de usuario
	 * 
	 * @param activity
	 */
	public void logout(Activity activity) {
		// Clears the whole preference file, so the stored id, tracking values and access flag go
		// along with the credentials.
		deleteUserFromPreference(activity);

	}

	public void saveUserToPreference(Context context, String user, String pass) {
		saveUserToPreference(context, user, pass, null);
	}

	/**
	 * access_granted is true only for code 200: a 202 reply saves the credentials with access
	 * false, and the two-argument overload always writes false. Without a message the tracking and
	 * id keys are not written, so values from an earlier save remain.
	 */
	public void saveUserToPreference(Context context, String user, String pass,
			MessagePaywall messagePaywall) {

		SharedPreferences prefs = context.getSharedPreferences(
				SHARED_PREFS_PAYWALL_DATA, SHARED_PREFS_PAYWALL_MODE);
		SharedPreferences.Editor edit = prefs.edit();
		edit.putString(PREFERENCES_USER, user);
		edit.putString(PREFERENCES_PASS, pass);
		edit.putBoolean(PREFERENCES_ACCESS_GRANTED, messagePaywall != null && messagePaywall.getCode() == 200);
		if (messagePaywall != null) {
			edit.putString(PREFERENCES_PROP26, messagePaywall.getProp26());
			edit.putString(PREFERENCES_PROP45, messagePaywall.getProp45());
			edit.putString(PREFERENCES_EVAR32, messagePaywall.getEvar32());
			edit.putString(PREFERENCES_EVAR10, messagePaywall.getEvar10());
			edit.putString(PREFERENCES_ID, messagePaywall.getId());
		}
		// commit writes synchronously, so the values are readable before LoginAsyncTask calls its
		// listener.
		edit.commit();
	}

	public void deleteUserFromPreference(Context context) {
		SharedPreferences prefs = context.getSharedPreferences(
				SHARED_PREFS_PAYWALL_DATA, SHARED_PREFS_PAYWALL_MODE);
		SharedPreferences.Editor edit = prefs.edit();
		edit.clear().commit();
	}

	public String getUserNameFromPreference(Context context) {
		SharedPreferences prefs = context.getSharedPreferences(
				SHARED_PREFS_PAYWALL_DATA, SHARED_PREFS_PAYWALL_MODE);

		return prefs.getString(PREFERENCES_USER, null);
	}

	public boolean hasAccessGranted(Context context) {
		SharedPreferences prefs = context.getSharedPreferences(
				SHARED_PREFS_PAYWALL_DATA, SHARED_PREFS_PAYWALL_MODE);

		return prefs.getBoolean(PREFERENCES_ACCESS_GRANTED, false);
	}

	/**
	 * Prefers the id returned by the login service, then the device id. When the device cannot be
	 * identified it returns an empty string.
	 */
	public String getUserId(Context context) {
		SharedPreferences prefs = context.getSharedPreferences(
				SHARED_PREFS_PAYWALL_DATA, SHARED_PREFS_PAYWALL_MODE);

		String id = prefs.getString(PREFERENCES_ID, null);

		if (id == null) {
			try {
				id = SystemUtility.getDeviceId(context);
			} catch (SecureIdNotFoundException cannotBeIdentifiedException) {
				id = "";
			}
		}

		return id;
	}

	public String getPassFromPreference(Context context) {
		SharedPreferences prefs = context.getSharedPreferences(
				SHARED_PREFS_PAYWALL_DATA, SHARED_PREFS_PAYWALL_MODE);

		return prefs.getString(PREFERENCES_PASS, null);
	}

	public String getProp26FromPreference(Context context) {
		SharedPreferences prefs = context.getSharedPreferences(
				SHARED_PREFS_PAYWALL_DATA, SHARED_PREFS_PAYWALL_MODE);

		return prefs.getString(PREFERENCES_PROP26, null);
	}

	public String getProp45FromPreference(Context context) {
		SharedPreferences prefs = context.getSharedPreferences(
				SHARED_PREFS_PAYWALL_DATA, SHARED_PREFS_PAYWALL_MODE);

		return prefs.getString(PREFERENCES_PROP45, null);
	}

	public String getEvar32FromPreference(Context context) {
		SharedPreferences prefs = context.getSharedPreferences(
				SHARED_PREFS_PAYWALL_DATA, SHARED_PREFS_PAYWALL_MODE);

		return prefs.getString(PREFERENCES_EVAR32, null);
	}

	public String getEvar10FromPreference(Context context) {
		SharedPreferences prefs = context.getSharedPreferences(
				SHARED_PREFS_PAYWALL_DATA, SHARED_PREFS_PAYWALL_MODE);

		return prefs.getString(PREFERENCES_EVAR10, null);

	}

	/**
	 * The field is not cleared here, so a later call targets the same fragment again.
	 */
	public void dissmissDialogFragment() {
		if (dialogFragment != null) {
			dialogFragment.dismiss();
		}
	}

	public ELMundoBillingManager getBillingManager() {
		return billingManager;
	}

	// ASYNCTASK-LOGIN
	private class LoginAsyncTask extends AsyncTask<Void, Void, MessagePaywall> {

		private Context context;
		private String user;
		private String pass;
		private OnPaywallListener onPaywallListener;

		public LoginAsyncTask(Context context, String user, String pass) {
			this(context, user, pass, null);
		}

		public LoginAsyncTask(Context context, String user, String pass,
				OnPaywallListener onPaywallListener) {
			this.context = context;
			this.user = user;
			this.pass = pass;
			this.onPaywallListener = onPaywallListener;
		}

		@Override
		protected MessagePaywall doInBackground(Void... params) {
			ParserMessagePaywall parserMessagePaywall = new ParserMessagePaywall(
					ConfigDao.INSTANCE.getUrlBaseLoginService(context),
					getListPostData());
			MessagePaywall messagePaywall = parserMessagePaywall.parse(context);
			return messagePaywall;
		}

		@Override
		protected void onPostExecute(MessagePaywall messagePaywall) {
			super.onPostExecute(messagePaywall);

			if (messagePaywall != null) {
				// Codes 200 and 202 save the credentials and reply values; any other code wipes
				// the preference file, logging the user out. Saving happens before the listener
				// runs, so a listener that reads the stored user name, as PayWallManagerElMundo
				// does on a 200, sees the new value.
				switch (messagePaywall.getCode()) {
				case 200:
				case 202:
					saveUserToPreference(context, user, pass, messagePaywall);
					break;
				default:
					deleteUserFromPreference(context);
					break;
				}

				if (onPaywallListener != null) {
					onPaywallListener.onPaywall(messagePaywall);
				}

			} else {
				// A null reply gets only a short no-connection toast, and the listener is not
				// called.
				Toast.makeText(context,
						context.getString(R.string.login_no_connection_message),
						Toast.LENGTH_SHORT).show();
			}
		}

		/**
		 * Each pair computes its value when read, so the app id is fetched from ConfigDao at that
		 * moment rather than when the list is built.
		 */
		private List<NameValuePair> getListPostData() {
			List<NameValuePair> listPostData = new ArrayList<NameValuePair>();

			listPostData.add(new NameValuePair() {

				@Override
				public String getValue() {
					return user;
				}

				@Override
				public String getName() {
					return PARAM_POST_LOGIN;
				}
			});

			listPostData.add(new NameValuePair() {

				@Override
				public String getValue() {
					return pass;
				}

				@Override
				public String getName() {
					return PARAM_POST_PASSWORD;
				}
			});

			listPostData.add(new NameValuePair() {

				@Override
				public String getValue() {
					return ConfigDao.INSTANCE.getAppId(context);
				}

				@Override
				public String getName() {
					return PARAM_POST_APP;
				}
			});

			return listPostData;
		}

	}

}

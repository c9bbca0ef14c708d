/*
 * Adapts the shared paywall singleton to the app. It copies login dialog settings from a menu
 * response into ConfigDao, decides whether tapping a section opens login, opens logout or just
 * runs the caller's action, and wires the dialog results to tracking calls. Login state is not
 * kept here: it is read each time from the user name that PaywallManager stores in preferences, so
 * every method sees what the last login or logout wrote.
 */
package com.gi.elmundodata.util.paywall;

import android.content.Context;
import android.content.Intent;
import androidx.fragment.app.FragmentActivity;

import com.gi.elmundodata.SoftPaywallActivity;
import com.gi.elmundodata.dao.GenericDao;
import com.gi.elmundodata.dao.articles.Section;
import com.gi.elmundodata.tagging.OmnitureManager;
import com.gi.elmundopaywall.PaywallManager;
import com.gi.elmundopaywall.listener.OnPaywallListener;
import com.gi.elmundopaywall.parser.data.MessagePaywall;
import com.gi.elmundopaywall.util.ConfigDao;

import java.util.List;
import java.util.Map;

public enum PayWallManagerElMundo {
	INSTANCE;

	public static final int DEPTH_MAIN = 0;
	public static final int DEPTH_DETAIL = 1;
	private static final int SUBSCRIPTION_ACTIVATED = 1;
	public static final String APP_ID = "elmundoapp";
	
	private boolean showSuscribeButton = true;

	/**
	 * Visits every map in the list and skips nulls. Each map whose type is login_dialog pushes its
	 * title, text and three URLs into ConfigDao, so the setters run once per matching entry, in
	 * list order. A null list throws on iteration.
	 */
	public void initPaywall(Context context,
			List<Map<String, Object>> httpPetitionHashMapMenu) {
		for (Map<String, Object> map : httpPetitionHashMapMenu) {
			if (map != null) {
				if ("login_dialog".equals(map.get("type"))) {
					String dialogTitle = GenericDao.getString("dialog_title",
							map);
					String dialogText = GenericDao.getString("dialog_text", map);
					String dialogUrlRegister = GenericDao.getString(
							"url_register", map);
					String dialogUrlLoginService = GenericDao.getString(
							"url_login_service", map);
					String dialogUrlRecoverPassword = GenericDao.getString(
							"url_recover_password", map);

					ConfigDao.INSTANCE.setTitle(context, dialogTitle);
					ConfigDao.INSTANCE.setText(context, dialogText);
					ConfigDao.INSTANCE.setUrlSingUp(context, dialogUrlRegister);
					ConfigDao.INSTANCE.setUrlLoginService(context,
							dialogUrlLoginService);
					ConfigDao.INSTANCE.setUrlRecoverPass(context,
							dialogUrlRecoverPassword);
				}
			}
		}
	}

	public void checkPayload(final FragmentActivity activity, final Section section,
			final int depth, final Runnable allOkAction) {

		// getType() must not return null. Only login_dialog sections are intercepted: a logged-in
		// user gets the logout dialog and anyone else gets SoftPaywallActivity. allOkAction runs
		// only for other section types.
		if (section.getType().equals("login_dialog")) {
			if (isLogged(activity)) {
				// dialog logout
				showLogout(activity);
			} else {
				// Dialog login
				final Intent intent = new Intent(activity, SoftPaywallActivity.class);
				activity.startActivity(intent);
			}
		} else {
			allOkAction.run();
		}
	}

	/**
	 * Resends the stored credentials and does nothing when no user name is stored. context must be
	 * a FragmentActivity because of the cast. The login is started on the UI thread because it
	 * executes an AsyncTask.
	 */
	public void checkLogin(final Context context) {
		if (isLogged(context)) {
			final String nameUser = PaywallManager.INSTANCE
					.getUserNameFromPreference(context);
			final String pass = PaywallManager.INSTANCE
					.getPassFromPreference(context);
			((FragmentActivity) context).runOnUiThread(new Runnable() {
				@Override
				public void run() {
					PaywallManager.INSTANCE.login(context, nameUser, pass);
				}
			});
		}
	}

	public void showLogin(final FragmentActivity activity,
			final Runnable runnableActionOK) {
		PaywallManager.INSTANCE.showLogin(activity, new OnPaywallListener() {

			@Override
			public void onPaywall(MessagePaywall messagePaywall) {

				if (messagePaywall != null) {
					// The same listener is passed to the next dialog. A 200 shows the login-ok
					// dialog and tracks the stored user name. Code -99 closes the dialog and runs
					// runnableActionOK. Any other code shows an info dialog whose result comes
					// back here. A null message is ignored.
					switch (messagePaywall.getCode()) {

					case 200:
						PaywallManager.INSTANCE.showLoginOK(activity, this);
						// Omniture
						OmnitureManager.getInstance()
								.trackUserLogged(
										PaywallManager.INSTANCE
												.getUserNameFromPreference(activity));
						break;

					case -99:
						PaywallManager.INSTANCE.dissmissDialogFragment();
						runnableActionOK.run();
						break;
					default:
						PaywallManager.INSTANCE.showInfo(activity, this,
								messagePaywall);
						break;
					}

				}
			}
		});
	}

	public void showLogout(final FragmentActivity activity) {
		PaywallManager.INSTANCE.showLogout(activity, new OnPaywallListener() {

			@Override
			public void onPaywall(MessagePaywall messagePaywall) {

				// Any result closes the dialog and records a logout; the message itself is not
				// read.
				PaywallManager.INSTANCE.dissmissDialogFragment();
				// Omniture
				OmnitureManager.getInstance().trackUserLogout();
			}
		});

	}

	/**
	 * True exactly when a user name is stored. LoginAsyncTask stores one for codes 200 and 202, so
	 * a 202 login also counts as logged in.
	 */
	public boolean isLogged(Context context) {
		boolean result = false;
		String nameUser = PaywallManager.INSTANCE
				.getUserNameFromPreference(context);

		if (nameUser != null) {
			result = true;
		} else {
			result = false;
		}

		return result;
	}

	public void logOut(FragmentActivity fragmentActivity) {
		PaywallManager.INSTANCE.logout(fragmentActivity);
	}
	
	private boolean isGeneralPaywallEnabled(Context context) {		
		return ConfigDao.INSTANCE.getGeneralPaywallActive(context);
	}
	
	public void setGeneralPaywall(Context context, boolean generalPaywall) {
		ConfigDao.INSTANCE.setGeneralPaywallActive(context, generalPaywall);
	}
	
	public boolean mustShowSuscribeButton() {		
		return showSuscribeButton;
	}
	
	public void setShowSuscribeButton(boolean showSuscribeButton){
		this.showSuscribeButton = showSuscribeButton;
	}
	
}

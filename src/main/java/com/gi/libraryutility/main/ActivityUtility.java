/*
 * Base Activity that saves the current instance in static fields, so static helpers can inflate
 * views, post runnables, read the screen size and start activities without being passed a context.
 * Each onCreate and onResume stores this activity and a new Handler, so the last activity to be
 * created or resumed wins. onResume takes the wake lock and onPause releases it, but only while
 * mustWakeLock returns true. The static helpers that call getActivityActual read it without a null
 * check, so an activity must be current when they run.
 */
package com.gi.libraryutility.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gi.libraryutility.util.lock.WakeLockUtility;

public class ActivityUtility extends Activity {

	private static ActivityUtility activityActual = null;

	public static Handler handlerStatic;

	/**
	 * -1 marks a size that has not been read yet. It is filled in on first use by
	 * loadHeightAndWidthScreen.
	 */
	private static int height = -1, width = -1;

	private static String tag = "ActivityUtility";

	public static String PARAM1 = "param1", PARAM2 = "param2", PARAM3 = "param3", PARAM4 = "param4", PARAM5 = "param5";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		actualizateActivityActual();
	}

	@Override
	protected void onResume() {
		super.onResume();

		actualizateActivityActual();

		if (mustWakeLock()) {
			WakeLockUtility.wakeLock(this);
		}

	}

	@Override
	protected void onPause() {
		super.onPause();

		if (mustWakeLock()) {
			WakeLockUtility.stopWakeLock();
		}
	}

	/**
	 * Override to return false to keep the screen-lock handling in onResume and onPause off.
	 */
	protected boolean mustWakeLock() {
		return true;
	}

	public static Activity getActivityActual() {
		return activityActual;
	}

	private void actualizateActivityActual() {
		activityActual = this;

		// Handler() binds to the calling thread's Looper. Since this runs from lifecycle
		// callbacks, posted runnables run on the activity's main thread.
		handlerStatic = new Handler();

	}

	public static void postRunnable(Runnable runnable) {
		// Does nothing until some activity has called onCreate or onResume.
		if (handlerStatic != null) {
			handlerStatic.post(runnable);

		}
	}

	/**
	 * Leaves handlerStatic in place, so postRunnable still works after this call.
	 */
	public static void clearActivityActual() {
		activityActual = null;
	}

	public static View inflateView(int resource, ViewGroup viewToAdd) {

		LayoutInflater inflater = (LayoutInflater) ActivityUtility.getActivityActual().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// The view is inflated with attachToRoot false and then added explicitly. Any exception
		// from addView is swallowed, so a null viewToAdd still returns an unattached view.
		View viewInflated = inflater.inflate(resource, viewToAdd, false);

		try {
			viewToAdd.addView(viewInflated);
		} catch (Exception e) {

		}

		return viewInflated;
	}

	public static void setLinks(TextView textView, String description) {
		ActivityUtility.setLinks(textView, description, false);
	}

	/**
	 * Mtodo para poner links al textView
	 * 
	 * @param textView
	 * @param description
	 *            Con esta forma:
	 *            <a href='http://www.google.es'>Google</a>
	 * @param textViewWithMoving
	 * 
	 */
	@SuppressWarnings("unused")
	public static void setLinks(TextView textView, String description, boolean textViewWithMoving) {
		textView.setLinksClickable(true);

		try {

			Spanned textSpan = Html.fromHtml(description);

			SpannableString ss = new SpannableString(textSpan);

			textView.setText(ss);

			// Without LinkMovementMethod the link spans are shown, but taps on them are not
			// handled.
			if (textViewWithMoving) {
				textView.setMovementMethod(LinkMovementMethod.getInstance());
			}

		} catch (Exception e) {
			e.printStackTrace();

		}

	}

	public static void sleep(long timeSleep) {
		// A zero or negative time returns at once. An interrupt ends the sleep early and is only
		// logged.
		if (timeSleep > 0) {
			try {
				Thread.sleep(timeSleep);

			} catch (InterruptedException e) {
				e.printStackTrace();

			}
		}
	}

	public static Handler getHandlerStatic() {
		return handlerStatic;
	}

	public static void setHandlerStatic(Handler handlerStatic) {
		ActivityUtility.handlerStatic = handlerStatic;
	}

	public static int getHeight() {
		// Computed once from the current activity's display and cached, so later calls do not
		// query the display again.
		if (ActivityUtility.height == -1) {
			ActivityUtility.loadHeightAndWidthScreen();
		}

		return height;
	}

	public static int getWidth() {
		if (ActivityUtility.width == -1) {
			ActivityUtility.loadHeightAndWidthScreen();
		}

		return width;
	}

	private static void loadHeightAndWidthScreen() {
		DisplayMetrics dm = new DisplayMetrics();
		ActivityUtility.getActivityActual().getWindowManager().getDefaultDisplay().getMetrics(dm);

		height = dm.heightPixels;
		width = dm.widthPixels;
	}

	private static Intent createIntent(Activity actualActivity, Class toGo) {
		Intent intent = new Intent();
		intent.setClass(actualActivity, toGo);

		return intent;
	}

	/**
	 * The static overloads start from the current activity, which must not be null.
	 */
	public static void changeActivity(Class toGo) {
		Intent intent = createIntent(getActivityActual(), toGo);
		getActivityActual().startActivity(intent);
	}

	public static void changeActivity(Class toGo, String param1) {
		Intent intent = createIntent(getActivityActual(), toGo);
		// Receivers read the extras under the PARAM1 to PARAM5 keys.
		intent.putExtra(PARAM1, param1);
		getActivityActual().startActivity(intent);
	}

	public static void changeActivity(Activity actualActivity, Class toGo, String param1) {
		Intent intent = createIntent(actualActivity, toGo);
		intent.putExtra(PARAM1, param1);
		actualActivity.startActivity(intent);
	}

	/**
	 * The overloads with two or more params use actualActivity only as the intent's package
	 * context; this activity is the one that calls startActivity.
	 */
	public void changeActivity(Activity actualActivity, Class toGo, String param1, String param2) {
		Intent intent = createIntent(actualActivity, toGo);
		intent.putExtra(PARAM1, param1);
		intent.putExtra(PARAM2, param2);
		startActivity(intent);
	}

	public void changeActivity(Activity actualActivity, Class toGo, String param1, String param2, String param3) {
		Intent intent = createIntent(actualActivity, toGo);
		intent.putExtra(PARAM1, param1);
		intent.putExtra(PARAM2, param2);
		intent.putExtra(PARAM3, param3);
		startActivity(intent);
	}

	public void changeActivity(Activity actualActivity, Class toGo, String param1, String param2, String param3, String param4) {
		Intent intent = createIntent(actualActivity, toGo);
		intent.putExtra(PARAM1, param1);
		intent.putExtra(PARAM2, param2);
		intent.putExtra(PARAM3, param3);
		intent.putExtra(PARAM4, param4);
		startActivity(intent);
	}

	public void changeActivity(Activity actualActivity, Class toGo, String param1, String param2, String param3, String param4, String param5) {
		Intent intent = createIntent(actualActivity, toGo);
		intent.putExtra(PARAM1, param1);
		intent.putExtra(PARAM2, param2);
		intent.putExtra(PARAM3, param3);
		intent.putExtra(PARAM4, param4);
		intent.putExtra(PARAM5, param5);
		startActivity(intent);
	}

}

package com.beltara.hoood;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.work.Constraints;
import androidx.work.NetworkType;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import com.google.firebase.messaging.RemoteMessage;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.FirebaseApp;
import com.beltara.hoood.push.notifications.BeltaraNotificationObject;
import com.beltara.hoood.push.notifications.BeltaraNotificationRenderer;
import com.beltara.hoood.push.BeltaraPermissionActivity;
import com.beltara.hoood.push.notifications.BeltaraScheduledNotifications;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import com.beltara.hoood.analytics.BeltaraAnalyticsAppState;
import com.beltara.hoood.push.BeltaraNotificationUtils;
import unnamed.CollectionUtils2;
import unnamed.ImageCache;
import unnamed.NetworkRestoreCallback;
import unnamed.NotificationRenderer;
import unnamed.NotificationScheduler;
import unnamed.BeltaraBuilder;
import unnamed.BeltaraSettings;
import com.beltara.hoood.util.BeltaraLogUtils;
import com.beltara.hoood.util.BeltaraUtils;
import com.beltara.hoood.BeltaraPrefManager;
import com.beltara.hoood.transport.BeltaraResponseCallback;
import unnamed.RemoteConfig;
import unnamed.UrlKey;

public class BeltaraHoood {

	public static final String TAG = BeltaraHoood.class.getSimpleName();
	private static BeltaraHoood INSTANCE;
	private static BeltaraBuilder mBuilder;
	public RemoteConfig mConfig;
	private String mToken;
	private ExecutorService mExecutorService;
	private Context mContext;
	private BeltaraResponseCallback iPushResponseCallback;
	private final ImageCache mLruImageLoader;
	private final ConcurrentHashMap<String, Object> mTrackMap;
	private final ConcurrentHashMap<String, String> mUtmMap;
	private BeltaraAnalyticsAppState mAnalyticsAppState;
	private final ArrayList<String> mSaveSessionEvents = new ArrayList<>();
	private final ArrayList<String> mSaveSessionEventsBeforeInit = new ArrayList<>();
	private long sessionCurrentId;
	private int sessionEventCounter;
	private boolean isInitFinished;
	private NetworkRestoreCallback mNetworkCallback;
	
	private BeltaraHoood(final Context c) {
		isInitFinished = false;
		mUtmMap = new ConcurrentHashMap<>();
		mTrackMap = new ConcurrentHashMap<>();
		mContext = c;
		BeltaraPrefManager.context = mContext;
		mLruImageLoader = new ImageCache(mContext);
		mExecutorService = Executors.newSingleThreadExecutor();
		this.mAnalyticsAppState = new BeltaraAnalyticsAppState(mContext);
		if (mContext != null) {
			// The cast assumes the application context is an Application.
			Application application = (Application) mContext.getApplicationContext();
			application.registerActivityLifecycleCallbacks(mAnalyticsAppState.lifecycleCallbacks);
		}
	}
	
	/**
	 * Returns the shared builder, creating it on first use
	 * @return BeltaraBuilder
	 */
	public static BeltaraBuilder getBuilder() {
		if (mBuilder == null) {
			mBuilder = new BeltaraBuilder();
		}
		return mBuilder;
	}
	
	/**
	 * Get current BeltaraHoood Instance
	 * @return BeltaraHoood
	 */
	public static BeltaraHoood getInstance() {
		return INSTANCE;
	}
	
	/**
	 * Set up the Context for BeltaraHoood
	 * @param context
	 *          the global appcontext
	 */
	public static void setContextProvider(final Context context) {
		if (context == null) return;
		// Only the first non-null context creates the instance. Later calls keep the existing one.
		if (INSTANCE == null) {
			synchronized (BeltaraHoood.class) {
				INSTANCE = new BeltaraHoood(context);
				getBuilder().instance = INSTANCE;
			}
		}
	}
	
	/**
	 * Method to start new instance to use functions
	 * @param key
	 *          use your key
	 */
	public final void init(String key) {
		try {
			if (mContext == null) return;
			//region ANALYTICS START REGISTER APPSTATE
			if (mAnalyticsAppState != null) {
				mAnalyticsAppState.hoood = INSTANCE;
			}
			// Each init starts a new session with a fresh id and the counter at 0.
			setSessionEvents();
			//endregion
			//region INSTALL CRASH HANDLER
			if (!(Thread.getDefaultUncaughtExceptionHandler() instanceof BeltaraCrashHandler)) {
				Thread.setDefaultUncaughtExceptionHandler(new BeltaraCrashHandler(Thread.getDefaultUncaughtExceptionHandler()));
			}
			//endregion
			final Context context = mContext;
			// region KEY AVAILABLE AND CHECK UTM EXISTS
			if (key != null && !key.equals("")) {
				// key given by the caller
			} else {
				key = BeltaraUtils.getKey(context, "com.beltara.ApiKey");
			}
			if (key.equals("")) {
				key = "";
			} else {
				final String result = key;
				SharedPreferences prefs = BeltaraPrefManager.getPreferences();
				if (prefs != null) {
					// A non-empty key is stored under "beltara_utm".
					prefs.edit().putString("beltara_utm", result).apply();
				}
			}
			//endregion
			// region check remoteconfig time expired and go initSdk
			SharedPreferences prefs = BeltaraPrefManager.getPreferences();
			// Remote config is fetched again when preferences are missing or the last fetch is
			// more than 30000 ms old. A fetch stored at 100000 and an init at 131000 triggers a
			// new fetch, while an init at 110000 reuses the cached config. With no stored time the
			// default 0 always forces a fetch. On the fetch branch initSdk is not called from
			// here.
			if (prefs != null
					&& (prefs.getLong("beltara_remote_config_fetch_time", 0) + 30000) < System.currentTimeMillis()
					|| prefs == null) {
				BeltaraRequest.getInstance().loadRemoteConfig(key, new BeltaraResponseCallback() {
					@Override
					public void onFailure(Exception e) {
						// A failed fetch still starts the SDK, with the config it already has.
						BeltaraLogUtils.e(TAG, "Remote config onFailure(): " + e.getLocalizedMessage());
						initSdk();
					}

					@Override
					public void onResponse(int statusCode, String response) {
						// Only exactly 200 applies the body; any other status records the fetch
						// time and reapplies the last stored config. initSdk runs in both cases.
						if (statusCode != 200) {
							SharedPreferences prefs = BeltaraPrefManager.getPreferences();
							if (prefs != null) {
								prefs.edit().putLong("beltara_remote_config_fetch_time", System.currentTimeMillis()).apply();
							}
							if (mConfig != null) {
								prefs = BeltaraPrefManager.getPreferences();
								mConfig.applyRemoteConfig(prefs != null ? prefs.getString("beltara_remote_config", "") : "");
							}
						} else if (mConfig != null) {
							mConfig.applyRemoteConfig(response);
						}
						initSdk();
					}
				});
			} else {
				// The cached config is applied only to an existing mConfig. When mConfig is null,
				// initSdk still runs, but setBuilderFromSdk then starts none of the features.
				if (mConfig != null) {
					prefs = BeltaraPrefManager.getPreferences();
					mConfig.applyRemoteConfig(prefs != null ? prefs.getString("beltara_remote_config", "") : "");
				}
				initSdk();
			}
			//endregion
		} catch (Exception e) {
			// All failures are swallowed, so init never throws to the caller.
			e.printStackTrace();
		}
	}
	
	/**
	 * Stores or clears the ad exchange zone track id
	 * @param hasAdEx
	 *          boolean
	 * @param token
	 *          zone track id, read from the manifest when empty
	 */
	private void initAdex(final boolean hasAdEx, String token) {
		// When hasAdEx is false, the stored zone id is overwritten with "".
		if (hasAdEx) {
			if (token != null && !token.equals("")) {
				// track id given by the caller
			} else {// fall back to manifest meta-data
				token = BeltaraUtils.getKey(mContext, "com.beltara.TrackId");
			}
			// add zone in track sdk
			if (!token.equals("")) {
				SharedPreferences prefs = BeltaraPrefManager.getPreferences();
				if (prefs != null) {
					prefs.edit().putString("beltara_zone_track_id", token).apply();
				}
			}
		} else {// remove zone in track sdk
			SharedPreferences prefs = BeltaraPrefManager.getPreferences();
			if (prefs != null) {
				prefs.edit().putString("beltara_zone_track_id", "").apply();
			}
		}
	}
	
	/**
	 * Sends the install event on first launch when analytics is enabled
	 * @param enabled
	 *          boolean
	 */
	private void initAnalytics(final boolean enabled) {
		// region first check is the first run
		final SharedPreferences sp = BeltaraPrefManager.getPreferences();
		// Missing preferences count as a first launch. The first-launch flag is not changed here.
		final boolean firstLaunch = sp == null || sp.getBoolean("beltara_first_launch", true);
		//endregion
		if (!firstLaunch || !enabled) return;
		// Install activity is reported with code 200; any response marks the first launch done and
		// replays stored tracker data (BeltaraRequest.postInstall).
		BeltaraRequest.getInstance().postInstall();
	}
	
	/**
	 * method to handle push notification functionality
	 * @param hasPush
	 *          boolean
	 */
	private void initPush(final boolean hasPush) {
		try {
			// Push setup requires notification permission. It is then skipped when push is off,
			// the SDK is unavailable, or "beltara_push_init" is already true.
			if (!NotificationRenderer.areNotificationsEnabled(mContext)) return;
			final SharedPreferences sp = BeltaraPrefManager.getPreferences();
			final boolean init = sp != null && sp.getBoolean("beltara_push_init", false);
			if (!hasPush || !BeltaraUtils.isFirebasePresent() || init) return;
			// mToken is loaded in initSdk before this runs from setBuilderFromSdk. An empty or not
			// yet loaded token asks Firebase asynchronously, and the listener then stores the
			// token and sends it.
			if (mToken == null || mToken.equals("")) {
				if (BeltaraUtils.firebaseMessagingTokenExists()) {
					FirebaseMessaging.getInstance().getToken().addOnCompleteListener(task -> {
						if (!task.isSuccessful()) {
							return;
						}
						final String token = task.getResult();
						mToken = token;
						final String currentToken = BeltaraPrefManager.getToken();
						// When the new token differs from the stored one, the stored fetch time is
						// reset to 0.
						if (!mToken.equals(currentToken)) BeltaraPrefManager.setFetchTime(0);
						final String finalToken = mToken;
						SharedPreferences prefs = BeltaraPrefManager.getPreferences();
						if (prefs != null) {
							prefs.edit().putString("beltara_token", finalToken).apply();
						}
						// send token
						sendUser(mToken, 201);
					});
				}
			} else {
				// send token
				sendUser(mToken, 201);
			}
		} catch (Exception e) {
			e.getLocalizedMessage();
		}
	}
	
	/**
	 * Schedules periodic notifications, or cancels them when disabled and still scheduled
	 * @param has
	 *          boolean - whether scheduled notifications should run
	 * @param interval
	 *          long - interval between runs in minutes
	 */
	private void initScheduledNotifications(final boolean has, final long interval) {
		// With has true, a periodic job is built with the given interval in minutes and handed to
		// the single-thread executor. With has false, the existing work is looked up and its
		// cancellation is submitted only when that work is running or enqueued.
		final Context context = mContext;
		boolean work = false;
		if (has) {
			ExecutorService service = mExecutorService;
			if (context != null && service != null) {
				// Runs only with a network connection.
				Constraints constraint = new Constraints.Builder()
						.setRequiredNetworkType(NetworkType.CONNECTED)
						.build();
				PeriodicWorkRequest scheduledWork =
						new PeriodicWorkRequest.Builder(BeltaraScheduledNotifications.class, interval, TimeUnit.MINUTES)
								.setConstraints(constraint)
								.build();
				service.submit(new NotificationScheduler(interval, context, scheduledWork));
			}
		} else {
			if (context != null) {
				try {
					// This blocks the calling thread until the work query completes.
					List<WorkInfo> workInfoList = WorkManager.getInstance(context)
							.getWorkInfosForUniqueWork("com.beltara.hoood.push.notifications.BeltaraScheduledNotifications")
							.get();
					if (!workInfoList.isEmpty()) {
						for (WorkInfo holder : workInfoList) {
							WorkInfo.State state = holder.getState();
							// The flag is reassigned on each pass, so it ends up holding the state
							// of the last listed entry.
							work = (state == WorkInfo.State.RUNNING || state == WorkInfo.State.ENQUEUED);
						}
					}
				} catch (Exception e) {
					e.getMessage();
				}
			}
			if (work) {
				Context c = mContext;
				ExecutorService es = mExecutorService;
				if (c != null && es != null) {
					// The scheduled notifications are cancelled off the calling thread.
					es.submit(() -> WorkManager.getInstance(c)
							.cancelUniqueWork("com.beltara.hoood.push.notifications.BeltaraScheduledNotifications"));
				}
			}
		}
	}
	
	/**
	 * Initializes SDK features from the configuration once remote config is available
	 */
	public final void initSdk() {
		try {
			// The flag is set first so that sessionEvent calls from here on are sent directly
			// instead of queued. The token is loaded before setBuilderFromSdk because initPush
			// reads mToken.
			isInitFinished = true;
			mToken = BeltaraPrefManager.getToken();
			setBuilderFromSdk();
			sendSessionEventsBeforeInit();
			if (mNetworkCallback == null) {
				final NetworkRestoreCallback networkCallback = new NetworkRestoreCallback(mContext);
				final NetworkRequest request = new NetworkRequest.Builder()
						.addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).build();
				networkCallback.connectivityManager.registerNetworkCallback(request, networkCallback);
				mNetworkCallback = networkCallback;
			}
		} catch (final Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Method to start the notification permission from beltara
	 * @param continueAfterPermission
	 *          boolean
	 * @param callback
	 *          PromptForPushNotificationPermissionCallback
	 */
	public void askForPushNotifications(final boolean continueAfterPermission,
	                                    final PromptForPushNotificationPermissionCallback callback) {
		// Push is initialized only when the builder enables push and permission was granted. The
		// caller's callback is told the result either way.
		final PromptForPushNotificationPermissionCallback wrapper = granted -> {
			initPush(getBuilder().pushEnabled && granted);
			if (callback != null) {
				callback.notificationsPermission(granted);
			}
		};
		// The prompt helper is created once and keeps the first callback it is given, so an
		// earlier wrapper wins over the one built in this call. When notifications are already
		// enabled it answers true at once and shows no permission screen; otherwise it opens the
		// permission screen over the current activity (see BeltaraPermissionActivity).
		BeltaraNotificationUtils.getInstance(wrapper).askForPermission(continueAfterPermission);
	}
	
	/**
	 * Receives the result of a notification permission prompt.
	 */
	public interface PromptForPushNotificationPermissionCallback {
		void notificationsPermission(boolean granted);
	}
	
	/**
	 * Returns whether beltara analytics is disabled for this application.
	 * @return boolean true when analytics is disabled
	 */
	public boolean isAnalyticDisabled() {
		return !getBuilder().analyticsEnabled;
	}
	
	/**
	 * Method to check whether the push config has prompts
	 * @return boolean
	 */
	public boolean configHasPrompts() {
		return mConfig != null && mConfig.pushConfig.hasPrompts;
	}
	
	/**
	 * Method to create custom push notification view
	 * @param customView
	 *          RemoteView
	 * @param customBigView
	 *          RemoteView
	 * @param data
	 *          BeltaraNotificationObject
	 */
	public void createCustomNotification(RemoteViews customView, RemoteViews customBigView,
	                                     BeltaraNotificationObject data) {
		final Context context = getContext();
		final BeltaraSettings settings = getBuilder().getNotificationBuilder();
		
		if (context != null && settings != null && settings.enabled) {
			// Decorated custom-view notification with the app's collapsed and expanded views, the
			// message title, click / delete intents, auto-cancel, alert once, the message's sound
			// and vibration, posted under the message's notification id.
			new BeltaraNotificationRenderer(context).createCustomUserNotification(customView, customBigView, data);
		}
	}
	
	/**
	 * Method to see if notification come from beltara
	 * @param remoteMessage
	 *          RemoteMessage
	 * @return boolean
	 */
	public boolean isBeltaraMessage(final RemoteMessage remoteMessage) {
		return BeltaraUtils.isBeltaraMessage(remoteMessage);
	}
	
	/**
	 * Stores a new push token and sends it when it changed or push is not initialized yet
	 */
	public void pushToken(final String token) {
		try {
			// A null or empty token is ignored.
			if (token != null && !token.isEmpty()) {
				final String currentToken = BeltaraPrefManager.getToken();
				SharedPreferences sp = BeltaraPrefManager.getPreferences();
				final boolean init = sp != null && sp.getBoolean("beltara_push_init", false);
				// The token is sent again when it differs from the stored one or push is not yet
				// marked initialized. The init flag is reset to false before the new token is
				// stored.
				if (!token.equals(currentToken) || !init) {
					//update token in with prefs
					sp = BeltaraPrefManager.getPreferences();
					if (sp != null) {
						sp.edit().putBoolean("beltara_push_init", false).apply();
					}
					if (!token.equals(currentToken)) BeltaraPrefManager.setFetchTime(0);
					// update token object
					sp = BeltaraPrefManager.getPreferences();
					if (sp != null) {
						sp.edit().putString("beltara_token", token).apply();
					}
					// update token tracking
					sendUser(token, 201);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Method to handle a received push message
	 * @param remoteMessage
	 *          RemoteMessage
	 */
	public void onMessageReceived(final RemoteMessage remoteMessage) {
		try {
			BeltaraUtils.sentNotificationMessage(remoteMessage);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Records a session event; events are queued until init finishes
	 * @param event
	 *          String
	 */
	public void sessionEvent(final String event) {
		// Every event stays in mSaveSessionEvents. This class never trims that list.
		mSaveSessionEvents.add(event);
		if (!isInitFinished) {
			mSaveSessionEventsBeforeInit.add(event);
		} else {
			// The current event is already at the end of the list, so the previous one sits at
			// size - 2. The very first event is sent with "".
			int index = mSaveSessionEvents.size() - 2;
			String previous = index > -1 ? mSaveSessionEvents.get(index) : "";
			BeltaraRequest.getInstance().postSessionEvent(event, previous);
		}
	}
	
	/**
	 * Method to send a custom session event
	 * @param customEvent
	 *          String
	 * @param customContent
	 *          JSONObject
	 */
	public void customSessionEvent(final String customEvent, final JSONObject customContent) {
		// The event is wrapped as {customEvent: customContent} and sent with an empty previous
		// event.
		final JSONObject obj = new JSONObject();
		try {
			obj.put(customEvent, customContent);
			BeltaraRequest.getInstance().postSessionEvent(obj.toString(), "");
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Method to apply a custom userId from customer
	 * @param customerUserId
	 *          String
	 */
	public void setCustomerUserId(final String customerUserId) {
		SharedPreferences prefs = BeltaraPrefManager.getPreferences();
		if (prefs != null) {
			prefs.edit().putString("beltara_custom_user_id", customerUserId).apply();
		}
	}
	
	/**
	 * Method to get the customized user id from customer
	 * @return String
	 */
	public String getCustomerUserId() {
		SharedPreferences prefs = BeltaraPrefManager.getPreferences();
		return prefs != null ? prefs.getString("beltara_custom_user_id",
				"") : "";
	}
	
	/**
	 * Method to apply a custom key from customer
	 * @param partnerKeyId
	 *          String
	 */
	public void setPartnerKeyId(final String partnerKeyId) {
		SharedPreferences prefs = BeltaraPrefManager.getPreferences();
		if (prefs != null) {
			prefs.edit().putString("beltara_partner_key_id", partnerKeyId).apply();
		}
	}
	
	/**
	 * Method to get the customized key from customer
	 * @return String
	 */
	public String getPartnerKeyId() {
		SharedPreferences prefs = BeltaraPrefManager.getPreferences();
		return prefs != null ? prefs.getString("beltara_partner_key_id",
				"") : "";
	}
	
	/**
	 * Method to get context from main application class
	 * @return Context
	 */
	public Context getContext() {
		return mContext;
	}
	
	/**
	 * Method to get the image loader class
	 * @return ImageCache
	 */
	public ImageCache getLruImageLoader() {
		return mLruImageLoader;
	}
	
	/**
	 * Method to get BeltaraAnalyticsAppState instance;
	 * @return BeltaraAnalyticsAppState
	 * @see BeltaraAnalyticsAppState
	 */
	public BeltaraAnalyticsAppState getBeltaraAnalyticsAppState() {
		return mAnalyticsAppState;
	}
	
	/**
	 * Method to apply a response callback for push requests
	 * @param pushResponseCallback
	 *          BeltaraResponseCallback
	 */
	public void setPushCallback(final BeltaraResponseCallback pushResponseCallback) {
		iPushResponseCallback = pushResponseCallback;
	}
	
	/**
	 * Reports the granted notification permission and initializes push
	 */
	public synchronized void notificationsPermissionAllowed() {
		notificationsPromptRequested(202);
		initPush(getBuilder().pushEnabled);
	}
	
	/**
	 * Reports a notification prompt event with the given status
	 */
	public void notificationsPromptRequested(final int openStatus) {
		// The event carries the status code and, as "dl", the calling activity.
		BeltaraRequest.getInstance().postPushRequestPermission(getCallingActivity(), openStatus);
	}
	
	/**
	 * Returns the current activity name, or the previous session event when the permission
	 * activity is on top
	 * @return String
	 */
	public String getCallingActivity() {
		// When the permission activity is on top, this returns the second-to-last session event
		// instead of the activity name. That value is null when fewer than two events exist.
		final Activity activity = mAnalyticsAppState.activity;
		final String tracker = activity != null ?
				activity.getClass().getCanonicalName() : null;
		final String history;
		final int totalEvents = mSaveSessionEvents.size() - 2;
		if (totalEvents > -1) {
			history = mSaveSessionEvents.get(totalEvents);
		} else {
			history = null;
		}
		if (tracker != null && tracker.equals(BeltaraPermissionActivity.class.getCanonicalName()))
			return history;
		return tracker;
	}
	
	/**
	 * Method to update the user push token
	 * @param pushToken
	 *          String
	 * @param type
	 *          int
	 */
	private synchronized void sendUser(final String pushToken, final int type) {
		try {
			if (!NotificationRenderer.areNotificationsEnabled(mContext)) return;
			if (pushToken == null) return;
			if (!getBuilder().pushEnabled) return;
			// The token passed in becomes mToken before the empty check.
			if (!pushToken.equals(mToken)) mToken = pushToken;
			if (mToken.equals("")) return;
			
			BeltaraRequest.getInstance().postUser(mToken, type, iPushResponseCallback);
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Applies remote config overrides to the builder and initializes the features
	 */
	private void setBuilderFromSdk() {
		// Remote values replace builder flags only where the override flag is set. Otherwise the
		// builder's own values stay.
		if (mConfig != null) {
			final BeltaraBuilder builder = getBuilder();
			if (mConfig.activityConfig.overrideEnabled) {
				builder.analyticsEnabled = mConfig.activityConfig.enabled;
			}
			if (mConfig.pushConfig.overrideEnabled) {
				builder.pushEnabled = mConfig.pushConfig.enabled;
			}
			initAnalytics(builder.analyticsEnabled);
			initPush(builder.pushEnabled);
			// From this path the ad-ex zone id is always cleared, and scheduled notifications
			// always take the disable branch.
			initAdex(false, null);
			initScheduledNotifications(false, 0);
		}
	}
	
	/**
	 * Sends the session events recorded before init finished
	 */
	private void sendSessionEventsBeforeInit() {
		// Each queued event is paired with the one queued before it, and the first one gets "". A
		// queue [A, B, C] sends (A, ""), (B, A), (C, B). The queue is emptied afterwards.
		for (int i = 0; i < mSaveSessionEventsBeforeInit.size(); i++) {
			int index = i - 1;
			String previous = (index > -1) ? mSaveSessionEventsBeforeInit.get(index) : "";
			String current = mSaveSessionEventsBeforeInit.get(i);
			BeltaraRequest.getInstance().postSessionEvent(current, previous);
		}
		mSaveSessionEventsBeforeInit.clear();
	}
	
	// region TRACK SYSTEM FUNCTIONALITY
	/**
	 * Method to send object to build track under the id from user
	 * @param track
	 *          HashMap<String, Object>
	 */
	public void track(final HashMap<String, Object> track) {
		try {
			JSONObject jsonTrackObject;
			int size = track.size();
			// Tracking is gated on pushEnabled, and an empty map is ignored.
			if (size == 0 || !getBuilder().pushEnabled) return;
			Iterator it = track.entrySet().iterator();
			while (it.hasNext()) {
				final Map.Entry entry = (Map.Entry) it.next();
				final Object value = entry.getValue();
				// Every value is stored as its toString text. A null value throws inside the loop,
				// and the remaining entries are then skipped.
				if (JSONObject.wrap(value) == null) {
					jsonTrackObject = new JSONObject();
					jsonTrackObject.put((String) entry.getKey(), entry.getValue().toString());
					track(jsonTrackObject);
				} else {
					mTrackMap.put((String) entry.getKey(), entry.getValue().toString());
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Method to send JSONObject to track or change value in track
	 * @param track
	 *          JSONObject
	 */
	public void track(final JSONObject track) {
		try {
			final int size = track.length();
			if (size == 0 || !getBuilder().pushEnabled) return;
			final Iterator<String> it = track.keys();
			while (it.hasNext()) {
				final String key = it.next();
				final String value = String.valueOf(track.get(key));
				mTrackMap.put(key, value);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Method to add integer values in track
	 * @param key
	 *          String
	 * @param value
	 *          int
	 */
	public void track(final String key, final int value) {
		try {
			if (!getBuilder().pushEnabled) return;
			mTrackMap.put(key, String.valueOf(value));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Method to add string values in track
	 * @param key
	 *          String
	 * @param value
	 *          String
	 */
	public void track(final String key, final String value) {
		try {
			if (!getBuilder().pushEnabled) return;
			mTrackMap.put(key, value);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Method to remove specific values in track
	 * @param key
	 *          String
	 */
	public void removeTrack(final String key) {
		if (mTrackMap.containsKey(key)) {
			mTrackMap.remove(key);
		}
	}
	
	/**
	 * Method to remove all values in track
	 */
	public void removeTrack() {
		mTrackMap.clear();
	}
	
	/**
	 * Method to see values in track on the moment
	 * @return String
	 */
	public String getTrack() {
		return mTrackMap.toString();
	}
	
	public String getTrack(final String key) {
		try {
			if (mTrackMap.containsKey(key)) {
				final Object value = mTrackMap.get(key);
				return value != null ? value.toString() : "";
			} else {
				return "";
			}
		} catch (final Exception e) {
			e.printStackTrace();
			return "";
		}
	}
	
	/**
	 * Method to send track queue data to console
	 * @param c
	 *          BeltaraResponseCallback
	 */
	public void sendTrack(final BeltaraResponseCallback c) {
		// Sending needs push enabled and a non-empty token. The map is sent as it stands and is
		// not cleared afterwards.
		if (!getBuilder().pushEnabled || mToken == null || mToken.equals("")) return;
		try {
			final JSONObject jsonTrackObject = new JSONObject(mTrackMap);
			BeltaraRequest.getInstance().patchUserExtraTrack(mToken, jsonTrackObject, c);
		} catch (final Exception e) {
			BeltaraRequest.getInstance().postCrash(e.getMessage(), "sendTrack()");
			e.printStackTrace();
		}
	}
	
	/**
	 * Method to send track queue data to console
	 */
	public void sendTrack() {
		sendTrack(null);
	}
	// endregion
	
	// region UTM SYSTEM FUNCTIONALITY
	/**
	 * Method to include utm params on request send
	 * @param key
	 *          String
	 * @param value
	 *          String
	 */
	public void setUtm(final String key, final String value) {
		try {
			// Keys get a "utm_" prefix, so setUtm("source", "x") stores "utm_source". The whole
			// map is then rewritten as JSON under "beltara_object". A null key or value throws, and
			// nothing is stored.
			mUtmMap.put("utm_" + key, value);
			String result = new JSONObject(mUtmMap).toString();
			final SharedPreferences prefs = BeltaraPrefManager.getPreferences();
			if (prefs != null) {
				prefs.edit().putString("beltara_object", result).apply();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Method to get the utm value by key
	 * @param key
	 *          String
	 * @return String
	 */
	public String getUtm(final String key) {
		try {
			// Lookups add the same "utm_" prefix. An unknown key returns "".
			if (mUtmMap.containsKey("utm_" + key)) {
				final String value = mUtmMap.get("utm_" + key);
				return value;
			} else {
				return "";
			}
		} catch (final Exception e) {
			e.printStackTrace();
			return "";
		}
	}
	
	/**
	 * Method to remove a utm key and store the remaining ones
	 * @param key
	 *          String
	 */
	public void removeUtm(final String key) {
		if (mUtmMap.containsKey("utm_" + key)) {
			mUtmMap.remove("utm_" + key);
		}
		// The remaining map is persisted even when the key was not present.
		String result = new JSONObject(mUtmMap).toString();
		final SharedPreferences prefs = BeltaraPrefManager.getPreferences();
		if (prefs != null) {
			prefs.edit().putString("beltara_object", result).apply();
		}
	}
	// endregion
	
	// region GETTERS AND SETTERS
	/**
	 * Starts a new session and resets the event counter
	 */
	public void setSessionEvents() {
		// The session id is in whole seconds, so 12345678 ms gives 12345.
		sessionCurrentId = System.currentTimeMillis() / 1000;
		sessionEventCounter = 0;
		final SharedPreferences prefs = BeltaraPrefManager.getPreferences();
		if (prefs != null &&
				(prefs.getInt("beltara_session_counter", 0) != 1)) {
			prefs.edit().putInt("beltara_session_counter", 1).apply();
		}
	}
	
	/**
	 * Get current session log Id
	 * @return long
	 */
	public long getSessionCurrentId() {
		return sessionCurrentId;
	}
	
	/**
	 * Increments and returns the session event counter
	 * @return int
	 */
	public int getSessionEventCounter() {
		// This is a pre-increment, so the first call after a session reset returns 1.
		return ++sessionEventCounter;
	}
	
	public RemoteConfig getConfig() {
		return mConfig;
	}
	
	/**
	 * Returns whether initSdk has run
	 * @return boolean
	 */
	public boolean isInitFinished() {
		return isInitFinished;
	}
	
	/**
	 * Method to get the current firebase notifications token
	 * @return String
	 */
	public String getFcmToken() {
		try {
			// 1st - check configuration
			if (!getBuilder().pushEnabled) return "Push is disabled!";
			// 2nd - check notification permission
			if (!NotificationRenderer.areNotificationsEnabled(mContext)) return "Notifications are disabled or channel 'Beltara Push'!";
			// 3rd - load the stored token
			mToken = BeltaraPrefManager.getToken();
			// 4th - check the FCM SDK
			final boolean fireFound = BeltaraUtils.isFirebasePresent();
			// Without the FCM SDK, the stored token is returned as is, possibly "".
			if (!fireFound) return mToken;
			// 5th - get token
			if (mToken.equals("")) {
				boolean cacheEmpty;
				// Firebase is asked only when a FirebaseApp has been initialized (FirebaseApp.getApps
				// copies the app registry under its lock).
				cacheEmpty = FirebaseApp.getApps(mContext).isEmpty();
				if (!cacheEmpty && BeltaraUtils.firebaseMessagingTokenExists()) {
					// The token arrives asynchronously and updates mToken later. This call still
					// returns the empty value.
					FirebaseMessaging.getInstance().getToken().addOnCompleteListener(task -> {
						if (!task.isSuccessful()) {
							return;
						}
						mToken = task.getResult();
					});
				}
			}
			return mToken;
		} catch (final Exception e) {
			e.getLocalizedMessage();
			// Any failure returns "".
			return "";
		}
	}
	// endregion

	/**
	 * Reports uncaught exceptions thrown from the Beltara SDK's own code (stack trace mentions
	 * com.beltara) to the Beltara crash endpoint, then hands every exception to the handler that
	 * was installed before.
	 */
	static final class BeltaraCrashHandler implements Thread.UncaughtExceptionHandler {
		private final Thread.UncaughtExceptionHandler previous;
		
		BeltaraCrashHandler(Thread.UncaughtExceptionHandler previous) {
			this.previous = previous;
		}
		
		@Override
		public void uncaughtException(Thread thread, Throwable throwable) {
			try {
				final java.io.StringWriter writer = new java.io.StringWriter();
				throwable.printStackTrace(new java.io.PrintWriter(writer));
				final String stackTrace = writer.toString();
				if (stackTrace.contains("com.beltara")) {
					BeltaraRequest.getInstance().postCrash(stackTrace, String.valueOf(throwable));
				}
			} catch (Throwable ignored) {
				// reporting must never hide the original crash
			}
			if (previous != null) {
				previous.uncaughtException(thread, throwable);
			}
		}
	}
}

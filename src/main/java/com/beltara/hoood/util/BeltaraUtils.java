/*
 * Static helpers that read the app's manifest meta-data, send SDK events to the host app as
 * explicit broadcasts, and handle taps on notifications and their buttons.
 * parseNotificationActionIntent is the entry point for taps. It strips the receiver package from
 * the intent action with notification(), then picks a case that runs click trackers, opens a URL,
 * requests a repeat notification, cancels the notification and sends a broadcast through one of
 * the send* methods. Every send* method reads the receiver class name from the manifest and builds
 * its action name from that class's package, so each event reads the meta-data more than once. The
 * rest are independent helpers for connectivity, Firebase checks, display sizes, time and the API
 * key. The only shared state is the logLevel field, the BeltaraHoood singleton context and the
 * stored day of year in BeltaraPrefManager.
 */
package com.beltara.hoood.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.KeyguardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;
import android.webkit.URLUtil;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationManagerCompat;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.RemoteMessage;
import com.beltara.hoood.BeltaraHoood;
import com.beltara.hoood.BeltaraPrefManager;
import com.beltara.hoood.BeltaraRequest;
import com.beltara.hoood.push.BeltaraNotificationParser;
import com.beltara.hoood.push.notifications.BeltaraNotificationObject;
import com.beltara.hoood.push.notifications.BeltaraNotificationRenderer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Static helpers for the push SDK. Events reach the host app as explicit broadcasts to the
 * receiver class named by the "com.beltara.BeltaraReceiver" meta-data entry, with action names built
 * from that class's package.
 */
public class BeltaraUtils {

    /**
     * Log tag passed to every BeltaraLogUtils call in this class.
     */
    private final static String TAG = "BeltaraUtils";

    /**
     * Lowest priority (android.util.Log) that BeltaraLogUtils writes.
     */
    public static int logLevel = android.util.Log.WARN;

    /**
     * Get the package name of App.
     *
     * @param c: The context class.
     * @return the App package name
     */
    public static String getAppPackageName(@NonNull Context c) {
        // The @NonNull annotation is not enforced at runtime, so a null context returns an empty
        // string instead of throwing.
        if (c != null) {
            return c.getPackageName();
        }
        return "";
    }

    /**
     * Get the version of App.
     *
     * @param c: The context class.
     * @return the App version
     */
    public static String getAppVersion(@NonNull Context c) {
        try {
            // Flags of 0 ask only for basic package data, which is enough to read versionName.
            PackageInfo pInfo = c.getPackageManager().getPackageInfo(c.getPackageName(), 0);
            return pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // Any failure here, expected or not, gives the caller an empty string and only prints
            // the stack trace.
            e.printStackTrace();
            return "";
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Get App key from manifest.
     *
     * @param context App  Context.
     * @param name The meta-data name of the key.
     * @return the App key
     */
    public static String getKey(@NonNull Context context, @NonNull String name) {
        try {
            ApplicationInfo applicationInfo = context.getPackageManager().
                    getApplicationInfo(
                            context.getPackageName(),
                            PackageManager.GET_META_DATA
                    );
            // ApplicationInfo.metaData is null when the manifest declares no meta-data, so the
            // next line then throws and the generic catch returns "".
            Bundle bundle = applicationInfo.metaData;
            String key = bundle.getString(name);
            if (key == null) {
                // A missing entry is turned into NameNotFoundException so it goes through the same
                // catch and returns "" like a lookup failure.
                throw new PackageManager.NameNotFoundException("No key provided.");
            }
            return key;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Get the given receiver of App.
     *
     * @param context App Context class.
     * @return the string with package receiver
     */
    public static String getNotificationReceiver(@NonNull Context context) {
        // Unlike getKey, this lookup reports failures to BeltaraRequest.postCrash. It returns ""
        // both when the entry is missing and on any exception, and every broadcast method treats
        // "" as having no receiver.
        BeltaraLogUtils.d(TAG, "getNotificationReceiver() called.");
        try {
            ApplicationInfo applicationInfo = context.getPackageManager().
                    getApplicationInfo(
                            context.getPackageName(),
                            PackageManager.GET_META_DATA
                    );
            Bundle bundle = applicationInfo.metaData;
            // The value must be the fully qualified receiver class name, because the send* methods
            // pass it straight to ComponentName and getPackage cuts its package from it.
            String key = bundle.getString("com.beltara.BeltaraReceiver");
            if (key == null) {
                BeltaraLogUtils.e(TAG, "No receiver provided.");
                return "";
            }
            BeltaraLogUtils.d(TAG, "getNotificationReceiver() returned: " + key);
            return key;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // Failures are reported under the method name so crash reports show which lookup
            // failed.
            BeltaraRequest.getInstance().postCrash(e.toString(), "getNotificationReceiver()");
            return "";
        } catch (Exception e) {
            e.printStackTrace();
            BeltaraRequest.getInstance().postCrash(e.toString(), "getNotificationReceiver()");
            return "";
        }
    }

    /**
     * Get the given package of App.
     *
     * @param context: The context class.
     * @return the App package
     */
    public static String getPackage(@NonNull Context context) {
        try {
            ApplicationInfo applicationInfo = context.getPackageManager().
                    getApplicationInfo(
                            context.getPackageName(),
                            PackageManager.GET_META_DATA
                    );
            Bundle bundle = applicationInfo.metaData;
            // This reads the same entry as getNotificationReceiver, so both must agree on the key.
            String key = bundle.getString("com.beltara.BeltaraReceiver");
            if (key == null) {
                BeltaraLogUtils.e(TAG, "No receiver provided.");
                return "";
            }
            BeltaraLogUtils.d(TAG, "getPackage() Receiver: " + key);
            // Keeps everything before the last dot, so "com.example.app.MyReceiver" gives
            // "com.example.app". A value with no dot makes lastIndexOf return -1, substring then
            // throws, and the generic catch returns "".
            return key.substring(0, key.lastIndexOf("."));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            BeltaraRequest.getInstance().postCrash(e.toString(), "getPackage()");
            return "";
        } catch (Exception e) {
            e.printStackTrace();
            BeltaraRequest.getInstance().postCrash(e.toString(), "getPackage()");
            return "";
        }
    }

    /**
     * Send clicked notification message.
     *
     * @param context: The context class.
     * @param obj: The obj set data.
     * @param btnItem: The notification button
     */
    private static void sendNotificationClicked(
            @NonNull Context context,
            @NonNull BeltaraNotificationObject obj,
            int btnItem
    ) {
        // The click broadcast carries the notification object and the button index. Index 0 is
        // used for a tap on the notification body.
        BeltaraLogUtils.d(TAG, "sendNotificationClicked() called with: context = [" + context + "], object = [" + obj + "]");
        if (context != null) {
            // When no receiver class is configured the event is only logged and nothing is sent.
            final String receiver = getNotificationReceiver(context);
            if (!receiver.equals("")) {
                // The action is getPackage(context) plus ".BELTARA_NOTIFICATION_CLICK", so the
                // receiver must declare this action under its own package prefix.
                Intent intent = new Intent(getBeltaraNotificationClick(context));
                intent.putExtra("beltara_object", obj);
                intent.putExtra("beltara_action", btnItem);
                BeltaraLogUtils.i(TAG, "sendNotificationClicked: [" + receiver + "]");
                // ComponentName(context, className) pairs the class with this app's package, which
                // makes the broadcast explicit and limits delivery to that one receiver.
                intent.setComponent(new ComponentName(context, receiver));
                context.sendBroadcast(intent);
            } else {
                BeltaraLogUtils.e(TAG, "sendNotificationClicked() error");
            }
        }
    }

    /**
     * Send notification close button.
     *
     * @param context: The context class.
     */
    private static void sendNotificationDismissed(@NonNull Context context) {
        // The dismiss broadcast carries no extras. The receiver learns only that a notification
        // was swiped away.
        BeltaraLogUtils.d(TAG, "sendNotificationDismissed() called with: context = [" + context + "]");
        if (context != null) {
            final String receiver = getNotificationReceiver(context);
            if (!receiver.equals("")) {
                // The action name ends in ".BELTARA_NOTIFICATION_DISMISSED", prefixed by the
                // receiver's package.
                Intent intent = new Intent(getBeltaraNotificationDismissed(context));
                BeltaraLogUtils.i(TAG, "sendNotificationDismissed: [" + receiver + "]");
                intent.setComponent(new ComponentName(context, receiver));
                context.sendBroadcast(intent);
            } else {
                BeltaraLogUtils.e(TAG, "sendNotificationClicked() error");
            }
        }
    }

    /**
     * Send token refresh to Beltara App.
     *
     * @param token : The firebase token
     */
    public static void sendEventTokenRefresh(@NonNull String token) {
        // The context comes from the BeltaraHoood singleton and not from a parameter. When the
        // singleton has no context, only this log line runs.
        BeltaraLogUtils.d(TAG, "sendEventTokenRefresh() called with: context = [" + BeltaraHoood.getInstance().getContext() + "], token = [" + token + "]");
        Context context = BeltaraHoood.getInstance().getContext();
        if (context != null) {
            final String receiver = getNotificationReceiver(context);
            if (!receiver.equals("")) {
                Intent intent = new Intent(getTokenRefresh(context));
                // The new token is sent under the plain "token" extra key.
                intent.putExtra("token", token);
                intent.setComponent(new ComponentName(context, receiver));
                context.sendBroadcast(intent);
            } else {
                BeltaraLogUtils.e(TAG, "sendNotificationClicked() error");
            }
        }
    }

    /**
     * Send BeltaraNotificationOb to Beltara App.
     *
     * @param context: The context class.
     * @param obj: The BeltaraNotificationOb set data.
     */
    public static void sendBeltaraMessageReceived(
            @NonNull Context context,
            @NonNull BeltaraNotificationObject obj
    ) {
        // Sent when a notification message arrives. The object travels as a Parcelable under
        // "beltara_object", the same key the click handlers read back.
        BeltaraLogUtils.d(TAG, "sendBeltaraMessageReceived() called with: context = [" + context + "], object = [" + obj + "]");
        if (context != null) {
            final String receiver = getNotificationReceiver(context);
            if (!receiver.equals("")) {
                // The action ends in ".BELTARA_NOTIFICATION_RECEIVED".
                Intent intent = new Intent(getBeltaraNotificationReceived(context));
                intent.putExtra("beltara_object", obj);
                BeltaraLogUtils.i(TAG, "sendBeltaraMessageReceived: [" + receiver + "]");
                intent.setComponent(new ComponentName(context, receiver));
                context.sendBroadcast(intent);
            } else {
                BeltaraLogUtils.e(TAG, "sendNotificationClicked() error");
            }
        }
    }

    /**
     * Send BeltaraUserAction to Beltara App.
     *
     * @param context: The context class.
     * @param obj: The custom action.
     */
    public static void sendBeltaraCustomAction(
            @NonNull Context context,
            @NonNull String obj
    ) {
        // Forwards an app-defined action string under "beltara_custom_action". This class does not
        // interpret the string.
        BeltaraLogUtils.d(TAG, "sendBeltaraCustomAction() called with: context = [" + context + "], object = [" + obj + "]");
        if (context != null) {
            final String receiver = getNotificationReceiver(context);
            if (!receiver.equals("")) {
                // The action ends in ".BELTARA_NOTIFICATION_CUSTOM_ACTION".
                Intent intent = new Intent(getBeltaraUserAction(context));
                intent.putExtra("beltara_custom_action", obj);
                BeltaraLogUtils.i(TAG, "sendBeltaraCustomAction:[" + receiver + "]");
                intent.setComponent(new ComponentName(context, receiver));
                context.sendBroadcast(intent);
            } else {
                BeltaraLogUtils.e(TAG, "sendNotificationClicked() error");
            }
        }
    }

    /**
     * Send BeltaraNotificationOb ArrayList to Beltara App.
     *
     * @param context: The context class.
     * @param obj: The BeltaraNotificationOb set data.
     */
    public static void sendBeltaraMultiMessageReceived(
            @NonNull Context context,
            @NonNull ArrayList<BeltaraNotificationObject> obj
    ) {
        // Sends a list of notification objects in one broadcast. An empty list is still sent.
        BeltaraLogUtils.d(TAG, "sendBeltaraMultiMessageReceived() called with: context = [" + context + "]");
        if (context != null) {
            final String receiver = getNotificationReceiver(context);
            if (!receiver.equals("")) {
                // The action ends in ".BELTARA_NOTIFICATION_MULTI_MESSAGE_RECEIVED".
                Intent intent = new Intent(getBeltaraNotificationStoryReceived(context));
                // The list goes out under "beltara_m_m_extras". The incoming multi-message action
                // reads that same key back as a Bundle.
                intent.putParcelableArrayListExtra("beltara_m_m_extras", obj);
                BeltaraLogUtils.i(TAG, "sendBeltaraMultiMessageReceived: [" + receiver + "]");
                intent.setComponent(new ComponentName(context, receiver));
                context.sendBroadcast(intent);
            } else {
                BeltaraLogUtils.e(TAG, "sendNotificationClicked() error");
            }
        }
    }

    /**
     * Send Firebase remote message to App.
     *
     * @param context: The context class.
     * @param obj: The Firebase message remote Object obj.
     */
    public static void sendCustomMessageReceived(
            @NonNull Context context,
            @NonNull RemoteMessage obj
    ) {
        // Passes the whole Firebase RemoteMessage to the app under
        // "beltara_user_notification_object". RemoteMessage is Parcelable, so it fits in the
        // intent as is.
        BeltaraLogUtils.d(TAG, "sendCustomMessageReceived() called with: context = [" + context + "], remoteMessage = [" + obj + "]");
        if (context != null) {
            final String receiver = getNotificationReceiver(context);
            if (!receiver.equals("")) {
                // The action ends in ".BELTARA_NOTIFICATION_USER".
                Intent intent = new Intent(getCustomNotificationReceived(context));
                intent.putExtra("beltara_user_notification_object", obj);
                BeltaraLogUtils.i(TAG, "sendCustomMessageReceived: [" + receiver + "]");
                intent.setComponent(new ComponentName(context, receiver));
                context.sendBroadcast(intent);
            } else {
                BeltaraLogUtils.e(TAG, "sendNotificationClicked() error");
            }
        }
    }

    /**
     * Send Beltara action button.
     *
     * @param context: The context class.
     * @param obj: The action buttons data.
     */
    private static void sendBeltaraActionButtons(
            @NonNull Context context,
            @NonNull String obj
    ) {
        // Used only by the button cases of parseNotificationActionIntent when the app handles
        // action buttons itself. The raw "actions" string from the tapped intent is passed through
        // under "beltara_action_buttons".
        BeltaraLogUtils.d(TAG, "sendBeltaraActions() called with: context = [" + context + "], object = [" + obj + "]");
        if (context != null) {
            final String receiver = getNotificationReceiver(context);
            if (!receiver.equals("")) {
                // The action ends in ".BELTARA_NOTIFICATION_ACTION_BUTTONS".
                Intent intent = new Intent(getBeltaraActionButtons(context));
                intent.putExtra("beltara_action_buttons", obj);
                BeltaraLogUtils.i(TAG, "sendBeltaraActionButtons: [" + receiver + "]");
                intent.setComponent(new ComponentName(context, receiver));
                context.sendBroadcast(intent);
            } else {
                BeltaraLogUtils.e(TAG, "sendNotificationClicked() error");
            }
        }
    }

    /**
     * Return the click action name for the receiver package.
     *
     * @param context: The context class.
     * @return the action name
     */
    private static String getBeltaraNotificationClick(@NonNull Context context) {
        // Each action name builder below prepends the same receiver package. When getPackage
        // returns "", the action is just the suffix, such as ".BELTARA_NOTIFICATION_CLICK".
        return getPackage(context) + ".BELTARA_NOTIFICATION_CLICK";
    }

    /**
     * Action name for the dismissed broadcast, built the same way as the click action.
     */
    private static String getBeltaraNotificationDismissed(@NonNull Context context) {
        return getPackage(context) + ".BELTARA_NOTIFICATION_DISMISSED";
    }

    /**
     * Action name for forwarding a raw Firebase message to the app.
     */
    private static String getCustomNotificationReceived(@NonNull Context context) {
        return getPackage(context) + ".BELTARA_NOTIFICATION_USER";
    }

    /**
     * Action name for a single received notification object.
     */
    private static String getBeltaraNotificationReceived(@NonNull Context context) {
        return getPackage(context) + ".BELTARA_NOTIFICATION_RECEIVED";
    }

    /**
     * Action name for app-defined custom actions.
     */
    private static String getBeltaraUserAction(@NonNull Context context) {
        return getPackage(context) + ".BELTARA_NOTIFICATION_CUSTOM_ACTION";
    }

    /**
     * Action name for the multi-message list broadcast.
     */
    private static String getBeltaraNotificationStoryReceived(@NonNull Context context) {
        return getPackage(context) + ".BELTARA_NOTIFICATION_MULTI_MESSAGE_RECEIVED";
    }

    /**
     * Action name for token refresh events.
     */
    private static String getTokenRefresh(@NonNull Context context) {
        return getPackage(context) + ".BELTARA_NOTIFICATION_TOKEN";
    }

    /**
     * Action name for action-button data the app handles itself.
     */
    private static String getBeltaraActionButtons(@NonNull Context context) {
        return getPackage(context) + ".BELTARA_NOTIFICATION_ACTION_BUTTONS";
    }

    /**
     * Turns an incoming intent action into the package-free name that
     * parseNotificationActionIntent switches on. It returns null when the intent has no action,
     * and callers treat that as nothing to do.
     */
    public static String notification(@NonNull Context context, @NonNull Intent intent) {
        String packageName = BeltaraUtils.getPackage(context);
        String action = intent.getAction();
        if (action == null) {
            return null;
        }
        // Removes the receiver package from the action, so
        // "com.example.app.BELTARA_NOTIFICATION_ACTION_CLICK" becomes
        // ".BELTARA_NOTIFICATION_ACTION_CLICK", which is the form the switch matches. Every
        // occurrence is removed, not just the prefix. When getPackage returns "", the action comes
        // back whole and matches no case.
        return action.replace(packageName, "");
    }

    /**
     * Process new beltara message.
     *
     * @param remoteMessage The Firebase remote message
     */
    public static void sentNotificationMessage(@NonNull final RemoteMessage remoteMessage) {
        // The context comes from the BeltaraHoood singleton. Parsing and any rendering are done by
        // BeltaraNotificationParser.
        BeltaraLogUtils.d(TAG, "sentNotificationMessage() called with: context = [" + BeltaraHoood.getInstance().getContext() + "], remoteMessage = [" + remoteMessage + "]");
        Context context = BeltaraHoood.getInstance().getContext();
        if (context != null) {
            // A new parser is built for each message, so no parser state carries over between
            // messages.
            new BeltaraNotificationParser(context).parseRemoteMessage(remoteMessage);
        } else {
            // Without a context the message is dropped after this log line.
            BeltaraLogUtils.e(TAG, "Context is null!");
        }
    }

    /**
     * Check network is available.
     */
    public static boolean isNetworkAvailable(@NonNull Context context) {
        // An explicit null check, because the annotation alone does not stop a null argument.
        if (context == null) {
            return false;
        }
        try {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (manager != null) {
                // From API 28 the check uses the capabilities of the active network. It returns
                // true for cellular, Wi-Fi or Ethernet transport, and false for any other
                // transport.
                if (Build.VERSION.SDK_INT >= 28) {
                    Network network = manager.getActiveNetwork();
                    // With no active network the capabilities are null, so the inner branch is
                    // skipped and the method returns false at the end.
                    NetworkCapabilities capabilities = manager.getNetworkCapabilities(network);
                    if (capabilities != null) {
                        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                            return true;
                        } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                            return true;
                        } else return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET);
                    }
                } else {
                    // Before API 28 it falls back to NetworkInfo.isConnected on the active
                    // network, and null counts as offline.
                    NetworkInfo activeNetworkInfo = manager.getActiveNetworkInfo();
                    return activeNetworkInfo != null && activeNetworkInfo.isConnected();
                }
            }
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception, such as a missing network-state permission, makes the method report
            // no network.
            return false;
        }
    }

    /**
     * Check notification is Beltara.
     *
     * @param remoteMessage The firebase remote message
     */
    public static boolean isBeltaraMessage(@NonNull RemoteMessage remoteMessage) {
        BeltaraLogUtils.d(TAG, "isBeltaraMessage() called with: remoteMessage = [" + remoteMessage + "]");
        try {
            // The message data map becomes a JSON object. Its "notification" value is itself a
            // JSON string, so it is parsed a second time. For example, a value whose inner object
            // has an "n" key makes this return true.
            JSONObject json = new JSONObject(remoteMessage.getData());
            if (json.has("notification")) {
                try {
                    JSONObject object = new JSONObject(json.getString("notification"));
                    BeltaraLogUtils.i(TAG, "isBeltaraMessage() JSON: " + object);
                    // A message counts as Beltara when the inner object has any one of the four
                    // keys "c", "a", "n" or "e".
                    return object.has("c") || object.has("a") || object.has("n") || object.has("e");
                } catch (JSONException jsonException) {
                    // A "notification" value that is not valid JSON is logged and treated as a
                    // non-Beltara message, without a crash report.
                    BeltaraLogUtils.e(TAG, "isBeltaraMessage: Unable to parse remote message", jsonException);
                    jsonException.printStackTrace();
                    return false;
                }
            }
        } catch (Exception e) {
            // Failures in the outer parse are reported as crashes and count as a non-Beltara
            // message.
            BeltaraRequest.getInstance().postCrash(e.getMessage(), "isBeltaraMessage()");
            return false;
        }
        // Data without a "notification" key is never a Beltara message.
        return false;
    }

    /**
     * Create jsonObject from String.
     *
     * @param string The string to parse to Json
     */
    public static JSONObject createJsonObject(String string) {
        // An empty string and malformed JSON both return null, so callers must check for null
        // before use.
        if (!string.equals("")) {
            try {
                return new JSONObject(string);
            } catch (JSONException e) {
                e.printStackTrace();
                return null;
            }
        }
        return null;
    }

    /**
     * Check whether the Firebase messaging classes are available.
     *
     */
    public static boolean isFirebasePresent() {
        // Class.forName checks that the classes exist before any code touches Firebase types. If
        // any of the three is missing, the method returns false.
        try {
            Class.forName("com.google.firebase.FirebaseApp");
            Class.forName("com.google.firebase.messaging.RemoteMessage");
            Class.forName("com.google.firebase.messaging.FirebaseMessaging");
            return true;
        } catch (ClassNotFoundException e) {
            BeltaraLogUtils.e(TAG, "No Firebase Present! " + e);
            return false;
        }
    }

    /**
     * Check whether FirebaseMessaging provides a getToken method.
     *
     */
    public static boolean firebaseMessagingTokenExists() {
        try {
            // getMethod finds only a public, no-argument getToken. Any exception from the lookup
            // is logged and the method returns false.
            FirebaseMessaging.class.getMethod("getToken");
            return true;
        } catch (Exception e) {
            BeltaraLogUtils.e(TAG, "No get token method: " + e);
            return false;
        }
    }

    /**
     * Filter the actions.
     *
     * @param context The context class.
     * @param intent The function action.
     */
    public static void parseNotificationActionIntent(@NonNull Context context, @NonNull Intent intent) {
        BeltaraLogUtils.d(TAG, "parseNotificationIntent() called with: intent = [" + context + "][" + intent + "]");
        try {
            // Once the package prefix is removed, the action matches the case labels below.
            // Actions that match no label fall out of the switch without effect.
            String action = notification(context, intent);
            if (action == null) {
                BeltaraLogUtils.w(TAG, "Intent action not defined");
                return;
            }
            // Both extras default to 0. A notification id of 0 makes closeNotification skip the
            // cancel, and an action index of 0 is the same value a body tap uses.
            int notificationId = intent.getIntExtra(".BELTARA_NOTIFICATION_ID", 0);
            int beltaraActionIndex = intent.getIntExtra(".BELTARA_NOTIFICATION_ACTION_INDEX", 0);
            // A null builder is treated as "the app does not handle action buttons", so the SDK
            // opens URLs itself.
            unnamed.BeltaraSettings notificationBuilder = BeltaraHoood.getBuilder().getNotificationBuilder();
            BeltaraLogUtils.d(TAG, String.format("Received intent with action %s", action));
            switch (action) {
                case ".BELTARA_NOTIFICATION_ACTION_CLICK":
                    // For a body tap, the click trackers fire with index 0 first. Then, unless the
                    // app handles buttons, the URL opens and the repeat request goes out. The
                    // click broadcast is sent in every case.
                    getClickTracker(intent, 0);
                    // open the URL here only when the app does not handle action buttons itself
                    if (notificationBuilder == null || !notificationBuilder.isCustomActionButtons()) {
                        openBrowser(context, intent, 0);
                        repeatOnClick(intent);
                    }
                    // The object may be missing from the intent. sendNotificationClicked still
                    // sends the broadcast with a null "beltara_object" extra.
                    sendNotificationClicked(context, intent.getParcelableExtra("beltara_object"), 0);
                    break;

                case ".BELTARA_NOTIFICATION_ACTION_DELETE":
                    // A swipe-away only notifies the app. No trackers or requests are sent.
                    sendNotificationDismissed(context);
                    break;

                case ".BELTARA_NOTIFICATION_ACTION_MULTI_MESSAGE":
                    // Both null checks return from the method, so a malformed multi-message intent
                    // is logged and ignored.
                    if (intent.getExtras() == null) {
                        BeltaraLogUtils.e(TAG, "Received intent doesn't have extras!");
                        return;
                    }

                    // arguments needed to render the multi-message notification
                    Bundle mmArgs = intent.getExtras().getBundle("beltara_m_m_extras");
                    if (mmArgs == null) {
                        BeltaraLogUtils.e(TAG, "Received intent doesn't have set [" + "beltara_m_m_extras" + "] value");
                        return;
                    }

                    // The index read from the bundle tells the renderer which message of the set
                    // to show. It is 0 when the key is absent.
                    int index = mmArgs.getInt("beltara_m_m_index");
                    // The notification is rendered again from the same bundle, so the renderer
                    // needs everything it uses inside "beltara_m_m_extras".
                    new BeltaraNotificationRenderer(context).renderMultiMessageNotification(mmArgs, index);
                    break;

                case ".BELTARA_NOTIFICATION_BUTTON_ACTION_YES":
                    // Each button case first cancels the notification by id, then fires the
                    // trackers with the button index, so tracker URLs get the button number.
                    closeNotification(context, notificationId);
                    getClickTracker(intent, beltaraActionIndex);
                    if (notificationBuilder != null && notificationBuilder.isCustomActionButtons()) {
                        // When the app handles buttons itself, only the raw "actions" string is
                        // forwarded. No URL opens, no repeat request goes out and no click
                        // broadcast is sent.
                        String beltara_action_buttons = intent.getStringExtra("actions");
                        sendBeltaraActionButtons(context, beltara_action_buttons);
                    } else {
                        String extraUrl = intent.getStringExtra("url");
                        // A valid "url" extra on the button intent takes precedence. Otherwise the
                        // URL stored in the notification object is used.
                        if (extraUrl != null && extraUrl.length() > 0 && URLUtil.isValidUrl(extraUrl)) {
                            openBrowser(context, extraUrl, beltaraActionIndex);
                        } else {
                            openBrowser(context, intent, beltaraActionIndex);
                        }
                        // The repeat request and click broadcast follow the browser launch and
                        // carry the same button index.
                        repeatOnClick(intent);
                        sendNotificationClicked(context, intent.getParcelableExtra("beltara_object"), beltaraActionIndex);
                    }
                    break;

                case ".BELTARA_NOTIFICATION_BUTTON_ACTION_CUSTOM":
                    // This case runs the same steps as the YES case. Only the action name differs.
                    closeNotification(context, notificationId);
                    getClickTracker(intent, beltaraActionIndex);
                    if (notificationBuilder != null && notificationBuilder.isCustomActionButtons()) {
                        String beltara_action_buttons = intent.getStringExtra("actions");
                        sendBeltaraActionButtons(context, beltara_action_buttons);
                    } else {
                        String extraUrl = intent.getStringExtra("url");
                        if (extraUrl != null && extraUrl.length() > 0 && URLUtil.isValidUrl(extraUrl)) {
                            openBrowser(context, extraUrl, beltaraActionIndex);
                        } else {
                            openBrowser(context, intent, beltaraActionIndex);
                        }
                        repeatOnClick(intent);
                        sendNotificationClicked(context, intent.getParcelableExtra("beltara_object"), beltaraActionIndex);
                    }
                    break;

                case ".BELTARA_NOTIFICATION_BUTTON_ACTION_NO":
                    // This case also repeats the YES steps. Any difference between buttons comes
                    // only from the intent's extras.
                    closeNotification(context, notificationId);
                    getClickTracker(intent, beltaraActionIndex);
                    if (notificationBuilder != null && notificationBuilder.isCustomActionButtons()) {
                        String beltara_action_buttons = intent.getStringExtra("actions");
                        sendBeltaraActionButtons(context, beltara_action_buttons);
                    } else {
                        String extraUrl = intent.getStringExtra("url");
                        if (extraUrl != null && extraUrl.length() > 0 && URLUtil.isValidUrl(extraUrl)) {
                            openBrowser(context, extraUrl, beltaraActionIndex);
                        } else {
                            openBrowser(context, intent, beltaraActionIndex);
                        }
                        repeatOnClick(intent);
                        sendNotificationClicked(context, intent.getParcelableExtra("beltara_object"), beltaraActionIndex);
                    }
                    break;
            }
        } catch (Exception e) {
            // Every exception during handling, including a failed browser launch, is printed and
            // swallowed, so the remaining steps of that case are skipped.
            e.printStackTrace();
        }
    }

    private static void repeatOnClick(Intent intent) {
        // The notification object is read again from the intent, not passed in, so this works only
        // when the tap intent carries "beltara_object".
        BeltaraNotificationObject obj = intent.getParcelableExtra("beltara_object");
        if (obj == null) {
            BeltaraLogUtils.e(TAG, "repeatOnClick notificationObject is NULL!");
            return;
        }

        String repeat = obj.getRepeatOnClick();
        // An empty repeat value means no repeat was configured, so nothing is requested.
        if (repeat.equals("")) {
            BeltaraLogUtils.e(TAG, "repeatOnClick repeat is empty!");
            return;
        }

        // The repeat value is handed to BeltaraRequest.getNotification with true and null as the
        // other arguments.
        BeltaraRequest.getInstance().getNotification(repeat, true, null);
    }

    /**
     * Get the url extras.
     *
     * @param context The context class.
     * @param intent The function action.
     * @param btnItem: The notification button
     */
    private static void openBrowser(@NonNull Context context, @NonNull Intent intent, int btnItem) {
        // Used when the button intent has no usable "url" extra, and for body taps. Nothing opens
        // if the object or its URL is missing or fails URLUtil.isValidUrl.
        BeltaraNotificationObject obj = intent.getParcelableExtra("beltara_object");
        if (obj == null) {
            BeltaraLogUtils.e(TAG, "openBrowser notificationObject is NULL!");
            return;
        }

        String url = obj.getUrl();
        BeltaraLogUtils.d(TAG, "browserUrl: " + url);
        if (url != null && url.length() > 0 && URLUtil.isValidUrl(url)) {
            // The tapped button index goes through to the placeholder replacement in the String
            // overload.
            openBrowser(context, url, btnItem);
        }
    }

    private static void openBrowser(Context context, String url, int btnItem) {
        // Each "${OA_BACID}" in the URL is replaced by the button index. For example, a URL ending
        // "id=${OA_BACID}" tapped on button 2 ends "id=2".
        String urlToUse = url.replace("${OA_BACID}", String.valueOf(btnItem));
        Intent browserIntent = new Intent(Intent.ACTION_VIEW);
        browserIntent.setData(Uri.parse(urlToUse));
        // FLAG_ACTIVITY_NEW_TASK is required because the context here may not be an Activity, and
        // starting an activity from such a context needs a new task.
        browserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // If no app can handle the URI, startActivity throws. The catch in
        // parseNotificationActionIntent absorbs it.
        context.startActivity(browserIntent);
    }

    /**
     * Get the click tracker.
     *
     * @param intent The function action.
     * @param btnItem: The notification button
     */
    private static void getClickTracker(@NonNull Intent intent, int btnItem) {
        // Stops quietly when the intent has no object or the object has no tracker list.
        BeltaraNotificationObject obj = intent.getParcelableExtra("beltara_object");
        if (obj == null || obj.getClickTrackerArray() == null) {
            BeltaraLogUtils.e(TAG, "getTrackerObj notificationObject is NULL!");
            return;
        }

        // The trackers are fired in list order. Invalid or empty entries are skipped but keep
        // their position, so only the entry at index 0 gets true as the second argument.
        for (int i = 0; i < obj.getClickTrackerArray().size(); i++) {
            String string = obj.getClickTrackerArray().get(i);
            BeltaraLogUtils.i(TAG, "Click tracker: " + string);

            if (!TextUtils.isEmpty(string) && URLUtil.isValidUrl(string)) {
                // Uses the same "${OA_BACID}" replacement as openBrowser. With button index 1,
                // each placeholder becomes "1".
                string = string.replace("${OA_BACID}", String.valueOf(btnItem));
                BeltaraRequest.getInstance().getTracker(string, i == 0);
            }
        }
    }

    private static void closeNotification(@NonNull Context context, int notificationId) {
        BeltaraLogUtils.d(TAG, "closeNotification() called with: context = [" + context + "], notificationId = [" + notificationId + "]");
        // An id of 0 is the default for a missing extra, so it is treated as "no notification to
        // cancel".
        if (notificationId != 0) {
            NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
            notificationManager.cancel(notificationId);
        }
    }

    public static int convertDpToPixel(float dp, @NonNull Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // The factor is densityDpi/160. At 480 dpi the factor is 3.0, so 50 dp gives 150 px.
        // Math.round rounds to the nearest whole pixel.
        float px = dp * (metrics.densityDpi / 160f);
        return Math.round(px);
    }

    public static int convertPixelsToDp(float px, @NonNull Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // This is the inverse of convertDpToPixel. At 480 dpi, 2160 px gives 720 dp.
        float dp = px / (metrics.densityDpi / 160f);
        return Math.round(dp);
    }

    public static int calculateBannerSizeForDisplay(@NonNull Context context) {
        // Uses the app-usable display height. When getDisplayHeight fails it returns 0, which
        // falls into the smallest tier.
        int displayHeight = getDisplayHeight(context);
        int displayHeightDp = convertPixelsToDp(displayHeight, context);
        BeltaraLogUtils.i(TAG, "calculateBannerSizeForDisplay: [" + displayHeight + "][" + displayHeightDp + "]");
        int sizeBanner;
        // Three height tiers pick the banner height: up to 400 dp gives 32 dp, up to 720 dp gives
        // 50 dp, and taller gives 90 dp. For example, 2160 px at 480 dpi is 720 dp, which gives 50
        // dp, or 150 px.
        if (displayHeightDp <= 400) {
            sizeBanner = convertDpToPixel(32, context);
        } else if (displayHeightDp <= 720) {
            sizeBanner = convertDpToPixel(50, context);
        } else {
            sizeBanner = convertDpToPixel(90, context);
        }

        return sizeBanner;
    }

    public static int getDisplayHeight(@NonNull Context context) {
        try {
            // Display.getSize reports the area available to the app, which can exclude system
            // decorations. getRealHeight and getRealWidth below report the full display instead.
            // Any failure returns 0.
            Display display = getDisplay(context);
            Point size = new Point();
            display.getSize(size);
            return size.y;
        } catch (Exception e) {
            BeltaraLogUtils.w(TAG, "getDisplayHeight(): " + e.getMessage());
            return 0;
        }
    }

    public static int getDisplayWidth(@NonNull Context context) {
        try {
            // Same approach as getDisplayHeight, but returns the x dimension, and 0 on failure.
            Display display = getDisplay(context);
            Point size = new Point();
            display.getSize(size);
            return size.x;
        } catch (Exception e) {
            BeltaraLogUtils.w(TAG, "getDisplayWidth(): " + e.getMessage());
            return 0;
        }
    }

    public static int getRealHeight(@NonNull Context context) {
        try {
            Display display = getDisplay(context);
            DisplayMetrics metrics = new DisplayMetrics();
            // getRealMetrics fills in the full physical size of the display, including areas used
            // by system bars.
            display.getRealMetrics(metrics);
            return metrics.heightPixels;
        } catch (Exception e) {
            BeltaraLogUtils.w(TAG, "getRealHeight(): " + e.getMessage());
            return 0;
        }
    }

    public static int getRealWidth(@NonNull Context context) {
        try {
            Display display = getDisplay(context);
            DisplayMetrics metrics = new DisplayMetrics();
            // Same full-display metrics as getRealHeight, but returns the width.
            display.getRealMetrics(metrics);
            return metrics.widthPixels;
        } catch (Exception e) {
            BeltaraLogUtils.w(TAG, "getRealWidth(): " + e.getMessage());
            return 0;
        }
    }

    private static Display getDisplay(@NonNull Context context) {
        final WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // Each display helper above calls this and relies on its own try/catch for failures here.
        return windowManager.getDefaultDisplay();
    }

    public static int getConfiguration(@NonNull Activity activity) {
        // Returns the Configuration orientation constant, such as ORIENTATION_PORTRAIT or
        // ORIENTATION_LANDSCAPE, not an angle.
        return activity.getResources().getConfiguration().orientation;
    }

    /**
     * Get time zone position.
     * Position east the value is positive, west is negative.
     * The offset is given in whole hours (3600000 milliseconds in an hour).
     */
    public static int getTimeZoneOffset() {
        try {
            // Includes daylight saving at the current moment. Integer division truncates toward
            // zero, so +5:30 (19800000 ms) gives 5 and -3:30 gives -3.
            return TimeZone.getDefault().getOffset(new Date().getTime()) / 3600000;
        } catch (Exception e) {
            BeltaraLogUtils.w(TAG, "getTimeZoneOffset(): " + e.getMessage());
            return 0;
        }
    }

    /**
     * Store the current UTC day of the year when it has advanced.
     * Returns false only when a previously stored day is older than today.
     *
     */
    public static boolean isCurrentDay() {
        // The stored value is compared with today's UTC day of year. Stored 0, today 45: it stores
        // 45 and returns true. Stored 44, today 45: it stores 45 and returns false. Stored 45: it
        // writes nothing and returns true.
        int temp = BeltaraPrefManager.getDayOfYear();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeZone(TimeZone.getTimeZone("UTC"));
        // The calendar is set to UTC so the day number does not depend on the device time zone.
        int currentDayOfYear = calendar.get(Calendar.DAY_OF_YEAR);
        if ( temp < currentDayOfYear) {
            BeltaraPrefManager.setDayOfYear(currentDayOfYear);
            return temp == 0;
        } else {
            return true;
        }
    }

    /**
     * Check the App is in foreground.
     *
     * @param context:
     * @return true. The App is in foreground
     */
    public static boolean isAppInForeground(@NonNull Context context) {
        final ActivityManager.RunningAppProcessInfo runningAppProcessInfo = new ActivityManager.RunningAppProcessInfo();
        // getMyMemoryState fills in the calling process's importance. Foreground or visible
        // importance counts as being in the foreground.
        ActivityManager.getMyMemoryState(runningAppProcessInfo);
        if (runningAppProcessInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                || runningAppProcessInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE) {
            return true;
        }
        KeyguardManager keyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        // Otherwise the result is the keyguard's restricted-input state, so a locked screen also
        // returns true.
        return keyguardManager.inKeyguardRestrictedInputMode();
    }

    /**
     * Get the fetch time parsed to string.
     *
     * @param time: Time in milliseconds
     */
    public static String getRemoteConfigModifiedFetchTime(final long time) {
        try {
            // Produces the weekday, day, month, year, time and zone layout used in HTTP date
            // headers. Locale.US keeps the day and month names in English on every device locale.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss z", Locale.US);
            // The zone is fixed to GMT, so the output does not depend on the device time zone.
            simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
            return simpleDateFormat.format(new Date(time));
        } catch (Exception e) {
            BeltaraLogUtils.w(TAG, "getRemoteConfigModifiedFetchTime(): " + e.getMessage());
            return "";
        }
    }

    /**
     * Get the api key from manifest if is empty.
     *
     * @param context: App context.
     * @param key: The api key, or null or empty to read it from the manifest.
     * @return the App api key
     */
    public static String initApiKey(@NonNull Context context, @Nullable String key) {
        // A null or empty argument falls back to the "com.beltara.ApiKey" manifest entry, which is
        // itself "" when it is missing.
        if (key == null || key.equals("")) {
            // Auto get apiKey from manifest
            key = BeltaraUtils.getKey(context, "com.beltara.ApiKey");
        }

        BeltaraLogUtils.i(TAG, "Api Key: " + key);

        // Only a non-empty key is stored through BeltaraPrefManager.setUtm. An empty key stores
        // nothing and returns "".
        if (!key.equals("")) {
            BeltaraPrefManager.setUtm(key);
            return key;
        }

        return "";
    }

}

/*
 * Handles incoming Firebase messages and token refreshes. Messages that TBLPushManager recognises
 * go to it; other messages with a data payload get an id and are dropped if that id is already a
 * key in the notification store. The rest get a text and link and are either posted through
 * NewLocalNotification or, when the notification permission is denied, saved to the default
 * preferences and broadcast as SHOW_MESSAGE. New tokens go to TBLPushManager and are registered or
 * updated with FCMServer by comparing with the stored registration_id.
 */
package com.gi.elmundo.main.notifications;

import androidx.core.content.ContextCompat;
import android.preference.PreferenceManager;
import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.gi.elmundo.main.R;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.cyratra.android.plus.core.TBLPushManager;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import unnamed.ColorUtils2;
import com.google.firebase.messaging.RemoteMessage;
import unnamed.TypedHelper;

public class UEMessagingService extends FirebaseMessagingService {

    /**
     * Shared by all messages of the process and starting again from 0 in a new one; supplies ids
     * 1, 2, 3 for messages without a usable numeric id.
     */
    public static final AtomicInteger notificationIdCounter = new AtomicInteger(0);

    @Override
    public final void onMessageReceived(RemoteMessage remoteMessage) {
        Log.d("UE", "Recibe: " + remoteMessage.getData());
        boolean taboolaMessage = TBLPushManager.isTaboolaMessage(remoteMessage);
        Log.d("UE", "isTaboola: ");
        if (taboolaMessage) {
            TBLPushManager.handleTaboolaPush(remoteMessage);
        } else {
            Log.d("UE", "Contiene Data: " + !remoteMessage.getData().isEmpty());

            if (!remoteMessage.getData().isEmpty()) {
                Log.d("UE", "Message data payload: " + remoteMessage.getData());

                // Incremented for every data message, even when a numeric id is used instead, so
                // fallback ids can skip numbers.
                String uniqueCounter = String.valueOf(notificationIdCounter.incrementAndGet());

                String idNotificacion = remoteMessage.getData().get("idNotificacionPush");

                // Only a non-empty all-digit id such as 123 is checked for duplicates and passed
                // on; a missing or non-numeric one is replaced by the counter value with no
                // duplicate check.
                if (idNotificacion != null && !TextUtils.isEmpty(idNotificacion) && TextUtils.isDigitsOnly(idNotificacion)) {

                    if (TypedHelper.instance == null) {
                        TypedHelper.instance = new TypedHelper(6);
                    }
                    boolean notificationAlreadyExists = false;
                    Context context = getApplicationContext();
                    if (context != null) {
                        SharedPreferences notificationSharedPreferences = context.getSharedPreferences("notificacioneselmundosharedpreferences", Context.MODE_PRIVATE);
                        // Any failure reading the store is printed and treated as not found, so
                        // the message is still shown.
                        try {
                            Map<String, ?> notificationsSharedPreferences = notificationSharedPreferences.getAll();
                            if (notificationsSharedPreferences != null) {
                                if (notificationsSharedPreferences.containsKey(idNotificacion)) {
                                    notificationAlreadyExists = true;
                                }
                            }
                        } catch (Exception ignore) {
                            ignore.printStackTrace();
                        }
                    }

                    // A repeated id ends handling with no notification and no broadcast.
                    if (notificationAlreadyExists) {
                        return;
                    }

                    if (TypedHelper.instance == null) {
                        TypedHelper.instance = new TypedHelper(6);
                    }
                    // Only ids not already present as store keys reach this call.
                    TypedHelper.saveWithEviction(getApplicationContext(), idNotificacion);
                } else {
                    idNotificacion = uniqueCounter;
                }

                String mensaje;

                // Text comes from the mensaje field, then the notification body, then the app
                // name, so a payload with neither still shows something.
                if (!TextUtils.isEmpty((CharSequence) remoteMessage.getData().get("mensaje"))) {
                    mensaje = remoteMessage.getData().get("mensaje");
                } else if (remoteMessage.getNotification() != null) {
                    mensaje = remoteMessage.getNotification().getBody();
                } else {
                    mensaje = getString(R.string.app_name);
                }

                String url = remoteMessage.getData().get("u");
                String img = remoteMessage.getData().get("i");
                if (url != null && !TextUtils.isEmpty(url)) {
                    if (!url.startsWith("http://") && !url.startsWith("https://")) {
                        url = "http://" + url;
                    }
                }


                // Android 13 introduced the runtime POST_NOTIFICATIONS permission; when it is
                // denied the same four values go to the default preferences, with
                // notification_showed set, and into a SHOW_MESSAGE broadcast instead of a system
                // notification. Older versions and a granted permission post directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_DENIED) {
                        PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit()
                                .putString("notification_title", mensaje)
                                .putString("notification_url", url)
                                .putString("notification_img", img)
                                .putString("notification_id", idNotificacion)
                                .putBoolean("notification_showed", true)
                                .apply();
                        Intent intent = new Intent("SHOW_MESSAGE");
                        intent.putExtra("notification_title", mensaje);
                        intent.putExtra("notification_url", url);
                        intent.putExtra("notification_img", img);
                        intent.putExtra("notification_id", idNotificacion);
                        sendBroadcast(intent);
                    } else {
                        DatosAdjuntosNotification notificationData = new DatosAdjuntosNotification(idNotificacion, mensaje, url, img);
                        NewLocalNotification.notify(getApplicationContext(), notificationData);
                    }
                } else {
                    DatosAdjuntosNotification notificationData = new DatosAdjuntosNotification(idNotificacion, mensaje, url, img);
                    NewLocalNotification.notify(getApplicationContext(), notificationData);
                }
            }
        }

        // Runs for every message, including those handled by TBLPushManager.
        if (remoteMessage.getNotification() != null) {
            Log.d("UE", "Message Notification Body: " + remoteMessage.getNotification().getBody());
        }
    }

    @Override
    public final void onNewToken(String token) {
        Log.e("NEW_TOKEN", "New token received");
        // TBLPushManager gets every new token, whether or not it reaches FCMServer below.
        TBLPushManager.onNewFirebaseToken(token);
        Context applicationContext = getApplicationContext();
        // oldToken stays null only without an application context, and then no server call is
        // made; this method does not write registration_id itself.
        String oldToken = null;
        if (applicationContext != null) {
            SharedPreferences preferences = applicationContext.getSharedPreferences("elmundoPreferencesGCM", Context.MODE_PRIVATE);
            oldToken = "";
            if (preferences != null) {
                oldToken = preferences.getString("registration_id", "");
                if (oldToken.length() == 0) oldToken = "";
            }
        }
        // Registers the token with the private push server: a first token is registered, a changed
        // one replaces the stored one there.
        if (applicationContext != null && !TextUtils.isEmpty(token)) {
            if (TextUtils.isEmpty(oldToken)) {
                FCMServer.fcmRegister(applicationContext, token);
            } else if (!token.equals(oldToken)) {
                FCMServer.fcmUpdate(applicationContext, token, oldToken);
            }
        }
    }
}

package com.gi.pushlibraryelmundo.service;

import android.app.Activity;
import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import androidx.core.app.NotificationCompat;
import android.util.Log;
import android.webkit.URLUtil;

import com.gi.pushlibraryelmundo.webservice.GcmMessageData;
import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
 * Handles incoming GCM messages.
 * <p/>
 * This service is intended to be overriden to add custom data, since methods like
 * {@link #getNotificationIconResId()}, {@link #getLauncherActivity()} or {@link #getNotificationTitle()}
 * must be implemented by the subclasses.
 * <p/>
 * Each app using the library must override this service, declare it in the manifest, and set the
 * {@link #getNotificationIconResId()}, {@link #getLauncherActivity()} and {@link #getNotificationTitle()} methods. Example:
 * <p/>
 * public class StartAppGcmIntentService extends GcmIntentService {
 *
 * @Override protected int getNotificationIconResId() {
 * return R.drawable.ic_launcher;
 * }
 * @Override protected Class<? extends Activity> getLauncherActivity() {
 * return StartAppMainActivity.class;
 * }
 * @Override protected String getNotificationTitle() {
 * return null;
 * }
 * }
 */
public abstract class GcmIntentService extends IntentService {
    /**
     * Log identifier.
     */
    private static final String TAG = GcmIntentService.class.getSimpleName();

    /**
     * The notification id.
     */
    public static final int NOTIFICATION_ID = 1;

    /**
     * Key for message in json.
     */
    private static final String NOTIFICATION_MESSAGE = "mensaje";

    /**
     * Key for other data in json.
     */
    private static final String NOTIFICATION_DATA = "otrosDatosJson";

    /**
     * Android NotificationManager reference.
     */
    private NotificationManager mNotificationManager;

    /**
     * Android Builder for the notification properties managing.
     */
    NotificationCompat.Builder builder;

    /**
     * Message text.
     */
    String message;

    /**
     * Data in Json format.
     */
    String json;

    public GcmIntentService() {
        super("GcmIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Bundle extras = intent.getExtras();
        GoogleCloudMessaging gcm = GoogleCloudMessaging.getInstance(this);
        // The getMessageType() intent parameter must be the intent you received in your BroadcastReceiver.
        String messageType = gcm.getMessageType(intent);

        if (!extras.isEmpty()) {  // has effect of unparcelling Bundle
            /**
             * Filter messages based on message type; any other message type is ignored.
             */
            if (GoogleCloudMessaging.MESSAGE_TYPE_SEND_ERROR.equals(messageType)) {
                sendNotification("Send error: " + extras.toString(), null);
            } else if (GoogleCloudMessaging.MESSAGE_TYPE_DELETED.equals(messageType)) {
                sendNotification("Deleted messages on server: " + extras.toString(), null);
                // If it's a regular GCM message, do some work.
            } else if (GoogleCloudMessaging.MESSAGE_TYPE_MESSAGE.equals(messageType)) {
                // Post notification of received message.

                message = intent.getExtras().getString(NOTIFICATION_MESSAGE);
                if (message != null) {
                    try {
                        message = URLDecoder.decode(message, "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }

                json = intent.getExtras().getString(NOTIFICATION_DATA);

                if (message != null) {
                    sendNotification(message, json);
                }
                Log.i(TAG, "Received: " + extras.toString());
            }
        }
        // Release the wake lock provided by the WakefulBroadcastReceiver.
        GcmBroadcastReceiver.completeWakefulIntent(intent);
    }

    /**
     * Put the GCM message into a notification and post it.
     */
    private void sendNotification(String msg, String json) {


        Intent intent;
        if (json != null &&
                json.length() > 0) {

            Gson gson = new Gson();
            GcmMessageData data = gson.fromJson(json, GcmMessageData.class);
            if (data != null &&
                    data.getUrl() != null &&
                    data.getUrl().length() > 0 &&
                    URLUtil.isValidUrl(data.getUrl())) {

                intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse(data.getUrl()));

            } else {
                intent = new Intent(this, getLauncherActivity());
            }

        } else {
            intent = new Intent(this, getLauncherActivity());
        }

        mNotificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);

        PendingIntent contentIntent = PendingIntent.getActivity(this, 0,
                intent, 0);

        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(this)
                        .setSmallIcon(getNotificationIconResId())
                        .setContentTitle(getNotificationTitle())
                        .setStyle(new NotificationCompat.BigTextStyle()
                                .bigText(msg))
                        .setContentText(msg)
                        .setOnlyAlertOnce(true)
                        .setAutoCancel(true)
                        .setDefaults(Notification.DEFAULT_ALL);
        mBuilder.setContentIntent(contentIntent);
        try {
            mNotificationManager.notify(NOTIFICATION_ID, mBuilder.build());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the resource id of the notification icon.
     *
     * @return The Resource ID
     */
    protected abstract int getNotificationIconResId();

    /**
     * Returns the activity launched when tapping on the notification.
     *
     * @return The activity class
     */
    protected abstract Class<? extends Activity> getLauncherActivity();

    /**
     * The notification title.
     *
     * @return The title
     */
    protected abstract String getNotificationTitle();
}

/*
 * Delivers widget event broadcasts sent through the in-process LocalBroadcastManager to a single
 * listener. The constructor builds a filter on the GLOBAL_NOTIFICATIONS_KEY action, and
 * registerReceiver attaches it. onReceive reads the serialized widget, the message string and an
 * optional value from the intent extras, then calls the listener method that matches the message.
 * The listener lives in its own field, which is set and cleared separately from receiver
 * registration, so events reach code only after both registerNotificationsListener and
 * registerReceiver have run.
 */
package com.cyratra.androidinternal.globalNotifications;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.annotation.Keep;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.cyratra.androidinternal.TaboolaWidget;
import com.cyratra.androidinternal.utils.Logger;
import com.cyratra.androidinternal.utils.TaboolaSerializable;

import java.util.ArrayList;
import java.util.HashMap;


@Keep
public class GlobalNotificationReceiver extends BroadcastReceiver {

    private static final String TAG = GlobalNotificationReceiver.class.getSimpleName();

    /**
     * Intent action the filter matches; the keys below name the extras onReceive reads, and the
     * TABOOLA_* values are the message strings it switches on.
     */
    public static final String GLOBAL_NOTIFICATIONS_KEY = "com.cyratra.android.GLOBAL_NOTIFICATIONS_KEY";
    public static final String GLOBAL_NOTIFICATIONS_MESSAGES_KEY = "GLOBAL_NOTIFICATIONS_MESSAGES_KEY";
    public static final String GLOBAL_NOTIFICATIONS_VALUE_KEY = "GLOBAL_NOTIFICATIONS_VALUE_KEY";
    public static final String GLOBAL_NOTIFICATIONS_WIDGET_KEY = "GLOBAL_NOTIFICATIONS_WIDGET_KEY";
    public static final String TABOOLA_ITEM_DID_CLICK = "TABOOLA_ITEM_DID_CLICK";
    public static final String TABOOLA_DID_FAIL_AD = "TABOOLA_DID_FAIL_AD";
    public static final String TABOOLA_DID_RECEIVE_AD = "TABOOLA_DID_RECEIVE_AD";
    public static final String TABOOLA_VIEW_RESIZED = "TABOOLA_VIEW_RESIZED";

    /**
     * Holds one listener only: a later registerNotificationsListener call replaces the earlier
     * one, and while it is null, events are parsed and then dropped.
     */
    private OnGlobalNotificationsListener mOnGlobalNotificationsListener;
    private IntentFilter mIntentFilter;

    public GlobalNotificationReceiver() {
        mIntentFilter = new IntentFilter(GLOBAL_NOTIFICATIONS_KEY);
    }

    public OnGlobalNotificationsListener getOnGlobalNotificationsListener() {
        return mOnGlobalNotificationsListener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Logger.d(TAG, "receive global notification" + intent.getStringExtra(GLOBAL_NOTIFICATIONS_MESSAGES_KEY));
        TaboolaWidget taboolaWidget = null;
        String notificationMessage;
        Object notificationValue;

        // Without a widget extra, taboolaWidget stays null and the whole intent is ignored,
        // whatever message it carries.
        if (intent.getExtras() != null) {
            if (intent.hasExtra(GLOBAL_NOTIFICATIONS_WIDGET_KEY)) {
                taboolaWidget = ((TaboolaSerializable) intent.getSerializableExtra(GLOBAL_NOTIFICATIONS_WIDGET_KEY)).getTaboolaWidget();
            }
        }
        if (taboolaWidget != null) {
            // The value is read untyped and cast per message: a String error for a failed ad, an
            // Integer height for a resize, and unused for click and receive.
            notificationValue = intent.getExtras().get(GLOBAL_NOTIFICATIONS_VALUE_KEY);
            notificationMessage = intent.getStringExtra(GLOBAL_NOTIFICATIONS_MESSAGES_KEY);
            assert notificationMessage != null;
            // A message that matches none of the four constants falls through the switch, and
            // nothing is called.
            switch (notificationMessage) {
                case TABOOLA_ITEM_DID_CLICK:
                    if (getOnGlobalNotificationsListener() != null) {
                        getOnGlobalNotificationsListener().taboolaItemDidClick(taboolaWidget);
                    }
                    break;
                case TABOOLA_DID_FAIL_AD:
                    if (getOnGlobalNotificationsListener() != null) {
                        getOnGlobalNotificationsListener().taboolaDidFailAd(taboolaWidget, (String) notificationValue);
                    }
                    break;
                case TABOOLA_VIEW_RESIZED:
                    if (getOnGlobalNotificationsListener() != null) {
                        // The Integer is unboxed to the int newHeight that the listener method
                        // takes.
                        getOnGlobalNotificationsListener().taboolaViewResized(taboolaWidget, (Integer) notificationValue);
                    }
                    break;
                case TABOOLA_DID_RECEIVE_AD:
                    if (getOnGlobalNotificationsListener() != null) {
                        getOnGlobalNotificationsListener().taboolaDidReceiveAd(taboolaWidget);
                    }
                    break;
            }
        }
    }

    public void registerNotificationsListener(OnGlobalNotificationsListener onGlobalNotificationsListener){
        mOnGlobalNotificationsListener = onGlobalNotificationsListener;
    }

    // Adds this receiver to the in-process broadcast manager, once per receiver and once per action
    public void registerReceiver(Context context) {
        LocalBroadcastManager.getInstance(context).registerReceiver(this, mIntentFilter);
    }

    /**
     * Only drops the listener; the receiver stays registered and keeps parsing incoming broadcasts
     * until unregisterReceiver is called.
     */
    public void unregisterNotificationsListener(){
        mOnGlobalNotificationsListener = null;
    }

    // Removes this receiver and all of its action entries from the in-process broadcast manager
    public void unregisterReceiver(Context context) {
        LocalBroadcastManager.getInstance(context).unregisterReceiver(this);
    }

    @Keep
    public interface OnGlobalNotificationsListener {
        void taboolaItemDidClick(TaboolaWidget taboolaWidget);
        void taboolaDidFailAd(TaboolaWidget taboolaWidget, String error);
        void taboolaViewResized(TaboolaWidget taboolaWidget, int newHeight);
        void taboolaDidReceiveAd(TaboolaWidget taboolaWidget);
    }

}

// Stand-in for Firebase Analytics (com.google.firebase:firebase-analytics), which no registry here
// serves. Events and user data are only written to the log; nothing is sent.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public final class FirebaseAnalytics {
    private static final String TAG = "FirebaseAnalytics";
    private static FirebaseAnalytics instance;

    public static final class Event {
        public static final String BEGIN_CHECKOUT = "begin_checkout";

        private Event() {
        }
    }

    public static final class Param {
        public static final String ITEMS = "items";
        public static final String ITEM_ID = "item_id";
        public static final String ITEM_NAME = "item_name";
        public static final String ITEM_BRAND = "item_brand";
        public static final String ITEM_CATEGORY = "item_category";
        public static final String ITEM_VARIANT = "item_variant";
        public static final String PRICE = "price";
        public static final String VALUE = "value";

        private Param() {
        }
    }

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    /**
     * The real logEvent drops an event whose name is over 40 characters or uses a reserved prefix,
     * while this stub checks no name and logs every call.
     */
    public void logEvent(String name, Bundle params) {
        Log.d(TAG, "logEvent " + name + " " + params);
    }

    public void setUserProperty(String name, String value) {
        Log.d(TAG, "setUserProperty " + name + "=" + value);
    }

    public void setUserId(String id) {
        Log.d(TAG, "setUserId " + id);
    }
}

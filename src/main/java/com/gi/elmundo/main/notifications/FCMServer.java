/*
 * Keeps the device's push registration id in step with the private server. getRegistrationId reads
 * the stored id from PrivateServer's preferences. fcmRegister sends an id to the server and, only
 * on success, stores it and turns on the news subscription. fcmUpdate swaps an old id for a new
 * one and falls back to a full registration when the server answers -3.
 */
package com.gi.elmundo.main.notifications;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import es.telvaro.uealtavoz.utils.LogUtils;

public class FCMServer {

    private static final String TAG = "UE";

    public static final String PROPERTY_REG_ID = "registration_id";

    /**
     * There are three outcomes: null when no preferences object is available, an empty string when
     * nothing is stored, and otherwise the stored id, so callers must tell null apart from empty.
     */
    public static String getRegistrationId(Context context) {
        SharedPreferences prefs = PrivateServer.getFCMPreferences(context);
        if (prefs != null) {
            String registrationId = prefs.getString(PROPERTY_REG_ID, "");

            if (TextUtils.isEmpty(registrationId)) {
                LogUtils.debug(TAG, "Registration not found.");
                return "";
            }

            LogUtils.debug(TAG, "Registration found: " + registrationId);
            return registrationId;
        }
        return null;
    }

    public static void fcmRegister(Context context, String regid) {
        fcmRegister(context, regid, null);
    }

    /**
     * The caller's callback may be null, and it is only told of success after the id has been
     * stored and the subscription enabled.
     */
    public static void fcmRegister(final Context context, final String regid, final PrivateServer.PrivateServerCallBack privateServerCallBack) {

        PrivateServer.register(context, regid, new PrivateServer.PrivateServerCallBack() {
            @Override
            public void onSuccess() {
                LogUtils.verbose(TAG, "Registrado en servidor Privado...");
                // Persist the regID - no need to register again.
                PrivateServer.setRegistrationId(context, regid);
                PrivateServer.toogleNoticiasSuscription(context, true);
                if (privateServerCallBack != null){
                    privateServerCallBack.onSuccess();
                }
            }

            @Override
            public void onError() {
                if (privateServerCallBack != null){
                    privateServerCallBack.onError();
                }
            }
        });
    }

    /**
     * Does nothing without a context, and result codes other than 0 and -3 are ignored, so the
     * stored id stays as it was.
     */
    public static void fcmUpdate(final Context context, final String newRegid, String oldRegid) {

        if (context == null) {
            return;
        }

        // The old id is only sent to the server, and the new id is stored locally only when the
        // server answers 0.
        PrivateServer.update(context, oldRegid, newRegid, code -> {
            if (code == 0) {

                LogUtils.verbose(TAG, "Actualizado en servidor Privado...");
                PrivateServer.setRegistrationId(context, newRegid);

            } else if (code == -3) {
                // Not registered on the server yet: register from scratch
                fcmRegister(context, newRegid);
            }
        });
    }
}

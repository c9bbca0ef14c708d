/*
 * Shows a one-time consent dialog and records the user's acceptance as a timestamp in private
 * shared preferences. A single shared instance holds the info link URL, and getInstance overwrites
 * it on every call, so the URL has to be passed in before init builds the message.
 */
package com.gi.elmundo.main.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.gi.elmundo.main.R;

import java.util.Calendar;

public class UEGDPRCompliance {

    /**
     * Preference key whose stored value is the acceptance time in milliseconds; a missing key
     * reads as zero.
     */
    public static final String USER_PREFS_GDPR_COMPLIANCE_KEY = "UserPrefsGDPRComplianceKey";

    /**
     * Interfaz para comunicar la confirmacion de usuario
     */
    public interface OnGDPRComplianceListener{
        public void onGDPRConfirm();
    }

    private static final UEGDPRCompliance ourInstance = new UEGDPRCompliance();
    private String urlInfo;

    private UEGDPRCompliance() {
    }

    public static UEGDPRCompliance getInstance(String dataUrl) {
        // Every call replaces the URL on the one shared instance, so init uses whichever URL was
        // passed in last.
        ourInstance.urlInfo = dataUrl;
        return ourInstance;
    }

    /**
     * Realizamos inicializacion y creamos el dialogo de aceptacion general
     * @param context - contexto para mostrar el dialogo
     * @param listener - Interfaz para recibir la aceptacion de usuario
     */
    public void init(Context context, OnGDPRComplianceListener listener){
        if(context!=null) {

            final SharedPreferences preferences = context.getSharedPreferences("GDPR_PREFERENCES", Context.MODE_PRIVATE);
            long timestamp = preferences.getLong(USER_PREFS_GDPR_COMPLIANCE_KEY, 0);

            // Zero is the default when the key was never written, meaning the user has not
            // accepted yet; any stored time skips the dialog entirely.
            if (timestamp == 0) {
                // The message wraps the 'more info' text in an HTML anchor that points at urlInfo.
                String mssGDPR = context.getString(R.string.gdpr_info) + " <a href='" + urlInfo + "'>" + context.getString(R.string.gdpr_mas_info) + "</a>";
                Utils.showDialog(context, context.getString(R.string.gdpr_title), mssGDPR, context.getString(R.string.gdpr_continue), view -> {
                    // On confirmation the current time is saved before the listener is told, so
                    // later init calls find a non-zero timestamp and do not show the dialog again.
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putLong(USER_PREFS_GDPR_COMPLIANCE_KEY, Calendar.getInstance().getTimeInMillis());
                    editor.apply();
                    listener.onGDPRConfirm();
                }, null, null, false);
            }
        }
    }

}

/*
 * Classifies the device screen as on, off or error. It checks the keyguard service first and the
 * power service second, and reports any missing service or exception as an error.
 */
package com.cyratra.androidinternal.utils;

import android.app.KeyguardManager;
import android.content.Context;
import android.os.PowerManager;

import androidx.annotation.Keep;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class DeviceUtils {

    private static final String TAG = DeviceUtils.class.getSimpleName();


    @DeviceScreenState
    public static int getScreenState(Context context) {
        // Starts as ERROR, so a path that sets nothing still returns a defined state.
        int screenState = DeviceScreenState.ERROR;
        try {
            KeyguardManager km = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
            if (km == null) {
                return DeviceScreenState.ERROR;
            }

            // While the keyguard restricts input, the state is OFF even if the display is lit; the
            // power state is not consulted in that case.
            if (km.inKeyguardRestrictedInputMode()) {

                screenState = DeviceScreenState.OFF;
            } else {
                PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
                if (powerManager == null) {
                    return DeviceScreenState.ERROR;
                }
                // isInteractive is true when the device is awake for user interaction; otherwise
                // the screen counts as OFF.
                if (powerManager.isInteractive()) {
                    screenState = DeviceScreenState.SCREEN_ON;
                } else {
                    screenState = DeviceScreenState.OFF;
                }
            }
        } catch (Exception e) {
            // Any exception thrown by a system service call is mapped to ERROR rather than passed
            // to the caller.
            screenState = DeviceScreenState.ERROR;
        }
        return screenState;
    }

    /**
     * Groups the three int states that getScreenState returns; CLASS retention keeps the
     * annotation out of runtime reflection.
     */
    @Retention(RetentionPolicy.CLASS)
    @Keep
    public @interface DeviceScreenState {
        int SCREEN_ON = 1;
        int OFF = 0;
        int ERROR = -1;
    }

}

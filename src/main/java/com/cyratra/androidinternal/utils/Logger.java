/*
 * Static logging facade. It writes to logcat when a message's level is at or above
 * mCurrentLogLevel. Once a MonitorManager is set, it also forwards every message to it, whatever
 * the level. setSdkMonitorLevelActive caps the threshold at DEBUG or more verbose, both at once
 * and for later setLogLevel calls. All state is static and shared across the process.
 */
package com.cyratra.androidinternal.utils;

import android.util.Log;

import com.cyratra.androidinternal.MonitorManager;

public class Logger {

    /**
     * These values match the android.util.Log constants (VERBOSE 2 through ERROR 6), so either set
     * can be passed to setLogLevel.
     */
    public static final int VERBOSE = 2;
    public static final int DEBUG = 3;
    public static final int INFO = 4;
    public static final int WARN = 5;
    public static final int ERROR = 6;

    /**
     * Starts at ERROR, so only e() reaches logcat until the level is lowered.
     */
    private static int mCurrentLogLevel = Log.ERROR;
    private static boolean sSdkMonitorLogLevel = false;
    private static MonitorManager mSdkMonitorManager;

    public static void e(String s, String message) {
        if (mCurrentLogLevel <= ERROR) {
            Log.e(s, message);
        }

        // Monitor forwarding ignores the level threshold, so a v() call is still sent when logcat
        // drops it.
        if(mSdkMonitorManager != null){
            monitorLog("E", s, message);
        }
    }

    public static void e(String s, String message, Throwable e) {
        if (mCurrentLogLevel <= ERROR) {
            // Logcat gets only the throwable's message, with no stack trace; the monitor gets
            // e.toString(), which also includes the exception class name.
            Log.e(s, message + ": " + e.getMessage());
        }

        if(mSdkMonitorManager != null){
            monitorLog("E", s, message + " " + e.toString());
        }
    }

    public static void w(String s, String message) {
        if (mCurrentLogLevel <= WARN) {
            Log.w(s, message);
        }

        if(mSdkMonitorManager != null){
            monitorLog("W", s, message);
        }
    }

    public static void d(String s, String message) {
        if (mCurrentLogLevel <= DEBUG) {
            Log.d(s, message);
        }

        if(mSdkMonitorManager != null){
            monitorLog("D", s, message);
        }
    }

    public static void i(String s, String message) {
        if (mCurrentLogLevel <= INFO) {
            Log.i(s, message);
        }

        if(mSdkMonitorManager != null){
            monitorLog("I", s, message);
        }
    }

    public static void v(String s, String message) {
        if (mCurrentLogLevel <= VERBOSE) {
            Log.v(s, message);
        }

        if(mSdkMonitorManager != null){
            monitorLog("V", s, message);
        }
    }

    public static int getLogLevel() {
        return mCurrentLogLevel;
    }

    public static void setLogLevel(int logLevel) {
        if(sSdkMonitorLogLevel){
            // Math.min keeps the level at DEBUG (3) or lower: setLogLevel(6) becomes 3, and
            // setLogLevel(2) stays 2. Nothing here clears the flag, so the cap lasts for the
            // process.
            mCurrentLogLevel = Math.min(DEBUG, logLevel);
        }else {
            mCurrentLogLevel = logLevel;
        }
    }

    public static void setSdkMonitorManager(MonitorManager monitorManager){
        mSdkMonitorManager = monitorManager;
    }

    public static void setSdkMonitorLevelActive() {
        sSdkMonitorLogLevel = true;
        setLogLevel(mCurrentLogLevel); // makes sure the log level is DEBUG or more verbose
    }

    private static void monitorLog(String logLevel, String tag, String msg){
        // Each line has the form "<millis> D/Tag: text" plus a newline, with the level letter
        // passed in by the caller.
        mSdkMonitorManager.sendLogMessage(System.currentTimeMillis() + " " + logLevel + "/" + tag + ": " + msg + "\n");
    }
}

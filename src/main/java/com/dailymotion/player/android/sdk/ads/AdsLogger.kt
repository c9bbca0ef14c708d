/*
 * Writes the ads SDK's messages to Android's log under one tag at debug, error or info level;
 * instance and logger are one shared object, and the companion's log forwards to it.
 */
package com.dailymotion.player.android.sdk.ads

import android.util.Log

/**
 * Log of the ads SDK.
 */
class AdsLogger private constructor() {
    fun debug(message: String) {
        Log.d(TAG, message)
    }

    fun error(message: String) {
        Log.e(TAG, message)
    }

    fun log(message: String) {
        Log.i(TAG, message)
    }

    companion object {
        private const val TAG = "dm_android_ads"

        @JvmField
        val instance = AdsLogger()

        @JvmField
        val logger = instance

        fun log(message: String) {
            instance.log(message)
        }
    }
}

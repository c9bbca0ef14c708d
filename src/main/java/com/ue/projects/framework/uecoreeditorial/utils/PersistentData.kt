package com.ue.projects.framework.uecoreeditorial.utils

import android.content.Context
import android.content.SharedPreferences

/**
 * Small values kept between runs in the shared preferences. Keys that contain "_JSON" go to the
 * "JsonInfo" store and every other key to "UEInfo", the same stores the app's own PersistentData
 * uses, so both read what the other wrote. A null context reads as the default and writes nothing.
 */
class PersistentData {

    companion object {
        private const val JSON_INFO = "JsonInfo"
        private const val UE_INFO = "UEInfo"

        private fun getSharedPrefName(key: String): String =
            if (key.contains("_JSON")) JSON_INFO else UE_INFO

        private fun getPreferences(context: Context, key: String): SharedPreferences =
            context.getSharedPreferences(getSharedPrefName(key), Context.MODE_PRIVATE)

        fun containsKey(context: Context?, key: String): Boolean {
            context ?: return false
            return getPreferences(context, key).contains(key)
        }

        fun getBool(context: Context?, key: String, defaultValue: Boolean): Boolean {
            context ?: return defaultValue
            return try {
                getPreferences(context, key).getBoolean(key, defaultValue)
            } catch (e: ClassCastException) {
                defaultValue
            }
        }

        /**
         * A missing key reads as 0.
         */
        fun getInt(context: Context?, key: String): Int {
            context ?: return 0
            return try {
                getPreferences(context, key).getInt(key, 0)
            } catch (e: ClassCastException) {
                0
            }
        }

        /**
         * A missing key reads as 0.
         */
        fun getLong(context: Context?, key: String): Long {
            context ?: return 0L
            return try {
                getPreferences(context, key).getLong(key, 0L)
            } catch (e: ClassCastException) {
                0L
            }
        }

        fun getString(context: Context?, key: String): String? = getString(context, key, "")

        /**
         * A key that still holds a boolean is read as "1" or "0" and stored again as that string.
         */
        fun getString(context: Context?, key: String, defValue: String?): String? {
            context ?: return defValue
            val preferences = getPreferences(context, key)
            return try {
                preferences.getString(key, defValue)
            } catch (e: ClassCastException) {
                val value = if (preferences.getBoolean(key, false)) "1" else "0"
                preferences.edit().remove(key).putString(key, value).apply()
                value
            }
        }

        fun setBool(context: Context?, key: String, value: Boolean) {
            context ?: return
            getPreferences(context, key).edit().putBoolean(key, value).apply()
        }

        fun setInt(context: Context?, key: String, value: Int) {
            context ?: return
            getPreferences(context, key).edit().putInt(key, value).apply()
        }

        fun setLong(context: Context?, key: String, value: Long) {
            context ?: return
            getPreferences(context, key).edit().putLong(key, value).apply()
        }

        /**
         * A null value writes nothing.
         */
        fun setString(context: Context?, key: String, value: String?) {
            context ?: return
            value ?: return
            getPreferences(context, key).edit().putString(key, value).apply()
        }

        /**
         * Removes the key from both stores. With commit the removal is written before returning
         * (for callers that end the process right after), else in the background.
         */
        @JvmOverloads
        fun remove(context: Context?, key: String, commit: Boolean = false) {
            context ?: return
            for (name in arrayOf(JSON_INFO, UE_INFO)) {
                val editor = context.getSharedPreferences(name, Context.MODE_PRIVATE).edit().remove(key)
                if (commit) editor.commit() else editor.apply()
            }
        }
    }
}

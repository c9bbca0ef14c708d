/*
 * Reads, creates and clears the identifiers cached in the app-private "Settings" shared
 * preferences file. getCachedIDOrCreateNew generates an ID only on first use and stores it.
 * clearCachedIdentifiers removes both keys, so the next call creates a fresh ID.
 */
package com.cyvinex.s2s.collector.utils

import android.content.Context
import com.cyvinex.s2s.utils.IDGen

internal class CollectorSharedPrefs {

  companion object {
    private const val ID: String = "sui_ac_id"
    private const val SUI_ID: String = "suiId"

    const val SHARED_PREFS_FILE: String = "Settings"

    fun clearCachedIdentifiers(context: Context) {
      val prefs = context.getSharedPreferences(SHARED_PREFS_FILE, Context.MODE_PRIVATE)
      prefs.edit().remove(ID).remove(SUI_ID).apply()
    }

    fun getCachedIDOrCreateNew(context: Context): String {
      val prefs = context.getSharedPreferences(SHARED_PREFS_FILE, Context.MODE_PRIVATE)
      // A missing key and a stored empty string are both treated as absent, so this method never
      // returns an empty ID.
      var id = prefs.getString(ID, "") ?: ""

      if (id.isEmpty()) {
        id = IDGen.generateID()

        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a later read in this process already sees the new ID.
        prefs.edit().putString(ID, id).apply()
      }

      return id
    }

    fun getCachedOldSuiJson(context: Context): String? {
      val prefs = context.getSharedPreferences(SHARED_PREFS_FILE, Context.MODE_PRIVATE)
      // Returns null when nothing is stored under this key.
      return prefs.getString(SUI_ID, null)
    }
  }
}

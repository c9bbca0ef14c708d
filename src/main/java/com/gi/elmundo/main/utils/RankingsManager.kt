/*
 * Opens the detail screen for a university picked by name from a list. The name is matched
 * ignoring case, and on a match the university's id and name go as extras into
 * UniversityDetailActivitySpecial, started for result with REQUEST_CODE.
 */
package com.gi.elmundo.main.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.core.app.ActivityCompat
import com.gi.elmundo.main.activities.UniversityDetailActivitySpecial
import com.gi.elmundo.main.datatypes.universidades.University
import java.util.Locale

object RankingsManager {

    const val REQUEST_CODE = 3432

    fun openUniversityInfo(
        context: Context?,
        universityList: List<University>,
        universityName: String?
    ) {
        // Does nothing for a null context, an empty name, no match, or a context that is not an
        // Activity.
        if (context != null) {
            if (!universityName.isNullOrEmpty()) {
                val university = getUniversityByName(universityList, universityName)
                if (university != null) {
                    val intent =
                        Intent(context, UniversityDetailActivitySpecial::class.java).apply {
                            putExtra("id", university.id)
                            putExtra("NOMBRE", university.name)
                        }
                    if (context is Activity) {
                        ActivityCompat.startActivityForResult(
                            context,
                            intent,
                            REQUEST_CODE,
                            null
                        )
                    }
                }
            }
        }
    }

    /**
     * Returns the first match in list order. Both sides are lowercased with the default locale, so
     * "Universidad de Sevilla" matches "universidad de sevilla". An entry with a null name never
     * matches.
     */
    private fun getUniversityByName(universityList: List<University>, universityName: String?): University? {
        for (university in universityList) {
            val name = university.name?.lowercase(Locale.getDefault())
            if (name == universityName!!.lowercase(Locale.getDefault())) {
                return university
            }
        }
        return null
    }
}

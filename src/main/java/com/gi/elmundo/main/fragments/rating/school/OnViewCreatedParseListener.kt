/*
 * Parses a school profile from JSON and hands it to the fragment. parseJson builds a School with
 * FichaColegioParser. onFinish then stores it on the fragment, and either attaches the ranking's
 * evolution scores and populates, or calls loadEvolution instead.
 */
package com.gi.elmundo.main.fragments.rating.school

import com.gi.elmundo.main.datatypes.colegios.School
import com.gi.elmundo.main.parser.ParseDataTask
import com.gi.elmundo.main.parser.clasificacion.FichaColegioParser
import org.json.JSONException
import org.json.JSONObject

class OnViewCreatedParseListener(private val fragment: SchoolCardProfileFragment, private val json: String) : ParseDataTask.OnParseTaskListener<School?> {
    override fun onFinish(result: School?) {
        fragment.mSchool = result

        // Ranking entries reuse RankingSchoolFragment.mapEvolutions rather than loading evolutions
        // again.
        if (fragment.mIsFromRanking) {
            val evolutions = RankingSchoolFragment.mapEvolutions
            if (evolutions != null && !evolutions.isEmpty()) {
                if (evolutions.containsKey(fragment.mSchool?.id)) {
                    if (fragment.mSchool != null)
                        fragment.mSchool!!.evolution = evolutions[fragment.mSchool?.id]?.let { HashMap<String?, String?>(it) }
                }
            }
            fragment.populate()
        } else {
            fragment.loadEvolution()
        }
    }

    override fun parseJson(data: String): School? {
        return try {
            val jsonObject = JSONObject(json)
            FichaColegioParser.getInstance(FichaColegioParser.TypeService.JSON).parseColegio(jsonObject)
        } catch (e: JSONException) {
            e.printStackTrace()
            // On malformed JSON the result is null, so onFinish sets mSchool to null.
            null
        }
    }

}

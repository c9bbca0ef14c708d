package com.gi.elmundo.main.parser.clasificacion

import com.gi.elmundo.main.datatypes.CompanyRanking
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Builds the ranked company list from a JSON array, numbering entries in array order.
 */
class JSONClassificationCompanyParser {
    /**
     * @param json A string con información json.
     * @return La lista de empresas de la clasificación, o null si el json no es válido.
     */
    fun parseListCompany(json: String?): MutableList<CompanyRanking>? {
        // Filled only on success. Any JSONException discards the partial list and the method
        // returns null.
        val companyRankings: MutableList<CompanyRanking> = ArrayList()
        try {
            // Obtenemos el JSONArray del json.
            val results = json?.let { JSONArray(it) } ?: return null
            // recorremos y leemos las empresas json.
            var position = 0
            // An element that is not a JSON object makes getJSONObject throw, so the whole list
            // becomes null instead of that entry being skipped.
            for (i in 0 until results!!.length()) {

                // Creamos una empresa por cada objeto json, con su posición.
                val companyRanking = JSONClassificationCompanyParser().parseCompany(
                    results.getJSONObject(i),
                    ++position
                )


                // Rellenamos la lista
                if (companyRanking != null)
                    // Position is taken before this null check. Because getJSONObject never yields
                    // null, positions here always run 1, 2, 3 with no gaps.
                    companyRankings.add(companyRanking)
            }
            return companyRankings
        } catch (je: JSONException) {
            je.printStackTrace()
        }
        return null
    }

    /**
     * @param jsonObject La información json de una empresa.
     * @param position La posición de la empresa en la clasificación.
     * @return El objeto CompanyRanking con la información obtenida en jsonObject, o null si jsonObject es null.
     */
    fun parseCompany(jsonObject: JSONObject?, position: Int): CompanyRanking? {
        // Missing numeric keys read as 0 through optInt, and missing string keys read as "".
        if (jsonObject != null) {

            // The last two arguments are position and position - 1. For the third company in the
            // array that is 3 and 2.
            return CompanyRanking(
                jsonObject.optString(ID) ?: "",
                jsonObject.optInt(SCORE),
                jsonObject.optString(NAME) ?: "",
                jsonObject.optString(COMMUNITY) ?: "",
                jsonObject.optInt(N_EMPL),
                jsonObject.optString(SECTOR) ?: "",
                jsonObject.optString(URL) ?: "",
                jsonObject.optString(HREF) ?: "",
                position,
                position - 1
            )
        }
        return null
    }

    companion object {
        private const val ID = "id"
        private const val NAME = "nombre"
        private const val COMMUNITY = "comunidad"
        private const val N_EMPL = "numTrabajadoresGlobal"
        private const val SCORE = "puntuacion"
        private const val SECTOR = "sectorPrincipal"
        private const val URL = "url"
        private const val HREF = "href"
    }
}

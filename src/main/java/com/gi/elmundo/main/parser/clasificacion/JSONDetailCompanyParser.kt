/*
 * Maps one company's JSON object to a CompanyDetail, reading each field by key with optString or
 * optBoolean so that missing keys give empty strings or false instead of throwing. The parser
 * keeps no state: parseCompany lives in the companion object next to most of the key names it
 * reads. The multimedia array is scanned first, and its non-empty URLs are collected into the list
 * placed in the result. Then all scalar fields are copied in one constructor call.
 */
package com.gi.elmundo.main.parser.clasificacion

import com.gi.elmundo.main.datatypes.CompanyDetail
import org.json.JSONObject

class JSONDetailCompanyParser {
    companion object {

        const val IS_SPECIAL = "isSpecial"
        const val IS_PREMIUM = "isPremium"
        const val MODEL = "model"
        /**
         * Read with optBoolean and a default of false, so a missing key leaves isTypeWeb false.
         */
        const val IS_WEB = "tipoWeb"
        const val SECTION_ID = "sectionId"
        /**
         * Read as a string, so posRanking keeps the ranking order as text, for example "3" for the
         * number 3.
         */
        const val POSITION = "ordenRanking"
        const val AUTOR = "autor"
        const val TEXT = "texto"
        const val MULTIMEDIA = "multimedia"
        /**
         * This key is read twice: once from each multimedia entry and once from the top-level
         * company object.
         */
        const val URL = "url"
        const val SECTION = "seccion"
        const val ID = "id"
        const val TITLE = "titulo"
        /**
         * Score and staff counts are kept as strings in CompanyDetail, while
         * JSONClassificationCompanyParser reads the same keys with optInt.
         */
        const val SCORE = "puntuacion"
        const val N_EMPL = "numTrabajadoresGlobal"
        const val N_EMPL_ES = "numTrabajadoresEspana"
        const val SECTOR = "sectorPrincipal"
        const val PUBLISH = "publishedAt"
        const val FIRST_PUBLISH = "firstPublishedAt"
        const val TYPE = "type"
        const val STRATEGY_AND_PLANNING = "estrategiaYPlanificacion"
        const val SELECTION_AND_ONBOARDING = "seleccionYOnboarding"
        const val TRAINING = "formacion"
        const val DEVELOPMENT_AND_PERFORMANCE = "desarrolloYDesempenyo"
        const val COMPENSATION_AND_BENEFITS = "compensacionYBeneficios"
        const val ESG_STRATEGY = "estrategiaEsg"
        const val CONDITIONS = "condiciones"


        /**
         * @param jsonObject La información json de una empresa.
         * @return El objeto CompanyDetail con la información obtenida en jsonObject, o null si jsonObject es null.
         */
        fun parseCompany(jsonObject: JSONObject?): CompanyDetail? {
            // A null object gives null rather than an empty CompanyDetail.
            jsonObject ?: return null

            val multimediaList: MutableList<String> = ArrayList()
            val autorList: MutableList<String> = ArrayList()

            // isNull covers both a missing key and an explicit JSON null. optJSONArray also gives
            // null when the value is not an array, so multimedia is null in all three cases and
            // the loop is skipped.
            val multimedia = if (!jsonObject.isNull(MULTIMEDIA))
                jsonObject.optJSONArray(MULTIMEDIA)
            else
                null

            if (multimedia != null) {
                for (i in 0 until multimedia.length()) {
                    // Entries that are not JSON objects are skipped. This jsonObject shadows the
                    // company object only inside the loop body.
                    val jsonObject = multimedia.optJSONObject(i) ?: continue
                    val url = jsonObject.optString(URL) ?: ""
                    val autor = jsonObject.optString(AUTOR) ?: ""

                    // Only non-empty URLs are kept, so multimediaList can be shorter than the
                    // array. For example, three entries where one lacks url give two URLs, in
                    // array order.
                    if (url.isNotEmpty()) multimediaList.add(url)
                    if (autor.isNotEmpty()) autorList.add(autor)
                }
            }

            // The elvis fallbacks guarantee that no string field is null. Keys such as direccion,
            // telefono or urlAnnoAnterior are written inline instead of as companion constants.
            return CompanyDetail(
                isSpecial = jsonObject.optBoolean(IS_SPECIAL, false),
                isPremium = jsonObject.optBoolean(IS_PREMIUM, false),
                url = jsonObject.optString(URL) ?: "",
                id = jsonObject.optString(ID) ?: "",
                title = jsonObject.optString(TITLE) ?: "",
                isTypeWeb = jsonObject.optBoolean(IS_WEB, false),
                text = jsonObject.optString(TEXT) ?: "",
                secttionId = jsonObject.optString(SECTION_ID) ?: "",
                model = jsonObject.optString(MODEL) ?: "",
                multimedia = multimediaList,
                firstPublishAt = jsonObject.optString(FIRST_PUBLISH) ?: "",
                publishAt = jsonObject.optString(PUBLISH) ?: "",
                urlYearPrev = jsonObject.optString("urlAnnoAnterior") ?: "",
                posRanking = jsonObject.optString(POSITION) ?: "",
                dir = jsonObject.optString("direccion") ?: "",
                cPostal = jsonObject.optString("codPostal") ?: "",
                locate = jsonObject.optString("localidad") ?: "",
                province = jsonObject.optString("provincia") ?: "",
                comunity = jsonObject.optString("comunidad") ?: "",
                phone = jsonObject.optString("telefono") ?: "",
                web = jsonObject.optString("web") ?: "",
                description = jsonObject.optString("description") ?: "",
                pts = jsonObject.optString(SCORE) ?: "",
                strategyAndPlanning = jsonObject.optString(STRATEGY_AND_PLANNING) ?: "",
                selectionAndOnboarding = jsonObject.optString(SELECTION_AND_ONBOARDING) ?: "",
                training = jsonObject.optString(TRAINING) ?: "",
                developmentAndPerformance = jsonObject.optString(DEVELOPMENT_AND_PERFORMANCE) ?: "",
                compensationAndBenefits = jsonObject.optString(COMPENSATION_AND_BENEFITS) ?: "",
                esgStrategy = jsonObject.optString(ESG_STRATEGY) ?: "",
                conditions = jsonObject.optString(CONDITIONS) ?: "",
                totalEmployee = jsonObject.optString(N_EMPL) ?: "",
                spainEmployee = jsonObject.optString(N_EMPL_ES) ?: "",
                sector = jsonObject.optString(SECTOR) ?: "",
            )
        }
    }
}

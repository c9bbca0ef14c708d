package com.gi.elmundo.main.fragments.rating.school

import com.ue.projects.framework.uecoreeditorial.asyntask.CoroutinesTask
import org.json.JSONException
import org.json.JSONObject

class ParseEvolutionsAsyncTask(val listener: EvolutionListener?) :
    CoroutinesTask<String?, Void?, Map<String, Map<String, String>>?>("ParseEvolutionsAsyncTask") {

    interface EvolutionListener {
        fun onEvolutionPrepare(list: Map<String, Map<String, String>>?)
        fun onEvolutionError()
    }

    override fun onPreExecute() {}

    override fun onPostExecute(result: Map<String, Map<String, String>>?) {
        if (isCancelled) return

        if (listener != null) {
            listener.onEvolutionPrepare(result)
        }
    }

    override fun doInBackground(vararg params: String?): Map<String, Map<String, String>>? {
        val data = params[0] ?: ""
        // The last numeric year found for the current school
        var lastYear = ""

        val result = HashMap<String, Map<String, String>>()
        try {
            val jsonObject = JSONObject(data)

            val keys = jsonObject.keys()
            while (keys.hasNext()) {
                val key = keys.next()
                lastYear = ""

                val values = jsonObject.optJSONObject(key)

                val evolutions = HashMap<String, String>()

                if (values != null) {
                    val yearsIterator = values.keys()
                    while (yearsIterator.hasNext()) {
                        val year = yearsIterator.next()

                        if (isNumeric(year)) {
                            val score = values.optString(year)
                            evolutions[year] = score
                            lastYear = year
                        }
                    }
                }
                // LASTYEAR is always added, so every school key gets an entry, even with no
                // numeric years. It is then "" for a school with no numeric years. It
                // is the last numeric key iterated, which follows JSONObject key order, not the
                // largest year.
                evolutions["LASTYEAR"] = lastYear

                if (evolutions.isNotEmpty()) result[key] = evolutions
            }

            return result
        } catch (e: JSONException) {
            e.printStackTrace()
            // Malformed or null input ends here. onPostExecute then passes null to
            // onEvolutionPrepare; onEvolutionError is never called.
            return null
        }
    }

    private fun isNumeric(str: String): Boolean {
        return try {
            str.toDouble()
            true
        } catch (e: NumberFormatException) {
            false
        }
    }
}

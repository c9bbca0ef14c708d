package com.ue.projects.framework.uecoreeditorial.asyntask

import com.ue.projects.framework.uecmsparser.datatypes.noticia.TimelineComment
import org.json.JSONException
import org.json.JSONObject

/**
 * Parses the timeline of a live item off the main thread and hands the entries to onResult on
 * the main thread: the "subheadline" elements of the first two commentaries of data.commentaries,
 * each with its commentary's timePublished. onResult always runs once; missing data or malformed
 * JSON gives an empty list.
 */
class ParseTimelineAsyncTask(
    private val json: String,
    private val onResult: (List<TimelineComment>) -> Unit,
) : CoroutinesTask<Void, Void, List<TimelineComment>>("ParseTimelineTask") {

    override fun doInBackground(vararg params: Void?): List<TimelineComment>? {
        return try {
            val data = JSONObject(json).optJSONObject("data") ?: return null
            val commentaries = data.optJSONArray("commentaries") ?: return null
            val comments = ArrayList<TimelineComment>()
            // Only the first two commentaries are read.
            val count = minOf(commentaries.length(), 2)
            for (i in 0 until count) {
                val commentary = commentaries.optJSONObject(i) ?: continue
                val content = commentary.optJSONArray("content") ?: continue
                for (j in 0 until content.length()) {
                    val element = content.optJSONObject(j) ?: continue
                    if (element.optString("type") == "subheadline") {
                        comments.add(TimelineComment(commentary.optString("timePublished"), element.optString("content")))
                    }
                }
            }
            comments
        } catch (e: JSONException) {
            null
        }
    }

    override fun onPostExecute(result: List<TimelineComment>?) {
        onResult(result ?: emptyList())
    }
}

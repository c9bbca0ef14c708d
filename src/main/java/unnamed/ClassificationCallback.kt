package unnamed

import com.google.gson.Gson
import com.google.gson.JsonParseException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Answer of the football classification service for ClassificationFragment2, as MultiRoleAdapter kind 8
 * does for the basketball screen: the rows are rebuilt from every table of the answer (the detailed
 * rows, RankingResponse.buildRankSummaries, with the menu item's qualification colours), more than
 * one table makes the list compact, then the table is filled; an answer without rows shows the
 * error view, as does an HTTP error status. A null body or an empty list changes nothing.
 */
class ClassificationCallback(
    private val kind: Int,
    private val fragment: ClassificationFragment2
) : Callback<ClassificationResponse> {

    override fun onResponse(call: Call<ClassificationResponse>, response: Response<ClassificationResponse>) {
        if (!response.isSuccessful) {
            fragment.showError()
            fragment.refreshLayout?.isRefreshing = false
            return
        }
        onClassification(response.body())
    }

    /**
     * The redirect answer (the menu item's footer URL, fetched as text by ServiceConfig3 kind 5): the
     * same classification JSON, read with Gson as the service's converter does; text that is no such
     * JSON shows the error view.
     */
    fun onClassificationJson(json: String?) {
        val body = try {
            Gson().fromJson(json, ClassificationResponse::class.java)
        } catch (e: JsonParseException) {
            e.printStackTrace()
            fragment.showError()
            fragment.refreshLayout?.isRefreshing = false
            return
        }
        onClassification(body)
    }

    fun onClassification(body: ClassificationResponse?) {
        val tables = body?.items
        if (tables.isNullOrEmpty()) return
        val rows = ArrayList<Any>()
        for (table in tables) {
            rows.addAll(table.buildRankSummaries(fragment.getMenuItem()?.items as ArrayList<QualificationItem>?))
        }
        fragment.datos = rows
        fragment.isCompact = tables.size > 1
        if (rows.isNotEmpty()) {
            fragment.populateTable()
        } else {
            fragment.showError()
        }
        fragment.refreshLayout?.isRefreshing = false
    }

    override fun onFailure(call: Call<ClassificationResponse>, t: Throwable) {
        fragment.showError()
        fragment.refreshLayout?.isRefreshing = false
    }
}

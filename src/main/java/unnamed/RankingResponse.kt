/*
 * Holds a ranking read from JSON and turns each rank entry into the row types that callers
 * display. The two builders walk rank in order. For each entry they pass its index, its
 * qualification type looked up by id, the group name from classificationHead and the caller's
 * qualification items. The other getters map each entry with a single converter. A null rank gives
 * an empty list.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class RankingResponse(
    @SerializedName("blocked")
    val blocked: Boolean?,
    @SerializedName("classificationHead")
    val classificationHead: ClassificationHead2?,
    @SerializedName("id")
    val id: String?,
    @SerializedName("lastUpdate")
    val lastUpdate: String?,
    @SerializedName("qualification")
    val qualifications: List<Qualification>?,
    @SerializedName("rank")
    val rank: List<Rank>?
) {
    // The last qualification listing the team decides the value.
    fun findQualificationValue(teamId: String?): String {
        // The value starts empty and is overwritten each time a qualification lists a competitor
        // whose id equals teamId case-sensitively. With no match it stays an empty string, and a
        // null teamId matches a competitor with a null id.
        var value = ""
        qualifications?.forEach {
            val match = it.competitors?.firstOrNull { competitor ->
                competitor.id.equals(teamId, false)
            }
            if (match != null) {
                value = it.qualificationType ?: ""
            }
        }
        return value
    }

    fun buildRankEntries(q: ArrayList<QualificationItem>?): ArrayList<StandingRow> =
        arrayListOf<StandingRow>().also {
            // Each row rescans every qualification through findQualificationValue, and a missing
            // group name becomes an empty string.
            rank?.forEachIndexed { i, model ->
                it.add(
                    model.toRankItem(
                        i,
                        findQualificationValue(model.id),
                        classificationHead?.group?.name ?: "",
                        q,
                    ),
                )
            }
        }

    fun getRankTitles(): ArrayList<Cyclist> = arrayListOf<Cyclist>().also { data ->
        rank?.forEach { data.add(it.toSummary()) }
    }

    fun buildRankSummaries(q: ArrayList<QualificationItem>?): ArrayList<DetailItem> =
        arrayListOf<DetailItem>().also {
            rank?.forEachIndexed { i, model ->
                it.add(
                    model.toDetailItem(
                        i,
                        findQualificationValue(model.id),
                        classificationHead?.group?.name ?: "",
                        q,
                    ),
                )
            }
        }

    fun getRankImages(): ArrayList<RaceDriver> = arrayListOf<RaceDriver>().also { data ->
        rank?.forEach { data.add(it.toStatsItem()) }
    }

    fun getRankLinks(): ArrayList<Rider> = arrayListOf<Rider>().also { data ->
        rank?.forEach { data.add(it.toBasicItem()) }
    }

    override fun toString(): String =
        "Data(blocked=$blocked, classificationHead=$classificationHead, id=$id, lastUpdate=$lastUpdate, qualifications=$qualifications, rank=$rank)"
}

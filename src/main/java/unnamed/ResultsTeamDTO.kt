/*
 * Gson-mapped response whose data entries are converted into flat lists, skipping any entry whose
 * conversion returns null.
 */
package unnamed


import com.google.gson.annotations.SerializedName
data class ResultsTeamDTO(
    @SerializedName("data") val data: List<DataTeamResult>?,
    @SerializedName("status") private val status: String?,
    @SerializedName("timestamp") private val timestamp: String?,
) {
    fun getPlayersAndCoaches(): ArrayList<Any> {
        val list = arrayListOf<Any>()
        data?.forEach {
            // Sport id "05" uses toEventInfo; any other id, or a missing sport, uses toResult.
            if (it.sport?.id == "05") it.toEventInfo()?.let { data -> list.add(data) }
            else it.toResult()?.let { data -> list.add(data) }
        }
        return list
    }

    fun getTeamInfos() = arrayListOf<SportsMatch>().run {
        data?.forEach { matchInfo -> matchInfo.toDetailedResult()?.let { this.add(it) } }
        this
    }
}

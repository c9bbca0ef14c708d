/*
 * Gson-mapped match-day record that builds a display label from a code, its phase, subphase and
 * description.
 */
package unnamed


import com.google.gson.annotations.SerializedName
 data class MDayDetail(
    @SerializedName("startDate") val startDate : String?,
    @SerializedName("matchDay") val matchDay: Int?,
    @SerializedName("phase") val phase: LocalizedGroup?,
    @SerializedName("subphase") private val subPhase: LocalizedGroup?,
    @SerializedName("description") private val description: String?) {
    /**
     * The first match wins: a non-empty description when the code starts with "05"; otherwise the
     * phase name plus " (subphase)" when the code starts with "04", when the code is "0105" with
     * phase id "8", or when the phase id is none of 8, 11, 12 or 13; otherwise matchDay as text,
     * which is "null" when it is null. For example, code "0301" with phase id "8" falls through to
     * matchDay.
     */
    fun describeMatch(code: String?, hideSubPhase: Boolean): String {
        val subphase = subPhase?.let { if (!hideSubPhase) (" (${it.displayName})") else "" } ?: ""
        val descriptionSafe = description?.takeIf {
            it.isNotEmpty() && (code?.startsWith("05") ?: false)
        }
        if (descriptionSafe != null) {
            return descriptionSafe
        }

        phase?.let {
            when {
                code?.startsWith("04") ?: false ||
                        ((code == "0105" && it.id == "8") ||
                        (it.id != "8" && it.id != "11" && it.id != "12" && it.id != "13")) -> return it.displayName + subphase
            }
        }
        return matchDay.toString()
    }
    /**
     * Also uses matchDay.toString(), so a null matchDay becomes "null".
     */
    fun toMatchDetail() = SportEvent2(matchDay.toString()).apply {
        phase = this@MDayDetail.phase?.displayName
    }

}

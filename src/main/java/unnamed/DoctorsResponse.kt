/*
 * Gson model for a ranking year and a doctor list; the constructor defaults are an empty string
 * and an empty list.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class DoctorsResponse(
    @SerializedName(SERIALIZED_NAME_DOCTOR_YEAR)
    val annoRanking: String? = "",

    @SerializedName(SERIALIZED_NAME_DOCTOR)
    val medicos: List<Doctor> = emptyList()
) {
    companion object {
        private const val SERIALIZED_NAME_DOCTOR_YEAR = "annoRanking"
        private const val SERIALIZED_NAME_DOCTOR = "medicos"
    }
}

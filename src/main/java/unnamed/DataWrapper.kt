/*
 * Gson-mapped wrapper that reports whether the nested commercial communications status equals 5; a
 * null at any level yields false.
 */
package unnamed


import com.google.gson.annotations.SerializedName
internal class DataWrapper(@SerializedName("data") private val data: PersonalDataHolder? = null) {

    fun isStatusFive(): Boolean {
        return data?.payload?.personalData?.commercialCommunicationsStatus == 5
    }
}

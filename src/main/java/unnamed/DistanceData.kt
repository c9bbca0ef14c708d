/*
 * Holds three distance strings that can come from a JSON object, be merged from another instance,
 * or cross process boundaries as a Parcelable. The secondary constructor starts with all three
 * values null and then fills them from the JSON. Writing the parcel and reading it back must keep
 * the same field order.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils

open class DistanceData(@JvmField var currentDistance: String? = null, @JvmField var distance: String? = null, @JvmField var distanceUnit: String? = null)
    : SportEvent2(), Parcelable {

    /**
     * Null or empty text leaves all three values null.
     */
    constructor(jsonString : String?):this(){
        parseJson(jsonString)
    }

    override fun describeContents(): Int {
        return 0
    }

    // Reads the three values from a JSON object; a missing key, or text that is no JSON object,
    // leaves the value null.
    private fun parseJson(jsonString: String?) {
        if (jsonString.isNullOrEmpty()) return
        try {
            val json = org.json.JSONObject(jsonString)
            currentDistance = json.optString(CURRENT_DISTANCE, null)
            distance = json.optString(DISTANCE, null)
            distanceUnit = json.optString(DISTANCE_UNIT, null)
        } catch (e: org.json.JSONException) {
            e.printStackTrace()
        }
    }

    // Fills only the values that are still empty from the other instance.
    fun mergeMissing(other: DistanceData) {
        // TextUtils.isEmpty treats null and "" alike, so an empty distance "" takes the other
        // instance's "5".
        if(TextUtils.isEmpty(distance))
            distance = other.distance
        if(TextUtils.isEmpty(distanceUnit))
            distanceUnit = other.distanceUnit
        if(TextUtils.isEmpty(currentDistance))
            currentDistance = other.currentDistance
    }

    /**
     * The order is current distance, distance, unit. createFromParcel reads the values back in
     * exactly this order, so both methods must change together.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(currentDistance)
        out.writeString(distance)
        out.writeString(distanceUnit)
    }

    companion object {

        const val CURRENT_DISTANCE = "currentDistance"
        const val DISTANCE = "distance"
        /**
         * The JSON key for the unit is "unit", not the field name.
         */
        const val DISTANCE_UNIT = "unit"

        @JvmField
        val CREATOR: Parcelable.Creator<DistanceData?> =
            object : Parcelable.Creator<DistanceData?> {
                override fun createFromParcel(`in`: Parcel): DistanceData {
                    val currentDistance = `in`.readString()
                    val distance = `in`.readString()
                    val distanceUnit = `in`.readString()
                    return DistanceData(currentDistance,distance,distanceUnit)
                }

                override fun newArray(size: Int): Array<DistanceData?> {
                    return arrayOfNulls(size)
                }
            }
    }
}

/*
 * Holds an English and a Spanish alternate name, both nullable, which Gson maps from the JSON keys
 * enEN and esES, and compares instances by both values.
 */
package unnamed


import com.google.gson.annotations.SerializedName
public class AlternateNames(
    @field:SerializedName("enEN") val enEN: String?,
    @field:SerializedName("esES") val esES: String?
) {
    public override fun equals(other: Any?): Boolean {
        if (this === other) {return true}
        if (other !is AlternateNames) {return false}
        if (this.enEN != other.enEN) {return false}
        if (this.esES != other.esES) {return false}
        return true
    }

    public override fun hashCode(): Int {
        // A null name hashes as 0, so two instances with both names null each hash to 0 and
        // compare equal.
        var hashCode: Int = this.enEN?.hashCode() ?: 0
        return 31 * hashCode + (this.esES?.hashCode() ?: 0)
    }

    public override fun toString(): String {
        return "AlternateNames(enEN=" + this.enEN + ", esES=" +
            this.esES + ")"
    }
}

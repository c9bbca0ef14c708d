/*
 * Holds a player position read from JSON. Equality and hashing take all three fields into account,
 * and null fields are matched and hashed as equals.
 */
package unnamed


import com.google.gson.annotations.SerializedName
/**
 * Each field carries the key it is read under through SerializedName; any of the three may be null.
 */
class PlayerPosition(
        @field:SerializedName("alternateNames")
        private val alternateNames: AlternateNames?,
        @field:SerializedName("id")
        private val id: String?,
        @field:SerializedName("name")
        private val name: String?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PlayerPosition) return false
        val otherPosition = other
        // Fields are compared with ==, so two null fields count as equal and the nested
        // AlternateNames equality is used.
        if (alternateNames != otherPosition.alternateNames) return false
        if (id != otherPosition.id) return false
        if (name != otherPosition.name) return false
        return true
    }

    override fun hashCode(): Int {
        // Nulls hash to 0. With only id "a": 0, then 31*0+97 = 97, then 31*97+0 = 3007.
        var result = alternateNames?.hashCode() ?: 0
        result = 31 * result + (id?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PlayerPosition(" +
                "alternateNames=$alternateNames, " +
                "id=$id, " +
                "name=$name)"
    }
}

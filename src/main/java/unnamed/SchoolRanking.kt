/*
 * Holds one school's ranking row as mutable properties with defaults. Strings default to "" and
 * both positions default to -1. Equality, hashing and toString cover all eleven properties in the
 * same order. The companion holds string key constants.
 */
package unnamed

class SchoolRanking(
        var id: String? = "",
        var schoolName: String? = "",
        var position: Int = -1,
        var positionList: Int = -1,
        var province: String? = "",
        var type: String? = "",
        var orientation: String? = "",
        var modalidad: String? = "",
        var score: String? = "",
        var url: String? = "",
        var evolution: String? = ""
) {

    /**
     * Reads id on every access, so it follows later changes to id.
     */
    val rankingId: String?
        get() = id

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SchoolRanking) return false
        val otherRanking = other
        // All eleven properties must match, so two rows with the same id but a different score are
        // not equal.
        if (id != otherRanking.id) return false
        if (schoolName != otherRanking.schoolName) return false
        if (position != otherRanking.position) return false
        if (positionList != otherRanking.positionList) return false
        if (province != otherRanking.province) return false
        if (type != otherRanking.type) return false
        if (orientation != otherRanking.orientation) return false
        if (modalidad != otherRanking.modalidad) return false
        if (score != otherRanking.score) return false
        if (url != otherRanking.url) return false
        if (evolution != otherRanking.evolution) return false
        return true
    }

    /**
     * Every property is a var and feeds the hash. Changing one after the object is placed in a
     * hash-based set or map leaves it filed under its old hash.
     */
    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (schoolName?.hashCode() ?: 0)
        // Int properties are added directly. A default object gives the -1 of position and
        // positionList, not 0, and "" strings hash to 0.
        result = 31 * result + position
        result = 31 * result + positionList
        result = 31 * result + (province?.hashCode() ?: 0)
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + (orientation?.hashCode() ?: 0)
        result = 31 * result + (modalidad?.hashCode() ?: 0)
        result = 31 * result + (score?.hashCode() ?: 0)
        result = 31 * result + (url?.hashCode() ?: 0)
        result = 31 * result + (evolution?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SchoolRanking(" +
                "id=$id, " +
                "schoolName=$schoolName, " +
                "position=$position, " +
                "positionList=$positionList, " +
                "province=$province, " +
                "type=$type, " +
                "orientation=$orientation, " +
                "modalidad=$modalidad, " +
                "score=$score, " +
                "url=$url, " +
                "evolution=$evolution)"
    }

    /**
     * As const vals in a companion, these are compile-time strings that Java reads as static
     * fields of SchoolRanking. POSITION and LAST_YEAR are upper-case values, unlike the rest.
     */
    companion object {
        const val NAME = "nombre"
        const val CCAA = "comunidad"
        const val PROVINCE = "provincia"
        const val ID = "id"
        const val ORIENTATION = "orientacion"
        const val SCORE = "puntuacion"
        const val TYPE = "tipo"
        const val POSITION = "POSITION"
        const val URL = "url"
        const val MODALIDAD = "modalidad"
        const val LAST_YEAR = "LASTYEAR"
    }

}

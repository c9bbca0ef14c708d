/*
 * Holds one company's ranking data, using -1 and empty strings as defaults for unset values.
 * equals and hashCode both use all ten constructor fields, so two entries match only when every
 * field matches, and equal entries get equal hashes. toString prints the same fields.
 */
package unnamed

/**
 * Company entry of a ranking.
 */
internal class CompanyRanking(
        var id: String? = "",
        var pts: Int = -1,
        var name: String? = "",
        var ccaa: String? = "",
        var nEmployee: Int = -1,
        var sector: String? = "",
        var url: String? = "",
        var urlWeb: String? = "",
        var position: Int = -1,
        var positionList: Int = -1
) {

    /**
     * String keys kept alongside the fields; nothing in this class reads them.
     */
    companion object {

        const val PTS = "puntuacion"
        const val HREF = "href"
        const val SECTOR = "sectorPrincipal"
        const val N_EMPLOYEE = "numTrabajadoresGlobal"
        const val CCAA = "comunidad"
    }

    /**
     * Read-only alias that returns id.
     */
    val companyId
        get() = id

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CompanyRanking) return false

        if (id != other.id) return false
        if (pts != other.pts) return false
        if (name != other.name) return false
        if (ccaa != other.ccaa) return false
        if (nEmployee != other.nEmployee) return false
        if (sector != other.sector) return false
        if (url != other.url) return false
        if (urlWeb != other.urlWeb) return false
        if (position != other.position) return false
        return positionList == other.positionList
    }

    /**
     * Folds in each field by multiplying the result by 31 and adding the field's hash, with 0 for
     * a null string. It uses the same field order as equals.
     */
    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + pts
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (ccaa?.hashCode() ?: 0)
        result = 31 * result + nEmployee
        result = 31 * result + (sector?.hashCode() ?: 0)
        result = 31 * result + (url?.hashCode() ?: 0)
        result = 31 * result + (urlWeb?.hashCode() ?: 0)
        result = 31 * result + position
        result = 31 * result + positionList
        return result
    }

    override fun toString() = "CompanyRanking(id=$id, pts=$pts, name=$name, ccaa=$ccaa, " +
            "nEmployee=$nEmployee, sector=$sector, url=$url, urlWeb=$urlWeb, position=$position, " +
            "positionList=$positionList)"


}

/*
 * Holds four nullable, mutable string lists used as filter selections, each starting empty.
 */
package unnamed

data class CompanyFilterOption(
    var listCCAA: MutableList<String>? = arrayListOf(),
    var listSector: MutableList<String>? = arrayListOf(),
    var listPts: MutableList<String>? = arrayListOf(),
    var listEmployee: MutableList<String>? = arrayListOf(),
)

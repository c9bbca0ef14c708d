/*
 * Holds four mutable string-list filter selections, each starting as an empty list.
 */
package unnamed

data class RichFilterOption(
        var listCCAA: List<String>? = ArrayList<String>(),
        var listSector: List<String>? = ArrayList<String>(),
        var listSex: List<String>? = ArrayList<String>(),
        var listYears: List<String>? = ArrayList<String>()
)

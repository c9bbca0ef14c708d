package unnamed

/**
 * Filters of the richest-people list, chosen in CompanyFilterDialog: region (ccaa), start year,
 * sector and sex. A null or empty value means that filter is not applied.
 */
class FilterState(
    var ccaa: String? = null,
    var year: String? = null,
    var sector: String? = null,
    var sex: String? = null,
) {
    /** The dialog's start-year spinner sets [year]. */
    fun setStartYear(startYear: String?) {
        year = startYear
    }

    /** True when no filter is applied. */
    fun isEmpty(): Boolean =
        ccaa.isNullOrEmpty() && year.isNullOrEmpty() && sector.isNullOrEmpty() && sex.isNullOrEmpty()

    /** Clears every filter. */
    fun reset() {
        ccaa = null
        year = null
        sector = null
        sex = null
    }
}

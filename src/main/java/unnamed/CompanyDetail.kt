/*
 * Holds one company's profile, listing and rating text as mutable properties, each with a default,
 * so an instance can be built empty and filled in later; the first ten are nullable, the rest
 * non-null strings.
 */
package unnamed

/**
 * As a data class, equals, hashCode and copy cover every constructor property, including the
 * multimedia list.
 */
data class CompanyDetail(
    var isSpecial: Boolean? = false,
    var isPremium: Boolean? = false,
    var url: String? = "",
    var id: String? = "",
    var title: String? = "",
    var isTypeWeb: Boolean? = false,
    var text: String? = "",
    var secttionId: String? = "",
    var model: String? = "",
    var multimedia: List<String>? = arrayListOf(),
    var firstPublishAt: String = "",
    var publishAt: String = "",
    var urlYearPrev: String = "",
    var posRanking: String = "",
    var dir: String = "",
    var cPostal: String = "",
    var locate: String = "",
    var province: String = "",
    var comunity: String = "",
    var phone: String = "",
    var web: String = "",
    var description: String = "",
    var pts: String = "",
    var strategyAndPlanning: String = "",
    var selectionAndOnboarding: String = "",
    var training: String = "",
    var developmentAndPerformance: String = "",
    var compensationAndBenefits: String = "",
    var esgStrategy: String = "",
    var conditions: String = "",
    var totalEmployee: String = "",
    var spainEmployee: String = "",
    var sector: String = ""
)

package com.gi.elmundo.main.datatypes

/**
 * Data class that represents the company detail.
 */
data class CompanyDetail (
    var isSpecial: Boolean? = false,
    var isPremium: Boolean? = false,
    var url: String? = "",
    var id: String? = "",
    var title: String? = "",
    var isTypeWeb: Boolean? = false,
    var text: String? = "",
    var secttionId: String? ="",
    var model: String? ="",
    var multimedia: MutableList<String>? = mutableListOf(),

    var firstPublishAt: String = "",
    var publishAt : String = "",
    var urlYearPrev : String = "",
    var posRanking : String = "",
    var dir : String = "",
    var cPostal : String = "",
    var locate : String = "",
    var province : String = "",
    var comunity : String = "",
    var phone : String = "",
    var web : String = "",
    var description : String = "",
    var pts : String = "",
    var strategyAndPlanning : String = "",
    var selectionAndOnboarding : String = "",
    var training : String = "",
    var developmentAndPerformance : String = "",
    var compensationAndBenefits : String = "",
    var esgStrategy : String = "",
    var conditions : String = "",
    var totalEmployee : String = "",
    var spainEmployee : String = "",
    var sector : String = ""
)

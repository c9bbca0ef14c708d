package com.ue.projects.framework.uecoreeditorial.datatype.master

/**
 * How the recommendations widget is used: classic or native, its feed, publisher, placements and
 * the number of native items.
 */
data class UETaboolaConfig(
    val isTaboolaClassic: Boolean = false,
    val usaTaboola: Boolean = false,
    var feedActive: Boolean = false,
    var mode: String? = null,
    var publisher: String? = null,
    var publisherEn: String? = null,
    var targetType: String? = null,
    var pageType: String? = null,
    var placement: String? = null,
    var placementDark: String? = null,
    var placementFeed: String? = null,
    var modeSubs: String? = null,
    var placementSubs: String? = null,
    var placementSubsDark: String? = null,
    var numItemsNative: Int? = null,
    var numItemsNativeFeed: Int? = null,
)

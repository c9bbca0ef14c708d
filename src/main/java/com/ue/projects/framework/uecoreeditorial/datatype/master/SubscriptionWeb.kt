package com.ue.projects.framework.uecoreeditorial.datatype.master

/**
 * A subscription sold on the web and the app product that matches it (idApp), with the texts of
 * its offer.
 */
data class SubscriptionWeb @JvmOverloads constructor(
    val idWeb: String? = null,
    val idProductoWeb: String? = null,
    val idApp: String? = null,
    val idSwg: String? = null,
    val isPiano: Boolean? = null,
    var title: String? = null,
    var titleOffer: String? = null,
    var subtitle: String? = null,
    var price: String? = null,
    var description: String? = null,
    var titleButton: String? = null,
    var recommended: Boolean = false,
    var consentAccess: Boolean = false,
    var paywall: Boolean = false,
    var pvToShowOffer: Int = 400,
    val ozoneSubscription: UEOzoneSubscription? = null,
    var descriptionOffer: String? = null,
)

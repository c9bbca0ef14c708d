package com.ue.projects.framework.uecoreeditorial.datatype.master

/**
 * The premium configuration: the web subscriptions, the special offer and the registration urls.
 */
data class UEPremiumConfig(
    var subscriptionWeb: List<SubscriptionWeb>? = null,
    var specialOffer: SpecialOffer? = null,
    var urlsRegistro: UEUrlsRegistro? = null,
) {
    /**
     * The web subscriptions shown in the paywall (those marked for it).
     */
    val subscriptionWebFiltered: List<SubscriptionWeb>
        get() = subscriptionWeb?.filter { it.paywall } ?: emptyList()
}

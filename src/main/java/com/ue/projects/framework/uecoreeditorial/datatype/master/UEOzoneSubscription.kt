package com.ue.projects.framework.uecoreeditorial.datatype.master

/**
 * The offer of a web subscription: its name and price, and both with the discount.
 */
data class UEOzoneSubscription(
    var id: String? = null,
    var discount: String? = null,
    var name: String? = null,
    var nameWithDiscount: String? = null,
    var price: String? = null,
    var priceWithDiscount: String? = null,
)

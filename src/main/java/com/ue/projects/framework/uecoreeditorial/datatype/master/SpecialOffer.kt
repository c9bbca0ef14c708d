package com.ue.projects.framework.uecoreeditorial.datatype.master

/**
 * A special offer of the paywall: its icon, text, button text and link.
 */
data class SpecialOffer(
    var icon: String? = null,
    var text: String? = null,
    var textButton: String? = null,
    var link: String? = null,
)

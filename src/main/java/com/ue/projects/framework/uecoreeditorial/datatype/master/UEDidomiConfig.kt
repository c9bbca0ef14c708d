package com.ue.projects.framework.uecoreeditorial.datatype.master

/**
 * Texts of the consent screens (for users and subscribers).
 */
data class UEDidomiConfig(
    var textVendors: String? = null,
    var textAccept: String? = null,
    var textAcceptSubs: String? = null,
    var textCancel: String? = null,
    var textCancelSubs: String? = null,
    var textAcceptScreenLock: String? = null,
)

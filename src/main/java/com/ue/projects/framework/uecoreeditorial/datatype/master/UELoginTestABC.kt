package com.ue.projects.framework.uecoreeditorial.datatype.master

/**
 * The A/B/C test of the login: the csp it applies to and the limits of the groups.
 */
data class UELoginTestABC(
    var csp: String? = null,
    var limitAB: Int = 0,
    var limitBC: Int = 0,
)

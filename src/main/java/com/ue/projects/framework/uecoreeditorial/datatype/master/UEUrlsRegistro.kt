package com.ue.projects.framework.uecoreeditorial.datatype.master

/**
 * Urls of the registration service that the premium screens use.
 */
data class UEUrlsRegistro(
    var urlGetAllPidsSubs: String? = null,
)

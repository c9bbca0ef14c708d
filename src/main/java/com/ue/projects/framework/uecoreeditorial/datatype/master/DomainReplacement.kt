package com.ue.projects.framework.uecoreeditorial.datatype.master

/**
 * A domain of the urls and the one that replaces it; a universal one applies to every url.
 */
data class DomainReplacement(
    var domain: String? = null,
    var replacement: String? = null,
    var isUniversal: Boolean = false,
)

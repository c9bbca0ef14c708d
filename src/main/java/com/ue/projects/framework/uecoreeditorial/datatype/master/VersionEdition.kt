package com.ue.projects.framework.uecoreeditorial.datatype.master

/**
 * What the master gives for this version of the app: its editions, the domain replacements and
 * the configuration.
 */
data class VersionEdition(
    var editions: List<Edition>? = null,
    var replacementList: List<DomainReplacement>? = null,
    var ueConfig: UEConfig? = null,
)

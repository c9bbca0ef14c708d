package com.ue.projects.framework.uecoreeditorial.datatype.master

/**
 * Which analytics are sent.
 */
data class UEAnaliticaConfig(
    var sendCompass: Boolean = false,
)

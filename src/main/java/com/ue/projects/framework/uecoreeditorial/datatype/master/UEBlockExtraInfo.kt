package com.ue.projects.framework.uecoreeditorial.datatype.master

/**
 * How a block of the section pages is drawn: block is its name; an active block is a carousel, of
 * TV channels when isCanalesTV.
 */
data class UEBlockExtraInfo(
    var block: String? = null,
    var active: Boolean = false,
    var isCanalesTV: Boolean = false,
)

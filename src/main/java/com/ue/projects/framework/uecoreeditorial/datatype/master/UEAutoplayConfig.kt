package com.ue.projects.framework.uecoreeditorial.datatype.master

/**
 * Whether videos start by themselves, and how many times.
 */
data class UEAutoplayConfig(
    var activate: Boolean = false,
    var times: Int = 1,
)

package com.ue.projects.framework.uecoreeditorial.datatype.master

/**
 * The app id and client token used for the embedded social posts.
 */
data class UEFacebookConfig(
    var appId: String? = null,
    var clientToken: String? = null,
)

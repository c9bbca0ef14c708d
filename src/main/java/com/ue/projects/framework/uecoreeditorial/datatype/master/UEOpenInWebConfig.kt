package com.ue.projects.framework.uecoreeditorial.datatype.master

/**
 * Which links open inside the app (openIn) or outside (openOut), and those opened out from a web
 * view.
 */
data class UEOpenInWebConfig(
    var openIn: List<String>? = null,
    var openOut: List<String>? = null,
    var openOutLinkWebView: List<String>? = null,
    /** Sources whose main graph is shown from its own html rather than its url. */
    var openMainDetailSrc: List<String>? = null,
)

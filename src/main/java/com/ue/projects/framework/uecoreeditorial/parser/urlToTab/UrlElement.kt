package com.ue.projects.framework.uecoreeditorial.parser.urlToTab

/**
 * Where a web url opens natively: the tab (idTab) of the menu entry idParent.
 */
data class UrlElement(
    var idParent: String? = null,
    var idTab: String = "",
)

package com.ue.projects.framework.uecoreeditorial.parser.urlToTab

/**
 * One entry of the url table: the url and where it opens.
 */
data class UrlInfo(
    var url: String = "",
    var info: UrlElement = UrlElement(),
)

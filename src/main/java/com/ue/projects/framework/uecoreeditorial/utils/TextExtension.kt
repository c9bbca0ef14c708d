package com.ue.projects.framework.uecoreeditorial.utils

/**
 * 1 for true and 0 for false, as url parameters take them.
 */
fun Boolean.toInt(): Int = if (this) 1 else 0

/**
 * The html with its links (a tags) removed and their text kept.
 */
fun String.removeHtmlLink(): String =
    replace(Regex("(?is)<a\\b[^>]*>"), "").replace(Regex("(?i)</a\\s*>"), "")

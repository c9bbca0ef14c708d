package com.ue.projects.framework.ueanalitica.utils

/**
 * A missing duration or position counts as 0.
 */
fun Long?.orEmpty(): Long = this ?: 0L

/**
 * Milliseconds to whole seconds (rounded down); null counts as 0.
 */
fun Long?.millisToSeconds(): Int = ((this ?: 0L) / 1000L).toInt()

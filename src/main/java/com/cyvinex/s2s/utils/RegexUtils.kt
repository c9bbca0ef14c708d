/*
 * Shared regex matching text made only of '0' and '-' characters.
 */
package com.cyvinex.s2s.utils

internal class RegexUtils {

    companion object {
        val uuIdZeroRegex: Regex = Regex("^[0-]*$")
    }
}

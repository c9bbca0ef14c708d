package com.cyvinex.s2s.utils

import unnamed.RegexPattern

internal class RegexUtils {

    companion object {
        /**
         * Matches text made only of '0' and '-' characters, empty text included.
         */
        val uuIdZeroRegex: RegexPattern = RegexPattern("^[0-]*$")
    }
}

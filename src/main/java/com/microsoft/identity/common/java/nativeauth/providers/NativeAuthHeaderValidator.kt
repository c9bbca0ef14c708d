package com.microsoft.identity.common.java.nativeauth.providers

/**
 * Checks headers supplied by the host app before they are added to a native auth request.
 *
 * A header name must be a non-empty HTTP token (RFC 7230), and a value may hold no control
 * characters, so a header can never break the request line or add a header of its own.
 */
object NativeAuthHeaderValidator {

    private const val TOKEN_SPECIALS = "!#$%&'*+-.^_`|~"

    /**
     * Returns the entries of [headers] whose name and value are both valid, in their order.
     */
    fun filterValidHeaders(headers: Map<String, String>): Map<String, String> {
        val valid = LinkedHashMap<String, String>()
        for ((name, value) in headers) {
            if (isValidName(name) && isValidValue(value)) {
                valid[name] = value
            }
        }
        return valid
    }

    private fun isValidName(name: String): Boolean {
        if (name.isEmpty()) return false
        return name.all { c ->
            (c in 'a'..'z') || (c in 'A'..'Z') || (c in '0'..'9') || TOKEN_SPECIALS.indexOf(c) >= 0
        }
    }

    private fun isValidValue(value: String): Boolean {
        // Horizontal tab is allowed inside a value; every other control character is not.
        return value.all { c -> c == '\t' || (c >= ' ' && c != '\u007f') }
    }
}

package com.microsoft.identity.common.java.telemetry

import com.microsoft.identity.common.java.providers.microsoft.MicrosoftTokenResponse

/**
 * Utility for extracting onboarding-blocking errors from CLI telemetry.
 *
 * Uses [CliTelemInfo] for X-MS-CLITELEM parsing.
 *
 * Error codes that are empty, "0" or listed in [NON_ONBOARDING_AADSTS_CODES] are not reported.
 *
 * @see [CliTelemInfo.fromXMsCliTelemHeader] for low-level X-MS-CLITELEM parsing details
 */
object OnboardingBlockingErrorParser {

    /** AADSTS codes that are not reported as onboarding-blocking errors. */
    private val NON_ONBOARDING_AADSTS_CODES = setOf(
        "50058",
        "50097",
        "50126"
    )

    /**
     * Extracts the onboarding-blocking error from a MicrosoftTokenResponse.
     *
     * @param tokenResponse The MicrosoftTokenResponse from broker/token response
     * @return The onboarding-blocking error code, or null if no valid error
     */
    @JvmStatic
    fun extractBlockingError(tokenResponse: MicrosoftTokenResponse?): String? {
        // A null response reports no error.
        tokenResponse ?: return null

        // Priority 1: cliTelemSubErrorCode
        val subError = tokenResponse.cliTelemSubErrorCode
        // The sub-error takes precedence. Only when it is blank, "0" or excluded does the main
        // code get a chance, e.g. sub "50126" with code "50079" yields "50079".
        if (!subError.isNullOrBlank() && subError != "0" && !isExcluded(subError)) {
            return subError
        }

        // Priority 2: cliTelemErrorCode
        val errorCode = tokenResponse.cliTelemErrorCode
        if (!errorCode.isNullOrBlank() && errorCode != "0" && !isExcluded(errorCode)) {
            return errorCode
        }

        return null
    }

    /**
     * Extracts the onboarding-blocking error directly from an X-MS-CLITELEM header string.
     *
     * Delegates to [CliTelemInfo.fromXMsCliTelemHeader] for parsing.
     *
     * @param xMsCliTelemHeader X-MS-CLITELEM header value
     * @return The onboarding-blocking error code, or null if no valid error
     */
    @JvmStatic
    fun extractBlockingError(xMsCliTelemHeader: String?): String? {
        if (xMsCliTelemHeader.isNullOrBlank()) {
            return null
        }

        // A header the parser cannot read yields null, the same as a blank header.
        val cliTelemInfo = CliTelemInfo.fromXMsCliTelemHeader(xMsCliTelemHeader) ?: return null

        // Priority 1: serverSubErrorCode
        val subError = cliTelemInfo.serverSubErrorCode
        // These are the same precedence and filters as the token-response overload; keep the two
        // in step.
        if (!subError.isNullOrBlank() && subError != "0" && !isExcluded(subError)) {
            return subError
        }

        // Priority 2: serverErrorCode
        val errorCode = cliTelemInfo.serverErrorCode
        if (!errorCode.isNullOrBlank() && errorCode != "0" && !isExcluded(errorCode)) {
            return errorCode
        }

        return null
    }

    /**
     * Extracts onboarding-blocking errors from a comma-separated list of authorization error codes.
     *
     * @param errorCodes Comma-separated error codes from the authorization response
     *                   (e.g., "50079,50076")
     * @return List of distinct onboarding-blocking error code strings, empty list if no valid errors
     */
    @JvmStatic
    fun extractBlockingErrorsFromAuthorizationErrorCodes(errorCodes: String?): List<String> {
        if (errorCodes.isNullOrBlank()) {
            return emptyList()
        }

        // For example, " 50079, 0,50076,50079,50058" yields ["50079", "50076"]. Entries are
        // trimmed, empty, "0" and excluded entries are dropped, and duplicates are removed keeping
        // first-seen order.
        return errorCodes.split(",")
            .map { it.trim() }
            .filter { it.isNotEmpty() && it != "0" && !isExcluded(it) }
            .distinct()
    }

    /**
     * Checks if an error code is excluded from onboarding error reporting.
     *
     * @param errorCode The error code to check
     * @return true if the error code should be excluded, false otherwise
     */
    private fun isExcluded(errorCode: String): Boolean {
        // The match is an exact string comparison with no trimming or case folding.
        return NON_ONBOARDING_AADSTS_CODES.contains(errorCode)
    }
}

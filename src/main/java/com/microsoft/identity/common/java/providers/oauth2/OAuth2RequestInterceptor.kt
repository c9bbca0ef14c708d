package com.microsoft.identity.common.java.providers.oauth2

import java.net.URL

/**
 * Lets the host app add HTTP headers to the OAuth2 requests the library sends.
 */
interface OAuth2RequestInterceptor {

    /**
     * Returns additional HTTP headers to include with the outgoing request to [requestUrl],
     * or `null` if no extra headers are needed for this request.
     */
    fun additionalHeaders(requestUrl: URL): Map<String, String>?
}

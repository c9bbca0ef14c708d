package com.microsoft.identity.nativeauth

import com.microsoft.identity.common.java.providers.oauth2.OAuth2RequestInterceptor

import java.net.URL

/**
 * Native-auth-specific specialisation of [OAuth2RequestInterceptor].
 *
 * Provides per-request additional HTTP headers for a native auth flow.
 */
interface NativeAuthRequestInterceptor : OAuth2RequestInterceptor {

    /**
     * Returns additional HTTP headers to include with the outgoing request to [requestUrl],
     * or `null` if no extra headers are needed for this request.
     *
     * @param requestUrl The URL of the outgoing request.
     * @return A map of header name to header value, or `null`.
     */
    override fun additionalHeaders(requestUrl: URL): Map<String, String>?
}

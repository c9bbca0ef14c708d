package com.microsoft.identity.common.java.nativeauth.providers.interactors

import com.microsoft.identity.common.java.nativeauth.providers.NativeAuthHeaderValidator
import com.microsoft.identity.common.java.providers.oauth2.OAuth2RequestInterceptor

import java.net.URL

/**
 * Applies custom headers from an optional [OAuth2RequestInterceptor] to the given header map.
 *
 * Interceptor entries whose key or value fails [NativeAuthHeaderValidator.filterValidHeaders]
 * are dropped.
 *
 * Header key matching is case-insensitive.
 *
 * @param requestUrl The URL of the outgoing request (passed to the interceptor for context).
 * @param headers The existing, already-built header map for this request.
 * @param requestInterceptor The optional interceptor; if null the headers are returned unchanged.
 * @return A merged map that includes [headers] plus any valid entries from the interceptor.
 */
fun applyInterceptorHeaders(
    requestUrl: URL,
    headers: Map<String, String>,
    requestInterceptor: OAuth2RequestInterceptor?
): Map<String, String> {
    // A null interceptor, or a null map from additionalHeaders, returns the caller's map itself
    // rather than a copy.
    val interceptorHeaders = requestInterceptor?.additionalHeaders(requestUrl) ?: return headers
    val safeHeaders = NativeAuthHeaderValidator.filterValidHeaders(interceptorHeaders)
    // With nothing valid to add, the input map is returned unchanged and no copy is made.
    if (safeHeaders.isEmpty()) return headers
    // The merge works on a copy, so the caller's map is never modified.
    val merged = headers.toMutableMap()
    for ((key, value) in safeHeaders) {
        // Remove any case-insensitively matching existing key before putting,
        // to ensure the interceptor value always wins.
        val existingKey = merged.keys.firstOrNull { it.equals(key, ignoreCase = true) }
        // If "content-type" exists and the interceptor sends "Content-Type", the old key is
        // dropped so only one casing is sent, and it is the interceptor's.
        if (existingKey != null) merged.remove(existingKey)
        merged[key] = value
    }
    return merged
}

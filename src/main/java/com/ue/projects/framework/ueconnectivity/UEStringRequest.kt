package com.ue.projects.framework.ueconnectivity

import android.content.Context
import com.android.volley.NetworkResponse
import com.android.volley.Response
import com.android.volley.toolbox.HttpHeaderParser
import com.android.volley.toolbox.StringRequest
import java.nio.charset.Charset

/**
 * A text request that keeps the cookies the server sets (UECookiesManager) and, with encodeUTF8,
 * reads the body as UTF-8 whatever charset the response declares.
 */
open class UEStringRequest(private val context: Context?,
                           private val encodeUTF8: Boolean,
                           method: Int,
                           url: String?,
                           listener: Response.Listener<String>,
                           errorListener: Response.ErrorListener?) : StringRequest(method, url, listener, errorListener) {

    override fun parseNetworkResponse(response: NetworkResponse): Response<String> {
        UECookiesManager.get().storeCookies(context, url, response)
        if (!encodeUTF8) {
            return super.parseNetworkResponse(response)
        }
        val parsed = String(response.data ?: ByteArray(0), Charset.forName("UTF-8"))
        return Response.success(parsed, HttpHeaderParser.parseCacheHeaders(response))
    }
}

package com.gi.elmundo.main.connections.remote

import com.gi.elmundo.main.config.ServerSettings
import retrofit2.Retrofit
import unnamed.RetrofitProvider2

/**
 * Retrofit clients of the app's remote services (Gson and scalar converters). A client with custom
 * headers is built anew; one without them is shared per base URL. Base URLs go through
 * ServerSettings, so a run can send them to its own content server.
 */
object RetrofitClient {

    @JvmStatic
    fun getClient(baseUrl: String): Retrofit = RetrofitProvider2.getGsonRetrofit(ServerSettings.resolve(baseUrl))

    @JvmStatic
    fun getClient(baseUrl: String, customHeaders: Map<String, String>?): Retrofit =
        if (customHeaders.isNullOrEmpty()) {
            RetrofitProvider2.getGsonRetrofit(ServerSettings.resolve(baseUrl))
        } else {
            RetrofitProvider2.getRetrofitWithHeaders(ServerSettings.resolve(baseUrl), HashMap(customHeaders))
        }

    @JvmStatic
    fun getGsonClient(baseUrl: String): Retrofit? = RetrofitProvider2.getGsonRetrofit(ServerSettings.resolve(baseUrl))
}

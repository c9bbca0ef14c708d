package com.ue.projects.framework.ueconnectivity

import android.content.Context
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

/**
 * Retrofit clients of the framework's services (Gson and scalar converters). With sendCookies and
 * a context, every request carries the cookies that the Volley requests stored in
 * UECookiesManager, read when the request is made, so the same session is used on both stacks.
 */
object RetrofitManager {

    /**
     * Null when Retrofit rejects the base URL (e.g. one with a path that does not end in '/').
     */
    fun getClient(baseUrl: String, sendCookies: Boolean, context: Context?): Retrofit? {
        val clientBuilder = OkHttpClient.Builder()
        if (sendCookies && context != null) {
            val appContext = context.applicationContext ?: context
            clientBuilder.addInterceptor { chain ->
                val cookies = UECookiesManager.get().getStringCookies(appContext)
                val request = if (cookies.isEmpty()) chain.request()
                else chain.request().newBuilder().header("Cookie", cookies).build()
                chain.proceed(request)
            }
        }
        return try {
            Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addConverterFactory(ScalarsConverterFactory.create())
                .client(clientBuilder.build())
                .build()
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
            null
        }
    }
}

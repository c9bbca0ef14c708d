/*
 * Builds Retrofit service proxies for the app's remote endpoints, each created from a client that
 * RetrofitClient or RetrofitManager returns for a base URL, optionally with extra headers. A new
 * proxy is built on every call. The services from getGsonClient, getRichService and
 * getUERegisterService are nullable because their client lookup is null-checked.
 */
package com.gi.elmundo.main.connections.remote

import android.content.Context
import com.gi.elmundo.main.data.services.APIClassificationService
import com.gi.elmundo.main.data.services.APIResultService
import com.ue.projects.framework.ueconnectivity.RetrofitManager
import com.ue.projects.framework.ueconnectivity.retrofit.APIService
import kotlin.jvm.JvmStatic

object ApiUtils {

    /**
     * Full scheme-and-host base shared by the masters, classification, result and rich services,
     * and used by GeoUtils for its default geo URL.
     */
    const val BASE_DOMAIN = "https://www.news-portal.example"

    const val DOMAIN = "www.news-portal.example"

    private const val BASE_PURCHASES_URL = "https://shop.news-portal.example/"

    @JvmStatic
    fun getPurchasesService(): APIPurchasesService =
        RetrofitClient.getClient(BASE_PURCHASES_URL).create(APIPurchasesService::class.java)

    /**
     * A call with no argument resolves in Kotlin to the parameterless overload above, so this one
     * is chosen only when headers are passed.
     */
    @JvmStatic
    fun getPurchasesService(customHeaders:Map<String,String>? = null): APIPurchasesService =
        RetrofitClient.getClient(BASE_PURCHASES_URL, customHeaders).create(APIPurchasesService::class.java)

    fun getMastersService(customHeaders:Map<String,String>? = null): APIMastersService =
        RetrofitClient.getClient(BASE_DOMAIN, customHeaders).create(APIMastersService::class.java)

    fun getUERegisterService(url: String, context: Context?): APIService? =
        RetrofitManager.getClient(url, true, context)?.create(APIService::class.java)

    fun getClassificationService(): APIClassificationService? =
        RetrofitClient.getGsonClient(BASE_DOMAIN)?.create(APIClassificationService::class.java)

    fun getResultService(): APIResultService? =
        RetrofitClient.getGsonClient(BASE_DOMAIN)?.create(APIResultService::class.java)

    fun getRichService(): APIRichServices? =
        RetrofitClient.getClient(BASE_DOMAIN, null)?.create(APIRichServices::class.java)

    fun getJuegosService(): APIJuegosService = RetrofitClient.getClient("https://apps.media-cdn.example/news-portal/").create(APIJuegosService::class.java)

    fun getMastersOnlineService(): APIMastersOnlineService = RetrofitClient.getClient("https://apps.media-cdn.example/news-portal/").create(APIMastersOnlineService::class.java)
}

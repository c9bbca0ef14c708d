/*
 * Fetches the user's geolocation from a remote endpoint at most once per configured number of days
 * and caches it in PersistentData. getGeoUserInfo reads the edition URLs from the master. It then
 * uses the stored country code and last-update timestamp to decide whether to refresh, and if so
 * enqueues an asynchronous request. When a response has a body, setGeoUserInfo stores the country
 * code, the ad prefix and the current time, which the next check reads.
 */
package com.gi.elmundo.main.connections.remote

import android.content.Context
import android.util.Log
import com.gi.elmundo.main.datatypes.UserGeoDTO
import com.gi.elmundo.main.utils.getValueOrDefault
import com.ue.projects.framework.uecoreeditorial.datatype.master.UEMaster
import com.ue.projects.framework.uecoreeditorial.utils.PersistentData
import com.ue.projects.framework.videos.utils.UtilsKaltura
import java.util.Date
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object GeoUtils {

    /**
     * One day in milliseconds (86,400,000), multiplied by the stored day count to get the refresh
     * interval.
     */
    private const val BASE_GEO_DFP_INTERVAL: Long = 24 * 60 * 60 * 1000

    private const val GEO_USER_LAST_TIME = "geo_user_last_time"
    private const val GEO_DFP_COUNTRY = "country_code"
    const val GEO_GPT_AD_ID = "gpt_ad_id"

    private const val URL_BASE = "https://www.news-portal.example"

    private fun getUserGeoService(): APIGeoUserService? =
        RetrofitClient.getGsonClient(URL_BASE)?.create(APIGeoUserService::class.java)

    fun getGeoUserInfo(context: Context) {
        val urlUserGeo = UEMaster.getMaster(context)?.edition?.urlUserGeo
        val url = urlUserGeo.getValueOrDefault("${ApiUtils.BASE_DOMAIN}/edge-services/user-geo.html")
        UEMaster.getMaster(context)?.edition?.urlVideoCms?.let {
            UtilsKaltura.setUrlVideoCdn(it)
        }
        val countryCode = PersistentData.getString(context, GEO_DFP_COUNTRY, "")
        // Despite its name, this holds the millisecond timestamp of the last stored geo update.
        val intervalHours = PersistentData.getLong(context, GEO_USER_LAST_TIME)
        val millisNow = Date().time
        // Next refresh time is the last update plus the day count times one day; a last update at
        // 1,000 with a 2-day interval gives 172,801,000.
        val millisUpdate = intervalHours + (BASE_GEO_DFP_INTERVAL * PersistentData.getLong(context, "user_geo_days_interval"))
        // Refresh when no country is stored or the stored data is older than the configured interval
        if (countryCode.isNullOrEmpty() || millisUpdate < millisNow)
            try {
                getUserGeoService()?.getUserGeo(url)?.enqueue(object : Callback<UserGeoDTO> {
                    override fun onResponse(call: Call<UserGeoDTO>, response: Response<UserGeoDTO>) {
                        response.body()?.let {
                            setGeoUserInfo(context, it)
                        }
                    }
                    override fun onFailure(call: Call<UserGeoDTO>, t: Throwable) {
                        Log.d("GeoUtils","onFailure getting user Geo info")
                    }
                })
            } catch (e: VerifyError) {
                e.printStackTrace()
            }
        }

    fun setGeoUserInfo(context: Context, userGeoDTO: UserGeoDTO) {
        UtilsKaltura.setCountryCode(userGeoDTO.countryCode)
        PersistentData.setString(context, GEO_DFP_COUNTRY, userGeoDTO.countryCode)
        // The ad id is wrapped in slashes, so an id of 123 is stored as /123/.
        PersistentData.setString(context, GEO_GPT_AD_ID, "/${userGeoDTO.gptAdId}/")
        val millisNow = Date().time
        PersistentData.setLong(context, GEO_USER_LAST_TIME, millisNow)
    }
}

package unnamed

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Url

/**
 * Retrofit service of the MBA masters ranking (MasterRatingsFragment): the list at the menu item's
 * URL, as this copy's MasterMbaItem rows. Same request as the named APIMastersService.getMastersMBA,
 * which is typed on the named MasterMBAItem (Gson builds the declared element type).
 */
interface MastersMbaService {
    @GET
    fun getMastersMBA(@Url url: String?): Call<List<MasterMbaItem>>
}

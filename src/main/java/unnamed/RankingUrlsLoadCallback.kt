package unnamed

import com.android.volley.VolleyError
import org.json.JSONException
import org.json.JSONObject

/**
 * Reply of the menu item's JSON for RankingsFragment: every top-level key ("atp", "wta") with
 * its string value becomes the fragment's rankingUrls, and the rankings are then loaded again
 * from those URLs. A failed request, or a reply that is no JSON object, only shows the content
 * view. Follows the framework's ClassificationTenisFragment rankings request.
 */
class RankingUrlsLoadCallback(private val fragment: RankingsFragment) : LoadListener {

    override fun onSuccess(result: String?) {
        val json = try {
            JSONObject(result ?: "")
        } catch (e: JSONException) {
            null
        }
        if (json == null) {
            fragment.showContent()
            return
        }
        val urls = HashMap<String, Any>()
        val keys = json.keys()
        while (keys.hasNext()) {
            val key = keys.next()
            urls[key] = json.optString(key)
        }
        fragment.rankingUrls = urls
        fragment.loadNormal()
    }

    override fun onFailure2(actionCallback: VolleyError?) {
        fragment.showContent()
    }
}

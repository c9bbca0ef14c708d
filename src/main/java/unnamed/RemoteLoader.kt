package unnamed

import android.content.Context
import com.android.volley.VolleyError
import com.ue.projects.framework.ueconnectivity.VolleyConnection
import com.ue.projects.framework.ueconnectivity.interfaces.VolleyConnectionListener
import com.ue.projects.framework.ueconnectivity.interfaces.VolleyJSONObjectConnectionListener
import com.ue.projects.framework.ueregistro.conectividad.interfaces.ConnectionsResponseJSONInterface
import org.json.JSONObject

/**
 * The screens' handle on the app's text GET client, VolleyConnection: the body of the URL comes
 * back as a String to a LoadListener, a failure as its VolleyError. The flag is VolleyConnection's
 * encodeUTF8. requestWithFlag, load and fetch are that one request under the names the screens use.
 */
class RemoteLoader private constructor(private val connection: VolleyConnection) {

    fun requestWithFlag(url: String?, encodeUTF8: Boolean, listener: LoadListener) {
        connection.createGetRequest(url, encodeUTF8, object : VolleyConnectionListener {
            override fun onSuccess(response: String?) {
                listener.onSuccess(response)
            }

            override fun onError(error: VolleyError?) {
                listener.onFailure2(error)
            }
        })
    }

    fun load(url: String?, encodeUTF8: Boolean, listener: LoadListener) {
        requestWithFlag(url, encodeUTF8, listener)
    }

    fun fetch(url: String?, encodeUTF8: Boolean, listener: LoadListener) {
        requestWithFlag(url, encodeUTF8, listener)
    }

    /** The live match feed: the flag is the feed's encodeUTF8 (the old XML API's), as the named live screens pass it. */
    fun loadMatch(url: String?, encodeUTF8: Boolean, listener: LoadListener) {
        requestWithFlag(url, encodeUTF8, listener)
    }

    /**
     * POST of a JSON body (VolleyConnection.createPostRequestWithParameters): the JSON reply goes to the
     * listener's onSuccess(JSONObject), a failure to its onFailure2.
     */
    fun <T> post(url: String?, encodeUTF8: Boolean, parameters: JSONObject?, listener: T)
            where T : ConnectionsResponseJSONInterface, T : LoadListener {
        connection.createPostRequestWithParameters(url, encodeUTF8, parameters, object : VolleyJSONObjectConnectionListener {
            override fun onSuccess(response: JSONObject?) {
                listener.onSuccess(response)
            }

            override fun onError(error: VolleyError?) {
                listener.onFailure2(error)
            }
        })
    }

    companion object {
        /** VolleyConnection's shared instance, its context set to this one (the last caller's wins). */
        @JvmStatic
        fun getInstance(context: Context?): RemoteLoader = RemoteLoader(VolleyConnection.getInstance(context))
    }
}

package unnamed

import android.content.Context
import com.android.volley.VolleyError
import com.ue.projects.framework.ueconnectivity.VolleyConnection
import com.ue.projects.framework.ueconnectivity.interfaces.VolleyConnectionListener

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

    companion object {
        /** VolleyConnection's shared instance, its context set to this one (the last caller's wins). */
        @JvmStatic
        fun getInstance(context: Context?): RemoteLoader = RemoteLoader(VolleyConnection.getInstance(context))
    }
}

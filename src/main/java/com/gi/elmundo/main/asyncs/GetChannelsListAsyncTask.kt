/*
 * Downloads the channel list JSON from mUrl and parses it into CanalItem objects, reporting start,
 * result and cancellation to the listener. The first Context passed to the task is needed for the
 * request. Without it, or on any error, the result is null.
 */
package com.gi.elmundo.main.asyncs

import android.content.Context
import com.gi.elmundo.main.guiatv.datatypes.CanalItem
import com.gi.elmundo.main.guiatv.parser.CanalesParser
import com.ue.projects.framework.ueconnectivity.Connections
import com.ue.projects.framework.ueconnectivity.cache.CacheManager
import com.ue.projects.framework.uecoreeditorial.asyntask.CoroutinesTask

class GetChannelsListAsyncTask(mListener: OnGetChannelsListListener, mUrl: String) : CoroutinesTask<Context, Void, ArrayList<CanalItem>>("TaskGetChannelList") {

    private val mListener: OnGetChannelsListListener
    private val mUrl: String

    override fun onPreExecute() {
        mListener.preExecute()
    }

    override fun doInBackground(vararg params: Context?): ArrayList<CanalItem>? {
        // Only the first parameter is used; a null context skips the network call.
        if (params[0] != null) {
            try {
                val json = Connections.getJSONFromURLConnection(params[0], mUrl, CacheManager.CacheType.VOLATILE, Connections.CachePolicy.MODIFICATION_TIME_CHECK, true)
                return CanalesParser.getCanalesList(json)
            } catch (e: Exception) {
                // Any exception from download or parsing is printed, and the task returns null.
                e.printStackTrace()
            }
        }
        return null
    }

    /**
     * Not an override; it only forwards to the listener's cancelled when called.
     */
    fun onCancelled() {
        mListener.cancelled()
    }

    /**
     * A null result is passed on as is, so listeners must handle null.
     */
    override fun onPostExecute(result: ArrayList<CanalItem>?) {
        mListener.postExecute(result)
    }

    interface OnGetChannelsListListener {
        fun preExecute()
        fun postExecute(canalItems: ArrayList<CanalItem>?)
        fun cancelled()
    }

    companion object {
        private const val TAG = "TaskGetChannelList"
    }

    /**
     * Stores the constructor arguments in the fields.
     */
    init {
        this.mListener = mListener
        this.mUrl = mUrl
    }
}

/*
 * Loads the saved-news list from the local Database in a background task and hands it, or null, to
 * the listener.
 */
package com.gi.elmundo.main.asyncs.savednews

import android.content.Context
import com.gi.elmundo.main.database.Database
import com.ue.projects.framework.uecmsparser.datatypes.CMSList
import com.ue.projects.framework.uecoreeditorial.asyntask.CoroutinesTask

class SAvedNewsTask(private val mListener: SavedTaskListener) : CoroutinesTask<Context, Void, CMSList>("TaskGetCmsListFav") {

    override fun doInBackground(vararg params: Context): CMSList? {
        val context = params[0]
        if (context != null) {
            val db = Database(context)
            // The finally block closes the database even when getFavList throws; the exception
            // still propagates out of doInBackground.
            val frontItems = db.run {
                open()
                try {
                    Database.getFavList(this)
                } finally {
                    close()
                }
            }
            return frontItems
        }
        return null
    }

    override fun onPostExecute(cmsList: CMSList?) {
        mListener.onPostExecute(cmsList)
    }

    interface SavedTaskListener {
        fun onPostExecute(cmsList: CMSList?)
    }

    companion object {
        private const val TAG = "TaskGetCmsListFav"
    }
}

/*
 * Reads the whole favourites list from the local database in a background task and delivers it to
 * a FavoritesTaskListener. The Context must be the first execute parameter. When it is null, no
 * database is opened and null is delivered to the listener.
 */
package com.gi.elmundo.main.asyncs.favoritos

import android.content.Context
import com.gi.elmundo.main.database.Database
import com.ue.projects.framework.uecmsparser.datatypes.CMSList
import com.ue.projects.framework.uecoreeditorial.asyntask.CoroutinesTask

class FavoritesTask(private val mListener: FavoritesTaskListener)
    : CoroutinesTask<Context, Void, CMSList?>("TaskGetCmsListFav") {

    //CONSTANTES
    companion object {
        private const val TAG = "TaskGetCmsListFav"
    }

    //INTERFACES
    interface FavoritesTaskListener {
        fun onPostExecute(cmsList: CMSList?)
    }

    /** CICLO DE VIDA **/
    override fun doInBackground(vararg params: Context?): CMSList? {
        return params[0]?.let {
            val mDatabase = Database(it)
            mDatabase.open()
            // The finally block closes the database even when getFavList throws, and the return
            // inside try leaves doInBackground directly with the list.
            return try {
                Database.getFavList(mDatabase)
            } finally {
                mDatabase.close()
            }
        }
    }

    override fun onPostExecute(result: CMSList?) {
        mListener.onPostExecute(result)
    }
}

/*
 * Loads one favourite item by its id from the local database in a background task and hands it to
 * a listener. The listener and item id come in through the constructor, and the Context comes in
 * as the first execute parameter. doInBackground opens the database, fetches the item using both
 * the full and the light notice JSON rules plus two UEMaster flags, and closes the database.
 * onPostExecute then passes the result, which may be null, to onClickPostExecute.
 */
package com.gi.elmundo.main.asyncs.favoritos

import android.content.Context
import com.gi.elmundo.main.database.Database
import com.ue.projects.framework.uecmsparser.datatypes.CMSItem
import com.ue.projects.framework.uecoreeditorial.application.UECoreApplication
import com.ue.projects.framework.uecoreeditorial.asyntask.CoroutinesTask
import com.ue.projects.framework.uecoreeditorial.datatype.master.UEMaster

class FavoritesClickTask(private val mListener: OnFavoritesClick, private val mFavItemId: String)
    : CoroutinesTask<Context, Void, CMSItem?>("TaskGetFavoriteTask") {

    /*****************************************************************************************
     * CONSTANTES
     *****************************************************************************************/

    companion object {
        private const val TAG = "TaskGetFavoriteTask"
    }

    /******************************************************************************************
     * INTERFACES
     *****************************************************************************************/

    interface OnFavoritesClick {
        fun onClickPostExecute(item: CMSItem?)
    }

    /******************************************************************************************
     * CICLO DE VIDA
     *****************************************************************************************/

    override fun doInBackground(vararg params: Context?): CMSItem? =
        params[0]!!.let{
            // params[0]!! throws if the task is executed without a Context or with a null one.
            val mDatabase = Database(it)
            val jsonRules:String = UECoreApplication.getInstance().getNoticeJsonRules(it, false)
            val jsonRulesLight:String = UECoreApplication.getInstance().getNoticeJsonRules(it, true)

            // The database has to be open before getFavItem runs, and it is closed straight after,
            // before the item is returned.
            mDatabase.open()
            val favItem = mDatabase.getFavItem(mFavItemId, jsonRules, jsonRulesLight, UEMaster.isUseAtomos(it), UEMaster.isUseAtomosAds(it))
            mDatabase.close()
            favItem
        }

    override fun onPostExecute(result: CMSItem?) {
        mListener.onClickPostExecute(result)
    }
}

/*
 * Looks up one saved item by its id in the local Database in a background task and passes the
 * result, possibly null, to the listener.
 */
package com.gi.elmundo.main.asyncs.savednews

import android.content.Context
import com.gi.elmundo.main.database.Database
import com.ue.projects.framework.uecmsparser.datatypes.CMSItem
import com.ue.projects.framework.uecoreeditorial.application.UECoreApplication
import com.ue.projects.framework.uecoreeditorial.asyntask.CoroutinesTask
import com.ue.projects.framework.uecoreeditorial.datatype.master.UEMaster

class SavedNewsClickTask(private val mListener: OnFavoritesClick,
                         private val mFavItemId : String) : CoroutinesTask<Context, Void, CMSItem>("TaskGetFavoriteTask") {

    override fun doInBackground(vararg params: Context): CMSItem? {
        val context = params[0]
        val db = Database(context)
        // Two notice JSON rule sets are fetched, one with the flag false and one with it true, and
        // both go to getFavItem together with the two atomos flags read for this context.
        val exceptionJsonRule = UECoreApplication.instance.getNoticeJsonRules(context, false)
        val checksJsonRule = UECoreApplication.instance.getNoticeJsonRules(context, true)
        // The database is opened just around the single lookup and closed before the item is
        // returned.
        db.open()
        val item = db.getFavItem(mFavItemId, exceptionJsonRule, checksJsonRule, UEMaster.isUseAtomos(context), UEMaster.isUseAtomosAds(context))
        db.close()
        return item
    }

    override fun onPostExecute(cmsItem: CMSItem?) {
        mListener.onClickPostExecute(cmsItem)
    }

    interface OnFavoritesClick {
        fun onClickPostExecute(item: CMSItem?)
    }

    companion object {
        private const val TAG = "TaskGetFavoriteTask"
    }
}

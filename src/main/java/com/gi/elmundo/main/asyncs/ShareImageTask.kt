/*
 * Saves the bitmap to the cache under CACHE_SHARE_IMAGE, using the Context passed to the task, and
 * gives the resulting Uri to the listener for sharing. preExecute is called before the save
 * starts.
 */
package com.gi.elmundo.main.asyncs

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import com.gi.elmundo.main.utils.Utils
import com.ue.projects.framework.uecoreeditorial.asyntask.CoroutinesTask

class ShareImageTask(mListener: OnShareImageTask, mBitmap: Bitmap) : CoroutinesTask<Context, Void, Uri>("TaskShareImage") {

    private val mListener: OnShareImageTask
    private val mBitmap: Bitmap

    override fun onPreExecute() {
        mListener.preExecute()
    }

    override fun doInBackground(vararg params: Context?): Uri {
        return Utils.saveImagenToCache(params[0], CACHE_SHARE_IMAGE, mBitmap)
    }

    override fun onPostExecute(result: Uri?) {
        // postExecute is skipped for a null Uri or a cancelled task, so the listener can get
        // preExecute without a matching postExecute.
        if (result != null && !isCancelled) {
            mListener.postExecute(result)
        }
    }

    interface OnShareImageTask {
        fun preExecute()
        fun postExecute(uri: Uri?)
    }

    companion object {
        private const val TAG = "TaskShareImage"
        private const val CACHE_SHARE_IMAGE = "elmundo_share_image"
    }

    /**
     * Stores the constructor arguments in the fields.
     */
    init {
        this.mListener = mListener
        this.mBitmap = mBitmap
    }
}

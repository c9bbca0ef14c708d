/*
 * Runs the listener's doInBackground in the background with the given strings and passes its
 * result to onFinish after the base post-execute step, so one listener supplies both the work and
 * the result handling.
 */
package com.gi.elmundo.main.asyncs

import com.ue.projects.framework.uecoreeditorial.asyntask.CoroutinesTask

class GeneralAsyncTask<CLASS>(private val mListener: OnTaskListener<CLASS>) : CoroutinesTask<String, Void, CLASS>("GeneralAsyncTask") {

    override fun doInBackground(vararg params: String?): CLASS {
        return mListener.doInBackground(*params)
    }

    override fun onPostExecute(result: CLASS) {
        super.onPostExecute(result)
        mListener.onFinish(result)
    }

    interface OnTaskListener<CLASS> {
        fun doInBackground(vararg data: String?): CLASS
        fun onFinish(result: CLASS)
    }
}

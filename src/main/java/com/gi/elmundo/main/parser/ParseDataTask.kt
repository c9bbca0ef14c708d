/*
 * Generic task that hands the first string parameter to the listener's parseJson and forwards the
 * parsed value to onFinish after super.onPostExecute runs. With a null listener, nothing is parsed
 * or reported.
 */
package com.gi.elmundo.main.parser

import com.ue.projects.framework.uecoreeditorial.asyntask.CoroutinesTask

class ParseDataTask<CLASE>(private val mListener: OnParseTaskListener<CLASE>?) :
    CoroutinesTask<String, Void, CLASE>(TAG) {

    companion object {
        private const val TAG = "ParseDataTask"
    }

    interface OnParseTaskListener<CLASE> {
        fun parseJson(data: String): CLASE
        fun onFinish(data: CLASE?)
    }

    override fun doInBackground(vararg params: String): CLASE? {
        return if (mListener != null)
            mListener.parseJson(params[0])

        else
            null
    }

    override fun onPostExecute(result: CLASE?) {
        super.onPostExecute(result)
        mListener?.onFinish(result)
    }
}

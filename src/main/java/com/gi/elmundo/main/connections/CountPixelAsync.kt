/*
 * Sends one GET request to a fixed impression-counting URL from a background coroutine task,
 * ignores the response, and always returns null.
 */
package com.gi.elmundo.main.connections

import com.ue.projects.framework.uecoreeditorial.asyntask.CoroutinesTask
import java.io.IOException
import java.io.UnsupportedEncodingException
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL

class CountPixelAsync : CoroutinesTask<Void, Void, Void>(TAG) {

    /**
     * Any IOException, including malformed-URL errors, is printed and swallowed, so callers never
     * see a failure.
     */
    override fun doInBackground(vararg params: Void): Void? {
        var urlConnection: HttpURLConnection? = null
        try {
            val url = "https://impes.tradedoubler.com/imp?type(inv)g(23239920)a(2404199)"
            urlConnection = URL(url).openConnection() as HttpURLConnection
            urlConnection!!.requestMethod = "GET"
            // Only the status code is requested; the body is never read.
            urlConnection!!.connect()
            // The value is discarded; reading it waits until the server answers.
            urlConnection!!.responseCode
        } catch (e: MalformedURLException) {
            e.printStackTrace()
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            // Runs after success or any caught exception; if opening failed before assignment, the
            // null check skips it.
            urlConnection?.disconnect()
        }

        return null
    }

    companion object {
        private const val TAG = "CountPixelTask"
    }
}

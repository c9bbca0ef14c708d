package com.dailymotion.player.android.sdk.tracker

import java.net.HttpURLConnection
import java.net.URL

/**
 * Sends the JSON body of an event to the tracking server with a POST request. Blocking: callers
 * run it on the IO dispatcher.
 */
internal class TrackerPayload {
    operator fun invoke(json: String, url: String): TrackerResult {
        if (url.isEmpty()) return TrackerResult("No tracking server set")
        val connection = URL(url).openConnection() as HttpURLConnection
        try {
            connection.requestMethod = "POST"
            connection.connectTimeout = TIMEOUT_MILLIS
            connection.readTimeout = TIMEOUT_MILLIS
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8")
            connection.outputStream.use { it.write(json.toByteArray(Charsets.UTF_8)) }
            val code = connection.responseCode
            return if (code in 200..299) TrackerResult(null) else TrackerResult("HTTP $code")
        } finally {
            connection.disconnect()
        }
    }

    private companion object {
        const val TIMEOUT_MILLIS = 10_000
    }
}

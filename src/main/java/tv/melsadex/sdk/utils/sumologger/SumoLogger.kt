/*
 * The payload is built on the caller's thread and posted from this instance's single worker
 * thread, so errors go out one at a time in the order they were sent. Making an instance also
 * publishes it as latestInstance.
 */
package tv.melsadex.sdk.utils.sumologger

import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import org.json.JSONObject
import tv.melsadex.sdk.utils.logger.MelsadexLog

/**
 * Sends the SDK's errors to its remote log collector at [endpoint], one JSON object per error,
 * from a background thread. The last logger made is [latestInstance].
 */
class SumoLogger(
    private val endpoint: String,
    private val sdkVersion: String? = null
) {
    /**
     * A single thread means a slow post delays every later error from this instance.
     */
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()

    init {
        // Each new logger replaces the previous one here, although older instances still work for
        // anyone holding them.
        latestInstance = this
    }

    /**
     * For example, sendError("load", "bad json") posts level, where, message and timestamp. It
     * adds sdkVersion only if one was given, and exception and stackTrace only if a throwable was
     * passed.
     */
    fun sendError(where: String, message: String, throwable: Throwable? = null) {
        val payload = JSONObject()
            .put("level", "error")
            .put("where", where)
            .put("message", message)
            .put("timestamp", System.currentTimeMillis())
        sdkVersion?.let { payload.put("sdkVersion", it) }
        throwable?.let {
            payload.put("exception", it.javaClass.name)
            payload.put("stackTrace", it.stackTraceToString())
        }
        executor.execute { post(payload.toString()) }
    }

    private fun post(body: String) {
        var connection: HttpURLConnection? = null
        try {
            connection = URL(endpoint).openConnection() as HttpURLConnection
            connection.requestMethod = "POST"
            connection.doOutput = true
            connection.connectTimeout = TIMEOUT_MS
            connection.readTimeout = TIMEOUT_MS
            connection.setRequestProperty("Content-Type", "application/json")
            connection.outputStream.use { it.write(body.toByteArray(Charsets.UTF_8)) }
            // Reading the response code makes the request complete, but the code itself is
            // ignored.
            connection.responseCode
        } catch (e: Exception) {
            // A failed post is only logged locally and is not sent again.
            MelsadexLog.w(TAG, "Could not send the error log: ${e.message}")
        } finally {
            connection?.disconnect()
        }
    }

    companion object {
        private const val TAG = "SumoLogger"
        private const val TIMEOUT_MS = 10_000

        @JvmStatic
        @Volatile
        var latestInstance: SumoLogger? = null
            private set
    }
}

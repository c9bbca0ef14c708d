/*
 * fromThrowable captures a throwable as this flat record. The hand-written Moshi adapter stores it
 * as a JSON object with four keys and reads it back, filling in defaults for anything missing.
 */
package tv.melsadex.sdk.utils.reporter.core.data.crash

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

/**
 * A crash of the SDK as it is written to the crash file and sent later: when it happened, the
 * exception's class and message and its stack trace.
 */
data class MelsadexCrashReport(
    val timestamp: Long,
    val exceptionName: String,
    val message: String?,
    val stackTrace: String
) {
    companion object {
        /**
         * exceptionName is the fully qualified class name. stackTrace is the printed trace,
         * including any causes. timestamp defaults to the time of the call.
         */
        @JvmStatic
        fun fromThrowable(throwable: Throwable, timestamp: Long = System.currentTimeMillis()): MelsadexCrashReport =
            MelsadexCrashReport(
                timestamp,
                throwable.javaClass.name,
                throwable.message,
                throwable.stackTraceToString()
            )

        /** Reads and writes a report as one JSON object. */
        @JvmField
        val jsonAdapter: JsonAdapter<MelsadexCrashReport> = object : JsonAdapter<MelsadexCrashReport>() {
            override fun toJson(writer: JsonWriter, value: MelsadexCrashReport?) {
                if (value == null) {
                    // A null report is written as JSON null so the adapter can round-trip it.
                    writer.nullValue()
                    return
                }
                writer.beginObject()
                writer.name("timestamp").value(value.timestamp)
                writer.name("exceptionName").value(value.exceptionName)
                // A null message is written as an explicit JSON null.
                writer.name("message").value(value.message)
                writer.name("stackTrace").value(value.stackTrace)
                writer.endObject()
            }

            override fun fromJson(reader: JsonReader): MelsadexCrashReport? {
                // JSON null reads back as a null report, matching toJson.
                if (reader.peek() == JsonReader.Token.NULL) return reader.nextNull()
                // Defaults for absent keys: an object holding only a timestamp still yields a
                // report with an empty name and trace and a null message.
                var timestamp = 0L
                var exceptionName = ""
                var message: String? = null
                var stackTrace = ""
                reader.beginObject()
                while (reader.hasNext()) {
                    // Unknown keys are skipped, so extra fields in a stored report do not break
                    // reading. message checks for null first because nextString throws on a JSON
                    // null.
                    when (reader.nextName()) {
                        "timestamp" -> timestamp = reader.nextLong()
                        "exceptionName" -> exceptionName = reader.nextString()
                        "message" -> message =
                            if (reader.peek() == JsonReader.Token.NULL) reader.nextNull() else reader.nextString()
                        "stackTrace" -> stackTrace = reader.nextString()
                        else -> reader.skipValue()
                    }
                }
                reader.endObject()
                return MelsadexCrashReport(timestamp, exceptionName, message, stackTrace)
            }
        }
    }
}

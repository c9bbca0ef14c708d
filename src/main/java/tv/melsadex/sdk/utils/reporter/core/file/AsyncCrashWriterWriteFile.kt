/*
 * Serializes a crash report to JSON through the report's adapter, encodes it as UTF-8 and writes
 * those bytes to the given file, creating missing parent directories first.
 */
package tv.melsadex.sdk.utils.reporter.core.file

import java.io.BufferedOutputStream
import java.io.File
import tv.melsadex.sdk.utils.reporter.core.data.crash.MelsadexCrashReport

internal suspend fun writeCrashReportFile(
    report: MelsadexCrashReport,
    file: File
) {
    val reportJson = MelsadexCrashReport.jsonAdapter.toJson(report)
    val reportBytes = reportJson.toByteArray(Charsets.UTF_8)
    // The mkdirs result is ignored; if the directories still don't exist, opening the stream below
    // throws.
    file.parentFile?.mkdirs()
    // outputStream() replaces any existing file content; use closes the stream even when write
    // throws.
    BufferedOutputStream(file.outputStream(), 8192).use { stream ->
        stream.write(reportBytes)
        stream.flush()
    }
}

/*
 * Runs the crash report file write inside withTimeout limited to WRITE_TIMEOUT_MS, so hitting the
 * limit reaches the caller as TimeoutCancellationException, not a null result.
 */
package tv.melsadex.sdk.utils.reporter.core.file

import java.io.File
import tv.melsadex.sdk.utils.reporter.core.data.crash.MelsadexCrashReport
import kotlinx.coroutines.withTimeout

private const val WRITE_TIMEOUT_MS = 3_000L // 3 seconds

internal suspend fun writeCrashReportWithTimeout(
    report: MelsadexCrashReport,
    file: File
) {
    withTimeout(WRITE_TIMEOUT_MS) {
        writeCrashReportFile(report, file)
    }
}

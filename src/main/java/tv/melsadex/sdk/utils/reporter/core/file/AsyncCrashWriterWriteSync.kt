package tv.melsadex.sdk.utils.reporter.core.file

import java.io.File
import tv.melsadex.sdk.utils.reporter.core.data.crash.MelsadexCrashReport
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Writes the crash report on the IO scheduler, bounded by a timeout.
internal suspend fun writeCrashReportOnDispatcher(
    report: MelsadexCrashReport,
    file: File
) = withContext(Dispatchers.IO) {
    // The timeout starts after switching to the IO dispatcher, so it covers only the write.
    writeCrashReportWithTimeout(report, file)
}

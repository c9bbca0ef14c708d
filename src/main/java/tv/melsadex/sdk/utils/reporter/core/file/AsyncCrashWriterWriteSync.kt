package tv.melsadex.sdk.utils.reporter.core.file

import java.io.File
import tv.melsadex.sdk.utils.reporter.core.data.crash.MelsadexCrashReport
import unnamed.IoScheduler
import unnamed.runInContext

// Writes the crash report on the IO scheduler, bounded by a timeout.
internal suspend fun writeCrashReportOnDispatcher(
    report: MelsadexCrashReport,
    file: File
) = runInContext(IoScheduler) {
    // The timeout starts after switching to IoScheduler, so it covers only the write.
    writeCrashReportWithTimeout(report, file)
}

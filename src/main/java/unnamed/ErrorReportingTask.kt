/*
 * Sends a batch of reports in one reportError call, turning each report into an ErrorReportBody
 * whose arguments are fields b through l in order.
 */
package unnamed

import com.welredor.android.internal.errorreporting.api.ErrorsApi
import com.welredor.android.internal.errorreporting.api.model.ErrorReportBody

class ErrorReportingTask(
    val apiHolder: MultiTypeWrapper,
    val reports: List<it4>,
) {
    /**
     * apiHolder.context must be an ErrorsApi or the cast throws; field i is split on newlines into
     * a list of lines, and a null i stays null.
     */
    suspend operator fun invoke() =
        (apiHolder.context as ErrorsApi).reportError(reports.map { report ->
            ErrorReportBody(
                report.b,
                report.c,
                report.d,
                report.e,
                report.f,
                report.g,
                report.h,
                report.i?.split("\n"),
                report.j,
                report.k,
                report.l
            )
        })
}

/*
 * Receives the HTTP outcome of an exception report, logs it under tag xqe, and counts down the
 * CountDownLatch held in the shared ReportContext once that report is finished.
 */
package unnamed;

import com.cyratra.androidinternal.api.HttpError;
import com.cyratra.androidinternal.api.HttpManager;
import com.cyratra.androidinternal.api.HttpResponse;

import java.util.concurrent.CountDownLatch;

public final class ExceptionReportListener implements HttpManager.NetworkResponse {
	public final ReportContext reporter;

	@Override
	public final void onResponse(HttpResponse response) {
		Logger3.debug("xqe", "sendExceptionToKusto | Exception reported, response: " + response);
		reporter.latch.countDown();
	}

	@Override
	public final void onError(HttpError error) {
		final CountDownLatch countDownLatch = reporter.latch;
		// on HTTP 414 the report is sent again as a Kusto event
		if (error.mCode == 414) {
			KustoMessage kustoMessage = new KustoMessage(reporter.details);
			reporter.sender.handler.sendEventToKusto(kustoMessage, new MeasureReportListener(countDownLatch));
			// Returning here skips the countDown below; the latch is passed to
			// MeasureReportListener along with the resent event instead.
			return;
		}
		Logger3.error("xqe", "sendExceptionToKusto | Exception not reported, error: " + error);
		countDownLatch.countDown();
	}

	public ExceptionReportListener(ReportContext reporter) {
		this.reporter = reporter;
	}
}

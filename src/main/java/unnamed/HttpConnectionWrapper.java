/*
 * Delegates calls to an HttpURLConnection and feeds the results into NetworkMetrics. Each
 * response-side call first runs recordRequestMethod, which starts the TraceTimer once and records
 * the start time and method; the call then copies the response code, content type and, where
 * known, content length into the metrics. Body streams are returned wrapped together with the same
 * metrics and timer. An IOException from the guarded connection calls is passed to
 * HttpHelper.forwardEvent before it is rethrown. connectTime and responseTime use -1 to mean "not
 * yet recorded", so the first call sets each value and later calls keep it.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;

/** Wraps an HttpURLConnection and records request metrics for each call. */
public final class HttpConnectionWrapper {
    public static final Logger2 logger = Logger2.getInstance();
    public final HttpURLConnection connection;
    public final NetworkMetrics metrics;
    public final TraceTimer clock;
    /**
     * Set once, by either connect or recordRequestMethod, from the timer's start time.
     */
    public long connectTime = -1L;
    /**
     * Set only by the first call to getResponseCode or getResponseMessage.
     */
    public long responseTime = -1L;

    public HttpConnectionWrapper(HttpURLConnection httpURLConnection, TraceTimer traceTimer, NetworkMetrics networkMetrics) {
        this.connection = httpURLConnection;
        this.metrics = networkMetrics;
        this.clock = traceTimer;
        // The URL is recorded at construction, before any connection work is done.
        networkMetrics.setUrl(httpURLConnection.getURL().toString());
    }

    public final void connect() throws IOException {
        // This is the same one-time timer start that recordRequestMethod performs, so a connect
        // made before any other call still timestamps the request, although no method is recorded
        // here.
        if (this.connectTime == -1L) {
            this.clock.start();
            this.connectTime = this.clock.startTime;
            this.metrics.setRequestStartTime(this.connectTime);
        }
        try {
            this.connection.connect();
        } catch (IOException e) {
            HttpHelper.forwardEvent(this.clock, this.metrics, this.metrics);
            throw e;
        }
    }

    public final Object getContent() throws IOException {
        TraceTimer traceTimer = this.clock;
        recordRequestMethod();
        // The response code is recorded before the try block, so it is captured even when reading
        // the content fails afterwards.
        int responseCode = this.connection.getResponseCode();
        this.metrics.setResponseCode(responseCode);
        try {
            Object content = this.connection.getContent();
            // A stream body is not yet fully read, so the metrics are not finished here and the
            // stream is handed to an InputStreamWrapper instead. Any other content object is
            // complete, so its length and response time are recorded and finish is called at once.
            if (content instanceof InputStream) {
                this.metrics.setContentType(this.connection.getContentType());
                return new InputStreamWrapper((InputStream) content, this.metrics, traceTimer);
            }
            this.metrics.setContentType(this.connection.getContentType());
            this.metrics.setContentLength(this.connection.getContentLength());
            this.metrics.setResponseTime(traceTimer.elapsedTime());
            this.metrics.finish();
            return content;
        } catch (IOException e) {
            HttpHelper.forwardEvent(traceTimer, this.metrics, this.metrics);
            throw e;
        }
    }

    /**
     * Works the same way as getContent(), but asks the connection for content of one of the given
     * classes.
     */
    public final Object getContent(Class[] clsArr) throws IOException {
        TraceTimer traceTimer = this.clock;
        recordRequestMethod();
        int responseCode = this.connection.getResponseCode();
        this.metrics.setResponseCode(responseCode);
        try {
            Object content = this.connection.getContent(clsArr);
            if (content instanceof InputStream) {
                this.metrics.setContentType(this.connection.getContentType());
                return new InputStreamWrapper((InputStream) content, this.metrics, traceTimer);
            }
            this.metrics.setContentType(this.connection.getContentType());
            this.metrics.setContentLength(this.connection.getContentLength());
            this.metrics.setResponseTime(traceTimer.elapsedTime());
            this.metrics.finish();
            return content;
        } catch (IOException e) {
            HttpHelper.forwardEvent(traceTimer, this.metrics, this.metrics);
            throw e;
        }
    }

    public final InputStream getErrorStream() {
        HttpURLConnection httpURLConnection = this.connection;
        NetworkMetrics networkMetrics = this.metrics;
        recordRequestMethod();
        try {
            // A failure to read the response code is only logged, so the error stream is still
            // fetched and returned.
            networkMetrics.setResponseCode(httpURLConnection.getResponseCode());
        } catch (IOException e) {
            logger.log("IOException thrown trying to obtain the response code");
        }
        InputStream errorStream = httpURLConnection.getErrorStream();
        // Null is passed straight through when the connection has no error body.
        return errorStream != null ? new InputStreamWrapper(errorStream, networkMetrics, this.clock) : errorStream;
    }

    public final InputStream getInputStream() throws IOException {
        TraceTimer traceTimer = this.clock;
        recordRequestMethod();
        int responseCode = this.connection.getResponseCode();
        this.metrics.setResponseCode(responseCode);
        // The content type is recorded before the input stream is opened, so it is kept even if
        // opening the stream throws.
        this.metrics.setContentType(this.connection.getContentType());
        try {
            InputStream inputStream = this.connection.getInputStream();
            return inputStream != null ? new InputStreamWrapper(inputStream, this.metrics, traceTimer) : inputStream;
        } catch (IOException e) {
            HttpHelper.forwardEvent(traceTimer, this.metrics, this.metrics);
            throw e;
        }
    }

    public final OutputStream getOutputStream() throws IOException {
        TraceTimer traceTimer = this.clock;
        NetworkMetrics networkMetrics = this.metrics;
        try {
            OutputStream outputStream = this.connection.getOutputStream();
            return outputStream != null ? new OutputStreamWrapper(outputStream, networkMetrics, traceTimer) : outputStream;
        } catch (IOException e) {
            HttpHelper.forwardEvent(traceTimer, networkMetrics, networkMetrics);
            throw e;
        }
    }

    public final int getResponseCode() throws IOException {
        recordRequestMethod();
        // Only the first of getResponseCode or getResponseMessage stores the timer's elapsed
        // reading as the time to response initiated; later calls leave that value unchanged.
        if (this.responseTime == -1L) {
            this.responseTime = this.clock.elapsedTime();
            RequestMetricBuilder builder = this.metrics.metricBuilder;
            // copyOnWrite makes the builder's instance a private, mutable copy before the setter
            // writes into it directly.
            builder.copyOnWrite();
            ((RequestMetric) builder.instance).setTimeToResponseInitiated(this.responseTime);
        }
        try {
            int responseCode = this.connection.getResponseCode();
            this.metrics.setResponseCode(responseCode);
            return responseCode;
        } catch (IOException e) {
            HttpHelper.forwardEvent(this.clock, this.metrics, this.metrics);
            throw e;
        }
    }

    public final String getResponseMessage() throws IOException {
        HttpURLConnection httpURLConnection = this.connection;
        recordRequestMethod();
        if (this.responseTime == -1L) {
            this.responseTime = this.clock.elapsedTime();
            RequestMetricBuilder builder = this.metrics.metricBuilder;
            builder.copyOnWrite();
            ((RequestMetric) builder.instance).setTimeToResponseInitiated(this.responseTime);
        }
        try {
            String responseMessage = httpURLConnection.getResponseMessage();
            this.metrics.setResponseCode(httpURLConnection.getResponseCode());
            return responseMessage;
        } catch (IOException e) {
            HttpHelper.forwardEvent(this.clock, this.metrics, this.metrics);
            throw e;
        }
    }

    // Starts the timer on first use and records the HTTP method (falls back to POST/GET).
    public final void recordRequestMethod() {
        if (this.connectTime == -1L) {
            TraceTimer traceTimer = this.clock;
            traceTimer.start();
            this.connectTime = traceTimer.startTime;
            this.metrics.setRequestStartTime(this.connectTime);
        }
        HttpURLConnection httpURLConnection = this.connection;
        // A null method is inferred: a connection with output enabled is recorded as POST, and any
        // other connection as GET.
        String requestMethod = httpURLConnection.getRequestMethod();
        if (requestMethod != null) {
            this.metrics.setRequestMethod(requestMethod);
        } else if (httpURLConnection.getDoOutput()) {
            this.metrics.setRequestMethod("POST");
        } else {
            this.metrics.setRequestMethod("GET");
        }
    }

    public boolean equals(Object obj) {
        // equals, hashCode and toString all delegate to the wrapped connection.
        return this.connection.equals(obj);
    }

    public int hashCode() {
        return this.connection.hashCode();
    }

    public String toString() {
        return this.connection.toString();
    }
}

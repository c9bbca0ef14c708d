// Stand-in for Firebase Performance Monitoring's NetworkRequestMetricBuilder (com.google.firebase.perf.metrics, firebase-perf,
// not served) under the name the unnamed R8 copies use (HttpConnectionWrapper = its InstrHttpURLConnection, MiscUtil.forwardEvent).
// Members are the ones the tree calls; the values are only kept: nothing is sent anywhere.
package unnamed;

public class NetworkMetrics {
    public String url;
    public String requestMethod;
    public long requestStartTime;
    public int responseCode = -1;
    public String contentType;
    public long contentLength = -1L;
    public long responseTime;
    public long completedTime;
    public boolean clientError;
    public boolean finished;

    public void setUrl(String url) {
        this.url = url;
    }

    public void setRequestMethod(String requestMethod) {
        this.requestMethod = requestMethod;
    }

    public void setRequestStartTime(long requestStartTime) {
        this.requestStartTime = requestStartTime;
    }

    public void setResponseCode(int responseCode) {
        this.responseCode = responseCode;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public void setContentLength(long contentLength) {
        this.contentLength = contentLength;
    }

    public void setResponseTime(long responseTime) {
        this.responseTime = responseTime;
    }

    /** The time (micros) at which the response completed, as forwardEvent records it on a failure. */
    public void push(long completedTime) {
        this.completedTime = completedTime;
    }

    public void finish() {
        this.finished = true;
    }
}

/*
 * Runnable that records a message with its timestamp in the request's report sink, and then
 * appends the request's string form to that sink, in that order.
 */
package unnamed;


import com.cyratra.androidinternal.api.HttpRequest;
public final class ReportTask implements Runnable {
   public final HttpRequest request;
   public final String message;
   public final long timestamp;

   public ReportTask(HttpRequest request, String message, long timestamp) {
      this.request = request;
      this.message = message;
      this.timestamp = timestamp;
   }

   @Override
   public final void run() {
      HttpRequest request = this.request;
      ReportSink reportStore = request.sink;
      String message = this.message;
      reportStore.record(this.timestamp, message);
      reportStore.append(request.toString());
   }
}

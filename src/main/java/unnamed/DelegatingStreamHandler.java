/*
 * Hands each request, with its time window, context and slots, unchanged to the StreamHandler it
 * creates for itself.
 */
package unnamed;

import com.google.android.datatransport.runtime.firebase.transport.TimeWindow;

public final class DelegatingStreamHandler extends MapHelper {
   public final StreamHandler handler = new StreamHandler();

   public final void handleRequest(Request3 request, TimeWindow meta, RequestContext context, Slots slots) {
      this.handler.handle(request, meta, context, slots);
   }
}

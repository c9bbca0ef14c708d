/*
 * Abstract receiver for error reports, flush requests, status codes, messages and node events with
 * extras.
 */
package unnamed;

public abstract class EventSink2 {
   public abstract void reportError(String message, Throwable error);

   public abstract void flush();

   public abstract void onStatus(int status);

   public abstract void onMessage(Object message);

   public abstract void onEvent(AbstractNode node, EventExtras extras);
}

package unnamed;

/**
 * What every channel handler is told, inbound or outbound: that it was added to or removed from a
 * channel's pipeline, and any exception raised while handling an event. Each call takes the
 * handler's context.
 */
public interface ChannelEventHandler {
   void handlerAdded(Sink2 context);

   void handlerRemoved(Sink2 context);

   void exceptionCaught(Sink2 context, Throwable cause);
}

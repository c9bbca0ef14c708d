/*
 * Wraps a listener for a call context: a status goes first to the delegate and then queues a
 * follow-up task on the owner's executor, events are handed to that executor, and each converted
 * status also starts tracer work.
 */
package unnamed;

import io.grpc.Status;

public final class ForwardingClientListener extends SpanishTextUtils {
   public final CallContext owner;
   public final SpanishTextUtils delegate;

   public ForwardingClientListener(final CallContext owner, final SpanishTextUtils delegate) {
      this.owner = owner;
      this.delegate = delegate;
   }

   @Override
   public final void handleStatus(final Status status) {
      this.delegate.handleStatus(status);
      this.owner.executor.execute(new DispatchTask3(11, this));
   }

   @Override
   public final void handleEvent(final ClientEvent event) {
      this.owner.executor.execute(new DispatchRunnable2(12, this, event));
   }

   @Override
   public final Status toStatus(final ClientEvent event) {
      Status status = this.delegate.toStatus(event);
      StatusTracer tracer = this.owner.tracer;
      // An OK status runs a tracer task on its serial executor, which must be called from its own
      // context; any other status traces a task on the owner.
      if (status.isOk()) {
         OrderedExecutor serialExecutor = tracer.serialExecutor;
         serialExecutor.checkCalledFromContext();
         serialExecutor.execute(new TracerTask(1, tracer));
      } else {
         tracer.trace(new RunnableTask(9, this.owner));
      }

      return status;
   }
}

/*
 * Passes call events on to a wrapped listener and changes only the close event. A
 * DEADLINE_EXCEEDED status gets a new description that names the fault-injected delay, read from
 * the call's listener, and keeps the original cause.
 */
package unnamed;

import io.grpc.Status;

import java.util.Locale;

public final class FaultInjectingListener extends ForwardingListener {
  public final LifecycleBinder call;

  public FaultInjectingListener(LifecycleBinder faultInjectingCall, AbstractNode listener) {
    super(listener);
    this.call = faultInjectingCall;
  }

  @Override
  public final void onClose(Status status, Disposable trailers) {
    Status simulatedStatus = status;
    if (simulatedStatus.getCode().equals(Status.Code.DEADLINE_EXCEEDED)) {
      Locale locale = Locale.US;
      String description = "Deadline exceeded after up to " + call.listener.delayNanos + " ns of fault-injected delay";
      if (status.getDescription() != null) {
        // For example, an original description "timeout" gives "...of fault-injected delay:
        // timeout".
        description = LogUtils.concat3Builder(description, ": ", status.getDescription());
      }
      simulatedStatus = Status.DEADLINE_EXCEEDED.withDescription(description).withCause(status.getCause());
      // Original trailers are dropped whenever the status is rewritten.
      trailers = new Disposable();
    }
    delegate.onClose(simulatedStatus, trailers);
  }

}

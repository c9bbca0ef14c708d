/*
 * Relays observer calls to an event sink. Values pass through while the stream is open, an error
 * is reported to the sink as a client cancellation, and completion flushes the sink. Two flags
 * record termination so that onNext can check the stream's state.
 */
package unnamed;

public final class StreamObserverAdapter implements ResultObserver {
  public final EventSink2 delegate;
  /**
   * Set after the sink has been told; onNext checks both flags before forwarding a value.
   */
  public boolean errored = false;
  public boolean completed = false;
  public StreamObserverAdapter(EventSink2 delegate) {
    this.delegate = delegate;
  }
  @Override
  public final void onNext(Object value) {
    Decryptor.checkArgument(
            "Stream was terminated by error, no further calls are allowed", !this.errored);
    Decryptor.checkArgument(
            "Stream is already completed, no further calls are allowed", !this.completed);
    this.delegate.onMessage(value);
  }
  @Override
  public final void onError(Throwable cause) {
    this.delegate.reportError("Cancelled by client with StreamObserver.onError()", cause);
    this.errored = true;
  }
  @Override
  public final void onComplete() {
    this.delegate.flush();
    this.completed = true;
  }
}

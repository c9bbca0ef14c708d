/*
 * Groups six collaborators, from an RxJava behavior subject to a session store, into one immutable
 * value so they travel together. It adds no behavior of its own.
 */
package unnamed;

public final class PipelineComponents {
  public final io.reactivex.subjects.BehaviorSubject subject;
  public final ConfigSource2 source;
  public final AaidSource transport;
  public final EventSink sink;
  public final SessionStore store;
  public final ResultSupplier clock;

  public PipelineComponents(
      io.reactivex.subjects.BehaviorSubject subject,
      ConfigSource2 source,
      AaidSource transport,
      EventSink sink,
      SessionStore store,
      ResultSupplier clock) {
    this.subject = subject;
    this.source = source;
    this.transport = transport;
    this.sink = sink;
    this.store = store;
    this.clock = clock;
  }
}

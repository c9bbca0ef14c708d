/*
 * An Event3 that carries the EventSource it was created with.
 */
package unnamed;

public final class SourceHolder implements Event3 {
  public final EventSource source;

  public SourceHolder(EventSource source) {
    this.source = source;
  }
}

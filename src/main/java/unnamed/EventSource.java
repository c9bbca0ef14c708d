package unnamed;

/**
 * Where an event comes from; SourceHolder wraps one as an Event3.
 */
public interface EventSource {
}

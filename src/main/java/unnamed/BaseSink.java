package unnamed;

/**
 * Adds no members to DataSink.
 */
public interface BaseSink extends DataSink {
}

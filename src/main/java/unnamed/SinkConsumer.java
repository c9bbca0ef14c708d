/*
 * Callback contract with one method that receives a CompositeAdapter.
 */
package unnamed;

public interface SinkConsumer {
    void accept(final CompositeAdapter aiSink);
}

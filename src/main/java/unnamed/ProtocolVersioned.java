/*
 * Adds protocol, flags and priority accessors to an ItemsSource.
 */
package unnamed;

public interface ProtocolVersioned extends ItemsSource {
  int protocol();
  int getFlags();
  int getPriority();
}

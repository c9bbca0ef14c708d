/*
 * Contract for a connection identified by a UUID, exposing its state, its error, permission checks
 * and listener registration.
 */
package unnamed;

import java.util.UUID;

public interface ConnectionHandle {
     UUID getId();

     boolean isActive();

     DrmSchemeInfo getConnection();

     void addListener(DrmEventDispatcher listener);

     void removeListener(DrmEventDispatcher listener);

     boolean hasPermission(String permission);

    ConnectionError getError();

     int getState();
}

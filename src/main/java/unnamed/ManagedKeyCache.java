/*
 * Keeps releasable handles in a concurrent map, on top of a ComponentBuilder set up with 22 and
 * the given key manager; releaseAll releases and removes every handle.
 */
package unnamed;

import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;

import javax.net.ssl.X509KeyManager;

public final class ManagedKeyCache extends ComponentBuilder {
  public final ConcurrentHashMap releasableEntries = new ConcurrentHashMap();

  public ManagedKeyCache(X509KeyManager keyManager) {
    super(22, keyManager, null, false);
  }

  @Override
  public final void releaseAll() {
    ConcurrentHashMap entries;
    // Repeats until the map is seen empty, so handles added by other threads during a pass are
    // released too; each is released before removal.
    do {
      entries = this.releasableEntries;

      for (Iterator iterator = entries.values().iterator(); iterator.hasNext();) {
        CertificateChainReference handle = (CertificateChainReference) iterator.next();
        handle.release();
        iterator.remove();
      }
    } while (!entries.isEmpty());
  }
}

/*
 * Enumerates the ids of valid sessions as a snapshot taken at construction, so sessions added or
 * removed later are not seen.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;

public final class SessionIdEnumeration implements Enumeration {


    public SessionIdEnumeration(SessionRequest request) {
        SessionStore store = request.sessionStore;
        SessionEntry[] entries;
        // Values are copied to an array while holding the store's lock; the validity checks then
        // run without it.
        synchronized (store) {
            entries = (SessionEntry[]) store.sessions.values().toArray(SessionStore.EMPTY_ENTRIES);
        }
        ArrayList ids = new ArrayList(entries.length);

        for (SessionEntry entry : entries) {
            if (entry.isValid()) {
                ids.add(entry.sessionId());
            }
        }

        this.sessionIds = ids.iterator();
    }

    public final Iterator sessionIds;

    @Override
    public final boolean hasMoreElements() {
        return this.sessionIds.hasNext();
    }

    @Override
    public final Object nextElement() {
        // Returns a clone of the byte array, so changing it cannot alter the stored id.
        return (byte[]) ((byte[]) (((SessionData) this.sessionIds.next()).bytes.clone()));
    }
}

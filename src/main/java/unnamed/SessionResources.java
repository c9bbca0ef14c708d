/*
 * Closing closes only the session returned by sessionProvider at that moment; the other providers,
 * the storage and the registry are untouched.
 */
package unnamed;

import java.io.Closeable;

public final class SessionResources implements Closeable {
    public Provider3 contextProvider;
    public SessionStore storage;
    public Provider3 loggerProvider;
    public Provider3 dispatcherProvider;
    public Provider3 sessionProvider;
    public SessionRegistry registry;

    @Override
    public final void close() {
        SessionHandle session = (SessionHandle) this.sessionProvider.get();
        session.close();
    }
}

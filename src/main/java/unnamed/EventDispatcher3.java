/*
 * Holds an OkHttp connection plus an enabled flag, a pending pair and a listener list; the
 * constructor stores the connection and sets enabled to true.
 */
package unnamed;

import android.util.Pair;

import java.util.ArrayDeque;
import java.util.concurrent.CopyOnWriteArrayList;
import okhttp3.Connection;

public final class EventDispatcher3 {
    public final Connection connection;
    public boolean enabled;
    public Pair pending;
    public CopyOnWriteArrayList listeners;

    public EventDispatcher3(ServiceContext serviceContext, Connection connection) {
        this.connection = connection;
        new ArrayDeque<>();
        new ArrayDeque<>();
        this.enabled = true;
        DispatcherDefaults defaults = DispatcherDefaults.INSTANCE;
    }
}

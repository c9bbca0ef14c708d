/*
 * Handles two supervisor messages while holding the lock on its connection map. Code 0 carries a
 * key and drops that connection once it has no clients, unbinding first if it is still bound. Code
 * 1 carries a timeout token. If the same record is still in state 3, it logs the timeout, releases
 * the connection and resets the record to state 2 with a new generation. After leaving the lock it
 * tells a copy of the clients that the service disconnected. Any other code returns false and
 * leaves the message unhandled.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

public final class ServiceConnectionTimeoutHandler implements Handler.Callback {
  public final ServiceBindingSupervisor supervisor;

  public ServiceConnectionTimeoutHandler(ServiceBindingSupervisor supervisor) {
    this.supervisor = supervisor;
  }

  @Override
  public final boolean handleMessage(Message message) {
    int what = message.what;
    if (what != 0) {
      if (what != 1) {
        return false;
      }
      ServiceBindingSupervisor owner = supervisor;
      ServiceConnectionRecord timedOut = null;
      ComponentName componentName = null;
      ArrayList clients = null;
      int generation = -1;
      synchronized (owner.connections) {
        TimeoutToken token = (TimeoutToken) message.obj;
        ConnectionKey key = token.key;
        ServiceConnectionRecord record = (ServiceConnectionRecord) owner.connections.get(key);
        // Requiring the map entry to be the token's record means a timeout is ignored once the
        // record has been replaced or its state has moved on.
        if (record != null && record == token.record && record.state == 3) {
          int length = key.toString().length();
          StringBuilder sb = new StringBuilder(length + 47);
          sb.append("Timeout waiting for ServiceConnection callback ");
          sb.append(key);
          Log.e("GmsClientSupervisor", sb.toString(), new Exception());
          ComponentName recordName = record.componentName;
          // A missing component name is replaced with a placeholder, so the disconnect dispatch
          // always gets a non-null name.
          recordName = recordName == null ? new ComponentName("com.google.android.gms", "unknown") : recordName;
          owner.releaseConnection(record);
          record.binder = null;
          record.componentName = recordName;
          record.state = 2;
          // The generation is raised by one and passed to the dispatch along with the clients.
          generation = record.generation + 1;
          record.generation = generation;
          // The clients are copied into immutable pairs while the lock is held, so the dispatch
          // below works on a fixed snapshot.
          ArrayList entries = new ArrayList(record.clients.size());
          for (Map.Entry entry : (Set<Map.Entry>) record.clients.entrySet()) {
            entries.add(new AbstractMap.SimpleImmutableEntry((ServiceConnection) entry.getKey(), (ServiceConnection) entry.getValue()));
          }
          componentName = recordName;
          clients = entries;
          timedOut = record;
        }
      }
      // Dispatch runs after the synchronized block, so client callbacks never execute while the
      // connections lock is held.
      if (timedOut != null) {
        timedOut.dispatchDisconnected(clients, generation, componentName);
      }
      return true;
    }
    ServiceBindingSupervisor owner = supervisor;
    synchronized (owner.connections) {
      ConnectionKey key = (ConnectionKey) message.obj;
      ServiceConnectionRecord record = (ServiceConnectionRecord) owner.connections.get(key);
      // A record that gained clients again before this message arrived is kept.
      if (record != null && record.clients.isEmpty()) {
        if (record.bound) {
          record.unbindService();
        }
        owner.connections.remove(key);
      }
    }
    return true;
  }

}

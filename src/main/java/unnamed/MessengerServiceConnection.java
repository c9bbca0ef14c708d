/*
 * Links an Android service binding to a RequestDispatcher. On connect, the binder is wrapped in a
 * Messenger and stored as the dispatcher's target, the pending message queue is drained into it,
 * and the dispatcher is marked active. On disconnect, both are cleared.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.Log;

import java.util.LinkedList;

public final class MessengerServiceConnection implements ServiceConnection {
    public final RequestDispatcher dispatcher;

    public MessengerServiceConnection(RequestDispatcher requestDispatcher) {
        this.dispatcher = requestDispatcher;
    }

    @Override // android.content.ServiceConnection
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        Messenger messenger = new Messenger(iBinder);
        RequestDispatcher requestDispatcher = this.dispatcher;
        // target is set before the drain so the queued messages go to the new Messenger.
        requestDispatcher.target = messenger;
        Logger3.debug("w6b", "onServiceConnected");
        // Each message is removed from the queue before it is sent. A send that throws
        // RemoteException is logged, that message is gone, and the loop moves on to the next one.
        while (((LinkedList) requestDispatcher.pending).size() > 0) {
            try {
                Messenger target = (Messenger) requestDispatcher.target;
                Object pending = ((LinkedList) requestDispatcher.pending).poll();
                target.send((Message) pending);
            } catch (RemoteException e) {
                Log.e("w6b", "sendPendingMessages", e);
            }
        }
        // active becomes true only after the queue is empty.
        requestDispatcher.active = true;
    }

    @Override // android.content.ServiceConnection
    public final void onServiceDisconnected(ComponentName componentName) {
        Logger3.debug("w6b", "onServiceDisconnected");
        RequestDispatcher requestDispatcher = this.dispatcher;
        // On disconnect, target and active are both cleared.
        requestDispatcher.target = null;
        requestDispatcher.active = false;
    }
}

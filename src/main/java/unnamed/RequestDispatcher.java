/*
 * Sends Messenger requests tagged with the application name, delivering them at once when active
 * and queuing them otherwise.
 */
package unnamed;

import android.os.Bundle;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.Log;

import java.util.LinkedList;

public final class RequestDispatcher {
    public static RequestDispatcher instance;

    public boolean active;

    public Object target;

    public Object pending;

    public Object source;

    public Object extra;

    public void sendMessage(int i, Bundle bundle, Messenger messenger) {
        // Mutates the caller's bundle; source must hold a String, or this cast fails.
        bundle.putString("APPLICATION_NAME_BUNDLE_KEY", (String) this.source);
        Message obtain = Message.obtain(null, i, 0, 0);
        obtain.replyTo = messenger;
        obtain.setData(bundle);
        if (this.active) {
            try {
                ((Messenger) this.target).send(obtain);
                return;
            } catch (RemoteException e) {
                // A failed send is only logged; the message is not queued for retry.
                Log.e("", "sendMessage", e);
                return;
            }
        }
        ((LinkedList) this.pending).add(obtain);
    }
}

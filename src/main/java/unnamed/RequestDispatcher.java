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

    public int runPass(TrackRequest trackRequest, ViewHost viewHost, boolean z) {
        ChangeDispatcher dispatcher = (ChangeDispatcher) this.pending;
        PlayerState playerState = (PlayerState) this.extra;
        if (this.active) {
            return 0;
        }
        int i;
        try {
            this.active = true;
            ProducedEvent event = ((EventProducer) this.source).produce(trackRequest, viewHost);
            EventTarget eventTarget = (EventTarget) event.changes;
            int h = eventTarget.size();
            boolean allIdle = true;
            for (int i2 = 0; i2 < h; i2++) {
                Config3 config3 = (Config3) eventTarget.valueAt(i2);
                if (config3.pressed || config3.changed) {
                    allIdle = false;
                    break;
                }
            }
            h = eventTarget.size();
            for (int i2 = 0; i2 < h; i2++) {
                Config3 config32 = (Config3) eventTarget.valueAt(i2);
                if (allIdle || ChangeChecks.isStart(config32)) {
                    ((LayoutNodeParams) this.target).collect(config32.position, playerState, config32.type, true);
                    if (!playerState.entries.isEmpty()) {
                        dispatcher.add(config32.id, playerState, ChangeChecks.isStart(config32));
                        playerState.clear();
                    }
                }
            }
            boolean dispatched = dispatcher.dispatch(event, z);
            boolean moved = false;
            h = eventTarget.size();
            for (int i2 = 0; i2 < h; i2++) {
                Config3 config33 = (Config3) eventTarget.valueAt(i2);
                if (!OffsetUtils.isEqual(ChangeChecks.delta(config33, true), 0L) && config33.isConsumed()) {
                    moved = true;
                    break;
                }
            }
            boolean consumed = false;
            h = eventTarget.size();
            for (int i2 = 0; i2 < h; i2++) {
                if (((Config3) eventTarget.valueAt(i2)).isConsumed()) {
                    consumed = true;
                    break;
                }
            }
            i = (dispatched ? 1 : 0) | (moved ? 1 : 0) << 1 | (consumed ? 1 : 0) << 2;
        } catch (Throwable th) {
            this.active = false;
            throw th;
        }
        this.active = false;
        return i;
    }

    public void sendMessage(int i, Bundle bundle, Messenger messenger) {
        bundle.putString("APPLICATION_NAME_BUNDLE_KEY", (String) this.source);
        Message obtain = Message.obtain(null, i, 0, 0);
        obtain.replyTo = messenger;
        obtain.setData(bundle);
        if (this.active) {
            try {
                ((Messenger) this.target).send(obtain);
                return;
            } catch (RemoteException e) {
                Log.e("", "sendMessage", e);
                return;
            }
        }
        ((LinkedList) this.pending).add(obtain);
    }
}

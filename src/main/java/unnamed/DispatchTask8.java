/*
 * Runnable that carries a kind, an int value and two objects set at construction. For kind 1, run
 * walks a set of listener entries and, for each one not released, records the value as a flag,
 * marks it for flush and invokes the event on its listener.
 */
package unnamed;

import com.google.android.exoplayer2.source.MediaPeriodId;

import android.content.res.AssetFileDescriptor;
import android.util.Pair;

import java.io.IOException;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArraySet;

public final class DispatchTask8 implements Runnable {
    public final int kind;
    public final Object payload;
    public final Object target;
    public final int value;

    /**
     * kind selects the action: 1 notifies listeners, and any other
     * value forwards a media period event.
     */
    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        int i2 = this.value;
        Object obj = this.payload;
        switch (i) {
            case 1:
                // Iterating a CopyOnWriteArraySet walks a snapshot, so entries added or removed
                // while listeners run do not disturb this loop.
                Iterator it = ((CopyOnWriteArraySet) this.target).iterator();
                while (it.hasNext()) {
                    ListenerEntry listenerHolder = (ListenerEntry) it.next();
                    if (!listenerHolder.released) {
                        // A value of -1 records no flag, but needsFlush is still set and the event
                        // is still delivered.
                        if (i2 != -1) {
                            listenerHolder.flags.add(i2);
                        }
                        listenerHolder.needsFlush = true;
                        ((com.google.android.exoplayer2.util.ListenerSet.Event) obj).invoke(listenerHolder.listener);
                    }
                }
                return;
        }
    }

    /**
     * Argument order differs from the fields: i is the value, i2 the kind, obj the target and obj2
     * the payload.
     */
    public DispatchTask8(int i, int i2, Object obj, Object obj2) {
        this.kind = i2;
        this.target = obj;
        this.payload = obj2;
        this.value = i;
    }

    public DispatchTask8(CopyOnWriteArraySet copyOnWriteArraySet, int i, com.google.android.exoplayer2.util.ListenerSet.Event listenerEvent) {
        this.kind = 1;
        this.target = copyOnWriteArraySet;
        this.value = i;
        this.payload = listenerEvent;
    }
}

/*
 * Keeps the remote invalidation callbacks of a Room MultiInstanceInvalidationService; when a
 * callback's process dies, onCallbackDied passes its cookie, as an Integer, to remove on the
 * service's b.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteCallbackList;

import androidx.room.MultiInstanceInvalidationService;

public final class InvalidationCallbackList extends RemoteCallbackList {
    public final MultiInstanceInvalidationService service;

    public InvalidationCallbackList(MultiInstanceInvalidationService service) {
        super();
        this.service = service;
    }

    @Override
    public final void onCallbackDied(IInterface callback, Object cookie) {
        InvalidationCallback invalidationCallback = (InvalidationCallback) callback;
        // The cookie must be an Integer, or this cast throws ClassCastException.
        this.service.b.remove((Integer) cookie);
    }
}

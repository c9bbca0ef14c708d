/*
 * Base for a media source shared by several callers. prepareSource registers a callback and,
 * whenever no Looper is set, binds the source to the calling thread's Looper and runs
 * prepareSourceInternal; later callers get the stored MediaSourceInfo at once if one exists.
 * refreshSourceInfo stores new info and pushes it to every registered callback. The enabled set
 * fires onEnabled when it goes from empty to non-empty and onDisabled when it empties.
 * releaseSource drops a callback, and when none remain it resets all state before
 * releaseSourceInternal.
 */
package unnamed;

import android.os.Looper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;
import com.google.android.exoplayer2.upstream.Allocator;
import com.google.android.exoplayer2.source.MediaPeriodId;
import com.google.android.exoplayer2.upstream.TransferListener;

public abstract class AbstractMediaSource {
    /**
     * A HashSet, so enabling a callback that is already enabled changes nothing.
     */
    public final HashSet enabledCallbacks = new HashSet(1);
    public final EventDispatcher eventDispatcher = new EventDispatcher(new CopyOnWriteArrayList(), 0, null);
    public final DrmEventDispatcher drmEventDispatcher = new DrmEventDispatcher(new CopyOnWriteArrayList(), 0, null);
    /**
     * An ArrayList, so one callback may appear more than once; each releaseSource removes only one
     * occurrence.
     */
    public final ArrayList mediaSourceCallbacks = new ArrayList(1);
    /**
     * Null until the first prepareSource and again after the last releaseSource; prepareSource
     * uses null to decide whether to prepare.
     */
    public Looper looper;
    public MediaSourceInfo mediaSourceInfo;
    public TransferListener mediaSourceInfoCallback;

    public abstract void prepareSourceInternal(DrmInitData3 drmInitData);

    public abstract void releaseSourceInternal();

    public abstract MediaItem2 getMediaItem();

    public abstract void releasePeriod(PlaybackController period);

    public final EventDispatcher createEventDispatcher(MediaPeriodId mediaPeriodId) {
        return new EventDispatcher((CopyOnWriteArrayList) this.eventDispatcher.listeners, 0, mediaPeriodId);
    }

    public MediaSourceInfo getInitialTimeline() {
        return null;
    }

    public boolean isSingleWindow() {
        return true;
    }

    public void onEnabled() {
    }

    public void onDisabled() {
    }

    public final void enableCallback(MediaSourceCallback cb) {
        Looper looper = this.looper;
        // getClass acts as a null check: enabling before any prepareSource has set a Looper throws
        // NullPointerException.
        looper.getClass();
        boolean wasEmpty = this.enabledCallbacks.isEmpty();
        this.enabledCallbacks.add(cb);
        if (wasEmpty) {
            onEnabled();
        }
    }

    public final void disableCallback(MediaSourceCallback cb) {
        boolean wasEmpty = this.enabledCallbacks.isEmpty();
        this.enabledCallbacks.remove(cb);
        // onDisabled fires only when this removal empties a set that had entries; removing from an
        // already empty set does nothing.
        if (!wasEmpty && this.enabledCallbacks.isEmpty()) {
            onDisabled();
        }
    }

    public final void prepareSource(MediaSourceCallback callback, DrmInitData3 drmInitData, TransferListener mediaTransferListener) {
        Looper myLooper = Looper.myLooper();
        Looper looper = this.looper;
        // A source already bound to one thread's Looper cannot be prepared from another thread.
        SharedUtils.checkState(looper == null || looper == myLooper);
        this.mediaSourceInfoCallback = mediaTransferListener;
        MediaSourceInfo info = this.mediaSourceInfo;
        this.mediaSourceCallbacks.add(callback);
        // The first caller is put straight into the enabled set, so onEnabled is not called for
        // it.
        if (this.looper == null) {
            this.looper = myLooper;
            this.enabledCallbacks.add(callback);
            prepareSourceInternal(drmInitData);
        } else if (info != null) {
            enableCallback(callback);
            callback.onSourceInfoRefreshed(this, info);
        }
    }

    public abstract void maybeThrowSourceInfoRefreshError();

    public final void refreshSourceInfo(MediaSourceInfo sourceInfo) {
        this.mediaSourceInfo = sourceInfo;
        // Notified in registration order; a callback registered twice is notified twice.
        Iterator it = this.mediaSourceCallbacks.iterator();
        while (it.hasNext()) {
            ((MediaSourceCallback) it.next()).onSourceInfoRefreshed(this, sourceInfo);
        }
    }

    public abstract PlaybackController createPeriod(MediaPeriodId mediaPeriodId, Allocator allocator, long startPosition);

    public final void releaseSource(MediaSourceCallback cb) {
        ArrayList arrayList = this.mediaSourceCallbacks;
        arrayList.remove(cb);
        // When the last callback leaves, disableCallback is skipped, so onDisabled is not called;
        // the next prepareSource then prepares again from scratch.
        if (arrayList.isEmpty()) {
            this.looper = null;
            this.mediaSourceInfo = null;
            this.mediaSourceInfoCallback = null;
            this.enabledCallbacks.clear();
            releaseSourceInternal();
            return;
        }
        disableCallback(cb);
    }

    public final void removeEventListener(MediaEventListener eventListener) {
        CopyOnWriteArrayList listeners = (CopyOnWriteArrayList) this.eventDispatcher.listeners;
        Iterator it = listeners.iterator();
        while (it.hasNext()) {
            MediaEventListenerEntry next = (MediaEventListenerEntry) it.next();
            // Listeners are matched by identity, and every matching entry is removed.
            if (next.listener == eventListener) {
                listeners.remove(next);
            }
        }
    }

    public final void removeDrmEventListener(DrmEventListener eventListener) {
        Iterator it = this.drmEventDispatcher.listeners.iterator();
        while (it.hasNext()) {
            DrmListenerEntry next = (DrmListenerEntry) it.next();
            // Identity match, as for the media listeners.
            if (next.listener == eventListener) {
                this.drmEventDispatcher.listeners.remove(next);
            }
        }
    }
}

/*
 * ContentObserver that answers change notifications by queuing a volume check on its own
 * background thread. changePending makes bursts of onChange calls collapse into one queued
 * SwitchRunnable, which gets this observer with its AudioManager, last volume and
 * PollingController.
 */
package unnamed;

import android.content.Context;
import android.database.ContentObserver;
import android.media.AudioManager;
import android.os.Handler;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class VolumeChangeObserver extends ContentObserver {
    public final Handler handler;
    public final Context context;
    public final android.media.AudioManager audioManager;
    /**
     * Starts at -1.0F before any reading is stored.
     */
    public final AtomicReference lastVolume = new AtomicReference(-1.0F);
    public final AtomicBoolean changePending = new AtomicBoolean(false);
    public final PollingController listener;
    /**
     * One thread, so queued checks run one after another and never overlap.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    public VolumeChangeObserver(final Handler handler, final Context context, final PollingController listener) {
        super(handler);
        this.handler = handler;
        this.context = context;
        audioManager = (android.media.AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        this.listener = listener;
    }

    @Override
    public final void onChange(final boolean selfChange) {
        // getAndSet is atomic, so of two concurrent calls only one sees false and submits; until
        // the flag is cleared, later calls return here.
        boolean isChangePending = changePending.getAndSet(true);
        if (isChangePending) {
            return;
        }

        // Only one check is queued while a change is pending.
        executor.submit(new SwitchRunnable(22, this));
    }
}

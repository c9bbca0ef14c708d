/*
 * Observes content changes and passes them to a background task. onChange sets notifyPending
 * atomically and submits a SwitchRunnable for this observer to a single-thread executor only when
 * the flag was false, so calls made while it is set submit nothing. The observer also keeps its
 * context, audio manager, handler and a callback.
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

public final class VolumeObserver extends ContentObserver {

    public final Context context;
    public final AudioManager audioManager;
    public final Handler handler;
    public final ScreenKeepAwake callback;
    public final AtomicReference<Float> lastVolume = new AtomicReference<>(Float.valueOf(-1.0F));
    public final AtomicBoolean notifyPending = new AtomicBoolean(false);
    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    public VolumeObserver(Handler handler, Context context, ScreenKeepAwake callback) {
        super(handler);
        this.handler = handler;
        this.context = context;
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        this.callback = callback;
    }

    // Only one change task is queued while another is still pending.
    @Override
    public final void onChange(boolean selfChange) {
        // getAndSet returns the previous value, so among concurrent callers only one sees false.
        boolean caughtUp = notifyPending.getAndSet(true);
        if (caughtUp) return;
        SwitchRunnable task = new SwitchRunnable(17, this);
        executor.submit(task);
    }

}

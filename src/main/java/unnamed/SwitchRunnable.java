/*
 * A Runnable that does one of several jobs on its target, chosen by the opcode given at
 * construction. Opcode 12 drives a DelayedTimer, 14 clears a WebUnitQueue's busy flag, 16 posts
 * work to an activity's UI thread, and 17 samples the music-stream volume. Any other opcode treats
 * the target as a Message and throws an AssertionError that names its what code.
 */
package unnamed;

import com.google.common.base.Ticker;

import com.cyratra.android.plus.core.ConsentManager;
import com.cyratra.androidinternal.api.dynamic_url.annotations.Path;
import android.animation.ValueAnimator;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.media.AudioManager;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Message;
import android.os.PersistableBundle;

import androidx.appcompat.widget.Toolbar;

import io.grpc.Status;

import java.lang.ref.ReferenceQueue;
import java.util.Set;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.logging.Level;

public final class SwitchRunnable implements Runnable {
    public final int opcode;
    public final Object target;

    @Override
    public final void run() {
        int i = 0;
        int opcode = this.opcode;
        Object target = this.target;
        switch (opcode) {
            case 4:
            default:
                throw new AssertionError("Unknown handler message received: " + ((Message) target).what);
            case 12:
                DelayedTimer delayedTimer = (DelayedTimer) target;
                // A disabled timer only clears its pending future and stops.
                if (!delayedTimer.enabled) {
                    delayedTimer.pendingFuture = null;
                    return;
                }
                long now = delayedTimer.ticker.read();
                // The time left until the deadline, measured with the timer's ticker in
                // nanoseconds, and at zero or below the timer disables itself before it runs its
                // task.
                long j3 = delayedTimer.deadline - now;
                if (j3 <= 0) {
                    delayedTimer.enabled = false;
                    delayedTimer.pendingFuture = null;
                    delayedTimer.task.run();
                    return;
                }
                // If it woke too early it reschedules for the time left, e.g. deadline 5,000,000
                // and now 3,000,000 waits 2,000,000 ns more, through a DispatchRunnable4 with code
                // 13.
                delayedTimer.pendingFuture = delayedTimer.scheduler.schedule(new DispatchRunnable4(13, delayedTimer), j3, TimeUnit.NANOSECONDS);
                return;
            case 14:
                ((WebUnitQueue) target).busy = false;
                return;
            case 16:
                ((ActivityHolder) target).view.getActivity().runOnUiThread(new TaskRunnable6(11, this));
                return;
            case 17:
                VolumeObserver volumeObserver = (VolumeObserver) target;
                AudioManager audioManager = volumeObserver.audioManager;
                // Stream 3 is AudioManager.STREAM_MUSIC.
                int streamVolume = audioManager.getStreamVolume(3);
                int streamMaxVolume = audioManager.getStreamMaxVolume(3);
                float f = 0.0f;
                // The volume fraction is 0 when the maximum or current level is 0, and otherwise
                // current divided by max, capped at 1, e.g. 7 of 15 gives about 0.467.
                if (streamMaxVolume > 0 && streamVolume > 0 && (f = (float) streamVolume / streamMaxVolume) > 1.0f) {
                    f = 1.0f;
                }
                volumeObserver.notifyPending.set(false);
                Float valueOf = Float.valueOf(f);
                // getAndSet stores the new level either way, but listeners are notified through
                // the handler only when the level changed.
                if (volumeObserver.lastVolume.getAndSet(valueOf).floatValue() != f) {
                    volumeObserver.handler.post(new DelayedRunnable(this, f, 0));
                    return;
                }
                return;
        }
    }

    public SwitchRunnable(int opcode, Object target) {
        this.opcode = opcode;
        this.target = target;
    }
}

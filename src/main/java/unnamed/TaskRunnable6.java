/*
 * Runnable whose kind picks a single action on target: 6 starts a fragment's postponed enter
 * transition, 11 turns off listening on the view of an ActivityHolder reached through a
 * SwitchRunnable, and 18 checks a finished future; any other kind does nothing.
 */
package unnamed;

import io.grpc.ChannelLogger;
import com.google.common.collect.ImmutableList;

import android.media.AudioManager;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;

import io.grpc.Status;

import java.util.Iterator;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutionException;
import java.util.logging.Level;

public final class TaskRunnable6 implements Runnable {
    public final int kind;
    public final Object target;


    public TaskRunnable6(int id, Object receiver) {
        kind = id;
        target = receiver;
    }

    @Override
    public final void run() {
        int mode = kind;
        switch (mode) {
            case 6: {
                androidx.fragment.app.Fragment transitionHost = (androidx.fragment.app.Fragment) target;
                transitionHost.startPostponedEnterTransition();
                return;
            }
            case 11: {
                SwitchRunnable switchRunnable = (SwitchRunnable) target;
                // The SwitchRunnable's own target must be an ActivityHolder, or the cast throws
                // ClassCastException.
                ActivityHolder main = ((ActivityHolder) switchRunnable.target);
                main.view.setListeningEnabled(false);
                return;
            }
            case 18: {
                // target must already be complete, since getDone requires a finished future; when
                // it failed, its cause is wrapped in a RuntimeException and thrown from a task
                // posted to the main looper, so the error surfaces on the main thread instead of
                // this one.
                ListenableFuture future = (ListenableFuture) target;
                try {
                    // the call below may throw ExecutionException without declaring it
                    if (false) {
                        throw (ExecutionException) null;
                    }
                    com.google.common.util.concurrent.Futures.getDone(future);
                } catch (ExecutionException e) {
                    Runnable task = () -> { throw new RuntimeException(e.getCause()); };
                    new android.os.Handler(android.os.Looper.getMainLooper()).post(task);
                }
                return;
            }
        }
    }
}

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

import java.util.ArrayDeque;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.RejectedExecutionException;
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
            case 0: {
                ManagedChannelImpl channel = (ManagedChannelImpl) target;
                channel.shutdownRequested = true;
                ChannelLogger channelLogger = channel.logger;
                Level logLevel = ChannelLogger.levelFor(2);
                ChannelLogger.log(channelLogger.tracer, logLevel, "Shutting down");
                PendingTransport pendingTransport = channel.pendingTransport;
                if (pendingTransport != null) {
                    io.grpc.StatusException exception = Status.CANCELLED.withDescription("shutdown").asException();
                    if (!pendingTransport.shutdown) {
                        pendingTransport.shutdown = true;
                        ManagedChannelImpl channelOwner = pendingTransport.owner;
                        if (channelOwner.pendingTransport == pendingTransport) {
                            channelOwner.pendingTransport = null;
                        }
                        pendingTransport.fail(exception);
                    }
                }
                HtmlSerializer serializer = channel.delayedTransport;
                if (serializer != null) {
                    boolean done = serializer.isDone();
                    if (done) {
                        channel.delayedTransport.cancelFuture();
                    }
                }
                channel.lbHelper.close();
                return;
            }
            case 5: {
                PlaybackStateUpdater updater = (PlaybackStateUpdater) target;
                updater.writer.flush();
                return;
            }
            case 6: {
                androidx.fragment.app.Fragment transitionHost = (androidx.fragment.app.Fragment) target;
                transitionHost.startPostponedEnterTransition();
                return;
            }
            case 10: {
                ChannelManager state = (ChannelManager) target;
                state.setActive(true);
                return;
            }
            case 11: {
                SwitchRunnable switchRunnable = (SwitchRunnable) target;
                MainSpeechPresenter main = ((MainSpeechPresenter) switchRunnable.target);
                main.playback.setEnabled(false);
                return;
            }
            case 13: {
                PlayerHandler player = (PlayerHandler) target;
                if (player.released) {
                    return;
                }
                player.released = true;
                if (player.holder.isPresent()) {
                    ((SurfaceHolder2) player.holder.get()).surface.destroy();
                    player.holder = DefaultConfig.EMPTY;
                }
                player.surface = null;
                player.sink = null;
                int pos = 0;
                Set listenerSet = player.listeners;
                List listenerCopy = ImmutableListBase2.copyOf(listenerSet);
                int count = listenerCopy.size();
                while (pos < count) {
                    ((LifecycleCallback) listenerCopy.get(pos)).onReady();
                    pos++;
                }
                listenerSet.clear();
                return;
            }
            case 14: {
                CounterHolder counter = (CounterHolder) target;
                counter.count++;
                return;
            }
            case 15: {
                UploadStream stream = (UploadStream) target;
                stream.count++;
                return;
            }
            case 16: {
                SerialExecutor executor = (SerialExecutor) target;
                ArrayDeque taskHolder = executor.tasks;
                Runnable runner;
                synchronized (taskHolder) {
                    if (executor.running) {
                        return;
                    }
                    runner = (Runnable) taskHolder.pollFirst();
                    executor.running = runner != null;
                }
                while (runner != null) {
                    try {
                        runner.run();
                    } catch (Throwable e) {
                        synchronized (executor.tasks) {
                            executor.running = false;
                            try {
                                executor.backingExecutor.execute(executor.drainTask);
                            } catch (RejectedExecutionException ignored) {
                                // the remaining tasks stay queued
                            }
                        }
                        throw e;
                    }
                    synchronized (taskHolder) {
                        runner = (Runnable) taskHolder.pollFirst();
                        executor.running = runner != null;
                    }
                }
                return;
            }
            case 17: {
                StreamController conn = (StreamController) target;
                conn.execute();
                return;
            }
            case 18: {
                ListenableFuture future = (ListenableFuture) target;
                try {
                    // the call below may throw ExecutionException without declaring it
                    if (false) {
                        throw (ExecutionException) null;
                    }
                    com.google.common.util.concurrent.Futures.getDone(future);
                } catch (ExecutionException e) {
                    Runnable task = () -> { throw new RuntimeException(e.getCause()); };
                    EventFactory.getMainHandler().post(task);
                }
                return;
            }
        }
    }
}

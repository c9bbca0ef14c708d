package unnamed;

import kotlin.Unit;
import android.os.SystemClock;
import android.util.Log;
import android.view.Surface;

import androidx.credentials.playservices.controllers.identityauth.createpublickeycredential.CredentialProviderCreatePublicKeyCredentialController;
import androidx.credentials.playservices.controllers.identityauth.getsigninintent.CredentialProviderGetSignInIntentController;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;

import tv.melsadex.sdk.internal.ClickReporter;
import tv.melsadex.sdk.utils.videoplayer.MelsadexDynamicExoPlayer;
import tv.melsadex.sdk.utils.videoplayer.MelsadexExoPlayer;

/**
 * Runs one deferred action chosen by kind. Target and argument must have the types the matching
 * case casts them to, or invoke throws ClassCastException. Any kind other than 0 to 4 goes to the
 * default case.
 */
public final class DispatchTask4 implements ResultSupplier {
    public final int kind;
    public final Object target;
    public final Object argument;

    public DispatchTask4(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 0: {
                WorkContext workContext =
                        (WorkContext) target;
                UUID workId =
                        (UUID) argument;
                AppDatabase database =
                        workContext.database;
                TransactionAction action =
                        new TransactionAction(
                                1,
                                workContext,
                                workId);
                // The update for workId runs as one database transaction. Scheduling starts only
                // after that call returns, so the schedulers read the state the transaction left.
                database.runInTransaction(
                        new SwitchSupplier5(
                                11,
                                action));
                SchedulerHelper.schedule(
                        workContext.configuration,
                        workContext.database,
                        workContext.schedulers);
                return Unit.INSTANCE;
            }
            case 1: {
                return CredentialProviderCreatePublicKeyCredentialController.$r8$lambda$J4DokRjT_UNYCgGxPTnL9VjN24U(
                        (CredentialProviderCreatePublicKeyCredentialController) this.target,
                        (Throwable) this.argument);
            }
            case 2: {
                return CredentialProviderGetSignInIntentController.$r8$lambda$nl5Mzv__Z8ZHY3fHuVyEJDFXtdA(
                        (CredentialProviderGetSignInIntentController) this.target,
                        (Provider4) this.argument);
            }
            case 3: {
                TrackerHost host =
                        (TrackerHost) target;
                PageViewTracker tracker =
                        (PageViewTracker) argument;
                // Matching trackers are removed first, so the launched action starts after
                // host.trackers no longer holds them.
                CollectionHelper.removeMatching(host.trackers, new DispatchingFunction(8, tracker));
                AppUtils.launch(
                        host,
                        new TrackerAction(1, host, tracker));
                return Unit.INSTANCE;
            }
            case 4: {
                MelsadexExoPlayer melsadexPlayer = (MelsadexDynamicExoPlayer) target;
                ManagedPlayer player = (ManagedPlayer) argument;
                int version = MelsadexExoPlayer.y;
                // The position is saved before release, because the playback info is reset to idle
                // further down.
                melsadexPlayer.g = player.getCurrentPosition();
                // Remove listener.
                player.listeners.remove(melsadexPlayer);
                PlayerCore core = player.core;
                EventDispatcher2 listenerSet = core.listenerSet;
                // The set is copy-on-write, so removing an entry during iteration does not throw.
                // The iterator keeps walking its own snapshot.
                Iterator<ListenerEntry> entries = ((CopyOnWriteArraySet) listenerSet.listeners).iterator();
                while (entries.hasNext()) {
                    ListenerEntry entry = entries.next();
                    if (entry.listener.equals(melsadexPlayer)) {
                        // Discard listeners
                        IterationCallback callback = (IterationCallback) listenerSet.finishedEvent;
                        entry.released = true;
                        // An entry with a pending flag gets one final onIterationFinished call
                        // before it is dropped.
                        if (entry.needsEvent) {
                            callback.onIterationFinished(entry.listener, entry.flags.build());
                        }
                        ((CopyOnWriteArraySet) listenerSet.listeners).remove(entry);
                    }
                }
                player.beforeRelease();
                // The session audio track is released here only below API 21.
                if (BuildInfo.SDK_INT < 21 && player.sessionAudioTrack != null) {
                    player.sessionAudioTrack.release();
                    player.sessionAudioTrack = null;
                }
                player.noisyReceiverManager.disable();
                StreamVolumeMonitor volumeMonitor = player.volumeMonitor;
                VolumeChangeReceiver receiver = volumeMonitor.receiver;
                if (receiver != null) {
                    // A failed unregister is logged and not rethrown. The receiver field is still
                    // cleared, so the rest of the release keeps running.
                    try {
                        volumeMonitor.context.unregisterReceiver(receiver);
                    } catch (RuntimeException e) {
                        LogUtils.warn("StreamVolumeManager", "Error unregistering stream volume receiver", e);
                    }
                    volumeMonitor.receiver = null;
                }
                player.wakeLock.getClass();
                player.wifiLock.getClass();
                AudioFocusHelper focusHelper = player.focusHelper;
                focusHelper.playerControl = null;
                focusHelper.abandonFocus();
                StringBuilder message = new StringBuilder("Release ")
                        .append(Integer.toHexString(System.identityHashCode(core))).append(" [ExoPlayerLib/2.16.0] [")
                        .append(BuildInfo.DEVICE_INFO).append("] [");
                HashSet registeredModules = LibraryInfo.registeredModules;
                String modules;
                synchronized (LibraryInfo.class) {
                    modules = LibraryInfo.registeredModulesString;
                }
                message.append(modules);
                message.append("]");
                Log.i("ExoPlayerImpl", message.toString());
                PlaybackWorker worker = core.worker;
                boolean releasedCleanly;
                // Message 7 asks the playback thread to release, and the caller then blocks for up
                // to releaseTimeoutMs. If the worker is already released or its thread is dead,
                // there is no wait and the release counts as clean.
                synchronized (worker) {
                    if (!worker.released && worker.thread.isAlive()) {
                        worker.handler.sendEmptyMessage(7);
                        long remainingMs = worker.releaseTimeoutMs;
                        synchronized (worker) {
                            long deadline = SystemClock.elapsedRealtime() + remainingMs;
                            boolean isInterrupted = false;
                            for (; !worker.released && remainingMs > 0; ) {
                                try {
                                    worker.wait(remainingMs);
                                } catch (InterruptedException e) {
                                    isInterrupted = true;
                                }
                                // wait can return early, so the remaining time is recomputed from
                                // a fixed deadline. With a 500 ms timeout and a wake after 200 ms,
                                // it waits another 300 ms.
                                remainingMs = deadline - SystemClock.elapsedRealtime();
                            }
                            // An interrupt does not end the wait. The interrupt flag is restored
                            // afterwards so callers still see it.
                            if (isInterrupted) {
                                Thread.currentThread().interrupt();
                            }
                        }
                        releasedCleanly = worker.released;
                    } else {
                        releasedCleanly = true;
                    }
                }
                // The timeout event is flushed now, while listeners are still registered, because
                // they are cleared just below.
                if (!releasedCleanly) {
                    EventDispatcher2 errorDispatcher = core.listenerSet;
                    errorDispatcher.queueEvent(10, new ArgumentChecks(3));
                    errorDispatcher.flushEvents();
                }
                EventDispatcher2 releasedSet = core.listenerSet;
                Iterator<ListenerEntry> remaining = ((CopyOnWriteArraySet) releasedSet.listeners).iterator();
                while (remaining.hasNext()) {
                    ListenerEntry entry = remaining.next();
                    IterationCallback callback = (IterationCallback) releasedSet.finishedEvent;
                    entry.released = true;
                    if (entry.needsEvent) {
                        callback.onIterationFinished(entry.listener, entry.flags.build());
                    }
                }
                ((CopyOnWriteArraySet) releasedSet.listeners).clear();
                releasedSet.released = true;
                // Passing null removes every pending callback and message on the event handler.
                core.eventHandler.handler.removeCallbacksAndMessages(null);
                PresenterHolder coreAnalytics = core.analytics;
                if (coreAnalytics != null) {
                    // Only the bandwidth listener entry whose listener is this analytics object is
                    // marked released and removed.
                    Iterator<BandwidthListenerEntry> iterator = ((CopyOnWriteArrayList) core.bandwidthMeter.eventDispatcher.listeners).iterator();
                    CopyOnWriteArrayList bandwidthListeners = (CopyOnWriteArrayList) core.bandwidthMeter.eventDispatcher.listeners;
                    while (iterator.hasNext()) {
                        BandwidthListenerEntry listenerEntry = iterator.next();
                        if (listenerEntry.listener == coreAnalytics) {
                            listenerEntry.released = true;
                            bandwidthListeners.remove(listenerEntry);
                        }
                    }
                }
                // Playback info moves to state 1 with the loading period reset. The buffered
                // position then equals the current position, and the total buffered duration is 0.
                PlaybackState idleState = core.playbackInfo.withState(1);
                core.playbackInfo = idleState;
                PlaybackState resetState = idleState.withLoadingPeriod(idleState.periodId);
                core.playbackInfo = resetState;
                resetState.bufferedPositionUs = resetState.positionUs;
                core.playbackInfo.totalBufferedDurationUs = 0L;
                PresenterHolder analytics = player.analytics;
                MessagePool handler = analytics.handler;
                // This throws if the analytics handler is missing. The analytics release is posted
                // to that handler and does not run inline here.
                MediaUtils.checkNotNull(handler);
                DispatchTask10 releaseTask = new DispatchTask10(0, analytics);
                handler.handler.post(releaseTask);
                Surface surface = player.ownedSurface;
                // Only a surface the player owns is released. It is then cleared, so a repeated
                // release skips it.
                if (surface != null) {
                    surface.release();
                    player.ownedSurface = null;
                }
                Collections.emptyList();
                return Unit.INSTANCE;
            }
            default: {
                tv.melsadex.sdk.internal.BridgeWidget bridge =
                        (tv.melsadex.sdk.internal.BridgeWidget) target;
                String message =
                        (String) argument;
                ClickReporter reporter = bridge.clickReporter;
                ((tv.melsadex.sdk.internal.OrganicClickReporter) reporter).reportOrganicClick(
                        message,
                        new DispatchingAdapter(17, bridge));
                return Unit.INSTANCE;
            }
        }
    }
}

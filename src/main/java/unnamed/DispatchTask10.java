package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.messaging.FirebaseMessaging;

import io.didomi.sdk.nm$d;
import io.didomi.sdk.view.mobile.DidomiToggle;

import java.io.IOException;
import java.util.HashSet;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

/**
 * The action depends on taskId, and payload is cast to the type that case expects; any id not
 * listed runs the default branch.
 */
public final class DispatchTask10 implements Runnable {
    public final int taskId;
    public final Object payload;

    public DispatchTask10(int taskId, Object payload) {
        this.taskId = taskId;
        this.payload = payload;
    }

    private void refreshInstallation() {
        InstallationsCore installationsCore = (InstallationsCore) this.payload;
        Object obj = InstallationsCore.lock;
        TokenRecord readTokenRecord;
        // Reads under the static lock and, when one is obtained, a cross-process file lock.
        synchronized (obj) {
            AppInstance app = installationsCore.app;
            app.checkNotDeleted();
            ProcessFileLock fileLock = ProcessFileLock.acquire(app.context);
            try {
                readTokenRecord = installationsCore.client.readRecord();
            } finally {
                if (fileLock != null) {
                    fileLock.release();
                }
            }
        }
        TokenRecord populatedT;
        try {
            // Status 5 or 3 creates a new installation; any other status must pass the validator,
            // otherwise the method returns without writing or notifying.
            boolean z2 = readTokenRecord.status == 5;
            if (!z2 && readTokenRecord.status != 3) {
                if (!installationsCore.validator.validate(readTokenRecord)) {
                    return;
                }
                populatedT = installationsCore.generateAuthToken(readTokenRecord);
            } else {
                populatedT = installationsCore.createInstallation(readTokenRecord);
            }
        } catch (SimpleMessageException e) {
            installationsCore.fail(e);
            return;
        }
        // The result is written under the same two locks as the read.
        synchronized (obj) {
            AppInstance app = installationsCore.app;
            app.checkNotDeleted();
            ProcessFileLock fileLock = ProcessFileLock.acquire(app.context);
            try {
                installationsCore.client.writeRecord(populatedT);
            } finally {
                if (fileLock != null) {
                    fileLock.release();
                }
            }
        }
        synchronized (installationsCore) {
            boolean z3 = populatedT.status == 4;
            String str = populatedT.fid;
            boolean bl = false;
            // Listeners are notified when the registered ID differs or was not registered before.
            if (z3 && !TextUtils.isEmpty(str)) {
                if (!TextUtils.equals(readTokenRecord.fid, str)) {
                    bl = true;
                } else {
                    bl = readTokenRecord.status != 4;
                }
            }
            if (bl) {
                for (InstallationIdResult listener : (HashSet<InstallationIdResult>) installationsCore.listeners) {
                    FirebaseMessaging firebaseMessaging = listener.messaging;
                    // Instances where f() returns null are skipped.
                    if (firebaseMessaging.f() == null) {
                        continue;
                    }
                    if (Log.isLoggable("FirebaseMessaging", 3)) {
                        Log.d("FirebaseMessaging", "FID Change detected! Triggering re-sync");
                    }
                    synchronized (firebaseMessaging) {
                        // Checked under the instance's own lock, so i(0L) is not started while k
                        // is set.
                        if (!firebaseMessaging.k) {
                            firebaseMessaging.i(0L);
                        }
                    }
                }
            }
        }
        // The cached fid changes only for status 4.
        if (populatedT.status == 4) {
            String str2 = populatedT.fid;
            synchronized (installationsCore) {
                installationsCore.fid = str2;
            }
        }
        // Status 5 fails, 1 or 2 fail with an IOException, and every other status completes.
        int i = populatedT.status;
        if (i == 5) {
            installationsCore.fail(new SimpleMessageException());
            return;
        }
        if (i != 2 && i != 1) {
            installationsCore.completeWith(populatedT);
            return;
        }
        installationsCore.fail(new IOException("Installation ID could not be validated with the Firebase servers (maybe it was deleted). Firebase Installations will need to create a new Installation ID and auth token. Please retry your last request."));
    }

    @Override
    public final void run() {
        int i = this.taskId;
        Object obj = this.payload;
        switch (i) {
            case 0: {
                PresenterHolder presenterHolder = (PresenterHolder) obj;
                // Event 1036 is sent before listeners are released, so they still receive it.
                presenterHolder.sendEvent(presenterHolder.getEventTarget(), 1036, new EventInvoker(5));
                ListenerRegistry registry = presenterHolder.eventDispatcher;
                CopyOnWriteArraySet listeners = (CopyOnWriteArraySet) registry.listeners;
                for (ListenerEntry entry : (CopyOnWriteArraySet<ListenerEntry>) listeners) {
                    ListenerCallback callback = (ListenerCallback) registry.onIterationFinished;
                    // Each listener is marked released, and any pending flags are delivered before
                    // the set is cleared.
                    entry.released = true;
                    if (entry.hasPendingEvents) {
                        callback.invoke(entry.listener, entry.flags.build());
                    }
                }
                listeners.clear();
                registry.released = true;
                return;
            }
            case 1: {
                PendingTaskTracker tracker = (PendingTaskTracker) obj;
                Object lock = tracker.lock;
                synchronized (lock) {
                    if (!tracker.stopped) {
                        // A stopped tracker ignores the call; reaching 0 completes it, going below
                        // 0 records an IllegalStateException instead of completing.
                        long remaining = tracker.pendingCount -= 1L;
                        if (remaining <= 0L) {
                            if (remaining < 0L) {
                                IllegalStateException e = new IllegalStateException();
                                synchronized (tracker.lock) {
                                    tracker.failure = e;
                                }
                            } else {
                                tracker.complete();
                            }
                        }
                    }
                }
                return;
            }
            case 2:
                ((CarouselLayoutManager) obj).requestLayout();
                return;
            case 3:
                ((EndIconDelegate) obj).animateEndIcon(true);
                return;
            case 6:
                ((ToggleController) obj).setEnabled(false);
                return;
            case 7:
                ((StatsTabFragment) ((AdCallback2) obj).statsFragment).closeButton.setVisibility(0);
                return;
            case 9:
                TabsFragment tabsFragment = (TabsFragment) obj;
                TabLayout tabLayout = tabsFragment.tabLayout;
                if (tabLayout != null && tabLayout.getSelectedTabPosition() == 0) {
                    tabsFragment.selectTab(0);
                    return;
                }
                return;
            case 10:
                refreshInstallation();
                return;
            case 11:
                ((GuiaTvProgramsGridFragment) obj).scheduleTimeUpdate();
                return;
            case 14:
                ((Toolbar) obj).l();
                return;
            case 15:
                VideoController videoController = (VideoController) obj;
                // Marked ready before playback and the ad request start.
                videoController.player.setReady(true);
                PlaybackControls playbackControls = videoController.controls;
                if (playbackControls != null) {
                    playbackControls.play();
                }
                VideoPlayerListener adsProvider = videoController.presenter;
                if (adsProvider != null) {
                    ((ReflectiveCredentialsAdapter) adsProvider).requestAds2(videoController.player);
                    return;
                }
                return;
            case 16:
                FullscreenHandler fullscreenHandler = ((ActivityChromeClient) obj).fullscreenHandler;
                if (fullscreenHandler != null) {
                    fullscreenHandler.setFullscreen(false);
                    return;
                }
                return;
            case 18:
                nm$d.b((io.didomi.sdk.nm) obj);
                return;
            case 19:
                io.didomi.sdk.sl.d((DidomiToggle) obj);
                return;
            case 20:
                io.didomi.sdk.tj.j((View) obj);
                return;
            default:
                io.didomi.sdk.zk.d1((io.didomi.sdk.x3) obj);
                return;
        }
    }
}

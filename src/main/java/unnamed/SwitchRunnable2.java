/*
 * Runnable that packs many small deferred actions into one class: taskId chooses the action, and
 * run casts target to the type that action expects, so a mismatched pair throws ClassCastException
 * when run. Most cases make one call on the target. Others start a background task, save a queue
 * to preferences, send an analytics event, set up an ad publisher or report video progress in
 * quarter steps. Any taskId without its own case falls to default.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Trace;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import com.cyvinex.s2s.heartbeat.IHeartbeatCallback;
import com.gi.elmundo.main.R;
import com.gi.elmundo.main.activities.CMSSingleDetailActivity;
import com.gi.elmundo.main.application.ElMundoApplication;
import com.google.firebase.messaging.FirebaseMessaging;
import com.cyratra.android.ITBLBaseImpl;
import com.cyratra.android.TBLPublisherInfo;
import com.cyratra.android.Taboola;
import com.cyratra.android.plus.notifications.push.recommendations.InterstitialApiResponse;

import io.didomi.sdk.preferences.ctv.TVPreferencesDialogActivity;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class SwitchRunnable2 implements Runnable {
    /**
     * Picks the branch in run; a value with no case of its own, such as 2, runs default.
     */
    public final int taskId;
    public final Object target;

    public SwitchRunnable2(final int taskId, final Object target) {
        this.taskId = taskId;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.taskId) {
            case 1: {
                ((CMSSingleDetailActivity)this.target).finish();
                return;
            }
            // The target wraps an ElectionsFragment; this turns on that fragment's refresh
            // indicator.
            case 5: {
                ((ElectionsFragment)((MultiParseTask)this.target).target).refreshLayout.setRefreshing(true);
                return;
            }
            case 7: {
                ((androidx.fragment.app.Fragment)this.target).onDestroy();
                return;
            }
            case 8: {
                ((IHeartbeatCallback)this.target).onCompletion();
                return;
            }
            case 10: {
                ((InterstitialApiResponse.InterstitialItem)this.target).notifyVisible();
                return;
            }
            case 11: {
                ((ModuleHost)this.target).setFocused(true);
                return;
            }
            // Each run builds a new pool with zero core threads, at most one worker, zero
            // keep-alive and an unbounded queue. The pool runs UpdateProgressRunnable task 19 on
            // the context, and its worker exits once the queue is empty.
            case 13: {
                new ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>()).execute(new UpdateProgressRunnable(19, (Context)this.target));
                return;
            }
            // Joins the queue's entries, each followed by a comma, so two entries give "a,b," and
            // an empty queue gives an empty string. The result is saved under
            // topic_operation_queue. Holding the queue's lock keeps it from changing mid-loop for
            // code that locks the same object.
            case 15: {
                final ConnectionHelper connectionHelper = (ConnectionHelper)this.target;
                synchronized (connectionHelper.handler) {
                    final SharedPreferences.Editor edit = connectionHelper.flowState.edit();
                    final StringBuilder sb = new StringBuilder();
                    for (final String topicOperation : (ArrayDeque<String>)connectionHelper.handler) {
                        sb.append(topicOperation);
                        sb.append(",");
                    }
                    edit.putString("topic_operation_queue", sb.toString()).apply();
                }
                return;
            }
            case 16: {
                final ElMundoApplication elMundoApplication = (ElMundoApplication)this.target;
                final HashMap keyValueParam = kotlin.collections.MapsKt.hashMapOf(new kotlin.Pair("app_store", "google"));
                keyValueParam.put("app_store_type", AnalyticsTracker.getAppStoreType(elMundoApplication));
                AnalyticsTracker.sendAnalyticsEvent(elMundoApplication, "primeraEjecucion", keyValueParam, true);
                return;
            }
            // The target is the publisher name. With no SDK core, only an error is logged. With no
            // registered publisher, the SDK is initialized with this name. A different existing
            // name is kept and a warning is logged, and a matching name is left alone. Exceptions
            // are logged, not rethrown.
            case 17: {
                final String publisherName = (String)this.target;
                try {
                    final ITBLBaseImpl tblImpl = Taboola.getTBLImpl();
                    if (tblImpl == null) {
                        Logger3.error("", "Cannot initialize publisher - Taboola SDK core not available");
                    }
                    else {
                        final TBLPublisherInfo publisherInfo = tblImpl.getPublisherInfo();
                        if (publisherInfo == null) {
                            Logger3.debug("", "No Taboola publisher registered; initializing with publisher=".concat(publisherName));
                            Taboola.init(new TBLPublisherInfo(publisherName));
                        }
                        else if (!StringUtils3.areEqual(publisherInfo.getPublisherName(), publisherName)) {
                            Logger3.warn("", "Taboola already initialized with publisher '" + publisherInfo.getPublisherName() + "'; keeping it and ignoring TopOn dashboard publisher '" + publisherName + "'. Check the dashboard config if this is unintended.");
                        }
                        else {
                            Logger3.debug("", "Taboola publisher '" + publisherName + "' already registered; skipping self-init");
                        }
                    }
                }
                catch (final Exception ex) {
                    Logger3.error("", "Error initializing Taboola publisher: " + AppHelpers.getErrorMessage(ex));
                }
                return;
            }
            case 18: {
                TVPreferencesDialogActivity.s1((TVPreferencesDialogActivity)this.target);
                return;
            }
            case 19: {
                final ArticleFragment cmsItemDetailFragment = (ArticleFragment)this.target;
                // findViewByPosition gives null when item 0 is not laid out, so loadingView may
                // become null.
                if (cmsItemDetailFragment.recyclerView6.getLayoutManager() != null) {
                    cmsItemDetailFragment.loadingView = cmsItemDetailFragment.recyclerView6.getLayoutManager().findViewByPosition(0);
                }
                return;
            }
            // Reports playback progress in quarters. Each time the position reaches nextPercent of
            // the duration, a range label goes to the cell listener and nextPercent advances by
            // 25.
            case 20: {
                final VideoController videoController = (VideoController)this.target;
                final PlayerHandle player = videoController.player;
                if (player != null) {
                    final long duration = player.getDuration();
                    if (duration > 0L) {
                        // Integer steps: a duration of 200000 ms at 25 gives 5000000/100 = 50000,
                        // then /1000 = 50 seconds.
                        final int thresholdSeconds = Double.valueOf(duration * videoController.nextPercent).intValue() / 100 / 1000;
                        final long positionSeconds = videoController.player.getCurrentPosition() / 1000L;
                        if (positionSeconds >= thresholdSeconds) {
                            if (videoController.nextPercent == 100) {
                                videoController.progressThread.interrupt();
                            }
                            // Built from the old value, so at 50 the label is "25-50" before
                            // nextPercent becomes 75.
                            final String range = videoController.nextPercent - 25 + "-" + videoController.nextPercent;
                            videoController.nextPercent += 25;
                            final VideoPlayerListener callback = videoController.presenter;
                            if (callback != null) {
                                final String positionText = String.valueOf(positionSeconds);
                                // The cell listener is reached through the presenter's wrapped
                                // VideoCell; a null listener skips the update.
                                final VideoPlayerControls cellListener = ((VideoCell)((ReflectiveCredentialsAdapter)callback).target).cellListener;
                                if (cellListener != null) {
                                    cellListener.setTitle(range, positionText);
                                }
                            }
                        }
                    }
                }
                return;
            }
            case 23: {
                io.didomi.sdk.notice.ctv.a.g1((Button)this.target);
                return;
            }
            default: {
                final tv.melsadex.sdk.internal.u0 controller = (tv.melsadex.sdk.internal.u0)this.target;
                final boolean staticFlag = tv.melsadex.sdk.internal.u0.O;
                controller.k = false;
                return;
            }
        }
    }
}

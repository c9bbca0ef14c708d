package unnamed;

import android.database.sqlite.SQLiteDatabase;
import android.os.Trace;
import android.util.Log;
import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.RecyclerView;

import com.cyratra.android.tblweb.TBLWebUnit;
import com.ue.projects.framework.uecoreeditorial.views.RecyclerViewObservable;

import internal.J.N;

import io.grpc.Status;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.TimeoutException;

import javax.net.ssl.SSLEngineResult;
import javax.net.ssl.SSLException;

import org.chromium.net.InlineExecutionProhibitedException;
import org.chromium.net.impl.CronetUrlRequestContext;

/**
 * Runs one of many unrelated deferred jobs. kind picks the branch in run(), and payload must be
 * the type that branch casts to, or run() throws ClassCastException.
 */
public final class DispatchTask5 implements Runnable {
    public final int kind;
    public final Object payload;
    /**
     * Kind 13 is fixed here, and a null holder fails at construction instead of later when the
     * task runs.
     */
    public DispatchTask5(ResultHolder holder) { this.kind = 13; Objects.requireNonNull(holder); this.payload = holder; }
    /**
     * The third argument is accepted but never stored; only kind and payload reach run().
     */
    public DispatchTask5(int kind, Object obj, Object extra) { this.kind = kind; this.payload = obj; }
    public DispatchTask5(int kind, Object obj) { this.kind = kind; this.payload = obj; }
    /**
     * Kind 21 is fixed here, and a null view state fails at construction.
     */
    public DispatchTask5(ViewState viewState) { this.kind = 21; Objects.requireNonNull(viewState); this.payload = viewState; }

    @Override
    public final void run() {
        int i = this.kind;
        switch (i) {
            case 0:
                ChannelSession session = (ChannelSession) ((TaskWrapper) this.payload).session;
                SessionLog log = ChannelSession.log;
                // A session that is not ready is closed without calling the handler.
                if (!session.isReady()) {
                    session.close();
                    return;
                }
                try {
                    ((SessionHandler) session.getHandler()).handle(session);
                    return;
                } catch (Throwable th) {
                    session.fail(th);
                    return;
                }
            case 4:
                ChannelBuilderImpl channelBuilderImpl = (ChannelBuilderImpl) this.payload;
                // onStart runs at most once; later runs find started already true.
                if (!channelBuilderImpl.started) {
                    channelBuilderImpl.started = true;
                    channelBuilderImpl.onStart();
                    return;
                }
                return;
            case 5:
                RecyclerState recyclerState = (RecyclerState) this.payload;
                // Saved state and the pool count are reset before refresh() runs.
                recyclerState.savedState = null;
                recyclerState.pool.count = 0;
                recyclerState.refresh();
                return;
            case 7:
                RecyclerViewObservable recyclerViewObservable = (RecyclerViewObservable) this.payload;
                int scroll = recyclerViewObservable.currentScroll;
                // Scrolling counts as ended only when the position is unchanged since the previous
                // check. Otherwise the position is recorded and checked again 100 ms later, so the
                // callback fires only after one quiet interval.
                if (recyclerViewObservable.lastPosition == scroll) {
                    RecyclerViewObservable.OnScrollRecyclerObservableEventListener observableCallbacks = recyclerViewObservable.scrollListener;
                    if (observableCallbacks != null) {
                        observableCallbacks.onScrollEnd();
                        return;
                    }
                    return;
                }
                recyclerViewObservable.lastPosition = scroll;
                recyclerViewObservable.postDelayed(recyclerViewObservable.settleScrollTask, 100L);
                return;
            case 10:
                ExoPlayerHost exoPlayerHost = (ExoPlayerHost) this.payload;
                // Polls every 500 ms, and the counter grows before the checks. While the player
                // exists, state is neither PLAYING nor PAUSE and under 15000 ms have passed, it
                // seeks to the start of the current item and reposts itself.
                exoPlayerHost.elapsedMs += 500;
                if (!exoPlayerHost.released) {
                    if (exoPlayerHost.getExoPlayer() != null && exoPlayerHost.elapsedMs < 15000) {
                        PlayerState playerState = exoPlayerHost.playerState;
                        if (playerState != PlayerState.PLAYING && playerState != PlayerState.PAUSE) {
                            MediaPlayerEngine player = (MediaPlayerEngine) exoPlayerHost.getExoPlayer();
                            player.seekTo(player.getCurrentItemIndex(), 0L);
                            exoPlayerHost.handler.postDelayed(this, 500L);
                            return;
                        }
                    }
                    // The timeout is reported once, when 15000 ms is reached. A null player before
                    // then stops polling without a report, and a released host does nothing.
                    if (exoPlayerHost.elapsedMs >= 15000) {
                        exoPlayerHost.reportTimeout(30, 15);
                    }
                }
                return;
            case 11:
                ((ActivityHolder) this.payload).view.getActivity().runOnUiThread(new DispatchRunnable4(21, this));
                return;
            case 16:
                ((com.google.android.gms.tasks.TaskCompletionSource) this.payload).setException(new TimeoutException());
                return;
            case 18:
                Runnable runnable = (Runnable) this.payload;
                try {
                    // Only RuntimeException is logged and swallowed; an Error still propagates.
                    runnable.run();
                    return;
                } catch (RuntimeException e3) {
                    Log.e("ServiceConnMgrImpl", "error caused by ", e3);
                    return;
                }
            case 21:
                ViewState viewState = (ViewState) this.payload;
                viewState.pendingValue = viewState.committedValue;
                return;
        }
    }

}

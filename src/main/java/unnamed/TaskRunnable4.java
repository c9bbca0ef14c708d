package unnamed;

import android.media.MediaCodec;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.credentials.playservices.CredentialProviderPlayServicesImpl;
import androidx.credentials.playservices.controllers.identitycredentials.createpasswordcredential.CreatePasswordCredentialController;

import com.amazon.device.ads.DTBAdMRAIDBannerController;
import com.amazon.device.ads.DTBAdMRAIDInterstitialController;
import com.amazon.device.ads.DtbOmSdkSessionManager;
import androidx.core.content.res.ResourcesCompat;
import com.gi.elmundo.main.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.ScheduledExecutorService;

/**
 * One Runnable type for many small jobs: taskId selects the action, and payload is cast to the
 * type that action expects. A payload of the wrong type fails with ClassCastException when run,
 * not when constructed. Ids with no case of their own make the payload View clickable.
 */
public final class TaskRunnable4 implements Runnable {
    public final Object payload;
    public final int taskId;

    /**
     * Shortcut for task 15. Only the connection is kept; both flags are ignored.
     */
    public TaskRunnable4(RealtimeConnection connection, boolean debug, boolean extraFlag) {
        this.taskId = 15;
        this.payload = connection;
    }

    /**
     * Shortcut for task 2. Only the callback is kept; the numeric arguments are ignored.
     */
    public TaskRunnable4(PresenterCallback presenterCallback, int drawDeltaX, long frameWidth, long currentTimeUs) {
        this.taskId = 2;
        this.payload = presenterCallback;
    }

    @Override
    public final void run() {
        int taskId = this.taskId;
        Object payload = this.payload;
        switch (taskId) {
            case 0:
                ((ResultSupplier) payload).invoke();
                return;
            case 1:
                ((MediaCodec) payload).start();
                return;
            case 2:
                PresenterCallback presenterCallback = (PresenterCallback) payload;
                PresenterHolder presenterHolder = presenterCallback.holder;
                ListPresenter listPresenter = presenterHolder.listPresenter;
                // An empty item list still sends the event, with a null entry.
                presenterHolder.sendEvent(presenterHolder.createEntry(((com.google.common.collect.ImmutableList) listPresenter.items).isEmpty() ? null : (DataItem) com.google.common.collect.Iterables.getLast((com.google.common.collect.ImmutableList) listPresenter.items)), 1006, new ProtoAdapter(5));
                return;
            case 3:
                // The dialog uses the root view's context, so the controller's rootView must still
                // be set.
                ApiUrlProvider.showMessageDialog(((VoteController) payload).rootView.getContext(), "Error", "El voto no ha podido enviarse, por favor intentalo de nuevo");
                return;
            case 4:
                DeferredTask.execute((DeferredTask) payload);
                return;
            case 5:
                CreatePasswordCredentialController.$r8$lambda$YR__lKTBH2zm3HC5e7AY2lh5Xr0((CreatePasswordCredentialController) payload);
                return;
            case 6:
                CredentialProviderPlayServicesImpl.$r8$lambda$e26_TJ45BetGQtJZIcAQ5s9rm3c((ResultCallback16) payload);
                return;
            case 7:
                DTBAdMRAIDBannerController.n((DTBAdMRAIDBannerController) payload);
                return;
            case 8:
                DTBAdMRAIDInterstitialController.h((DTBAdMRAIDInterstitialController) payload);
                return;
            case 9:
                // The holder's value may be null, in which case nothing runs.
                ResultSupplier resultSupplier = (ResultSupplier) ((ObjectRef) payload).value;
                if (resultSupplier != null) {
                    resultSupplier.invoke();
                    return;
                }
                return;
            case 10:
                DtbOmSdkSessionManager.a((DtbOmSdkSessionManager) payload);
                return;
            case 11:
                ((ScheduledAction) payload).perform();
                return;
            case 12:
                ((androidx.fragment.app.Fragment) payload).onStart();
                return;
            case 13:
                for (QueuedEntry entry : (ArrayList<QueuedEntry>) ((androidx.fragment.app.FragmentManager) payload).o) {
                    entry.getClass();
                }
                return;
            case 14:
                KalturaItemViewHolder kalturaItemViewHolder = (KalturaItemViewHolder) payload;
                // Once the holder has lost its context, nothing happens and no retry is scheduled.
                if (kalturaItemViewHolder.getHostContext() != null) {
                    View view2 = kalturaItemViewHolder.contentView;
                    TextView textView = view2 != null ? (TextView) view2.findViewById(R.id.mute_txt) : null;
                    if (textView != null) {
                        textView.setTypeface(ResourcesCompat.getFont(kalturaItemViewHolder.getHostContext(), R.font.barlow_semi_bold));
                        return;
                    }
                    // the view is not laid out yet, try again shortly
                    new Handler(Looper.getMainLooper()).postDelayed(new TaskRunnable4(14, kalturaItemViewHolder), 300L);
                    return;
                }
                return;
            case 15:
                RealtimeConnection connection = (RealtimeConnection) payload;
                ScheduledExecutorService scheduledExecutorService = connection.executorService;
                MultiRoleHolder multiRoleHolder = connection.logger;
                ConnectionState connectionState = connection.state;
                // Only valid from Disconnected. The state moves to GettingToken before either
                // fetch starts, so a second run without a return to Disconnected fails here.
                Ac4Util.checkState(connectionState == ConnectionState.Disconnected, "Not in disconnected state: %s", connectionState);
                connection.state = ConnectionState.GettingToken;
                // The incremented attempt number is handed to both listeners, so each result is
                // tied to the attempt that started it.
                long j = connection.tokenAttempt + 1;
                connection.tokenAttempt = j;
                com.google.android.gms.tasks.TaskCompletionSource authSource = new com.google.android.gms.tasks.TaskCompletionSource();
                multiRoleHolder.log("Trying to fetch auth token", null);
                DualPurposeFunction dualPurposeFunction = connection.authTokenProvider;
                TaskCompletionAdapter taskCompletionAdapter = new TaskCompletionAdapter(authSource);
                ((TokenSource) dualPurposeFunction.provider).fetch(new MultiTypeHandler3(9, (ScheduledExecutorService) dualPurposeFunction.executor, taskCompletionAdapter, false));
                com.google.android.gms.tasks.TaskCompletionSource appCheckSource = new com.google.android.gms.tasks.TaskCompletionSource();
                multiRoleHolder.log("Trying to fetch app check token", null);
                DualPurposeFunction dualPurposeFunction2 = connection.appCheckTokenProvider;
                TaggedAdapter taggedAdapter = new TaggedAdapter(9, appCheckSource);
                ((TokenSource) dualPurposeFunction2.provider).fetch(new MultiTypeHandler3(9, (ScheduledExecutorService) dualPurposeFunction2.executor, taggedAdapter, false));
                com.google.android.gms.tasks.Task authTask = authSource.getTask();
                com.google.android.gms.tasks.Task appCheckTask = appCheckSource.getTask();
                // Both token fetches start before waiting. The combined task waits on both, and
                // its listeners run on the connection's executor.
                com.google.android.gms.tasks.Task combinedTask = com.google.android.gms.tasks.Tasks.whenAll(new com.google.android.gms.tasks.Task[]{authTask, appCheckTask});
                combinedTask.addOnSuccessListener(scheduledExecutorService, new TokenSuccessListener(connection, j, authTask, appCheckTask));
                combinedTask.addOnFailureListener(scheduledExecutorService, new TokenFailureListener(connection, j));
                return;
            case 16:
                CallbackSource callbackSource = (CallbackSource) payload;
                // A cancelled source never reaches its callback.
                if (callbackSource.cancelled) {
                    return;
                }
                SourceCallback callback = callbackSource.callback;
                callback.onReady(callbackSource);
                return;
            default:
                ((View) payload).setClickable(true);
                return;
        }
    }

    public TaskRunnable4(int taskId, Object payload) {
        this.taskId = taskId;
        this.payload = payload;
    }
}

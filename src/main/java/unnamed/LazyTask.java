/*
 * Packs many unrelated deferred actions behind one ResultSupplier. The constructor stores a kind
 * code and a target object, and invoke() switches on the kind, casts the target to the type that
 * case expects, and runs that action. Cases that only cause side effects return Unit; the others
 * return a string, a looked-up value or a call's result. Kind values with no case of their own,
 * such as 3, 4 and 15, fall into the default branch, which treats the target as a WorkContext.
 */
package unnamed;

import androidx.compose.ui.node.OwnerScope;

import kotlin.Unit;
import android.app.ActivityManager;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.os.Build;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkDatabase_Impl;

import com.gi.elmundo.main.activities.DoctorDetailActivity;
import com.gi.elmundo.main.activities.SubscriptionSuccessActivity;
import com.welredor.android.event.api.model.ClientInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.Handshake;
import okhttp3.internal.http2.Http2Connection;
import okhttp3.internal.ws.RealWebSocket;
import okhttp3.internal.ws.WebSocketWriter;

import tv.melsadex.sdk.core.visibility.AssetVisibilityHandler;
import tv.melsadex.sdk.renderer.InReadAdView;

public final class LazyTask implements ResultSupplier {
    /**
     * Its real type must match what the case for kind expects, or invoke() throws
     * ClassCastException.
     */
    public final Object target;
    public final int kind;

    public LazyTask(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // unnamed.ResultSupplier
    public final Object invoke() {
        int i = this.kind;
        Object obj = Unit.INSTANCE;
        Object obj2 = this.target;
        switch (i) {
            case 0:
                return TextHelper.combine("Deleted identity for ", (String) obj2);
            case 1:
                AssetVisibilityHandler visibilityHandler = (AssetVisibilityHandler) obj2;
                int visibilityState = AssetVisibilityHandler.e;
                visibilityHandler.a();
                return obj;
            case 2:
                NavigationHost host = (NavigationHost) obj2;
                // The same NavigationInput instance handed to the dispatcher is returned to the
                // caller.
                NavigationInput navigationInput = new NavigationInput();
                host.getNavigationEventDispatcher().b(navigationInput);
                return navigationInput;
            case 5:
                DoctorDetailActivity activity = (DoctorDetailActivity) obj2;
                int activityState = DoctorDetailActivity.INITIAL_INDEX;
                activity.finish();
                return obj;
            case 6:
                return ((Handshake.Companion) null).a((List) obj2);
            case 7:
                return Http2Connection.i((Http2Connection) obj2);
            case 8:
                return InReadAdView.d((InReadAdView) obj2);
            case 9:
                UserUpdate data = (UserUpdate) obj2;
                // The segments part always comes from EmptySegmentSet, not from the data; for
                // userId u1 and sessionId s1 the string starts "JAVASCRIPT: updateUser(userId =
                // u1, sessionId = s1, segments = ".
                return BuilderUtils.start("JAVASCRIPT: updateUser(userId = ", data.userId, ", sessionId = ", data.sessionId, ", segments = ")
                        .append(EmptySegmentSet.INSTANCE).append(")").toString();
            case 10:
                UserInfo userInfo = (UserInfo) obj2;
                // For userId u1 the result is "JAVASCRIPT: updateData(userId = u1, segments = "
                // followed by the segments value's string form and ")".
                return "JAVASCRIPT: updateData(userId = " + userInfo.userId + ", segments = " + userInfo.segments + ")";
            case 11:
                Session session = ((SessionProvider) obj2).session;
                // With no session yet, MapHelper.DEFAULT_VALUE is returned in place of an id.
                return session != null ? session.getSessionId() : MapHelper.DEFAULT_VALUE;
            case 12:
                return RealWebSocket.a((WebSocketWriter) obj2);
            case 13:
                return ErrorUtils.requireOwner((OwnerScope) obj2);
            case 14:
                return (ClientInfo) ((com.welredor.android.b) obj2).j.getValue();
            case 16:
                return ((SubscriptionSuccessActivity) obj2).closeButton;
            default:
                WorkContext workContext = (WorkContext) obj2;
                WorkDatabase workDatabase = workContext.database;
                Context context = workContext.context;
                String tag = JobSchedulerUtils.TAG;
                // On API 34 and later, all jobs from JobSchedulerProvider are also cancelled
                // before the per-job pass below.
                if (Build.VERSION.SDK_INT >= 34) {
                    JobSchedulerProvider.get(context).cancelAll();
                }
                JobScheduler jobScheduler = (JobScheduler) context.getSystemService("jobscheduler");
                ArrayList pendingJobs = JobSchedulerUtils.getPendingJobs(context, jobScheduler);
                // A null or empty pending list skips the loop; otherwise each pending job is
                // cancelled by its id.
                if (pendingJobs != null && !pendingJobs.isEmpty()) {
                    Iterator it = pendingJobs.iterator();
                    while (it.hasNext()) {
                        JobInfo jobInfo = (JobInfo) it.next();
                        JobSchedulerUtils.cancelJob(jobScheduler, jobInfo.getId());
                    }
                }
                ((Number) androidx.room.util.DBUtil.performBlocking(workDatabase.C().a, false, true, new MultiQueryFunction(17))).intValue();
                // Rescheduling comes after all cancellation, so jobs scheduled here are not
                // themselves cancelled.
                SchedulerUtils.schedule(workContext.configuration, workDatabase, workContext.schedulers);
                return obj;
        }
    }
}

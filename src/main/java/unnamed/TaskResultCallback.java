/*
 * Completes a Play services task from a status callback. If l() is false, the task fails with the
 * exception ApiExceptionUtil.fromStatus builds. Otherwise the pending result's e is taken out
 * once, and the task completes with null unless d held a value. If d held a value,
 * ThreadLocalFactory.handlePendingListener runs instead.
 */
package unnamed;

import com.google.android.gms.common.internal.ApiExceptionUtil;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

import java.util.concurrent.TimeUnit;

public final class TaskResultCallback implements ResultListener2 {
    public final BasePendingResult pendingResult;
    public final com.google.android.gms.tasks.TaskCompletionSource taskSource;

    public TaskResultCallback(BasePendingResult pendingResult, com.google.android.gms.tasks.TaskCompletionSource resultCallback2) {
        this.pendingResult = pendingResult;
        this.taskSource = resultCallback2;
    }

    @Override
    public final void onResult(Status status) {
        com.google.android.gms.tasks.TaskCompletionSource taskCompletionSource = this.taskSource;
        if (status.l()) {
            BasePendingResult basePendingResult = this.pendingResult;
            TimeUnit timeUnit = TimeUnit.MILLISECONDS;
            // The await on b has a zero timeout and returns at once. If it returns false, c is
            // called with Status.k; an interrupt leads to c with Status.i.
            MediaUtil.checkStateWithMessage("Result has already been consumed.", !basePendingResult.g);

            try {
                if (!basePendingResult.b.await(0, timeUnit)) {
                    basePendingResult.c(Status.k);
                }
            } catch (InterruptedException th) {
                basePendingResult.c(Status.i);
            }

            MediaUtil.checkStateWithMessage("Result is not ready.", basePendingResult.d());
            StatusResult result;
            // The checks on g and d() are repeated under lock a, so that taking e, clearing it and
            // setting g to true happen as one step for any thread using the same lock.
            synchronized (basePendingResult.a) {
                MediaUtil.checkStateWithMessage("Result has already been consumed.", !basePendingResult.g);
                MediaUtil.checkStateWithMessage("Result is not ready.", basePendingResult.d());
                result = basePendingResult.e;
                basePendingResult.e = null;
                basePendingResult.g = true;
            }

            if (basePendingResult.d.getAndSet(null) == null) {
                MediaUtil.checkNotNull(result);
                taskCompletionSource.setResult(null);
            } else {
                ThreadLocalFactory.handlePendingListener();
            }
        } else {
            taskCompletionSource.setException(ApiExceptionUtil.fromStatus(status));
        }
    }
}

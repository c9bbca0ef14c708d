/*
 * Runs a remote call through the subclass's doExecute and routes every failure into the task
 * completion source it was given, so callers observe errors only through that task.
 */
package unnamed;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.ApiException;

public abstract class ApiCallTask extends ApiCallBase {
    public final com.google.android.gms.tasks.TaskCompletionSource taskSource;

    public ApiCallTask(int i, com.google.android.gms.tasks.TaskCompletionSource resultCallback2) {
        super(i);
        this.taskSource = resultCallback2;
    }

    @Override
    public final void setFailedResult(Status status) {
        // A Status is wrapped in ApiException because the task can only be failed with an
        // Exception.
        ApiException apiException = new ApiException(status);
        this.taskSource.setException(apiException);
    }

    @Override
    public final void setFailedResult(Exception exc) {
        this.taskSource.setException(exc);
    }

    public abstract void doExecute(ApiClient apiClient);

    @Override
    public final void execute(ApiClient apiClient) throws DeadObjectException {
        try {
            doExecute(apiClient);
        } catch (DeadObjectException e) {
            setFailedResult(ExceptionMapper.map(e));
            throw e;
        } catch (RemoteException e2) {
            setFailedResult(ExceptionMapper.map(e2));
        } catch (RuntimeException e3) {
            this.taskSource.setException(e3);
        }
    }
}

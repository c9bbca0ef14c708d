/*
 * Routes two callbacks into one TaskCompletionSource: onSuccess completes it with a null result,
 * and onComplete passes on the exception of an unsuccessful Task. A successful Task reaching
 * onComplete leaves the source untouched.
 */
package unnamed;

import java.util.Objects;

public final class TaskCompletionAdapter implements SuccessCallback, com.google.android.gms.tasks.OnCompleteListener {

    public final com.google.android.gms.tasks.TaskCompletionSource taskSource;

    public TaskCompletionAdapter(com.google.android.gms.tasks.TaskCompletionSource taskSource) {
        this.taskSource = taskSource;
    }

    @Override
    public void onComplete(com.google.android.gms.tasks.Task t) {
        if (!t.isSuccessful()) {
            Exception exception = t.getException();
            // Throws NullPointerException if a failed task reports no exception, instead of
            // passing null to setException.
            Objects.requireNonNull(exception);
            taskSource.setException(exception);
        }
    }

    /**
     * Completes the task source with a null result.
     */
    @Override
    public void onSuccess() {
        taskSource.setResult(null);
    }
}

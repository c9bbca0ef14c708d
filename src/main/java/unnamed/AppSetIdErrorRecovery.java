/*
 * Rewrites failed app set ID tasks as either a fresh request or a clearer error. ApiException
 * codes 43001, 43002, 43003 and 17 get a new task from the provider's store, while 43000 and 15
 * become failed tasks with readable messages. transform reads value as an AnalyticsTaskProvider,
 * so it depends on the first constructor.
 */
package unnamed;

import java.util.UUID;
import com.google.android.gms.common.api.ApiException;

public final class AppSetIdErrorRecovery implements TaskContinuation {
    /**
     * Holds the AnalyticsTaskProvider or the UUID, depending on which constructor ran.
     */
    public final Object value;

    public AppSetIdErrorRecovery(final AnalyticsTaskProvider analyticsTaskProvider) {
        this.value = analyticsTaskProvider;
    }

    @Override
    public Object transform(com.google.android.gms.tasks.Task task) {
        AnalyticsTaskProvider analyticsTaskProvider = (AnalyticsTaskProvider) this.value;
        // Recovery is tried only when the task did not succeed and was not canceled; every
        // other case returns the original task.
        if (!task.isSuccessful() && !task.isCanceled()) {
            Exception exception = task.getException();
            if (exception instanceof ApiException) {
                ApiException apiException = (ApiException) exception;
                int statusCode = apiException.status.statusCode;
                if (statusCode == 43001 || statusCode == 43002 || statusCode == 43003 || statusCode == 17)
                    return analyticsTaskProvider.store.requestTask();

                if (statusCode == 43000)
                    return com.google.android.gms.tasks.Tasks.forException(
                            new Exception(
                                    "Failed to get app set ID due to an internal error. Please try again later."
                            )
                    );

                if (statusCode == 15) {
                    return com.google.android.gms.tasks.Tasks.forException(
                            new Exception(
                                    "The operation to get app set ID timed out. Please try again later."
                            )
                    );
                }
            }
        }

        // Failures that are not an ApiException, and status codes outside the six listed, also
        // return here unchanged.
        return task;
    }

    /**
     * Only the UUID is kept; number and bytes are not stored.
     */
    public AppSetIdErrorRecovery(UUID uuid, int number, byte[] bytes) {
        this.value = uuid;
    }
}

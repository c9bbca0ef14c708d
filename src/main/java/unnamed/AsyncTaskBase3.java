package unnamed;

import android.os.AsyncTask;
import android.util.Log;

import java.util.Arrays;

/**
 * Base of the app's background tasks: doInBackground runs off the main thread with the parameters
 * given to start, then onPostExecute receives its result on the main thread, unless the task was
 * cancelled, in which case onCancelled runs instead.
 */
public abstract class AsyncTaskBase3 extends AsyncTask<Object, Void, Object> {

    /**
     * The name the task is known by in the log.
     */
    public final String taskName;

    public AsyncTaskBase3(String taskName) {
        this.taskName = taskName;
    }

    /**
     * Starts the task with these parameters on the shared thread pool, so tasks do not wait for one
     * another. Parameters that are all strings reach doInBackground as a String[], as the tasks built
     * for execute(String...) read them.
     */
    public final void start(Object... params) {
        Log.d("AsyncTaskBase3", "start " + this.taskName);
        if (params != null && params.getClass() == Object[].class && allStrings(params)) {
            params = Arrays.copyOf(params, params.length, String[].class);
        }
        executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, params);
    }

    private static boolean allStrings(Object[] params) {
        for (Object param : params) {
            if (param != null && !(param instanceof String)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Cancels the task, interrupting its background work if it is running.
     */
    public final void cancel() {
        cancel(true);
    }
}

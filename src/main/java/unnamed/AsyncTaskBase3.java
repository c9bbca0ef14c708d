package unnamed;

import android.os.AsyncTask;
import android.util.Log;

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
     * another.
     */
    public final void start(Object... params) {
        Log.d("AsyncTaskBase3", "start " + this.taskName);
        executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, params);
    }

    /**
     * Cancels the task, interrupting its background work if it is running.
     */
    public final void cancel() {
        cancel(true);
    }
}

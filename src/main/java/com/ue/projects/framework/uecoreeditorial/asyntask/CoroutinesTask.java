package com.ue.projects.framework.uecoreeditorial.asyntask;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Background task with the life cycle of an AsyncTask: onPreExecute on the main thread,
 * doInBackground on a worker thread, then onPostExecute (or onCancelled when the task was
 * cancelled) back on the main thread. A task runs once.
 */
public abstract class CoroutinesTask<Params, Progress, Result> {

    public enum Status {
        PENDING, RUNNING, FINISHED
    }

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    private final String tag;
    private final AtomicBoolean cancelled = new AtomicBoolean(false);
    private volatile Status status = Status.PENDING;
    private volatile Thread worker;

    public CoroutinesTask(String tag) {
        this.tag = tag;
    }

    public void onPreExecute() {
    }

    @SuppressWarnings("unchecked")
    public abstract Result doInBackground(Params... params);

    public void onPostExecute(Result result) {
    }

    public void onCancelled(Result result) {
    }

    public void onProgressUpdate(Progress... values) {
    }

    /** Runs onProgressUpdate on the main thread, unless the task has been cancelled. */
    @SafeVarargs
    protected final void publishProgress(final Progress... values) {
        if (!isCancelled()) {
            MAIN_HANDLER.post(() -> onProgressUpdate(values));
        }
    }

    /**
     * Starts the task: onPreExecute now, doInBackground on a worker thread. Throws when the task
     * has already been started.
     */
    @SafeVarargs
    public final CoroutinesTask<Params, Progress, Result> executeOnExecutor(final Params... params) {
        if (status != Status.PENDING) {
            throw new IllegalStateException(tag + ": the task has already been executed");
        }
        status = Status.RUNNING;
        onPreExecute();
        EXECUTOR.execute(() -> {
            worker = Thread.currentThread();
            Result result = null;
            try {
                if (!isCancelled()) {
                    result = doInBackground(params);
                }
            } catch (Exception e) {
                Log.e(tag, "doInBackground failed", e);
            }
            worker = null;
            // Clears an interrupt from cancel(true) so it does not reach the next task of the pool.
            Thread.interrupted();
            final Result finalResult = result;
            MAIN_HANDLER.post(() -> finish(finalResult));
        });
        return this;
    }

    @SafeVarargs
    public final CoroutinesTask<Params, Progress, Result> execute(Params... params) {
        return executeOnExecutor(params);
    }

    private void finish(Result result) {
        status = Status.FINISHED;
        if (isCancelled()) {
            onCancelled(result);
        } else {
            onPostExecute(result);
        }
    }

    /**
     * Marks the task cancelled, so onCancelled runs instead of onPostExecute; interrupts the
     * worker when mayInterruptIfRunning. False when the task had already finished.
     */
    public final boolean cancel(boolean mayInterruptIfRunning) {
        if (status == Status.FINISHED) {
            return false;
        }
        cancelled.set(true);
        Thread running = worker;
        if (mayInterruptIfRunning && running != null) {
            running.interrupt();
        }
        if (status == Status.PENDING) {
            status = Status.FINISHED;
        }
        return true;
    }

    public final boolean isCancelled() {
        return cancelled.get();
    }

    public final Status getStatus() {
        return status;
    }

    public String getTag() {
        return tag;
    }
}

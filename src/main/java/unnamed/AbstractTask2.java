/*
 * Abstract contract for an asynchronous task. Each listener and continuation registration except
 * the cancel listener takes an Executor alongside its callback. The state getters report the
 * result, the failure, cancellation and completion.
 */
package unnamed;

import java.util.concurrent.Executor;

/**
 * Every listener and continuation method returns a Task, so registrations can be chained.
 */
public abstract class AbstractTask2 {
    public abstract com.google.android.gms.tasks.Task addOnCanceledListener(com.google.android.gms.tasks.OnCanceledListener listener);

    public abstract com.google.android.gms.tasks.Task addOnFailureListener(Executor executor, com.google.android.gms.tasks.OnFailureListener listener);

    public abstract com.google.android.gms.tasks.Task addOnSuccessListener(Executor executor, SuccessListener listener);

    public abstract com.google.android.gms.tasks.Task addOnCompleteListener(Executor executor, MapSource mapSource);

    public abstract com.google.android.gms.tasks.Task continueWith(Executor executor, Transformer transformer);

    public abstract com.google.android.gms.tasks.Task continueWithTask(Executor executor, Transformer transformer);

    public abstract Exception getException();

    public abstract Object getResult();

    public abstract boolean isCanceled();

    public abstract boolean isComplete();

    /**
     * Unlike the two continue methods, which take a Transformer, this success continuation takes a
     * Mapper3.
     */
    public abstract com.google.android.gms.tasks.Task onSuccessTask(Executor executor, Mapper3 mapper3);
}

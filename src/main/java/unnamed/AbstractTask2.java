package unnamed;

import java.util.concurrent.Executor;

/**
 * Every listener and continuation method returns a Future2, so registrations can be chained.
 */
public abstract class AbstractTask2 {
    /**
     * This is the only registration without an Executor parameter.
     */
    public abstract Future2 addOnCanceledListener(CanceledListener listener);

    public abstract Future2 addOnFailureListener(Executor executor, FailureListener listener);

    public abstract Future2 addOnSuccessListener(Executor executor, SuccessListener listener);

    public abstract Future2 addOnCompleteListener(Executor executor, MapSource mapSource);

    public abstract Future2 continueWith(Executor executor, Transformer transformer);

    public abstract Future2 continueWithTask(Executor executor, Transformer transformer);

    public abstract Exception getException();

    public abstract Object getResult();

    public abstract boolean isCanceled();

    public abstract boolean isComplete();

    public abstract Future2 onSuccessTask(Executor executor, Mapper3 mapper3);
}

package unnamed;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

/**
 * Turns a task into a result of any type: the app's name for a Play services task Continuation
 * (Task.continueWith / continueWithTask call then(), which hands the finished task to transform()).
 */
public interface Transformer extends Continuation<Object, Object>
{
    Object transform(final Task task);

    @Override
    default Object then(Task<Object> task) {
        return transform(task);
    }
}

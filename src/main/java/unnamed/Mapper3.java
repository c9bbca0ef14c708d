package unnamed;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;

/**
 * Maps one input value to a Task result: the app's name for a Play services SuccessContinuation
 * (Task.onSuccessTask calls then() with the successful result, which goes to map()).
 */
public interface Mapper3 extends SuccessContinuation<Object, Object> {
    Task map(Object value);

    @Override
    default Task<Object> then(Object value) {
        return map(value);
    }
}

/*
 * Passes a Task through unchanged unless CronetSupportUtils.isAtLeastO() holds and the task's
 * Integer result equals 402. In that case it returns a new task from
 * DispatchHolder2.bindToService, using the stored context, intent and flag and continued with
 * InitCallbacks and Logger5(28).
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

public final class ConditionalLaunchFilter implements Transformer {
    public final Context context;
    public final Intent intent;
    public final boolean requiresCheck;

    public ConditionalLaunchFilter(Context context, Intent intent, boolean requiresCheck) {
        this.context = context;
        this.intent = intent;
        this.requiresCheck = requiresCheck;
    }

    @Override
    public final Object transform(com.google.android.gms.tasks.Task checkError) {
        if (CronetSupportUtils.isAtLeastO() && ((Integer) checkError.getResult()).intValue() == 402) {
            return DispatchHolder2.bindToService(this.context, this.intent, this.requiresCheck).continueWith(new InitCallbacks(), new Logger5(28));
        }
        return checkError;
    }
}

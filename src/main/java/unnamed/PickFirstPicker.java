/*
 * Picker whose first create call schedules a connection task on the helper's channel executor;
 * every call, including that first one, returns a no-result status saying a connection is being
 * requested.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class PickFirstPicker extends Factory3 {
    public final PickFirstHelper helper;
    public final AtomicBoolean connectionRequested;

    public PickFirstPicker(PickFirstHelper helper) {
        this.helper = helper;
        this.connectionRequested = new AtomicBoolean(false);
    }

    @Override
    public final StatusUtil create(SessionConfig3 args) {
        // compareAndSet lets exactly one caller, even across threads, win the false-to-true switch
        // and schedule the task.
        if (connectionRequested.compareAndSet(false, true)) {
            PickFirstHelper helper = this.helper;
            helper.channel.getExecutor().execute(
                    new TaskRunnable8(13, helper));
        }
        return StatusUtil.withNoResult("pick_first: requesting connection");
    }

}

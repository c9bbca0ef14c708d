/*
 * Deferred action: invoke copies the captured session, name, priority and timestamp into a new
 * ScheduleTask, passing 1 as a final argument, and hands it to AppUtils.runWith along with that
 * same session.
 */
package unnamed;

import java.util.Date;
import kotlin.Unit;

public final class CaptureTask implements ResultSupplier {
    public final DispatcherHolder session;
    public final String name;
    public final Integer priority;
    public final Date timestamp;

    public CaptureTask(DispatcherHolder session, String name, Integer priority, Date timestamp) {
        this.session = session;
        this.name = name;
        this.priority = priority;
        this.timestamp = timestamp;
    }

    @Override
    public final Object invoke() {
        DispatcherHolder session = this.session;
        String name = this.name;
        Integer priority = this.priority;
        Date timestamp = this.timestamp;

        AppUtils.runWith(session,
                new ScheduleTask(session, name, priority, timestamp, 1));
        // Unit.INSTANCE is the Kotlin no-value result, which lets this serve as a Unit-returning
        // callback.
        return Unit.INSTANCE;
    }
}

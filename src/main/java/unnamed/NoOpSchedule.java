/*
 * Shared singleton subclass of ScheduleBase that adds no behaviour of its own.
 */
package unnamed;

public final class NoOpSchedule extends ScheduleBase {
    public static final NoOpSchedule INSTANCE = new NoOpSchedule();
}

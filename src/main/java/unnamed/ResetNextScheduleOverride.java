/*
 * Function run against a SQLiteConnection that sets next_schedule_time_override to Long.MAX_VALUE
 * for one workspec row, but only when that row's override generation equals the stored generation.
 */
package unnamed;

public final class ResetNextScheduleOverride implements Function1 {
    public final String workSpecId;
    public final int generation;

    public ResetNextScheduleOverride(String workSpecId, int generation) {
        this.workSpecId = workSpecId;
        this.generation = generation;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            String workSpecId = this.workSpecId;
            int generation = this.generation;
            // A differing generation matches no row, so the update then changes nothing and raises
            // no error.
            SQLiteStatement it = ((SQLiteConnection) obj).prepare("UPDATE workspec SET next_schedule_time_override=9223372036854775807 WHERE (id=? AND next_schedule_time_override_generation=?)");
            try {
                it.bindText(1, workSpecId);
                it.bindLong(2, generation);
                it.step();
            } finally {
                // The statement is closed even when binding or step() throws.
                it.close();
            }
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

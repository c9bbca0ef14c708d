/*
 * Schema migration whose base is given 7 and 8, where a selector decides which step this class
 * runs itself. With selector 0, createIndexes adds a period_start_time index on workspec. With
 * selector 1, addStopReasonColumn adds a stop_reason column. Any other case defers to
 * BaseMigration.
 */
package unnamed;

public final class WorkSpecMigration extends BaseMigration {

    public final int version;

    public WorkSpecMigration(int startVersion, int endVersion, int version) {
        super(startVersion, endVersion);
        this.version = version;
    }

    /**
     * Because the shared instance uses selector 0, only createIndexes does its own work, and
     * addStopReasonColumn defers to the base.
     */
    public static final WorkSpecMigration instance = new WorkSpecMigration(7, 8, WorkSpecMigration.Field.periodStartTime);

    @Override
    public void createIndexes(SqlDatabase db) {

        switch (version) {
            case WorkSpecMigration.Field.periodStartTime:
                // IF NOT EXISTS lets this run again without failing when the index is already
                // present.
                db.execSql("\n" +
                        "    CREATE INDEX IF NOT EXISTS `index_WorkSpec_period_start_time` ON `workspec`(`period_start_time`)\n" +
                        "    ");
                break;

            default:
                super.createIndexes(db);
        }
    }

    @Override
    public void addStopReasonColumn(SqlConnection dbConnection) {
        switch (version) {
            case Field.stopReason:
                // SQLite needs a default to add a NOT NULL column, so existing rows get -256.
                File.execSql(dbConnection, "ALTER TABLE `WorkSpec` ADD COLUMN `stop_reason` INTEGER NOT NULL DEFAULT -256");
                break;

            default:
                super.addStopReasonColumn(dbConnection);
        }
    }

    private interface Field {
        int periodStartTime = 0;
        int stopReason = 1;
    }
}

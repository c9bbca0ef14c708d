/*
 * Schema migration whose variant selects the work. Variant 0 creates the WorkProgress table in
 * migrate, and variant 1 adds two scheduling-override columns to WorkSpec in migrateConnection.
 * Every other variant-method pairing defers to BaseMigration. MIGRATION_6_7 is the variant-0
 * instance for versions 6 to 7.
 */
package unnamed;

public final class WorkProgressMigration extends BaseMigration {
    public static final WorkProgressMigration MIGRATION_6_7 = new WorkProgressMigration(6, 7, 0);
    public final int variant;

    public WorkProgressMigration(int startVersion, int endVersion, int variant) {
        super(startVersion, endVersion);
        this.variant = variant;
    }

    @Override
    public void migrate(SqlDatabase database) {
        switch (this.variant) {
            case 0:
                // The cascading foreign key ties each progress row to its WorkSpec: changing a
                // spec id updates the row, and deleting the spec deletes it. IF NOT EXISTS leaves
                // an existing table untouched.
                database.execSQL(
                        "\n    CREATE TABLE IF NOT EXISTS `WorkProgress` (`work_spec_id` TEXT NOT NULL, `progress`\n    BLOB NOT NULL, PRIMARY KEY(`work_spec_id`), FOREIGN KEY(`work_spec_id`)\n    REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )\n    ");
                break;
            default:
                super.migrate(database);
        }
    }

    @Override
    public void migrateConnection(SqlConnection database) {
        switch (this.variant) {
            case 1:
                // Adding a NOT NULL column to existing rows needs a default. This column defaults
                // to Long.MAX_VALUE, and the next one defaults to 0.
                ClientFactoryBase.execSQL(
                        database,
                        "ALTER TABLE `WorkSpec` ADD COLUMN `next_schedule_time_override` INTEGER NOT NULL DEFAULT 9223372036854775807");
                ClientFactoryBase.execSQL(
                        database,
                        "ALTER TABLE `WorkSpec` ADD COLUMN `next_schedule_time_override_generation` INTEGER NOT NULL DEFAULT 0");
                break;
            default:
                super.migrateConnection(database);
        }
    }
}

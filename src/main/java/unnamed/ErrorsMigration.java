/*
 * Schema migration whose two hooks act on the variant passed to the constructor, while the first
 * two constructor values go to BaseMigration. Variant 1 adds a required_network_request BLOB
 * column to WorkSpec; variant 0 moves the errors table aside and recreates it with the listed
 * schema. Any other variant in either hook falls through to BaseMigration.
 */
package unnamed;

public final class ErrorsMigration extends BaseMigration {
    public final int variant;

    public ErrorsMigration(int i, int i2, int i3) {
        super(i, i2);
        this.variant = i3;
    }

    @Override // unnamed.BaseMigration
    public void addRequiredNetworkColumn(SqlConnection sqlConnection) {
        switch (this.variant) {
            case 1:
                // SQLite needs a non-null default to add a NOT NULL column to a table that may
                // already hold rows, so existing rows get an empty blob.
                ClientFactoryBase.execSql(sqlConnection, "ALTER TABLE `WorkSpec` ADD COLUMN `required_network_request` BLOB NOT NULL DEFAULT x''");
                return;
            default:
                super.addRequiredNetworkColumn(sqlConnection);
                return;
        }
    }

    @Override // unnamed.BaseMigration
    public void migrateErrorsTable(SqlDatabase sqlDatabase) {
        switch (this.variant) {
            case 0:
                // Dropping any earlier legacy_errors first keeps the rename from failing on a name
                // that is already taken; the old rows end up in legacy_errors and the new errors
                // table starts empty.
                sqlDatabase.execSql("DROP TABLE IF EXISTS legacy_errors");
                sqlDatabase.execSql("ALTER TABLE errors RENAME TO legacy_errors");
                sqlDatabase.execSql("CREATE TABLE IF NOT EXISTS `errors` (`id` INTEGER PRIMARY KEY NOT NULL, `platform` TEXT NOT NULL,`sdkVersion` TEXT NOT NULL, `qlRuntimeVersion` TEXT, `welredorJavascriptVersion` TEXT, `timeStamp` INTEGER NOT NULL, `userId` TEXT, `errorMessage` TEXT, `stackTrace` TEXT, `additionDetails` TEXT, `hostApp` TEXT, `device` TEXT, `isPublished` INTEGER NOT NULL)");
                return;
            default:
                super.migrateErrorsTable(sqlDatabase);
                return;
        }
    }
}

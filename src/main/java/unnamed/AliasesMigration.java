/*
 * Runs one schema migration step that is picked by version. Version 0 rebuilds the aliases table
 * through a SqlDatabase, and version 1 adds a column to WorkSpec through a SqlConnection. Any
 * other version is passed to the base class.
 */
package unnamed;

public final class AliasesMigration extends BaseMigration {
    public final int version;

    public AliasesMigration(int i, int i2, int version) {
        super(i, i2);
        this.version = version;
    }

    @Override
    public void migrate(SqlDatabase database) {
        // The order of create, copy, drop, rename keeps the old rows until they are copied. Only
        // name and tag are copied, so priority and expiry start as NULL in every row.
        switch (this.version) {
            case 0:
                database.execSQL("CREATE TABLE IF NOT EXISTS `_new_aliases` (`tag` TEXT NOT NULL, `name` TEXT NOT NULL, `priority` INTEGER, `expiry` INTEGER, PRIMARY KEY(`tag`))");
                database.execSQL("INSERT INTO `_new_aliases` (`name`,`tag`) SELECT `name`,`tag` FROM `aliases`");
                database.execSQL("DROP TABLE IF EXISTS `aliases`");
                database.execSQL("ALTER TABLE `_new_aliases` RENAME TO `aliases`");
                break;
            default:
                super.migrate(database);
                break;
        }
    }

    @Override
    public void migrate(SqlConnection sqlConnection) {
        // This overload handles only version 1. Version 0 on a connection goes to the base class.
        switch (this.version) {
            case 1:
                ClientFactoryBase.execSQL(sqlConnection, "ALTER TABLE `WorkSpec` ADD COLUMN `trace_tag` TEXT DEFAULT NULL");
                break;
            default:
                super.migrate(sqlConnection);
                break;
        }
    }
}

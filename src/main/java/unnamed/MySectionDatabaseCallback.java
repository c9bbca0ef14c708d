package unnamed;

import com.gi.elmundo.main.database.room.MySectionDatabase_Impl;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;

public final class MySectionDatabaseCallback extends AsyncTaskBase2 {


    public final MySectionDatabase_Impl database;

    public MySectionDatabaseCallback(MySectionDatabase_Impl database2) {
        // Schema version 1. The first hash must match the one written into room_master_table in
        // createAllTables.
        super(1, "14471ab87b4de879729890b178ccd7a6", "7b11a130ff7bf49ea31b229a64889f95");
        this.database = database2;
    }

    @Override 
    public void createAllTables(SqlConnection connection) {
        ClientFactoryBase.execSql(connection, "CREATE TABLE IF NOT EXISTS `MySection` (`idSection` TEXT, `nameSection` TEXT, `url` TEXT, `position` INTEGER, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        ClientFactoryBase.execSql(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");

        // Row 42 holds the identity hash; INSERT OR REPLACE keeps exactly one row when the tables
        // are created again.
        ClientFactoryBase.execSql(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '14471ab87b4de879729890b178ccd7a6')");
    }

    @Override 
    public void dropAllTables(SqlConnection connection) {
        // Only MySection is dropped; room_master_table is left in place.
        ClientFactoryBase.execSql(connection, "DROP TABLE IF EXISTS `MySection`");

    }

    @Override 
    public void onPreMigrate() {
    }

    @Override 
    public void onPostMigrate() {
    }

    @Override 
    public void onPostOpen(SqlConnection connection) {
        Assertions2.updateIdentity(connection);
    }
    @Override 
    public void onOpenDatabase(SqlConnection _connection) {
        database.handleOpen(_connection);
    }

    @Override 
    public ValidationResult validateMigration(SqlConnection connection) {
        // Must describe the same columns as the CREATE TABLE statement above, so a change to one
        // needs the same change to the other.
        Map<String, ColumnInfo> infoMySection = new LinkedHashMap<String, ColumnInfo>();
        infoMySection.put("idSection", new ColumnInfo(0, 1, "idSection", "TEXT", null, false));
        infoMySection.put("nameSection", new ColumnInfo(0, 1, "nameSection", "TEXT", null, false));
        infoMySection.put("url", new ColumnInfo(0, 1, "url", "TEXT", null, false));
        infoMySection.put("position", new ColumnInfo(0, 1, "position", "INTEGER", null, false));
        infoMySection.put("id", new ColumnInfo(1, 1, "id", "INTEGER", null, true));
        LinkedHashSet foreignKeysMySection = new LinkedHashSet<>();
        LinkedHashSet indicesMySection = new LinkedHashSet<>();
        TableInfo _infoMySection = new TableInfo("MySection", infoMySection, foreignKeysMySection, indicesMySection);
        TableInfo _existingMySection = BaseParser.readTableInfo(connection, "MySection");
        // A mismatch is reported in the result, with the expected and the found table, and is not
        // thrown.
        if (!_infoMySection.equals(_existingMySection)) {
            return new ValidationResult(false, "MySection(com.gi.elmundo.main.database.room.entity.MySection).\n"
                    + " Expected:\n" + _infoMySection + "\n"
                    + " Found:\n" + _existingMySection);
        }
        return new ValidationResult(true, null);
    }
}

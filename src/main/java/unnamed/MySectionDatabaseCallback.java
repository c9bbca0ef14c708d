/*
 * Tells Room how to build, drop, check and open the my_section schema at version 1.
 * createAllTables creates the table and records the identity hash in room_master_table,
 * onValidateSchema compares the expected column layout with the table actually on disk, and onOpen
 * hands the connection to the owning database.
 */
package unnamed;

import androidx.room.RoomOpenDelegate;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;
import com.gi.elmundo.main.database.room.MySectionDatabase_Impl;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;

public final class MySectionDatabaseCallback extends RoomOpenDelegate {


    public final MySectionDatabase_Impl database;

    public MySectionDatabaseCallback(MySectionDatabase_Impl database2) {
        // Room checks the version and the two identity hashes against the stored hash; the first
        // hash must equal the value inserted in createAllTables.
        super(1, "14471ab87b4de879729890b178ccd7a6", "7b2812fa3595d2465925b73601582c4f");
        this.database = database2;
    }

    @Override 
    public void createAllTables(SQLiteConnection connection) {
        // Only id is NOT NULL and auto-incremented; the other columns accept null, which matches
        // the validation below.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `my_section` (`id_section` TEXT, `nameSection` TEXT, `url` TEXT, `position` INTEGER, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");

        // INSERT OR REPLACE on a fixed id keeps a single row holding the hash.
        SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '14471ab87b4de879729890b178ccd7a6')");
    }

    @Override 
    public void dropAllTables(SQLiteConnection connection) {
        // Only my_section is dropped; room_master_table stays.
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `my_section`");

    }

    @Override 
    public void onPreMigrate(SQLiteConnection connection) {
        // Removes FTS sync triggers before migration runs.
        DBUtil.dropFtsSyncTriggers(connection);
    }

    @Override 
    public void onPostMigrate(SQLiteConnection connection) {
    }

    @Override 
    public void onCreate(SQLiteConnection connection) {
    }
    @Override 
    public void onOpen(SQLiteConnection _connection) {
        database.handleOpen(_connection);
    }

    @Override 
    public RoomOpenDelegate.ValidationResult onValidateSchema(SQLiteConnection connection) {
        // Column entries must mirror the CREATE statement in type, not-null flag and primary-key
        // position, with id as the only key column, at position 1.
        Map<String, TableInfo.Column> infoMySection = new LinkedHashMap<String, TableInfo.Column>();
        infoMySection.put("id_section", new TableInfo.Column("id_section", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        infoMySection.put("nameSection", new TableInfo.Column("nameSection", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        infoMySection.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        infoMySection.put("position", new TableInfo.Column("position", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        infoMySection.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        LinkedHashSet foreignKeysMySection = new LinkedHashSet<>();
        LinkedHashSet indicesMySection = new LinkedHashSet<>();
        TableInfo _infoMySection = new TableInfo("my_section", infoMySection, foreignKeysMySection, indicesMySection);
        TableInfo _existingMySection = TableInfo.read(connection, "my_section");
        // Any difference, such as a changed type or an extra column, fails validation, and both
        // layouts go into the message.
        if (!_infoMySection.equals(_existingMySection)) {
            return new RoomOpenDelegate.ValidationResult(false, "my_section(com.gi.elmundo.main.database.room.entity.MySection).\n"
                    + " Expected:\n" + _infoMySection + "\n"
                    + " Found:\n" + _existingMySection);
        }
        return new RoomOpenDelegate.ValidationResult(true, null);
    }
}

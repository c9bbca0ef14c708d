package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.ue.projects.framework.ueeleccionesparser.database.DatabaseConstants;

/**
 * Opens the elections database ("Elecciones.db") that the elections framework's Database fills with
 * the cities: the same single cities table (key, name with constituency, name), so whichever
 * helper opens the file first creates it the same way. The framework has no upgrade scripts; an
 * upgrade drops and recreates the table, as its own helper does when an upgrade fails.
 */
public final class CitiesOpenHelper extends SQLiteOpenHelper {

    public CitiesOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table citys(" + DatabaseConstants.CITYS_CLAVE + " text, "
                + DatabaseConstants.CITYS_NOMBRE_Y_CIRCUNSCRIPCION + " text, "
                + DatabaseConstants.CITYS_NOMBRE + " text, primary key (" + DatabaseConstants.CITYS_CLAVE + "));");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS citys");
        onCreate(db);
    }
}

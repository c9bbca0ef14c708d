package es.telvaro.uealtavoz.sqlite;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;

/**
 * Base de datos de los verbos (infinitivo y formas conjugadas) que usa el analizador de texto.
 * Si la aplicación trae la base de datos en sus assets, se copia la primera vez; si no, se crea
 * la tabla vacía.
 */
public class DataBaseHelper extends SQLiteOpenHelper {

    private static final String DB_NAME = "verbs.db";
    private static final int DB_VERSION = 1;

    public static final String TABLE_VERBS = "verbs";

    /**
     * @throws IOException si la copia de la base de datos de los assets falla.
     */
    public DataBaseHelper(Context context) throws IOException {
        super(context, DB_NAME, null, DB_VERSION);
        copyFromAssetsIfNeeded(context);
    }

    private static void copyFromAssetsIfNeeded(Context context) throws IOException {
        File dbFile = context.getDatabasePath(DB_NAME);
        if (dbFile.exists()) {
            return;
        }
        String[] assets = context.getAssets().list("");
        if (assets == null || !Arrays.asList(assets).contains(DB_NAME)) {
            return;
        }
        File parent = dbFile.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            throw new IOException("Cannot create " + parent);
        }
        try (InputStream in = context.getAssets().open(DB_NAME);
             OutputStream out = new FileOutputStream(dbFile)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
        } catch (IOException e) {
            // A half-copied file would be taken as a valid database next time.
            dbFile.delete();
            throw e;
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_VERBS + " (infinitive TEXT, form_1s TEXT, form_2s TEXT, form_3s TEXT, "
                + "form_1p TEXT, form_2p TEXT, form_3p TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        onCreate(db);
    }
}

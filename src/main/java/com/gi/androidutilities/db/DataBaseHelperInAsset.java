package com.gi.androidutilities.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Helper de una base de datos que la aplicacion trae hecha en sus assets (p.ej.
 * "db/channel_db.mp3"): la primera vez, o cuando sube la version, se copia el fichero a la
 * carpeta de bases de datos de la aplicacion y desde entonces se abre como cualquier otra.
 */
public class DataBaseHelperInAsset extends SQLiteOpenHelper {

	private static final String TAG = "DataBaseHelperInAsset";

	private final Context context;
	private final String dataBaseName;
	private final String pathDataBaseAssets;

	/**
	 * @param applicationPackage paquete de la aplicacion; la base de datos va a su carpeta de datos.
	 * @param pathDataBaseAssets ruta del fichero dentro de los assets.
	 */
	public DataBaseHelperInAsset(Context context, String dataBaseName, int versionDataBase, String applicationPackage, String pathDataBaseAssets) {
		super(context, dataBaseName, null, versionDataBase);
		this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
		this.dataBaseName = dataBaseName;
		this.pathDataBaseAssets = pathDataBaseAssets;
		copyDataBaseIfNeeded(versionDataBase);
	}

	private File getDataBaseFile() {
		return context.getDatabasePath(dataBaseName);
	}

	/**
	 * Copia la base de datos de los assets si aun no esta copiada o si la copia es de una version
	 * anterior. Si falla, la base de datos queda vacia.
	 */
	private void copyDataBaseIfNeeded(int versionDataBase) {
		File dbFile = getDataBaseFile();
		if (dbFile.exists()) {
			SQLiteDatabase db = null;
			int version = 0;
			try {
				db = SQLiteDatabase.openDatabase(dbFile.getPath(), null, SQLiteDatabase.OPEN_READONLY);
				version = db.getVersion();
			} catch (Exception e) {
				Log.e(TAG, "Error reading " + dbFile, e);
			} finally {
				if (db != null) {
					db.close();
				}
			}
			if (version >= versionDataBase) {
				return;
			}
		}
		try {
			copyDataBase(dbFile);
		} catch (IOException e) {
			Log.e(TAG, "Error copying " + pathDataBaseAssets, e);
			dbFile.delete();
		}
	}

	private void copyDataBase(File dbFile) throws IOException {
		File parent = dbFile.getParentFile();
		if (parent != null && !parent.exists() && !parent.mkdirs()) {
			throw new IOException("Cannot create " + parent);
		}
		InputStream in = context.getAssets().open(pathDataBaseAssets);
		try {
			OutputStream out = new FileOutputStream(dbFile);
			try {
				byte[] buffer = new byte[8192];
				int read;
				while ((read = in.read(buffer)) > 0) {
					out.write(buffer, 0, read);
				}
			} finally {
				out.close();
			}
		} finally {
			in.close();
		}
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// Las tablas vienen en la base de datos de los assets.
		Log.d(TAG, "onCreate " + dataBaseName);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Una version nueva se copia de los assets al crear el helper.
		Log.d(TAG, "onUpgrade " + dataBaseName + " " + oldVersion + " -> " + newVersion);
	}
}

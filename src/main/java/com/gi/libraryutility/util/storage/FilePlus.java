/*
 * Reads and writes text files under the external storage root, and only while getStateSD reports
 * the media mounted read-write. Each path is built by appending the caller's path directly to the
 * root's absolute path, so callers should pass a path that starts with a separator. Reads check
 * existFileExternal and then read the file line by line, and the JSON reader parses that text.
 * Writes go through the private writeFileExternal, which creates the parent directories and the
 * file if needed, then overwrites or appends.
 */
package com.gi.libraryutility.util.storage;

import android.os.Environment;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class FilePlus {

	/**
	 * Codes returned by getStateSD; only SD_OK lets the read and write methods touch the disk.
	 */
	public static int SD_NOT_WRITABLE = 0;
	public static int SD_PROBLEM = 1;
	public static int SD_OK = 2;

	/**
	 * Returns false without checking the disk unless storage is SD_OK, so false can mean either a
	 * missing file or unusable media.
	 */
	public static boolean existFileExternal(String pathFileExternal) {
		boolean exist = false;
		int stateSD = getStateSD();
		if (stateSD == SD_OK) {
			File dirExternalStorage = Environment
					.getExternalStorageDirectory();
			Log.d("Notification",
					"PATH DEL FICHERO DE DESCARGA: "
							+ dirExternalStorage.getAbsolutePath()
							+ pathFileExternal);
			File fileExternal = new File(
					dirExternalStorage.getAbsolutePath() + pathFileExternal);
			exist = fileExternal.exists();
		}
		return exist;
	}

	/**
	 * Metodo que nos lee el contenido del fichero
	 * 
	 * @param pathFileExternal
	 *            path
	 * @return contentFile
	 */
	public static String readContentFileExternal(String pathFileExternal) {
		String contentFile = null;

		if (existFileExternal(pathFileExternal)) {
			File fileExternal = new File(
					Environment.getExternalStorageDirectory()
							.getAbsolutePath() + pathFileExternal);
			FileReader fileReader = null;

			try {
				fileReader = new FileReader(fileExternal);
				BufferedReader br = new BufferedReader(fileReader);
				// Starting from "" makes an existing empty file return "", while null means the
				// file was absent, storage was not mounted, or opening it failed.
				contentFile = "";
				String line = "";
				while ((line = br.readLine()) != null) {
					// readLine drops line terminators and none are added back, so a file holding
					// "a\nb" yields "ab".
					contentFile += line;
				}
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				if (fileReader != null) {
					try {
						fileReader.close();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		}

		return contentFile;

	}

	/**
	 * Metodo que devuelve un objeto json leido desde un fichero
	 * 
	 * @param pathFileExternal
	 * @return JSONObject leido desde archivo
	 * @throws JSONException
	 */
	public static JSONObject readContentJsonFileExternal(
			String pathFileExternal) throws JSONException {
		JSONObject jsonObject = null;

		String contentFile = readContentFileExternal(pathFileExternal);
		// The cast expects a top-level JSON object, so a top-level array would raise
		// ClassCastException and malformed text raises JSONException.
		if (contentFile != null)
			jsonObject = (JSONObject) new JSONTokener(contentFile).nextValue();

		return jsonObject;
	}

	/**
	 * Passes false, so any existing content is replaced.
	 */
	public static void writeFileExternal(String pathFileExternal,
			String contentFile) throws IOException {
		writeFileExternal(pathFileExternal, contentFile, false);
	}

	/**
	 * Passes true, so the text goes after the existing content.
	 */
	public static void addFileExternal(String pathFileExternal,
			String contentToAdd) throws IOException {
		writeFileExternal(pathFileExternal, contentToAdd, true);
	}

	/**
	 * Metodo que crea si no existe un fichero con los parametros indicados
	 * 
	 * @param pathFileExternal
	 * @param contentFile
	 * @throws IOException
	 */
	private static void writeFileExternal(String pathFileExternal,
			String contentFile, boolean appendFile) throws IOException {
		int stateSd = getStateSD();
		boolean createFileLocal = false;
		if (stateSd == SD_OK) {
			if (!existFileExternal(pathFileExternal)) {
				File fileLocal = new File(Environment
						.getExternalStorageDirectory().getAbsolutePath()
						+ pathFileExternal);
				createFileLocal = createFileLocal(fileLocal);
			} else {
				createFileLocal = true;
			}
			if (createFileLocal) {
				FileWriter fileWriter;

				// An IOException from opening the writer reaches the caller, but errors while
				// printing are only logged inside writeContentInfile.
				fileWriter = new FileWriter(Environment
						.getExternalStorageDirectory().getAbsolutePath()
						+ pathFileExternal, appendFile);

				writeContentInfile(fileWriter, contentFile);
			}
		}

	}

	private static void writeContentInfile(FileWriter fileWriter,
			String contentFile) {
		try {
			PrintWriter printWriter = new PrintWriter(fileWriter);
			printWriter.print(contentFile);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// Closing the FileWriter in finally flushes and releases the file even when printing
			// fails.
			if (fileWriter != null) {
				try {
					fileWriter.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * Método privado que permite la creación de el archivo en local
	 * 
	 * @param fileLocal
	 */
	private static boolean createFileLocal(File fileLocal) {
		boolean ret = false;
		try {

			String directory = fileLocal.getParent();

			File filePath = new File(directory);
			// The mkdirs result is ignored; if the directory still does not exist, createNewFile
			// throws, the catch logs it, and false is returned.
			if (!filePath.exists()) {
				filePath.mkdirs();
			}

			if (!fileLocal.createNewFile()) {
				Log.e(FilePlus.class.getSimpleName(),
						"ERROR AL CREAR EL FICHERO ");
			}

			// Also reached when createNewFile returns false because the file already exists, so
			// the caller still goes on to write.
			ret = true;

		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}

	public static int getStateSD() {
		int ret = SD_PROBLEM;
		String state = Environment.getExternalStorageState();

		// Mounted gives SD_OK, mounted read-only gives SD_NOT_WRITABLE, and every other state
		// gives SD_PROBLEM.
		if (Environment.MEDIA_MOUNTED.equals(state)) {
			// We can read and write the media
			ret = SD_OK;
		} else if (Environment.MEDIA_MOUNTED_READ_ONLY.equals(state)) {
			// We can only read the media
			ret = SD_NOT_WRITABLE;
		}

		return ret;
	}
}

/*
 * Downloads remote files by HTTP into a local cache, and reuses a cached copy while it is newer
 * than an age limit and larger than 200 bytes. Each cache path is resolved under external storage
 * when that is mounted writable and not forced off; otherwise it goes under the app's files
 * directory, and the choice is stored in a static flag. Shared static settings (default folder,
 * age limit, local mode, forced internal storage) affect all callers, and passing a folder to a
 * URL-named download also replaces the default folder. The Downloadable helpers download each URL
 * of an object and write the resulting local paths back into it.
 */
package com.gi.elmundodata.util;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.util.Log;

import com.gi.elmundodata.dao.Downloadable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * 
 * Class used to download file
 * 
 */
public class FilesDownloader {

	/**
	 * When true, thereIsSD reports SD_PROBLEM whatever the storage state, so every path resolves
	 * to internal storage.
	 */
	static boolean forceNoSD = false;
	/**
	 * When true, downloads skip the no-connection check, and the stream variant proceeds even
	 * offline.
	 */
	static boolean localMode = false;
	private static String localSDPath = "/sdcard";
	private static String localPath = ".tmp";
	/**
	 * Default age limit of 86,400,000 ms, used whenever a null limit reaches isTooOld.
	 */
	private static Long tooOldTime = (long) (1000 * 60 * 60 * 24); // 24 hours
	public static String tag = "FilesDownloader";
	private static int bufferSize = 1024;
	public static int SD_NOT_WRITABLE = 0;
	public static int SD_PROBLEM = 1;
	public static int SD_OK = 2;
	/**
	 * Set by each getPathExternalInternal call, so isInternal describes only the most recent path
	 * resolution.
	 */
	private static boolean internal = false;
	public static final int TIME_OUT_CONNECTION = 4000;

	public static String getPathExternalInternal(Context context, String name) {
		String path;
		// Only SD_OK selects external storage; a read-only or missing card falls back to internal
		// storage.
		if (thereIsSD() == SD_OK) {
			FilesDownloader.setInternal(false);
			path = FilesDownloader.getExternalStorageDirectory(name);
		} else {
			FilesDownloader.setInternal(true);
			path = FilesDownloader.getInternalStorageDirectory(context, name);
		}
		return path;
	}
	
	private static void setInternal(boolean valor) {
		internal = valor;
	}
	
	public static boolean isInternal() {
		return internal;
	}

	public static String getExternalStorageDirectory(String name) {
		name = Environment.getExternalStorageDirectory().getAbsolutePath() + addSlashes(name);
		return name;
	}

	public static String getInternalStorageDirectory(Context context, String name) {
		name = context.getFilesDir().getAbsolutePath() + addSlashes(name);
		return name;
	}

	/**
	 * Ensures one leading and one trailing separator, so "cache" becomes "/cache/" and can be
	 * appended directly to a root path.
	 */
	private static String addSlashes(String name) {
		if(!name.startsWith(File.separator)){
			name = File.separator+name;
		}
		if(!name.endsWith(File.separator)){
			name = name+File.separator;
		}
		return name;
	}
	
	/**
	 * Recibe una direccion remota y se reproduce esta direccion en fichero.
	 * 
	 * En caso de que ya existiera el fichero y su tiempo de validez no se supere, este sera devuelto.
	 * 
	 * @param urlPetition
	 *            , remota
	 * @return File , fichero del mismo nombre que la url que apunta al cache local
	 * @throws IOException
	 * @throws MalformedURLException
	 */
	public static File downloadFile(Activity activity, String urlPetition) throws IOException, MalformedURLException {
		return downloadFile(activity, urlPetition, (String)null, (Long)null);
	}
	
	public static File downloadFile(Activity activity, String urlPetition, Long tooOldTime) throws IOException, MalformedURLException {
		return downloadFile(activity, urlPetition, (String)null, tooOldTime);
	}

	/**
	 * Builds the local path for the file named after the url. A non-null path also becomes the default local path.
	 */
	private static String createPathLocal(String pathLocalString, String urlPeticion){
		if(pathLocalString!=null){
			localPath = pathLocalString;
		}
		String diff = "";
		if(!localPath.endsWith(File.separator)){
			diff = File.separator;
		}
		return (localPath+diff+urlToArchiveName(urlPeticion));
	}
	
	public static File downloadFile(Activity activity, String urlPeticion, String pathLocalString, String fileName, Long tooOldTime) throws IOException {
		// Unlike the URL-named variants, the file here is named by fileName, and a null folder
		// uses localPath without changing it.
		if(pathLocalString==null){
			pathLocalString = localPath;
		}
		String diff = "";
		if(!pathLocalString.endsWith(File.separator)){
			diff = File.separator;
		}
		return downloadUrl(activity, urlPeticion, instanciatePathFile(activity, pathLocalString+diff+fileName), tooOldTime);
	}
	
	public static int thereIsSD(){
		int thereIsSD = SD_PROBLEM;
		String state = Environment.getExternalStorageState();
		if(!forceNoSD){
		
		if(Environment.MEDIA_MOUNTED.equals(state)) {
			thereIsSD = SD_OK;
			// We can read and write the media
		} else if (Environment.MEDIA_MOUNTED_READ_ONLY.equals(state)) {
			thereIsSD = SD_NOT_WRITABLE; 
		} else {
			thereIsSD = SD_PROBLEM;
		}
		
		}	
		return thereIsSD;
	}
	
	/**
	 * Downloads the url into the local cache unless a valid copy exists. Files of 200 bytes or less are requested again.
	 * @param activity
	 * @param urlPeticion
	 * @param pathLocalStringWithoutSDInit
	 * @param tooOldTime if null the default too old time is used
	 * @return
	 * @throws IOException
	 */
	private static File downloadFile(Context activity, String urlPeticion, String pathLocalStringWithoutSDInit, Long tooOldTime) throws IOException {
		// The result is still relative; instanciatePathFile adds the storage root.
		pathLocalStringWithoutSDInit = createPathLocal(pathLocalStringWithoutSDInit,urlPeticion);
		File fileLocal = instanciatePathFile(activity, pathLocalStringWithoutSDInit);
		return downloadUrl(activity, urlPeticion, fileLocal, tooOldTime);
	}

	/**
	 * Downloads the url into the given local file unless a valid copy exists.
	 */
	private static File downloadUrl(Context activity, String urlPeticion, File fileLocal, Long tooOldTime) throws IOException {
		// Offline and with no cached copy there is nothing to return, so the call fails before
		// touching the network; local mode bypasses this check.
		if (!localMode && !thereIsConnection(activity) && !fileLocal.exists()) {
			throw new IOException("EXCEPTION_THERE_IS_NO_CONECTION");
		}
		// A missing file also counts as too old because its lastModified is 0, but removeFile
		// ignores it. Stale copies are deleted only when connected, so offline an old file is
		// still returned.
		if (FilesDownloader.isTooOld(fileLocal, tooOldTime) && thereIsConnection(activity)) {
			removeFile(fileLocal);
		}
		// A copy of 200 bytes or less is treated as invalid and fetched again; createFileLocal
		// still returns true for an existing file, so the new download overwrites it.
		if ((!fileLocal.exists() || fileLocal.length() <= 200) && createFileLocal(fileLocal)) {
			try {
				URL url = new URL(urlPeticion);
				HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
				// Only the 4000 ms connect timeout is set; reading has no timeout here.
				urlConnection.setConnectTimeout(TIME_OUT_CONNECTION);
				/*
				 * Start streaming the content
				 */
				InputStream is = urlConnection.getInputStream();
				fileLocal = saveFile(fileLocal, is);
			} catch (IOException e) {
				// Deletes the partial file so a later call does not take it as a cached copy.
				removeFile(fileLocal);
				throw e;
			}
		}
		// Reached when createFileLocal failed and no earlier copy exists.
		if (!fileLocal.exists()) {
			throw new IOException("File not created");
		}
		return fileLocal;
	}

	
	public static File downloadFile(Context context, InputStream is, String pathLocalString, Long tooOldTime) throws IOException {
		
		File fileLocal = instanciatePathFile(context, pathLocalString==null?localPath:pathLocalString);
		return downloadFile(context, is, fileLocal, tooOldTime);
	}
		
	private static File downloadFile(Context context, InputStream is, File fileLocal, Long tooOldTime) throws IOException {
		// The given stream is read only when the file is missing, stale, or 200 bytes or less;
		// otherwise it is neither read nor closed, and the caller keeps it.
		if (localMode || thereIsConnection(context) || fileLocal.exists()) {
				// Unlike downloadUrl, a stale file is deleted here even without a connection.
				if (FilesDownloader.isTooOld(fileLocal, tooOldTime)){
					removeFile(fileLocal);		
				}
				boolean other = fileLocal.exists(); 
				long lengthFichero = fileLocal.length(); 
				// Equivalent to !(other && lengthFichero > 200).
				if (((other&&(lengthFichero>200))?false:true) && createFileLocal(fileLocal)) {
						fileLocal = saveFile(fileLocal, is);
				}
				if (!fileLocal.exists()) {
					throw new IOException("File not created");
				}
				
		} else {
			throw new IOException("no connection");
		}
		return fileLocal;
	}
	
	/**
	 * Resolves the relative path against the storage root and updates the internal flag as a side
	 * effect.
	 */
	public static File instanciatePathFile(Context activity, String pathLocalStringWithoutSD) {
		String pathLocalString = getPathExternalInternal(activity, pathLocalStringWithoutSD);
		File fileLocal = new File(pathLocalString);
		return fileLocal;
	}

	/**
	 * No timeout is set, and the caller must close the returned stream.
	 */
	public static InputStream getInputStream(String urlPeticion) throws IOException{
		URL url = new URL(urlPeticion);
		HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
		/*
		 * Start streaming the content
		 */
		InputStream is = urlConnection.getInputStream();
		return is;
	}
	
	/**
	 * Creates missing parent folders and an empty file. An existing file only logs a warning and
	 * still gives true; false comes only from a thrown exception, for example a null parent.
	 */
	private static boolean createFileLocal(File fileLocal) {
		boolean ok = false;
		File filePath;
		try {
			String directory = fileLocal.getParent();
			filePath = new File(directory);
			if (!filePath.exists()) {
				if (!filePath.mkdirs()) {
					Log.w(tag, fileLocal.getName() + ", directorio no creado pues ya existia --> " + filePath.getAbsolutePath());
				}
			}
			
			if(!fileLocal.createNewFile()){
				Log.w(tag, "ERROR AL CREAR EL FICHERO ");
			}
			
			ok = true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ok;
	}
	
	/**
	 * Copies in 1024-byte chunks. An empty first read deletes the file and throws, so an empty
	 * response never stays in the cache. Both streams are closed whether or not an exception is
	 * thrown.
	 */
	private static File saveFile(File fileLocal, InputStream is) throws IOException {
		try {
			FileOutputStream fos = new FileOutputStream(fileLocal);
			try {
			byte[] buffer = new byte[bufferSize];
			int leido = is.read(buffer);
			
			if (leido <= 0) {
				removeFile(fileLocal);
				throw new IOException("No bites url");
			}
			while (leido > 0) {
				fos.write(buffer, 0, leido);
				leido = is.read(buffer);
			}
			} finally {
				fos.close();
			}
		} finally {
			is.close();
		}
		return fileLocal;
	}

	/**
	 * Method to know if there is internet connection.
	 * 
	 * @param context
	 *            , context
	 * @return
	 */
	public static boolean thereIsConnection(Context context) {
		ConnectivityManager cmgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo ni = cmgr.getActiveNetworkInfo();
		// Returns true for any connected active network; the roaming branch gives the same result.
		if(ni != null && ni.isConnected()){
			if(ni.isRoaming()){
				return true;
			}else{
				return true;
			}
		}else{
			return false;
		}
	}

	/**
	 * Method to know if the file is too old.
	 * 
	 * @param fichero
	 *            , file
	 * @param tooOldTime
	 *            , time in millis
	 * @return boolean
	 */
	public static boolean isTooOld(File fichero, Long tooOldTime) {
		// Example: with the default 86,400,000 ms, a file modified 25 hours ago is too old. Any
		// exception is swallowed and reported as not too old.
		Long toTime = tooOldTime == null ? FilesDownloader.tooOldTime : tooOldTime;
		try {
			if (((System.currentTimeMillis() - fichero.lastModified()) > toTime)) {
				return true;
			}
		} catch (Exception e) {
		}
		return false;
	}
	
	/**
	 * Delete a file or directory
	 * 
	 * @param path
	 * @return
	 */	
	public static boolean removePath(String path) {
		return removeFile(new File(path));
	}
	
	/**
	 * Borra un fichero o un directorio vacio si existe.
	 * 
	 * @param folder, fichero a borrar
	 * @return boolean
	 */	
	public static boolean removeFile(File folder) {
		// File.delete removes only files and empty directories; a missing path gives false.
		boolean ok = false;
	    if(folder.exists()){
	        ok = folder.delete();
	    }
	    return ok;
	}	
	
	/**
	 * Walks subfolders recursively and deletes only old files, so directories themselves are kept.
	 * listFiles gives null for a non-directory, which the null check covers.
	 */
	private static void eraseAllOldArchives(File[] eraseFolder, long folderTime) {
		if (eraseFolder != null) {
			for (File f : eraseFolder) {
	    		if(f.isDirectory()){
	    			eraseAllOldArchives(f.listFiles(), folderTime);
	    		}else{
	    			if(FilesDownloader.isTooOld(f, folderTime))
	    			removeFile(f);
	    		}
			}
		}
	}
	
	public static void eraseAllOldArchives(Activity contex, String folderPath, long tooOldTime) {
		File eraseFolder = null;
		
		// A null folder uses the default localPath.
		eraseFolder = instanciatePathFile(contex, folderPath==null?localPath:folderPath);
		
		FilesDownloader.eraseAllOldArchives(eraseFolder.listFiles(), tooOldTime);
	}

	
	/**
	 * Method to get file name.
	 * 
	 * @param url
	 *            , url
	 * @return new url
	 */
	public static String urlToArchiveName(String url) {
		String[] list = url.split("/");
		return list[list.length - 1];
	}
	
	/*
	 * 
	 * METODOS PARA DOWNLOADABLE: lo que uno tenga que descargar se hace desde el propio objeto y esta clase debe devolver los paths en
	 * las rutas correctas de dichos objectos si es necesario
	 */
	
	public static boolean removeDownloableFile(Downloadable downloable){
		// ok is overwritten by each delete, so it reflects the last existing file; missing paths
		// are only logged and leave it unchanged.
		boolean ok = true;
		List<String> listPaths = downloable.getPaths();
		if(listPaths!=null){
			for(String nameFile: listPaths){
				if(nameFile != null){
					File f = new File(nameFile);
					if(f.exists()){
						ok = f.delete();
					}else {
						Log.e(tag, "Do not exists: " + f.toString());
					}
				}
			}
		}
		return ok;
	}
	
	public static boolean removeDownloableFiles(List<Downloadable> downloableList){
		boolean ok = true;
		if(downloableList!=null){
			for(Downloadable downloable: downloableList){
				// ok turns false at the first failure and stays false. Paths are reset only for
				// objects whose removal succeeded, and a null list returns false.
				boolean okTMP = removeDownloableFile(downloable);
				if(ok && !okTMP){
					ok = okTMP;
				}
				if(okTMP){
					downloable.resetPath();
				}
			}
		}else{
			ok = false;
		}
		return ok;
	}
	
	public static boolean downloadDownloadables(Context context, List<Downloadable> listDownloable, String pathLocal){
		// Becomes true once at least one URL was actually downloaded.
		boolean setAlgunPath = false;
		if (listDownloable != null) {
			for (Downloadable downloable : listDownloable) {
				if (downloable != null) {
					List<String> listPaths = new ArrayList<String>();
					List<String> listUrls = downloable.getUrls();
					for (String urlPeticion : listUrls) {
						String pathLocalString ;
						// When an update is allowed the file is downloaded; a failure is printed
						// and skipped, so the path list can hold fewer entries than there are
						// URLs.
						if (downloable.canUpdate(urlPeticion)) {
							try {
								// A non-null pathLocal also becomes the default localPath through
								// createPathLocal.
								File f = downloadFile(context, urlPeticion, pathLocal, null);
								if (!setAlgunPath) {
									setAlgunPath = true;
								}
								
								pathLocalString = f.getAbsolutePath();
								listPaths.add(pathLocalString);
							} catch (IOException e) {
								e.printStackTrace();
							}
						} else {
							// Otherwise only the expected cache path is computed, without checking
							// that the file exists.
							pathLocalString = createPathLocal(pathLocal, urlPeticion);
							pathLocalString  = getPathExternalInternal(context, pathLocalString);
							listPaths.add(pathLocalString);
						}
					}
					// The object's existing paths are kept when nothing was collected.
					if (listPaths != null && !listPaths.isEmpty()) {
						downloable.setPaths(listPaths);
					}
				}
			}
		}
		return setAlgunPath;
	}

	public static String getLocalPath() {
		return localPath;
	}

	public static void setLocalPath(String localPath) {
		FilesDownloader.localPath = localPath;
	}

	public static long getTooOldTime() {
		return tooOldTime;
	}

	/**
	 * Changes the default limit for every later call that passes null.
	 */
	public static void setTooOldTime(long isTooOld) {
		FilesDownloader.tooOldTime = isTooOld;
	}

	public static void setInLocalMode(boolean isInlocalMode) {
		FilesDownloader.localMode = isInlocalMode;		
	}

	public static void setForceNoSD(boolean forceNoSD) {
		FilesDownloader.forceNoSD = forceNoSD;		
	}
}

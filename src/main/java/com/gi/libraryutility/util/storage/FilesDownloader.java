package com.gi.libraryutility.util.storage;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.util.Log;

import com.gi.libraryutility.main.ActivityUtility;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * Méthods to manage automatically download and storage files
 * 
 *
 */
public class FilesDownloader {
	static boolean forceNoSD = false;
	static boolean localMode = false;
	
	private static String localSDPath = "/sdcard";
	private static String localPath = ".tmp";
	/**
	 * 1000 * 60 * 60 * 24 = 86,400,000 ms, the default used whenever a null age is passed.
	 */
	private static Long tooOldTime = 1000L * 60L * 60L * 24L;	//24 horas
	
	public static String tag = "FilesDownloader";
	
	/*
	 * Tamaño del buffer de descarga
	 */
	private static int bufferSize = 1024;
	
	public static int SD_NOT_WRITABLE = 0;
	public static int SD_PROBLEM = 1;
	public static int SD_OK = 2;
	
	private static boolean internal = false;
	
	/**
	 * tries external storage and try internal if there are any
	 */
	public static String getPathExternalInternal(Context context,
			String pathAndFileName) {
		// Also sets the shared static flag read by isInternal, so the last caller decides what
		// isInternal reports.
		String localPath;
		if(thereIsSD()==SD_OK){
			setInternal(false);
			localPath = FilesDownloader
					.getExternalStorageDirectory(pathAndFileName);
		}else{
			setInternal(true);
			localPath = getInternalStorageDirectory(context,
					pathAndFileName);
		}
		return localPath;
	}
	
	private static void setInternal(boolean internal) {
		FilesDownloader.internal = internal;
	}
	
	public static boolean isInternal(){
		return internal;
	}
	/**
	 * Return the root path where download the archives, dependes of situation.
	 * 
	 * 
	 * @return
	 */
	public static String getExternalStorageDirectory(String pathName) {
		String path = Environment.getExternalStorageDirectory()
				.getAbsolutePath() + addSlashes(pathName);
		File file = new File(path);
        if (!file.exists()) {
        	file.mkdirs();
		}
		return path;

	}

	public static String getInternalStorageDirectory(Context context, String pathName) {
		String path = context.getFilesDir().getAbsolutePath() + addSlashes(pathName);
		File file = new File(path);
        if (!file.exists()) {
        	file.mkdirs();
		}
		return path;
	}
	
	/**
	 * Wraps the name in separators, e.g. "img" becomes "/img/"; a null name throws
	 * NullPointerException.
	 */
	private static String addSlashes(String fileName) {
		String res = fileName;
		if (!res.startsWith(File.separator)) {
			res = File.separator + res;
		}

		if (!res.endsWith(File.separator)) {
			res = res + File.separator;
		}

		return res;
	}

	/**
	 * Make an HTTP request. If it is possible, it will be stored in their resident
	 * pathLocal
	 * 
	 * @param location Url to archive that download
	 * @return archive
	 * @throws IOException
	 */
	public static File downloadFile(String location) throws IOException, MalformedURLException {
		return downloadFile(location, null, null);
	}	
	
	/**
	 * Make an HTTP request. If it is possible, it will be stored in their resident
	 * pathLocal
	 * 
	 * @param location -> Url to archive that download
	 * @param tooOldTime ->  It is marked as warning if too late elapsed, if not return it
	 * @return archive
	 * @throws IOException
	 */
	public static File downloadFile(String location, Long tooOldTime) throws IOException, MalformedURLException {
		File file;
		String name = urlToArchiveName(location);	
		file = downloadFile(location, localPath+File.separator+name, tooOldTime);
		return file;
	}
	 
	/**
	 * Make an HTTP request. If it is possible, it will be stored in their resident
	 * pathLocal
	 * 
	 * @param locationIn Url to archive that download
	 * @param pathLocalStringWithoutSD This parameter must to be a file name and its route to store temporarily.
	 * If this param is null, the file is put in localPath with the name taken from the url.
	 * If the SD card is available, the file will be stored on it in /sdcard/pathLocal route,
	 * if not, the file will be stored in the cache of the application.
	 * tooOldTime is configurable using setTooOldTime(long)
	 * 
	 * @return the local file
	 * @throws IOException
	 */
	public static File downloadFile(String locationIn, String pathLocalStringWithoutSD, Long tooOld) throws IOException {
		File ret = null;
		
		boolean isInSD = (thereIsSD()==SD_OK);
		// A null local path resolves to localPath plus the last URL segment, e.g. a location
		// ending in "/img/b.png" gives ".tmp/b.png".
		ret = downloadFile(locationIn, createPathLocal(pathLocalStringWithoutSD, locationIn), tooOld, isInSD);
		
		return ret;
	}
	
	private static String createPathLocal(String pathLocalString,
			String location) {
		String localPathWithName;
		if (pathLocalString == null) {
			localPathWithName = localPath;
			String separation = "";
			if (!localPathWithName.endsWith(File.separator))
				separation = File.separator;
			localPathWithName += separation + urlToArchiveName(location);
		} else
			localPathWithName = pathLocalString;

		return localPathWithName;
	}
	



	/**
	 * Make an HTTP request. If it is possible, it will be stored in their resident
	 * pathLocal
	 * 
	 * @param locationIn is the url where is the file
	 * @param pathLocalStringWithoutSD This parameter must to be the route to store temporarily.
	 * If this param is null, the app put it in localPath.
	 * @param pathFileLocal the file name inside that route
	 * If the SD card is available, the file will be stored on it in /sdcard/pathLocal route,
	 * if not, the file will be stored in the cache of the application.
	 * tooOldTime is configurable using setTooOldTime(long)
	 * @param tooOld -> It is marked as warning if too late elapsed, if not return it.
	 * 
	 * @return the local file
	 * @throws IOException
	 */
	public static File downloadFile(String locationIn,
			String pathLocalStringWithoutSD, String pathFileLocal, Long tooOld) throws IOException {
		if(pathLocalStringWithoutSD==null)
			pathLocalStringWithoutSD = localPath;
		
		String addSlash = "";
		if(!pathLocalStringWithoutSD.endsWith(File.separator))
			addSlash = File.separator;
		String pathLocalString = pathLocalStringWithoutSD + addSlash + pathFileLocal;
		
		
		return downloadFile(locationIn, pathLocalString, tooOld);
	}

	public static int thereIsSD() {
		int ret = SD_PROBLEM;
		String state = Environment.getExternalStorageState();
		
		// Setting forceNoSD makes this report SD_PROBLEM whatever the real state, which sends
		// files to the cache directory.
		if(!forceNoSD){
			if (Environment.MEDIA_MOUNTED.equals(state)) {
			    // We can read and write the media
			    ret = SD_OK;
			} else if (Environment.MEDIA_MOUNTED_READ_ONLY.equals(state)) {
			    // We can only read the media
			    ret = SD_NOT_WRITABLE;
			}
		}

		return ret;
	}

	private static File downloadFile(String locationIn,
			String pathLocalStringWithoutSDInit, 
			Long tooOld, boolean isInSD) throws IOException {
		File fichero = null;
		fichero = instanciatePathFile(isInSD, pathLocalStringWithoutSDInit);
		
		// Offline, only an existing file avoids this exception, even a stale one that the age test
		// below may still delete; localMode skips the check entirely.
		if(!localMode && !thereIsConnection() && !fichero.exists())
			throw new IOException("EXCEPTION_NO_THERE_ISCONECTION");
		
		// A missing file also counts as too old, since its lastModified is 0, but removeFile
		// ignores it.
		if(isTooOld(fichero, tooOld))	{	//Si es antiguo se borra
			removeFile(fichero);
		}
		
		if(!fichero.exists() || (fichero.exists() && fichero.length() <=200 )){	//Si pesa 200 bytes o menos se considera no guardado o estropeado
			// The empty file is created before the request; on IOException it is deleted, so a
			// later call downloads again instead of finding a stub.
			if(createFileLocal(fichero)){
				try{
					URL url = new URL(locationIn);
					HttpURLConnection conexion = (HttpURLConnection) url
							.openConnection();
					InputStream iStream = conexion.getInputStream();

					fichero = saveFile(fichero, iStream);
				}catch(IOException ex){
					removeFile(fichero);
					throw ex;
				}
			}else{
				throw new IOException("EXCEPTION_FILE_NOT_CREATED");
			}
		}
		return fichero;
	}
	
	/**
	 * localRootPath names the target file, not a directory; null uses localPath itself as the file
	 * path.
	 */
	public static File downloadFile(InputStream iStream, String localRootPath, Long tooOldTime) throws IOException{
		String path = null;
		if(localRootPath==null)
			path = localPath;
		else
			path = localRootPath;
		
		boolean isInSD = (thereIsSD()==SD_OK);
		File file = instanciatePathFile(isInSD, path);
		
		return downloadFile(iStream, file, tooOldTime);
	}
	
	private static File downloadFile(InputStream iStream, File fichero, Long tooOld) throws IOException{

		if(!localMode && !thereIsConnection() && !fichero.exists())
			throw new IOException("no connection");
		
		if(isTooOld(fichero, tooOld))	{	//Si es antiguo se borra
			removeFile(fichero);
		}
		
		if(!fichero.exists() || (fichero.exists() && fichero.length() <=200 )){	//Si pesa 200 bytes o menos se considera no guardado o estropeado
			if(createFileLocal(fichero)){
				fichero = saveFile(fichero, iStream);
			}else{
				throw new IOException("EXCEPTION_FILE_NOT_CREATED");
			}
		}
		return fichero;
	}

	/**
	 * On SD the file sits under "/sdcard", otherwise under the activity's cache directory; with no
	 * SD and no activity this returns null.
	 */
	public static File instanciatePathFile(boolean isInSD,
			String pathLocalStringWithoutSD, Activity activity) {
		File fichero = null;
		String pathSeparator = "";
		if(!pathLocalStringWithoutSD.startsWith(File.separator)){
			pathSeparator = File.separator;
		}
		if(isInSD){
			String pathLocalString =  localSDPath + pathSeparator + pathLocalStringWithoutSD;
			fichero = new File(pathLocalString);
		}else{
			if(activity!=null){
				File fileCacheParent = activity.getCacheDir();
				fichero = new File(fileCacheParent.getAbsolutePath()+File.separator+pathLocalStringWithoutSD);
			}
		}
		return fichero;
	}
	
	public static File instanciatePathFile(boolean isInSD,
			String pathLocalStringWithoutSD) {
		return instanciatePathFile(isInSD, pathLocalStringWithoutSD, ActivityUtility.getActivityActual());
	}
	
	
	public static InputStream getInputStream(String locationDonde) throws IOException{
		InputStream iStream;
		URL url = new URL(locationDonde);
		HttpURLConnection conexion = (HttpURLConnection) url
				.openConnection();
		iStream = conexion.getInputStream();
		return iStream;
	}
	
	
	/**
	 * Método privado que permite la creación de el archivo en local
	 * 
	 * @param file
	 */
	private static boolean createFileLocal(File file) {
		// Returns true when the file already exists; only an exception, such as a path with no
		// parent, gives false.
		boolean ret = false;
		try {

			String directory = file.getParent();

			File filePath = new File(directory);
			if (!filePath.exists() && !filePath.mkdirs()) {
				Log.w(tag, file.getName() + ", directorio no creado pues ya existia --> " 
							+ filePath.getAbsolutePath());
			}

			Log.d(tag, "*****file local = " + file.getAbsolutePath());
			if (!file.createNewFile()) {
				Log.w(tag, "ERROR AL CREAR EL FICHERO ");
			}

			ret = true;

		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}
	
	/**
	 * Método privado que permite la escritura del archivo en local
	 * 
	 * @param file
	 * @param inputStream
	 */
	private static File saveFile(File file, InputStream inputStream) throws IOException {
		int bytesLeidos;
		
		// Copies in bufferSize chunks of 1024 bytes until read returns a non-positive count, then
		// closes both streams.
		try {
			FileOutputStream fichero = new FileOutputStream(file);
			try {
				byte[] buffer = new byte[bufferSize];
				bytesLeidos = inputStream.read(buffer);
				if(bytesLeidos<=0){
					removeFile(file);
					throw new IOException("No bites url");
				}
				
				while (bytesLeidos > 0) {
					fichero.write(buffer, 0, bytesLeidos);
					bytesLeidos = inputStream.read(buffer);
				}
			} finally {
				fichero.close();
			}
		} finally {
			inputStream.close();
		}
		
		return file;
	}

	/**
	 * Permite consultar sobre la disposición de conexión
	 * 
	 * @return
	 */
	public static boolean thereIsConnection() {
		return FilesDownloader.thereIsConnection(ActivityUtility.getActivityActual());
	}

	/**
	 * True only for an active network that reports connected; roaming makes no difference.
	 */
	public static boolean thereIsConnection(Context context) {
		ConnectivityManager connMgr = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
		boolean hayConexion = false;
		if (networkInfo != null && networkInfo.isConnected()) {
			if (networkInfo.isRoaming()) {
				hayConexion = true;
			} else {
				hayConexion = true;
			}
		}
		return hayConexion;
	}
	
	/**
	 * Age is now minus lastModified; with the 24-hour default a file modified 25 hours ago is too
	 * old. A null file is caught here and reported as not too old.
	 */
	public static boolean isTooOld(File file, Long tooOldTime){
		
		if(tooOldTime == null)
			tooOldTime = getTooOldTime();
		
		long now = System.currentTimeMillis();
		try {
			if (now - file.lastModified() > tooOldTime) {
				return true;
			}
		} catch (Exception e) {
		}
		
		return false;
	}
	
	public static boolean removePath(String pathToRemove) {
		boolean isRemoved;
		File toRemove;
		toRemove = new File(pathToRemove);
		isRemoved = removeFile(toRemove);
		return isRemoved;

	}

	/**
	 * Remove file if exists.
	 * 
	 * @param toRemove
	 *            -> file to delete
	 * @return removed -> true if it has been removed
	 */
	public static boolean removeFile(File toRemove) {
		boolean isRemoved;
		isRemoved = false;
		if (toRemove.exists()) {
			isRemoved = toRemove.delete();
		}
		return isRemoved;
	}

	/**
	 * Recurses into subdirectories but only deletes files; directories stay even when emptied. A
	 * null array, from a missing or non-directory root, is skipped.
	 */
	private static void eraseAllOldArchives(File[] filesToErase, long tooOldTime){
		
		File fileToErase;
		if(filesToErase!=null){
			for(int i=0; i<filesToErase.length; i++)
			{
				fileToErase = filesToErase[i]; 
				if(fileToErase.isDirectory()){
					eraseAllOldArchives(fileToErase.listFiles(), tooOldTime);
				}else{
					if(isTooOld(fileToErase, tooOldTime))
						removeFile(fileToErase);
				}
			}
		}
	}
	
	/**
	 * A null path uses localPath; the root is resolved on SD or in the cache the same way
	 * downloads are.
	 */
	public static void eraseAllOldArchives(String localPath,
			long tooOldTime) {
		
		File raiz;
		File[] files;
		
		if(localPath==null)
			localPath = FilesDownloader.localPath;
		
		raiz = instanciatePathFile(FilesDownloader.thereIsSD()==SD_OK, localPath);
		
		files = raiz.listFiles();
		eraseAllOldArchives(files, tooOldTime);
	}

	/**
	 * Returns the text after the last "/"; split drops trailing empty parts, so a location ending
	 * in "/a/b/" gives "b".
	 */
	public static String urlToArchiveName(String location) {
		String name;
		String[] splitLoc = location.split("/");		
		name = splitLoc[splitLoc.length-1];
		return name;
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

	public static void setTooOldTime(long isTooOld) {
		FilesDownloader.tooOldTime = isTooOld;
	}

	public static void setInLocalMode(boolean isInlocalMode){
		localMode = isInlocalMode;
	}

	public static void setForceNoSD(boolean forceNoSD) {
		FilesDownloader.forceNoSD = forceNoSD;
	}
}

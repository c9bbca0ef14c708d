package com.gi.elmundodata.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;

import com.gi.elmundodata.dao.Downloadable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

/**
 * Downloads a list of Downloadable items in two passes, so the first rows shown are fetched before
 * the rest. Subclasses decide how to refresh the UI and what to do when all downloads end.
 */
public abstract class LoadImagesAsynctask extends AsyncTask<List<Downloadable>, Void, Void> {

	public static int BUFFER_SIZE = 1024;
	public static int TIME_OUT_CONNECTION = 4500;
	
	public static int SD_NOT_WRITABLE = 0, SD_PROBLEM = 1, SD_OK = 2;
	
	/**
	 * One day in milliseconds: 1000 * 60 * 60 * 24 = 86,400,000. With a connection, cached files
	 * older than this are deleted and fetched again.
	 */
	public static Long TOO_OLD = 1000 * 60 * 60 * 24l;
	
	private Context context;
	
	private int numberToRefresh = -1;
	private String path = ConstantsGeneric.localPahtForElMundo[0];
	
	/**
	 * Constructor del asyntack
	 * @param context : contexto de la aplicacion
	 * @param numberToRefresh : posicion hasta la que se descargan primero los recursos, para asi priorizar la descarga
	 */
	public LoadImagesAsynctask(Context context, int numberToRefresh) {
		this.numberToRefresh = numberToRefresh;
		this.context = context;
	}

	
	/**
	 * A null or empty list ends the task at once, with no progress update and no downloadFinished
	 * call.
	 */
	@SuppressWarnings("unchecked")
	@Override
	protected Void doInBackground(List<Downloadable>... params) {
		
		List<Downloadable> listDownloadable = params[0];
		if (listDownloadable == null || listDownloadable.size() == 0) {
			return null;
		}

		// Controlamos que la posicion que pasamos no sea mayor que el tamaño de la lista.
		int lastVisiblePosition = numberToRefresh;
		// A position past the end is pulled back to the last index. With 10 items and
		// numberToRefresh 15 it becomes 9, so the passes cover indices 0 to 8, then 9. With
		// numberToRefresh 4 they cover 0 to 3, then 4 to 9.
		if (lastVisiblePosition > listDownloadable.size()) {
			lastVisiblePosition = listDownloadable.size() -1 ;
		}
		
		// Primero descargamos las imagenes hasta la posicion indicada
		if (lastVisiblePosition >= 0) {
			// The end index of subList is exclusive, so the item at lastVisiblePosition falls in
			// the second pass.
			List<Downloadable> sublist = listDownloadable.subList(0, lastVisiblePosition);
			FilesDownloader.downloadDownloadables(context, sublist, path);
			// Notificamos a la clase que esta escuchando para que actualice las imagenes recientes
			publishProgress(null);
		}
		
		// Bajamos el resto de imagenes
		if (!listDownloadable.isEmpty()) {
			int initialPosition = lastVisiblePosition;
			if (initialPosition < 0) {
				initialPosition = 0;
			}
			List<Downloadable> sublistAfter = listDownloadable.subList(initialPosition, listDownloadable.size());
			FilesDownloader.downloadDownloadables(context, sublistAfter, path);
		}

		// Notificamos que la lista ha sido modificada
		publishProgress(null);
		
		// Notificamos que se ha terminado la descarga de recursos.
		downloadFinished(context);
		
		return null;
	}
	
	public abstract void notifyDataSetChanged();
	/**
	 * Called from doInBackground, so it runs on the background thread, not the UI thread.
	 */
	public abstract void downloadFinished(Context context);

	
	/**
	 * Runs on the UI thread after each publishProgress, so notifyDataSetChanged may update views.
	 */
	@Override
	protected void onProgressUpdate(Void... values) {
		super.onProgressUpdate(values);
		notifyDataSetChanged();
	}
	
	@Override
	protected void onPostExecute(Void result) {
		super.onPostExecute(result);
	}

	
    /**
     * Builds the local path from the last segment of the URL and returns it even when the download
     * failed. Callers must check that the file exists.
     */
    public String downloadFile(Context context, String urlFile) {

    	String localPath = generatePath(context, urlFile, false);
    	
        try {
        	downloadFile(context, urlFile, localPath, TOO_OLD);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return localPath;
    }
    
    /**
     * Metodo encargado de descargar la imagen de la url pasada
     * @param context 
     * @param urlString 			: direccion
     * @param completePath 			: path completo donde guardar el recurso en local, si ya existe para y lo devuelve
     * @param tooOld 		 		: si el fichero es muy viejo lo elimamos, le suministramos el tiempo limite si lo queremos controlar
     * @return fileLocal 			: el fichero local
     * @throws IOException 
     */
	public static File downloadFile(Context context, String urlString, String completePath, Long tooOld) throws IOException {
		
		// Order matters. The offline check comes first, so without a connection an existing file
		// is returned however old it is. Only with a connection is an expired file removed before
		// the cache check.
		File fileLocal = new File(completePath);
		
		// Si el fichero no existe y no hay conexion lanzamos excepcion
		if ( !thereIsConnection(context) && !fileLocal.exists() ) {
			throw new IOException("EXCEPTION_THERE_IS_NO_CONECTION");
		
		// Si hay conexion y el fichero es demasiado viejo borramos el fichero local
		} else if (thereIsConnection(context) && isTooOld(fileLocal, tooOld)) {
			removeFile(fileLocal);
		}
		
		// Files of 200 bytes or less count as incomplete and are downloaded again.
		if (fileLocal.exists() && fileLocal.length() > 200) {
			return fileLocal;
		}
		
		// createFileLocal returns false only when creating the directory or file threw. The file
		// is then returned without a download.
		if (createFileLocal(fileLocal)) {
			URL url;
			HttpURLConnection con = null;
			try {
				url = new URL(urlString);
				con = (HttpURLConnection)url.openConnection();
				con.setConnectTimeout(TIME_OUT_CONNECTION);
				InputStream iStream = con.getInputStream();
				fileLocal = saveFile(fileLocal, iStream);
			} catch (IOException e) {
				// A failed download deletes the partly written file so the next call does not
				// return it as cached.
				removeFile(fileLocal);
				throw e;
			} finally {
				if (con != null) {
					con.disconnect();
				}
			}
		}
		
		return fileLocal;
	}
	
	/**
	 * Metodo que guarda todos los bytes de la url que se están descargando
	 * @param fileLocal : Archivo local donde se guardará todo lo que se va leyendo
	 * @param iStream : Streaming de los bytes que se leen de la url
	 * @return fileLocal guardado
	 * @throws IOException
	 */
	private static File saveFile(File fileLocal, InputStream iStream) throws IOException {
		FileOutputStream fileOutputStreamFichero = new FileOutputStream(fileLocal);
		byte[] buffer = new byte[BUFFER_SIZE];
		try {
		FileOutputStream fileOutputStream = fileOutputStreamFichero; 				// Salida al fichero
		int bytesLeidos = iStream.read(buffer);					// Leo del inputStream
		if (bytesLeidos <= 0) {
			removeFile(fileLocal);
			throw new IOException("No bites url");
		}
		// read returns -1 at the end of the stream, which ends the loop.
		while (bytesLeidos > 0) {  									// Bucle de lectura, mientras hayan mas bytes
			fileOutputStream.write(buffer, 0, bytesLeidos);					// Copia al fichero de salida
			bytesLeidos = iStream.read(buffer);
		}
		} finally {
			fileOutputStreamFichero.close();
			iStream.close();
		}
		
		return fileLocal;
	}

	/**
	 * Returns true even when the directory or file already existed. A false from mkdirs or
	 * createNewFile is only logged.
	 */
	private static boolean createFileLocal(File fileLocal) {
		try {
			String directory = fileLocal.getParent();
			File filePath = new File(directory);
            if (!filePath.exists()){
            	if (!filePath.mkdirs()) {
            		Log.w("tag", fileLocal.getName() + ", directorio no creado pues ya existia --> " + filePath.getAbsolutePath());
            	}
            }
            if(!fileLocal.createNewFile()) {
            	Log.w("tag", "ERROR AL CREAR EL FICHERO ");
            }
            return true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return false;
	}
	
	public static boolean removeFile(File fileToRemove) {
		if (fileToRemove.exists()) {
			return fileToRemove.delete();
		}
		return false;
	}
	/**
	 * Metodo que devuelve un boolean dependiendo de si el fichero temporal es viejo o no
	 * @param fichero a comprobar
	 * @param tooOldTime : tiempo limite
	 * @return
	 */
	public static boolean isTooOld(File fichero, Long tooOldTime) {
		// A null limit means files never expire. A missing file has lastModified 0, so it counts
		// as too old.
		if (tooOldTime != null) {
			try {
				if (System.currentTimeMillis() - fichero.lastModified() > tooOldTime) {
					return true;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		return false;
	}
	
	/**
	 * Metodo que crea un objeto file a partir de una ruta exterior y un nombre
	 * @param context
	 * @param pathLocalStringWithoutSD
	 * @return : objeto file
	 */
	public static File instanciatePathFile(Context context, String pathLocalStringWithoutSD) {
		String pathLocalString = getPathExternalInternal(context, pathLocalStringWithoutSD);
		File fileLocal = new File (pathLocalString);
		return fileLocal;
	}
	
	/**
	 * Devuelve el path completo (interno si no hay sd, externo si hay sd)
	 * @param context
	 * @param pathAndFileName 	: path + nombre fichero
	 * @return
	 */
	public static String getPathExternalInternal(Context context, String pathAndFileName) {
		String path = "";
		// A read-only card counts as unavailable, so files then go to internal storage.
		if (thereIsSD() == SD_OK) {
			path = getExternalStorageDirectory(pathAndFileName);
		} else {
			path = getInternalStorageDirectory(context, pathAndFileName);
		}
		
		return path;
	}

	
	public static String getExternalStorageDirectory(String pathName) {
		String result = Environment.getExternalStorageDirectory().getAbsolutePath() + addSlashes(pathName);
		return result;
	}

	public static String getInternalStorageDirectory(Context context, String pathName) {
		String result = context.getFilesDir().getAbsolutePath() + addSlashes(pathName);
		return result;
	}

	/**
	 * Ensures one leading and one trailing separator: "img/a.jpg" becomes "/img/a.jpg/", and
	 * "/img/" stays as it is.
	 */
	private static String addSlashes (String fileName) {
		String res = fileName;
		if (!res.startsWith(File.separator)) {
			res = File.separator + res;
		}
		
		if (!res.endsWith(File.separator)) {
			res += File.separator;
		}
		return res;
	}

	/**
	 * Devuelve si hay sd
	 * @return
	 */
	public static int thereIsSD() {
		int res = SD_PROBLEM;
		String state = Environment.getExternalStorageState(); 
		if(Environment.MEDIA_MOUNTED.equals(state)) { 
			res = SD_OK;
        } else if(Environment.MEDIA_MOUNTED_READ_ONLY.equals(state)) { 
        	res = SD_NOT_WRITABLE;
        } else {
        	res = SD_PROBLEM;
        }
		
		return res;
	}
	/**
	 * Devuelve si hay conexion a internet o no
	 * @param context
	 * @return
	 */
	public static boolean thereIsConnection(Context context) {
		ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
		// A null NetworkInfo means there is no active network.
		return networkInfo != null && networkInfo.isConnected();
	}
	
	private static String generateName(String url, boolean sameName) {
		String name = "";
		if (url != null){
			name = getUrlFileName(url);
		}
		
		// Appending the current time in milliseconds gives a different name on each call for the
		// same URL.
		if (sameName) {
			name += System.currentTimeMillis();
		} 
		
		return name;
	}
	
	/**
	 * Devuelve el nombre de la imagen extrayendolo de la url
	 * @param url
	 * @return
	 */
	private static String getUrlFileName(String url) {
		String name = "";
		if (url != null){
			// Keeps the text after the last separator, so "a/b/c.jpg" gives "c.jpg". split drops
			// trailing empty strings, so "a/b/" gives "b".
			String[] splited = url.split(File.separator);
			if (splited != null && splited.length > 0) {
				name = splited[splited.length - 1];
			}
		}
		return name;
	}
	
	private static String generatePath(Context context, String url, boolean sameName) {
		StringBuilder pathAndName = new StringBuilder();
		String path = getApplicationPath();
		String name = generateName(url, sameName);
		pathAndName.append(path);
		if (!path.endsWith(File.separator)) {
			pathAndName.append(File.separator);
		}
		pathAndName.append(name);
		String completePath = getPathExternalInternal(context, pathAndName.toString());
		
		return completePath;
	}
	
	private static String getApplicationPath() {
        return ConstantsGeneric.localPahtForElMundo[0];
	}
}

package com.gi.elmundo.main.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import com.gi.androidutilities.util.gui.WinSize;
import com.gi.androidutilities.util.storage.FilesManagement;
import com.gi.elmundo.main.util.ManagerQueueThread;
import com.gi.elmundo.main.util.QueueThread;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Vista que descarga una imagen desde una url, la guarda en disco y la pinta escalada mediante {@link FilesManagement}.
 * <p>
 * 
 * Puede usar un cacheBitmap para almacenar los bitmap ya cargados.
 * 
 *
 */
public class ImageViewDownloadable extends View 
{
	
	public static final int SCALE_TYPE_VIEW_FIT_TO_BITMAP = 0;
	public static final int SCALE_TYPE_FITXY = 1;
	public static final int SCALE_TYPE_ASPECT_RATIO = 2;
	public static final int SCALE_TYPE_FIT_WIDTH_VIEW_FIT_TO_BITMAP = 3;
	public static final int SCALE_TYPE_FIT_HEIGHT_VIEW_FIT_TO_BITMAP = 4;
	public static final int SCALE_TYPE_CENTER_CROP = 5;
	
	/** Tamaño en bytes del buffer a la hora de grabar las imagenes. */
	public static int BUFFER_SIZE = 1024;
	public static int TIME_OUT_CONNECTION = 4500;
	
	public static int SD_NOT_WRITABLE = 0; // Solo se puede leer de la SD
	public static int SD_PROBLEM = 1; 
	public static int SD_OK = 2;
	
	private static String applicationPath = "./path/imageDownloadable";
	
	/** Bitmap decodificado */
	protected Bitmap bitmap;
	private String urlImageViewDownloadable;
	private String path;
	/** Boolean para eliminar el fichero cuando la vista se separa de la ventana.*/
	private boolean deleteFile;
	private boolean useCache = true;
	
	/** Coordenadas de la imagen */
	private int offSetX=0, offSetY=0;
	
	/**
	 * This paint is shared by every instance.
	 */
	protected static Paint paint = new Paint();
	Animation animation;
	
	private Integer borderColor = null;
	private int borderColorPixels = 1;
	/** Tipo de escalado, por defecto {@link #SCALE_TYPE_FIT_WIDTH_VIEW_FIT_TO_BITMAP}.*/
	protected int scaleType =SCALE_TYPE_FIT_WIDTH_VIEW_FIT_TO_BITMAP;
	
	/**
	 * Percentage referenced to the corresponding size of the window. Tip: use {@link #setDownloadableWidth(int)}.<br>
	 * <ul>
	 * <li> <b> VALID VALUES: </b> null or a number greater than 0 </li>
	 * 
	 * <li> <b> DEFAULT VALUE: </b> The width of the view not of the parent, nor of the window. </li>
	 * </ul>*/
	private Float windowPercentageWidth;
	/**
	 * Percentage referenced to the corresponding size of the window. Tip: use {@link #setDownloadableHeight(int)}.<br>
	 * <ul>
	 * <li> <b> VALID VALUES: </b> null or a number greater than 0 </li> 
	 * 
	 * <li> <b> DEFAULT VALUE: </b> The height of the view not of the parent, nor of the window. </li>
	 * </ul>*/
	private Float windowPercentageHeight;
	/**
	 * Percentage referred to the corresponding size of the parent. Tip {@link #setDownloadableWidth(int)}.<br>
	 * <ul>
	 * <li> <b> VALID VALUES: </b> null or a number greater than 0 </li>
	 * 
	 * <li> <b> DEFAULT VALUE: </b> The width of the view not the parent, or the window. </li>
	 * </ul>*/
	private Float parentPercentageWidth; 
	/**
	 * Percentage referred to the corresponding size of the parent. Tip {@link #setDownloadableHeight(int)}.<br>
	 * <ul>
	 * <li> <b> VALID VALUES: </b> null or a number greater than 0 </li>
	 * <li> <b> DEFAULT VALUE: </b> The height of the view not the parent, or the window. </li>
	 * </ul>*/
	private Float parentPercentageHeight;  
	
	private Integer downloadableWidth, downloadableHeight;
	
	
	private boolean sameName = false;

	private QueueThread threadDownloadable;
	
	/** Cache de bitmaps compartida; null si está desactivada.*/
	protected static ImageViewDownloadableCache cacheBitmap;

	/**
	 * Gestor de la cola de descargas, compartido por todas las vistas.
	 */
	public static ManagerQueueThread managerQueueThread;
	private boolean recycleBitmap = true;

	private static Handler handler;

	private int tmpResource;  
	
	/**
	 * @param context
	 * @param attrs
	 */
	public ImageViewDownloadable(Context context, AttributeSet attrs) 
	{
		super(context, attrs);
		// The manager and handler are static and are created by the first view only. Every later
		// view uses the same queue and handler.
		if (managerQueueThread == null) 
		{
			managerQueueThread = new ManagerQueueThread();
			handler = new Handler();
		}
	}
	
	/**
	 * @param context
	 * @param url url de la imagen
	 */
	public ImageViewDownloadable(Context context, String url)
	{
		super(context);
		if (managerQueueThread == null) 
		{
			managerQueueThread = new ManagerQueueThread();
			handler = new Handler();
		}
		this.urlImageViewDownloadable = url;
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) 
	{
		super.onLayout(changed, left, top, right, bottom);
		if (changed) 
		{
			// A changed layout means a new size, so this view's cached bitmap is released first
			// and the image is then reloaded at the new size. This runs on the UI thread and may
			// decode the file synchronously.
			recycleBitmapCached();
			initBitmap();
		}
	}
	
	@Override
	protected void onDraw(Canvas canvas) 
	{
		super.onDraw(canvas);
		// A recycled bitmap is skipped because drawing one throws.
		if (bitmap != null && !bitmap.isRecycled()) 
		{
			canvas.drawBitmap(bitmap, offSetX, offSetY, paint);
		}
		else
		{
			Log.d("tag", bitmap+" onDraw bitmap null "+getWidth()+", "+getHeight());
		}
	}
	
	@Override
	protected void onDetachedFromWindow() 
	{
		super.onDetachedFromWindow();
		detach(deleteFile);
	}

	public void initDownload(OnDonwloadListener onDownLoadFinished)
	{
		 threadDownloadable = new ThreadDownloadable(managerQueueThread, getUrl(), onDownLoadFinished, this);
		 managerQueueThread.addThread(threadDownloadable);
	}
	
	public void detach(boolean deleteFile)
	{
		// With recycleBitmap false the bitmap is left alive on detach, and with the shared cache
		// enabled it is left to the cache. The file is deleted only when deleteFile is passed as true.
		if (this.bitmap != null && !this.bitmap.isRecycled() && recycleBitmap && cacheBitmap == null) 
		{
			this.bitmap.recycle();
		}
		if (deleteFile && path != null) 
		{
			File f = new File(path);
			if (f.exists()) f.delete();
		}
		
	}
	
	private Bitmap initBitmap() 
	{
		String file = null;
		Bitmap result = null;
		boolean isCached = false;
			// Nothing is loaded and null is returned only when both sizes are zero or less. One
			// positive size is enough to continue.
			if ((getWidthDownloadable()<=0 && getHeightDownloadable()<=0)) 
			{
				Log.w("tag", "No hay ancho ni alto que rellenar");
			}
			else
			{
				// A new bitmap is loaded only when the field is empty or recycled. Otherwise the
				// current bitmap goes straight to the cache step below and is returned.
				if (bitmap == null || bitmap.isRecycled()) 
				{
					if (cacheBitmap != null && isUseCache()) 
					{
						bitmap = cacheBitmap.getCachedBitmap(getCacheKey());
						if (bitmap == null || bitmap.isRecycled())
						{
							isCached = false;
						}
						else
						{
							isCached =  true;
						}
					}
					
					file = getPath();
					if (scaleType ==SCALE_TYPE_VIEW_FIT_TO_BITMAP || scaleType ==SCALE_TYPE_ASPECT_RATIO) 
					{
						if (bitmap == null || bitmap.isRecycled()) 
						{
							bitmap = FilesManagement.LoadAndShrinkBitmap(getContext(), file, getWidthDownloadable(), getHeightDownloadable());
						}
						if (bitmap!=null) 
						{
							if (scaleType ==SCALE_TYPE_VIEW_FIT_TO_BITMAP) 
							{
								// The new box starts at getLeft() and spans twice the half size,
								// so odd sizes lose one pixel. For example, a width of 301 gives
								// 150 * 2 = 300.
								final int newWidth = getWidthDownloadable() / 2;
								final int newHeight = getHeightDownloadable() / 2;
								handler.post(new Runnable() 
								{
									@Override
									public void run() 
									{
										int centerX = getLeft() + newWidth;
										int centerY = getTop() + newHeight;
										 
										layout(centerX - newWidth, centerY - newHeight, centerX + newWidth, centerY + newHeight);
									}
								});
							}
						}
					}
					else if (scaleType ==SCALE_TYPE_FIT_WIDTH_VIEW_FIT_TO_BITMAP) 
					{
						if (bitmap == null || bitmap.isRecycled()) 
						{
							int width = getWidthDownloadable();
							if (width > 0) 
							{
								// Damos un alto muy grande para que el escalado lo marque el ancho
								bitmap = FilesManagement.loadAspectRatioBitmap(getContext(), file, getWidthDownloadable(), getWidthDownloadable()*10000);
							}
							else 
							{
								Log.e("tag", "SCALE_TYPE_FIT_WIDTH_VIEW_FIT_TO_BITMAP width = "+width);
							}
						}
						if (bitmap!=null) 
						{
							// initBitmap also runs on the download queue thread, so layout params
							// are changed through the static handler. That handler is bound to the
							// looper of the thread that built the first view.
							handler.post(new Runnable() 
							{
								@Override
								public void run() 
								{
									
									if (bitmap != null) 
									{
										ViewGroup.LayoutParams layoutParams = getLayoutParams();
										{
											layoutParams.width = bitmap.getWidth();
											layoutParams.height = bitmap.getHeight();
											setLayoutParams(layoutParams);
										}
									}
								}
							});
						}
					}
					else if (scaleType ==SCALE_TYPE_FIT_HEIGHT_VIEW_FIT_TO_BITMAP) 
					{
						if (bitmap == null || bitmap.isRecycled()) 
						{
							int height = getHeightDownloadable();
							if (height > 0) 
							{
								// The width bound is 10000 times the height so that the height
								// sets the scale. For example, a height of 300 gives a bound of
								// 3,000,000. The product overflows int once height exceeds 214748.
								bitmap = FilesManagement.loadAspectRatioBitmap(getContext(), file, height*10000, height);
							}
							else 
							{
								Log.e("tag", "SCALE_TYPE_FIT_HEIGHT_VIEW_FIT_TO_BITMAP heightDownloadable = "+height);
							}
						}
						if (bitmap!=null) 
						{
							handler.post(new Runnable() 
							{
								@Override
								public void run() 
								{
									// The bitmap field is read when the runnable runs, not when it
									// is posted.
									if (bitmap != null) 
									{
										ViewGroup.LayoutParams layoutParams = getLayoutParams();
										{
											layoutParams.width = bitmap.getWidth();
											layoutParams.height = bitmap.getHeight();
											setLayoutParams(layoutParams);
										}
									}
								}
							});
						}
					}			
					
					else if (scaleType ==SCALE_TYPE_CENTER_CROP) 
					{
						if (bitmap != null && !bitmap.isRecycled()) 
						{
							recalculateOffset();
						}
						else
						{
							String cacheKey = getCacheKey();
							bitmap = createBitmapCenterCrop(file);
							recalculateOffset();
						}
					}
					
					// This hook runs after every scale branch, including for a bitmap taken from
					// the cache, and its return value replaces the field.
					bitmap = bitmapCreated(bitmap);
					if (borderColor != null && !isCached) 
					{
						if (bitmap != null && !bitmap.isRecycled()) 
						{
							Canvas canvas = null;
							try 
							{
								canvas = new Canvas(bitmap);
							} catch (Exception e) 
							{
								e.printStackTrace();
							}
							Rect rect = new Rect(-offSetX, -offSetY, getWidthDownloadable() - 1 - offSetX, getHeightDownloadable() - 1 - offSetY);
							Paint borderPaint = new Paint();
							borderPaint.setColor(borderColor.intValue());
							borderPaint.setStrokeWidth(borderColorPixels);
							borderPaint.setStyle(Paint.Style.STROKE);
						}
						else
						{
							Log.w("tag", "No hemos podido pintar el borde.");
						}
					}
				}
				
				
				// Every live bitmap, new or cached, goes through addBitmap, and the bitmap the
				// cache returns becomes the one this view draws.
				if (bitmap != null && !bitmap.isRecycled() && cacheBitmap != null) 
				{
					bitmap = cacheBitmap.addBitmap(this, bitmap, true, false);
				}
				result = bitmap;
			}
		return result;
	}
	
	/**
	 * Recorta la imagen centrada y recalcula el offset de la imagen.
	 * @param file
	 */
	private Bitmap createBitmapCenterCrop(String file)
	{
		Bitmap result;
		int width = getWidthDownloadable();
		int height = getHeightDownloadable();
		result = FilesManagement.centerCrop(getContext(), file, width, height);
		if (result != null) 
		{
			// Coger offset
			recalculateOffset();
		}
		else
		{
			Log.w("tag", "El bitmap descargado es null ");
		}
		return result;
	}
	
	private void recalculateOffset() 
	{
		if (bitmap != null) 
		{
			try 
			{
				// A negative offset shifts an oversized bitmap left or up so that its centre lines
				// up with the view. For example, a bitmap 400 wide in a 300 wide view gives
				// -(100)/2 = -50. The division truncates toward zero, so a difference of 101 also
				// gives -50.
				offSetX = -(bitmap.getWidth() - getWidthDownloadable())/2;
				offSetY = -(bitmap.getHeight() - getHeightDownloadable())/2;
			} catch (Exception e) 
			{
				e.printStackTrace();
			}

		}
	}

	protected Bitmap bitmapCreated(Bitmap bitmap2)
	{
		return bitmap2;
	}
	
	private String downloadFile(String path) 
	{
		File file;
		String result = null;
		if (urlImageViewDownloadable != null) 
		{
			if (path==null) path = getPath();
			file = null;
			try 
			{
				file = downloadFile(this.getContext(), urlImageViewDownloadable, path, null);
			} catch (IOException e) 
			{
				e.printStackTrace();
			}
			if (file != null) 
			{
				result = file.getAbsolutePath();
			}
		}
		return result;
	}

	/**
	 * @param context
	 * @param url
	 * @param completePath
	 * @param tooOld Puede ser null
	 * @return El fichero del servidor.
	 */
	private static File downloadFile(Context context, final String url, final String completePath, Long tooOld) throws IOException 
	{
		File fileLocal = new File(completePath);

		// With no connection, an existing local file is used as it is and only a missing one
		// fails. The age check below runs only while connected, and with tooOld null it never
		// removes anything.
		if (!thereIsConnection(context) && !fileLocal.exists())
		{
			throw new IOException("EXCEPTION_THERE_IS_NO_CONECTION");
		}
		if (thereIsConnection(context) && isTooOld(fileLocal, tooOld))
		{
			removeFile(fileLocal);
		}
		
		// A local file of 200 bytes or less counts as not downloaded and is fetched again.
		// createFileLocal still returns true when the file already exists, so the new download
		// overwrites it.
		if (!fileLocal.exists() || fileLocal.length()<=200L)
		{
			if(createFileLocal(fileLocal))
			{
				URL URL;
				try
				{
					URL = new URL(url);
					HttpURLConnection con = (HttpURLConnection) URL.openConnection();
					try
					{
						// The same timeout applies to connecting and to each read.
						con.setConnectTimeout(TIME_OUT_CONNECTION);
						con.setReadTimeout(TIME_OUT_CONNECTION);
						InputStream iStream = con.getInputStream();

						fileLocal = saveFile(fileLocal, iStream);
					}
					finally
					{
						con.disconnect();
					}
				} catch (IOException e)
				{
					// The partial or empty file is removed so that the next exists check does not
					// treat it as downloaded. The exception is then passed on to the caller.
					removeFile(fileLocal);
					throw e;
				}
			}
		}

		return fileLocal;
	}

	private static File saveFile(File fileLocal, InputStream iStream) throws IOException 
	{
		int bytesLeidos;
		byte[] buffer;
		FileOutputStream fileOutputStreamFichero = new FileOutputStream(fileLocal);
		buffer = new byte[BUFFER_SIZE];
		FileOutputStream fileOutputStream = fileOutputStreamFichero;
		try
		{
			// An empty response returns -1 here, so the file is removed and an exception is thrown.
			bytesLeidos = iStream.read(buffer);
			if (bytesLeidos<=0) 
			{
				removeFile(fileLocal);
				throw new IOException("No bites url");
			}
			
			while (bytesLeidos > 0) 
			{
				fileOutputStream.write(buffer, 0, bytesLeidos);
				bytesLeidos = iStream.read(buffer);
			}
		}
		finally
		{
			try
			{
				fileOutputStream.close();
			}
			finally
			{
				iStream.close();
			}
		}
		return fileLocal;
	}

	/**
	 * Crea el directorio y el fichero.
	 * @param fileLocal
	 * @return false si ha fallado la creación
	 */
	private static boolean createFileLocal(File fileLocal)
	{
		boolean result = false;
		String directory;
		File filePath;

		try
		{
			directory = fileLocal.getParent();
			filePath = new File(directory);
			if (!filePath.exists() && !filePath.mkdirs())
			{
				Log.w("tag", fileLocal.getName()+", directorio no creado pues ya existia --> "+filePath.getAbsolutePath());
			}

			if (!fileLocal.createNewFile())
			{
				Log.w("tag", "ERROR AL CREAR EL FICHERO ");
			}
			
			result = true;
		} catch (Exception e)
		{
			e.printStackTrace();
			result = false;
		}

		return result;
	}
	
	public static boolean removeFile(File fileToRemove)
	{
		boolean isRemoved = false;
		if (fileToRemove.exists())
		{
			isRemoved = fileToRemove.delete();
		}
		return isRemoved;
	}

	/**
	 * Indica si un fichero ya es muy antiguo.
	 * @param fichero
	 * @param tooOldTime Tiempo en milisegundos para que un fichero sea muy antiguo.
	 * @return
	 */
	public static boolean isTooOld(File fichero, Long tooOldTime)
	{
		boolean isTooOld = false;
		if (tooOldTime != null)
		{
			try
			{
				// A file counts as too old only when its age is strictly greater than tooOldTime.
				// A null tooOldTime never makes a file too old.
				if ((System.currentTimeMillis() - fichero.lastModified()) > (tooOldTime))
				{
					isTooOld = true;
				}
			} catch (Exception e)
			{
				e.printStackTrace();
			}
		}

		return isTooOld;
	}
	
	/**
	 * 
	 * @param pathLocalStringWithoutSD No necesita la ruta de la memoria SD esta se añade sola.
	 * @return
	 */
	public static File instanciatePathFile(Context context, String pathLocalStringWithoutSD)
	{
		File fileLocal;
		String pathLocalString;

		pathLocalString = getPathExternalInternal(context, pathLocalStringWithoutSD);
		fileLocal = new File(pathLocalString);
		return fileLocal;
	}
	
	public static String getPathExternalInternal(Context context, String pathAndFileName)
	{
		String path;

		// Only a mounted, writable medium uses external storage. Read-only or any other state
		// falls back to the app's internal files directory.
		if (thereIsSD() == SD_OK)
		{
			path = getExternalStorageDirectory(pathAndFileName);
		} else
		{
			path = getInternalStorageDirectory(context, pathAndFileName);
		}

		return path;
	}
	
	public static String getExternalStorageDirectory(String pathName)
	{
		String result;
		result = Environment.getExternalStorageDirectory().getAbsolutePath() + addSlashes(pathName);
		return result;
	}
	
	public static String getInternalStorageDirectory(Context context, String pathName)
	{
		String result;
		result = context.getFilesDir().getAbsolutePath() + addSlashes(pathName);
		return result;
	}

	/**
	 * A separator is added at each end only where it is missing. For example, "img/a.jpg" becomes
	 * "/img/a.jpg/", and java.io.File drops the trailing one.
	 */
	private static String addSlashes(String string)
	{
		String res = string;
		if (!res.startsWith(File.separator))
			res = File.separator + res;
		if (!res.endsWith(File.separator))
			res += File.separator;
		return res;
	}
	
	public static int thereIsSD()
	{
		int res = SD_PROBLEM;
		String state = Environment.getExternalStorageState();

		if (android.os.Environment.MEDIA_MOUNTED.equals(state))
		{
			res = SD_OK;
		} else if (android.os.Environment.MEDIA_MOUNTED_READ_ONLY.equals(state))
		{
			res = SD_NOT_WRITABLE;
		} else
		{
			res = SD_PROBLEM;
		}
		return res;
	}
	
	public static boolean thereIsConnection(Context context)
	{
		ConnectivityManager connManager;
		NetworkInfo netInfo;

		connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		netInfo = connManager.getActiveNetworkInfo();

		if ((netInfo != null && netInfo.isConnected()) && (netInfo.isRoaming() || true))
		{
			return true;
		} else
		{
			return false;
		}
	}
	
	public void setPath(String path) {
		this.path = path;
	}
	
	public String getPath() 
	{
			Log.d("tag", "-------____----->>> getPath BEFORE URL "+urlImageViewDownloadable);
			Log.d("tag", "-------____----->>> getPath BEFORE path "+path);
			if (path==null) 
			{
				// The path is generated once and kept. setUrl clears it so that the next call
				// builds it again from the new url.
				path = generatePath(getUrl(), sameName);
			}
			Log.d("tag", "path "+path+", "+urlImageViewDownloadable);
		
		return path;
	}
	
	private String generatePath(String url, boolean isSame) 
	{
		StringBuilder pathBuilder = new StringBuilder();
		pathBuilder.append(getApplicationPath());
		String urlName = generateName(url, isSame);
		// The separator is added only when the base does not already end with one.
		if (!getApplicationPath().endsWith(File.separator)) 
		{
			pathBuilder.append(File.separator);
		}
		pathBuilder.append(urlName);
		String pathAbsolute = getPathExternalInternal(getContext(), pathBuilder.toString());
		
		return pathAbsolute;
	}

	private String generateName(String url, boolean isSame) 
	{
		String urlName="";
		if (url != null) 
		{
			urlName = getUrlFileName(url);
		}
		if (isSame) 
		{
			// With sameName set, the millisecond clock is appended to the name, so each view gets
			// its own file even for the same url.
			urlName +=System.currentTimeMillis();
		}
		return urlName;
	}
	
	private String getUrlFileName(String url) 
	{
		String[] pathSplit;
		String urlName = "";
		if (url != null) {
			pathSplit = url.split(File.separator);
			if (pathSplit != null && pathSplit.length > 0) {
				urlName = pathSplit[pathSplit.length - 1];
			}
		}
		return urlName;
	}
	
	/**
	 * 
	 * @return url de la imagen
	 */
	public  String getUrl() 
	{
		return urlImageViewDownloadable;
	}

	public  static String getApplicationPath()
	{
		return applicationPath;
	}
	
	/**
	 * Ruta donde deseamos que se almacene todas las imagenes
	 * @param applicationPath
	 */
	public static void setApplicationPath(String applicationPath) 
	{
		ImageViewDownloadable.applicationPath = applicationPath;
	}
	
	/**
	 * Si es verdadero las imagenes descargadas se almacenaran siempre en sitios distintos, 
	 * si son falso cuando varias imagenes tengan la misma url se enlazaran entre ellas todas a la vez.
	 * @param sameName 
	 */
	public void setSameName(boolean sameName) {
		this.sameName = sameName;
	}
	
	public void setUrl(String url) 
	{
		// Al cambiar la url se descartan el bitmap y la ruta anteriores
		if ( url == null || ( ( url != null && !url.equals( urlImageViewDownloadable ) ) ) )
		{
			if (path != null) 
			{
				detach(deleteFile);
			}
			this.bitmap = null;
			this.path = null;
		}
		this.urlImageViewDownloadable = url;
	}
	
	public void setBitmap(Bitmap bitmap)
	{
		this.bitmap = bitmap;
	}
	public Bitmap getBitmap() 
	{
		return bitmap;
	}

	
	public void setScaleType(int scaleType) 
	{
		this.scaleType = scaleType;
	}

	

	@Override
	public Animation getAnimation()
	{
		return animation;
	}

	@Override
	public void setAnimation(Animation animation) 
	{
		this.animation = animation;
	}



	public  Integer getBorderColor() {
		return borderColor;
	}
	
	public  void setBorderColor(Integer borderColor) {
		this.borderColor = borderColor;
	}
	
	public  int getBorderColorPixels() {
		return borderColorPixels;
	}
	
	public  void setBorderColorPixels(int borderColorSize) {
		this.borderColorPixels = borderColorSize;
	}
	
	public  Float getWindowPercentageWidth() {
		return windowPercentageWidth;
	}

	/**
	 * Tip: {@link ImageViewDownloadable#setDownloadableWidth(int)}
	 * @param windowPercentageWidth
	 */
	public void setWindowPercentageWidth(Float windowPercentageWidth) {
		this.windowPercentageWidth = windowPercentageWidth;
	}

	public Float getWindowPercentageHeight() {
		return windowPercentageHeight;
	}

	/**
	 * Tip: {@link ImageViewDownloadable#setDownloadableHeight(int)}
	 * @param windowPercentageHeight
	 */
	public void setWindowPercentageHeight(Float windowPercentageHeight) {
		this.windowPercentageHeight = windowPercentageHeight;
	}

	public Float getParentPercentageWidth() {
		return parentPercentageWidth;
	}

	public void setParentPercentageWidth(Float parentPercentageWidth) {
		this.parentPercentageWidth = parentPercentageWidth;
	}
	
	public Float getParentPercentageHeight() {
		return parentPercentageHeight;
	}
	
	public void setParentPercentageHeight(Float parentPercentageHeight) {
		this.parentPercentageHeight = parentPercentageHeight;
	}
	
	/**
	 * Priority is the explicit width, then the window percentage, then the parent percentage, then
	 * the view's own width. A window percentage overrides a parent one and logs an error. Every
	 * computed value also posts a layout-params update, so calling this getter has a side effect.
	 */
	public int getWidthDownloadable()
	{

		Integer downloadableWidth = null; 

		if (this.downloadableWidth != null) 
		{
			downloadableWidth = this.downloadableWidth; 
		}
		else
		{
			Float parentPercentageWidth = getParentPercentageWidth();
			
			if (parentPercentageWidth != null)
			{
				// This assumes the parent is a View. The cast truncates, so 1080 * 0.333 = 359.64
				// gives 359.
				downloadableWidth = (int) ( ( (View) getParent()).getWidth()  * parentPercentageWidth  );
			}
			
			Float winPercentageWidth = getWindowPercentageWidth();
			
			if (winPercentageWidth != null) 
			{ 
				if (downloadableWidth != null) 
				{
					Log.e("tag", "Ya habías definido un tamaño respecto al padre.");
				}
				
				downloadableWidth = (int)  (WinSize.getWindowsWidth(getContext() ) * winPercentageWidth );
			}
			
		}
		
		if (downloadableWidth == null)
		{
			downloadableWidth = super.getWidth();
		}
		else
		{
			// A local copy is needed for the runnable. View.post runs it on the UI thread.
			final int finalWidth = downloadableWidth;
			post(new Runnable() 
			{
				@Override
				public void run() 
				{
					ViewGroup.LayoutParams layoutParams = getLayoutParams();
					{
						layoutParams.width = finalWidth;
						setLayoutParams(layoutParams);
					}
				}
			});
		}
		return downloadableWidth;
	
	}
	
	public int getHeightDownloadable() 
	
	{
		Integer downloadableHeight = null;
		
		if (this.downloadableHeight != null) 
		{
			downloadableHeight = this.downloadableHeight;
		}
		
		else
		{
			Float parentPercentageHeight = getParentPercentageHeight();
			
			if (parentPercentageHeight != null) 
			{
				// The same rules and truncation apply as for the width, using the parent height.
				downloadableHeight = (int) (((View) getParent()).getHeight() * parentPercentageHeight );
			}
			
			Float winPercentageHeight = getWindowPercentageHeight();
			
			if (winPercentageHeight != null)
			{
				if (downloadableHeight != null) 
				{
					Log.e("tag", "Ya habías definido un tamaño respecto al padre.");
				}
				
				downloadableHeight = (int)  (WinSize.getWindowsHeight(getContext() ) * winPercentageHeight );
			}
		}
		
		if (downloadableHeight == null)
		{
			downloadableHeight = super.getHeight();
		}
		else
		{
			final int finalHeight = downloadableHeight;
			post(new Runnable() 
			{
				@Override
				public void run() 
				{
					ViewGroup.LayoutParams layoutParams = getLayoutParams();
					{
						layoutParams.height = finalHeight;
						setLayoutParams(layoutParams);
					}
				}
			});
		}
		return downloadableHeight;
	}
	
	public void setDownloadableWidth(int width)
	{
		downloadableWidth = width;
	}
	
	public void setDownloadableHeight(int height)
	{
		downloadableHeight = height;
	}

	public static void setEnableCache(boolean isEnableCache)
	{
		// Enabling creates the shared cache only once. Disabling recycles every cached bitmap, so
		// views still holding one draw nothing.
		if (isEnableCache) 
		{
			if (cacheBitmap == null) 
			{
				cacheBitmap = new ImageViewDownloadableCache();
			}
		}
		else if (cacheBitmap != null)
		{
			cacheBitmap.recycleAll();
			cacheBitmap = null;
		}
	}
	
	public boolean isUseCache() 
	{
		return useCache;
	}

	public void setUseCache(boolean useCache) 
	{
		this.useCache = useCache;
	}

	/**
	 * The cache key is the url, so views with the same url share one entry.
	 */
	public String getCacheKey() 
	{
		return getUrl();
	}

	public interface OnDonwloadListener
	{
		public void onDownload(String pathAbsolut);
		/**
		 * Se invoca en el hilo del handler tras inicializar el bitmap.
		 * @param bitmap
		 * @param valid
		 */
		public void onBitmapInit(Bitmap bitmap, boolean valid);
	} 
	
	public class ThreadDownloadable extends QueueThread
	{

		String urlThreadDownloadable;
		OnDonwloadListener onDownLoadFinished;
		ImageViewDownloadable imageViewDownloadable;
		
		public ThreadDownloadable(ManagerQueueThread manager, String url, OnDonwloadListener onDownloadFinished, ImageViewDownloadable imageViewDownloadable)
		{
			super(manager);
			this.urlThreadDownloadable= url;
			this.onDownLoadFinished = onDownloadFinished;
			this.imageViewDownloadable = imageViewDownloadable;
		}
		
		@Override
		public void queueAction()
		{
			// The download runs only when the file is missing, and onDownload gets a null path if
			// it failed. If the file then exists and no live bitmap is set, the bitmap is built on
			// this queue thread and onBitmapInit reports whether it is usable.
			if (imageViewDownloadable.getUrl() != null && !exits(imageViewDownloadable.getUrl()))
			{
				path = imageViewDownloadable.downloadFile(imageViewDownloadable.getPath());
				final String pathFinal = path;
				handler .post(new Runnable() 
				{
					@Override
					public void run() 
					{
						if (onDownLoadFinished != null) onDownLoadFinished.onDownload(pathFinal);
					}
				});
			}
			if (imageViewDownloadable.getUrl() != null && exits(imageViewDownloadable.getUrl())) 
			{
				// Pedir bitmap
				if(imageViewDownloadable.getBitmap()==null || imageViewDownloadable.getBitmap().isRecycled())
				{
					try 
					{
						// Exceptions are caught so that onBitmapInit still fires, with valid
						// false.
						imageViewDownloadable.bitmap = imageViewDownloadable.initBitmap();
					} catch (Exception e) {e.printStackTrace();}
					handler .post(new Runnable() 
					{
						@Override
						public void run() 
						{
							if (onDownLoadFinished != null) 
								onDownLoadFinished.onBitmapInit(imageViewDownloadable.getBitmap(), imageViewDownloadable.getBitmap()!=null && !imageViewDownloadable.getBitmap(). isRecycled() );
						}
					});
				}
			}
			else
			{
				// Sin url o sin fichero: el bitmap lo crea bitmapCreated
				imageViewDownloadable.setBitmap( imageViewDownloadable.bitmapCreated (null) );
			}
			// These logs are wrapped in try because getUrl or path may be null here.
			try {
			Log.d("tag", "***-> url = "+urlThreadDownloadable.split("/")[urlThreadDownloadable.split("/").length-1]+"\n imageViewDownloadable.getUrl () "+imageViewDownloadable.getUrl().split("/")[imageViewDownloadable.getUrl().split("/").length-1]+"\n getUrl() "+getUrl() .split("/")[getUrl().split("/").length-1] );
			Log.d("tag", "***-> path = "+path.split("/")[path.split("/").length-1]+"\n imageViewDownloadable.path "+imageViewDownloadable.getPath()+"\n getUrl() "+getUrl());
			} catch (Exception e) {e.printStackTrace();}
		}

		/**
		 * The check uses the view's current path, which getPath generates if unset, and not the
		 * url passed in.
		 */
		private boolean exits(String url) 
		{
			boolean result = false;
			path = imageViewDownloadable.getPath(); 
			if (path != null) 
			{
				try 
				{
					File file = new File(path);
					if (file.exists()) 
					{
						result = true;
					}
				} catch (Exception e)
				{
					e.printStackTrace();
				}
			}
			return result;
		}
		
		@Override
		public String toString() 
		{
			return urlThreadDownloadable;
		}
		
	}

	/**
	 * {@link #recycleBitmap}
	 */
	public boolean isRecycleBitmap() {
		return recycleBitmap;
	}

	/**
	 *  Indica si al cambiar de layout o al separar la vista se recicla la imagen.
	 * @param recycleBitmap true por defecto.
	 */
	public void setRecycleBitmap(boolean recycleBitmap) {
		this.recycleBitmap = recycleBitmap;
	}

	public void recycleBitmapCached() 
	{
		// This releases only this view's bitmap, and only when recycleBitmap is set.
		if (cacheBitmap != null && isRecycleBitmap() ) 
		{
			cacheBitmap.recycleBitmap(this);
		}
	}
	
	public static void recycleBitmapCached(String url) 
	{
		if (cacheBitmap != null) 
		{
			cacheBitmap.recycleBitmap(url);
		}
	}
	
	public static ImageViewDownloadableCache getCacheBitmap() 
	{
		return cacheBitmap;
	}

}

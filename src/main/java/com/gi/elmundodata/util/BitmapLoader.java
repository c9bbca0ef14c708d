package com.gi.elmundodata.util;

import android.content.Context;
import android.graphics.Bitmap;

import com.gi.androidutilities.util.storage.FilesManagement;

import java.io.File;

/**
 * Clase de ayuda para la recarga de Bitmaps
 *
 */
public class BitmapLoader {
	/**
	 * Carga el primer bitmap que encuentre (en el orden de prioridades).
	 * No lo realiza si el bitmap no es null o recycled, salvo que su tamaño no coincida.
	 * @param bitmap que se puede usar
	 * @param path donde se encuentra el fichero bitmap
	 * @param imageWidth ancho de imagen que se necesita.
	 * @param imageHeight alto de imagen que se necesita.
	 * @return un Bitmap cargado.
	 */
    public static Bitmap loadBitmap(Context context,Bitmap bitmap, String path, int imageWidth, int imageHeight){
        // The bitmap passed in is returned as is unless it is null, recycled or the wrong size.
        Bitmap bitmapRtn = bitmap;
        if (bitmapRtn == null || bitmapRtn.isRecycled()){
            // With a null path, a null or recycled input comes back unchanged.
            if(path != null) {
                bitmapRtn = FilesManagement.LoadAndShrinkBitmap(context, path, imageWidth, imageHeight);	               
            }
        } else {
        	// The reload happens only when a path is given and both width and height differ. The old bitmap is
        	// recycled first, so the caller must not use it after this call.
        	if (path != null && bitmapRtn.getWidth() != imageWidth && bitmapRtn.getHeight() != imageHeight) {
        		bitmapRtn.recycle();
        		bitmapRtn = loadBitmap(context, null, path, imageWidth, imageHeight);
        	}
        }
        return bitmapRtn;
    }
    
    /**
	 * Carga el primer bitmap que encuentre (en el orden de prioridades).
	 * No lo realiza si el bitmap no es null o recycled.
	 * @param bitmap que se puede usar
	 * @param path donde se encuentra el fichero bitmap
	 * @return un Bitmap cargado.
	 */
    public static Bitmap loadBitmap(Context context,Bitmap bitmap, String path){
        Bitmap bitmapRtn = bitmap;
        // No size check here: any live bitmap is returned untouched.
        if (bitmapRtn == null || bitmapRtn.isRecycled()){
            if(path != null){
            	bitmapRtn = FilesManagement.LoadImage(new File(path), null);
            }
        }
        return bitmapRtn;
    }
}

package com.gi.elmundo.main.view;

import android.graphics.Bitmap;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Holds bitmaps keyed by each view's getCacheKey().
 */
public class ImageViewDownloadableCache{
	
	/**Contiene los HashMap con las claves e imagenes*/
	private HashMap<String, Bitmap> cacheBitmap = new HashMap<String, Bitmap>();
	
	static int testInt = 0;
	
	public void recycleBitmap(ImageViewDownloadable imageViewDownloadable){
		String key = imageViewDownloadable.getCacheKey();
		recycleBitmap(key);
	}
	
	public void recycleBitmap(String key){
		Bitmap tmp = cacheBitmap.get(key);
		// Entries that are already recycled stay in the map.
		if(tmp != null && !tmp.isRecycled()){
			tmp.recycle();
			if(cacheBitmap != null) cacheBitmap.remove(key);
		}
	}
	
	public void addBitmap(ImageViewDownloadable imageViewDownloadable, Bitmap newBitmap, boolean recycle){
		addBitmap(imageViewDownloadable, newBitmap, recycle, false);
	}
	
	/**
	 * Añade el Bitmap al caché bajo la clave de la vista.
	 * @param imageViewDownloadable vista de la que se toma la clave y si usa caché
	 * @param newBitmap el nuevo Bitmap
	 * @param recycle recicla el Bitmap descartado
	 * @param addBitmapOverRecicled sustituye el Bitmap aunque ya esté en el caché
	 * @return lo q supuestamente se ha almacenado
	 */
	public synchronized Bitmap addBitmap(ImageViewDownloadable imageViewDownloadable, Bitmap newBitmap, boolean recycle, boolean addBitmapOverRecicled){
		String key = imageViewDownloadable.getCacheKey();
		Bitmap tmpBitmap = cacheBitmap.get(key);
		// When the view uses the cache and addBitmapOverRecicled is false, a live cached bitmap is
		// kept and returned. The new one is recycled if recycle is set and it is a different
		// bitmap.
		if(!addBitmapOverRecicled && imageViewDownloadable.isUseCache()){
			if( tmpBitmap == null || ((tmpBitmap != null) && tmpBitmap.isRecycled()) ){ 
				tmpBitmap = newBitmap;
				if(tmpBitmap != null) cacheBitmap.put(key, tmpBitmap);
			}else{
				//El Bitmap esta en el caché y NO ES NULL
				if(recycle && !tmpBitmap.equals(newBitmap) &&  newBitmap != null){
					newBitmap.recycle();
				}
			}
		}else{
			// In replace mode, the old bitmap is recycled if asked and different. The new one is
			// stored only if it is not null and not recycled, and it is always returned.
			if(recycle && tmpBitmap != null && !tmpBitmap.isRecycled() && !tmpBitmap.equals(newBitmap))
				tmpBitmap.recycle();
			tmpBitmap = newBitmap;
			if(tmpBitmap != null && !tmpBitmap.isRecycled())
				cacheBitmap.put(key, tmpBitmap);
		}
		return tmpBitmap;
	}

	public Collection<Bitmap> getBitmaps(){
		// This is a live view of the map, so later changes show through.
		return cacheBitmap.values();
	}
	
	public void recycleAll() {
		Collection<Bitmap> bitmaps = getBitmaps();
		if( bitmaps != null){
			Iterator<Bitmap> it = bitmaps.iterator();
			while(it.hasNext()){
				Bitmap tmp = it.next();
				if(tmp != null && !tmp.isRecycled())
					tmp.recycle();
			}
		}
		
		// Cleared after recycling, so no recycled bitmap can be returned from the map.
		cacheBitmap.clear();
	}
	
	public Bitmap getCachedBitmap(String key){
		return cacheBitmap.get(key);
	}

}

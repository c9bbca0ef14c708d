/*
 * Map-backed record that also loads and caches a bitmap from the path passed to each getBitmap
 * call. The static getBitmap takes the first entry of any IDownloadableImage's getPaths. It
 * returns null when there is no item, no path list, an empty list or a null first path.
 */
package com.gi.elmundodata.dao;

import android.content.Context;
import android.graphics.Bitmap;

import com.gi.elmundodata.util.BitmapLoader;

import java.util.List;

public abstract class GenericDaoDownloadableImage extends GenericDao implements
		IDownloadableImage {

	Bitmap bitmap;

	public GenericDaoDownloadableImage() {
		super();
	}

	@Override
	public Bitmap getBitmap(Context context, String path, int width, int height) {
		bitmap = BitmapLoader.loadBitmap(context, bitmap, path, width, height);
		return bitmap;
	}

	@Override
	public Bitmap getBitmap(Context context, String path) {
		bitmap = BitmapLoader.loadBitmap(context, bitmap, path);
		return bitmap;
	}

	public static Bitmap getBitmap(IDownloadableImage downloadable,
			Context context) {
		Bitmap bitmapResult = null;
		if (downloadable != null) {
			List<String> paths = downloadable.getPaths();
			if (paths != null && paths.size() != 0) {
				String path = paths.get(0);
				if (path != null) {
					bitmapResult = downloadable.getBitmap(context, path);
				}
			}

		}
		return bitmapResult;
	}

	public void recycle() {
		if (bitmap != null && !bitmap.isRecycled()) {
			this.bitmap.recycle();
		}
	}
}

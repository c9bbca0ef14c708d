/*
 * Saves the bitmap to the app cache off the UI thread and passes the resulting Uri to the
 * listener, which is told when the work starts and again when it ends.
 */
package com.gi.elmundo.main.asyncs;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;

import com.gi.elmundo.main.utils.Utils;

public class ShareImageAsyntask extends AsyncTask<Context, Void, Uri> {

	private Bitmap mBitmap;
	private OnShareImageAsyncTask mListener;

	public interface OnShareImageAsyncTask {
		void preExecute();

		void postExecute(Uri imageURI);
	}

	public ShareImageAsyntask(OnShareImageAsyncTask listener, Bitmap bitmap) {
		this.mListener = listener;
		this.mBitmap = bitmap;
	}

	@Override
	protected void onPreExecute() {
		mListener.preExecute();
	}

	@Override
	protected Uri doInBackground(Context... params) {
		// Only the first Context passed to execute is used; calling execute with no arguments
		// throws ArrayIndexOutOfBoundsException.
		return Utils.saveImagenToCache(params[0], "elmundo_share_image", mBitmap);
	}

	@Override
	protected void onPostExecute(Uri imageUri) {
		mListener.postExecute(imageUri);
	}
}

/*
 * Runs the listener's own background work on a worker thread with the first string argument, then
 * passes the string it returns to onFinish on the UI thread; the task adds no logic of its own.
 */
package com.gi.elmundo.main.asyncs.favoritos;

import android.os.AsyncTask;

public class ToggleFavAsyncTask extends AsyncTask<String, Void, String> {

	private OnToggleFavAsyncTaskListener mListener;

	public interface OnToggleFavAsyncTaskListener {
		String onBackground(String url);

		void onFinish(String msgToast);
	}

	public ToggleFavAsyncTask(OnToggleFavAsyncTaskListener listener) {
		super();
		this.mListener = listener;
	}

	@Override
	protected String doInBackground(String... args) {
		return mListener.onBackground(args[0]);
	}

	@Override
	protected void onPostExecute(String msgToast) {
		mListener.onFinish(msgToast);
	}
}

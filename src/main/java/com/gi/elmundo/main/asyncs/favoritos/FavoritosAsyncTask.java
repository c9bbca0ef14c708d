/*
 * Loads the favorites list from the local database on a background thread and delivers it to the
 * listener on the UI thread.
 */
package com.gi.elmundo.main.asyncs.favoritos;

import android.content.Context;
import android.os.AsyncTask;

import com.gi.elmundo.main.database.Database;
import com.ue.projects.framework.uecmsparser.datatypes.CMSList;

public class FavoritosAsyncTask extends AsyncTask<Context, Void, CMSList> {

	private FavoritosAsyncTaskListener mListener;

	public interface FavoritosAsyncTaskListener {
		void onPostExecute(CMSList favoritos);
	}

	public FavoritosAsyncTask(FavoritosAsyncTaskListener listener) {
		super();
		this.mListener = listener;
	}

	@Override
	protected CMSList doInBackground(Context... context) {
		final Context ctx = context[0];

		// A null Context skips the database entirely, so the listener is then called with null.
		if (ctx != null) {
			Database db = new Database(ctx);
			db.open();
			CMSList list;
			try {
				list = Database.getFavList(db);
			} finally {
				db.close();
			}
			return list;
		} else {
			return null;
		}
	}

	@Override
	protected void onPostExecute(CMSList result) {
		mListener.onPostExecute(result);
	}
}

/*
 * Looks up one saved favorite by its id in the local database on a background thread and hands the
 * resulting CMSItem to the listener on the UI thread.
 */
package com.gi.elmundo.main.asyncs.favoritos;

import android.content.Context;
import android.os.AsyncTask;

import com.gi.elmundo.main.application.ElMundoApplication;
import com.gi.elmundo.main.database.Database;
import com.ue.projects.framework.uecmsparser.datatypes.CMSItem;
import com.ue.projects.framework.uecoreeditorial.datatype.master.UEMaster;

public class FavoritosClickAsyncTask extends AsyncTask<Context, Void, CMSItem> {

	public interface OnFavoritosClick {
		void onFavoritosClickPostExecute(CMSItem item);
	}

	private OnFavoritosClick mListener;
	private String mFavItemId;

	public FavoritosClickAsyncTask(OnFavoritosClick listener, String favItemId) {
		super();
		this.mListener = listener;
		this.mFavItemId = favItemId;
	}

	@Override
	protected CMSItem doInBackground(Context... context) {
		final Context ctx = context[0];

		final Database db = new Database(ctx);
		// Both rule strings are built before the database is opened, one with false and one with
		// true, so the database is open only for the lookup itself.
		String jsonRules = ElMundoApplication.getInstance().getNoticeJsonRules(ctx, false);
		String jsonRulesToSlider = ElMundoApplication.getInstance().getNoticeJsonRules(ctx, true);
		db.open();
		// The lookup uses the id given to the constructor, the two rule strings above and two
		// UEMaster flags read from the same Context.
		CMSItem item = db.getFavItem(mFavItemId, jsonRules, jsonRulesToSlider, UEMaster.isUseAtomos(ctx),
				UEMaster.isUseAtomosAds(ctx));
		db.close();
		return item;
	}

	@Override
	protected void onPostExecute(CMSItem result) {
		mListener.onFavoritosClickPostExecute(result);
	}

}

/*
 * Fetches competition data from a URL on a background thread and parses it with the JSON parser
 * into a CompeticionGrupos, telling the listener when it starts and handing it the result, or
 * null, on the UI thread.
 */
package com.gi.elmundo.main.asyncs.marcadores;

import android.content.Context;
import android.os.AsyncTask;

import com.gi.elmundo.main.parser.resultados.ResultadosParser;
import com.ue.projects.framework.ueconnectivity.Connections;
import com.ue.projects.framework.ueconnectivity.cache.CacheManager;
import com.ue.projects.framework.ueeventosdeportivos.datatypes.competiciones.CompeticionGrupos;

public class GetCompeticionDataAsyncTask extends AsyncTask<Context, Void, CompeticionGrupos> {

	private String mUrl;
	private OnGetCompeticionListener mListener;

	public interface OnGetCompeticionListener {
		void preExecuteGetCompeticion();

		void onFinishGetCompeticion(CompeticionGrupos result);
	}

	public GetCompeticionDataAsyncTask(String url, OnGetCompeticionListener listener) {
		this.mUrl = url;
		this.mListener = listener;
	}

	@Override
	protected void onPreExecute() {
		mListener.preExecuteGetCompeticion();
	}

	@Override
	protected CompeticionGrupos doInBackground(Context... params) {
		final Context ctx = params[0];

		// Same request shape as the standings task: no cache type, standard policy.
		final String jsonRes = Connections.getJSONFromURLConnection(ctx, mUrl, CacheManager.CacheType.NONE,
				Connections.CachePolicy.STANDARD, true);

		// A null response skips parsing and the listener receives null.
		if (jsonRes == null) {
			return null;
		}

		final ResultadosParser parser = ResultadosParser.getInstance(ResultadosParser.TypeService.JSON);
		return parser.parseCompeticionGrupos(jsonRes);
	}

	@Override
	protected void onPostExecute(CompeticionGrupos result) {
		mListener.onFinishGetCompeticion(result);
	}
}

/*
 * Downloads a competition's standings on a background thread and parses them against the given
 * CompeticionGrupos, telling the listener when it starts and handing it the result on the UI
 * thread. The URL is copied in the constructor, so later changes to the object's URL do not affect
 * a task already built.
 */
package com.gi.elmundo.main.asyncs.marcadores;

import android.content.Context;
import android.os.AsyncTask;

import com.gi.elmundo.main.parser.resultados.ResultadosParser;
import com.ue.projects.framework.ueconnectivity.Connections;
import com.ue.projects.framework.ueconnectivity.cache.CacheManager;
import com.ue.projects.framework.ueeventosdeportivos.datatypes.competiciones.CompeticionGrupos;

public class GetClasificacionAsyncTask extends AsyncTask<Context, Void, CompeticionGrupos> {

	private String mUrl;
	private CompeticionGrupos mCompeticionGrupos;
	private OnGetClasificacionListener mListener;

	public interface OnGetClasificacionListener {
		void preExecuteGetClasificacion();

		void onFinishGetClasificacion(CompeticionGrupos result);
	}

	public GetClasificacionAsyncTask(CompeticionGrupos competicionGrupos, OnGetClasificacionListener listener) {
		this.mUrl = competicionGrupos.getUrlClasificacion();
		this.mCompeticionGrupos = competicionGrupos;
		this.mListener = listener;
	}

	@Override
	protected void onPreExecute() {
		mListener.preExecuteGetClasificacion();
	}

	@Override
	protected CompeticionGrupos doInBackground(Context... params) {
		final Context ctx = params[0];

		// The request uses no cache type and the standard policy; a null response returns null
		// early, and the listener then receives null.
		final String jsonClas = Connections.getJSONFromURLConnection(ctx, mUrl, CacheManager.CacheType.NONE,
				Connections.CachePolicy.STANDARD, true);

		if (jsonClas == null) {
			return null;
		}

		// The XML flavour of the parser is chosen, and the original CompeticionGrupos is passed
		// along with the response text.
		final ResultadosParser parser = ResultadosParser.getInstance(ResultadosParser.TypeService.XML);
		return parser.parseClasificaciones(jsonClas, mCompeticionGrupos);
	}

	@Override
	protected void onPostExecute(CompeticionGrupos result) {
		mListener.onFinishGetClasificacion(result);
	}

}

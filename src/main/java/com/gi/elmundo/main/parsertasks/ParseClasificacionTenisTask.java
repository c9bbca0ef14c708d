/*
 * Parses a tennis classification payload in the background and delivers the list of JugadorTenis
 * players to a listener once done. Only the first execute argument is used.
 */
package com.gi.elmundo.main.parsertasks;

import android.os.AsyncTask;

import com.gi.elmundo.main.parser.clasificacion.ClasificacionTenisListParser;
import com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.competidores.jugadores.JugadorTenis;

import java.util.List;

public class ParseClasificacionTenisTask extends AsyncTask<String, Void, List<JugadorTenis>> {

    private OnClasificacionTenisTask mListener;

    public ParseClasificacionTenisTask(OnClasificacionTenisTask listener) {
        super();

        mListener = listener;
    }

    @Override
    protected List<JugadorTenis> doInBackground(String... information) {
        String json = information[0];

        // No empty check is made, so a null or empty string goes straight to the shared parser
        // instance, which decides what comes back.
        return ClasificacionTenisListParser.getInstance().parseCompetidorList(json);
    }

    @Override
    protected void onPostExecute(List<JugadorTenis> jugadorTenis) {
        super.onPostExecute(jugadorTenis);

        // This runs on the UI thread after doInBackground, so the listener may touch views.
        final OnClasificacionTenisTask listener = mListener;
        listener.onFinish(jugadorTenis);
    }

    public interface OnClasificacionTenisTask {
        void onFinish(List<JugadorTenis> competidoresTenis);
    }
}

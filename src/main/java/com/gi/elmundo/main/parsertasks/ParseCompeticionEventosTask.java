/*
 * Parses a competition-events payload with the JSON results parser in the background and returns
 * the CompeticionEventos to a listener. Only the first execute argument is read.
 */
package com.gi.elmundo.main.parsertasks;

import android.os.AsyncTask;

import com.gi.elmundo.main.parser.resultados.ResultadosParser;
import com.ue.projects.framework.ueeventosdeportivos.datatypes.competiciones.CompeticionEventos;

public class ParseCompeticionEventosTask extends AsyncTask<String, Void, CompeticionEventos> {

    private OnCompeticionEventoListener mOnCompeticionEventoListener;

    public interface OnCompeticionEventoListener {
        void onFinish(CompeticionEventos competicionEventos);
    }

    public ParseCompeticionEventosTask(OnCompeticionEventoListener listener) {
        mOnCompeticionEventoListener = listener;
    }

    @Override
    protected CompeticionEventos doInBackground(String... strings) {
        // Unlike the classification task, this one applies no empty check, so an empty string is
        // handed to the parser unchanged.
        String resultados = strings[0];

        ResultadosParser parser = ResultadosParser.getInstance(ResultadosParser.TypeService.JSON);

        return parser.parseCompeticionEventos(resultados);
    }

    @Override
    protected void onPostExecute(CompeticionEventos competicionEventos) {
        super.onPostExecute(competicionEventos);

        // This is called on the UI thread with whatever the parser returned, null included.
        mOnCompeticionEventoListener.onFinish(competicionEventos);
    }
}

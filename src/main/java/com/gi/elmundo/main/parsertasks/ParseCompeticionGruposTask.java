/*
 * Parses a competition-groups payload in the background with the JSON results parser and delivers
 * the CompeticionGrupos to a listener. Only the first execute argument is used.
 */
package com.gi.elmundo.main.parsertasks;

import android.os.AsyncTask;

import com.gi.elmundo.main.parser.resultados.ResultadosParser;
import com.ue.projects.framework.ueeventosdeportivos.datatypes.competiciones.CompeticionGrupos;

public class ParseCompeticionGruposTask extends AsyncTask<String, Void, CompeticionGrupos> {

    private OnParseCompeticionGruposListener mListener;


    public interface OnParseCompeticionGruposListener {
        void onFinish(CompeticionGrupos competicionGrupos);
    }

    public ParseCompeticionGruposTask(OnParseCompeticionGruposListener listener) {
        mListener = listener;
    }

    @Override
    protected CompeticionGrupos doInBackground(String... strings) {
        // The payload is not checked for emptiness, so handling null or empty input is left to the
        // parser.
        String json = strings[0];
        ResultadosParser parser = ResultadosParser.getInstance(ResultadosParser.TypeService.JSON);

        return parser.parseCompeticionGrupos(json);
    }

    @Override
    protected void onPostExecute(CompeticionGrupos competicionGrupos) {
        super.onPostExecute(competicionGrupos);

        // The listener receives the parser's result unchanged on the UI thread.
        mListener.onFinish(competicionGrupos);
    }
}

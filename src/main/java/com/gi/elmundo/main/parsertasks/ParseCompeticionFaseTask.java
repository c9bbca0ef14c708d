/*
 * Parses a competition-phases payload in the background with the JSON results parser and reports
 * the CompeticionFases to a listener. Only the first execute argument counts.
 */
package com.gi.elmundo.main.parsertasks;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.gi.elmundo.main.parser.resultados.ResultadosParser;
import com.ue.projects.framework.ueeventosdeportivos.datatypes.competiciones.CompeticionFases;

public class ParseCompeticionFaseTask extends AsyncTask<String, Void, CompeticionFases> {

    private OnFinishParseFases mListener;

    public interface OnFinishParseFases {
        void onFinish(CompeticionFases competicionFases);
    }

    public ParseCompeticionFaseTask(OnFinishParseFases listener) {
        mListener = listener;
    }


    @Override
    protected CompeticionFases doInBackground(String... strings) {
        String json = strings[0];

        // A null or empty payload short-circuits to null, so the listener must cope with a null
        // result.
        if (TextUtils.isEmpty(json)) {
            return null;
        }

        ResultadosParser parser = ResultadosParser.getInstance(ResultadosParser.TypeService.JSON);
        return parser.parseCompeticionFaseList(json);
    }

    @Override
    protected void onPostExecute(CompeticionFases competicionFases) {
        // Every completed run reaches the listener, including ones whose result is null.
        mListener.onFinish(competicionFases);
    }
}

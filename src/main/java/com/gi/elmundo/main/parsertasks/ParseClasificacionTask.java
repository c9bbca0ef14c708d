/*
 * Parses a grand-prix classification payload off the UI thread and hands the resulting
 * CompeticionEventos to a listener on the UI thread. Only the first execute argument is read.
 */
package com.gi.elmundo.main.parsertasks;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.gi.elmundo.main.parser.resultados.ResultadosParser;
import com.ue.projects.framework.ueeventosdeportivos.datatypes.competiciones.CompeticionEventos;

public class ParseClasificacionTask extends AsyncTask<String, Void, CompeticionEventos> {

    private OnParseClasificacionTaskListener mListener;


    public interface OnParseClasificacionTaskListener {
        void onFinish(CompeticionEventos competicionEventos);
    }

    public ParseClasificacionTask(OnParseClasificacionTaskListener listener) {
        mListener = listener;
    }

    @Override
    protected CompeticionEventos doInBackground(String... strings) {
        String xml = strings[0];

        // A null or empty payload skips parsing, so the listener receives null.
        if (TextUtils.isEmpty(xml)) {
            return null;
        }

        // The JSON flavour of ResultadosParser is always used here, whatever the argument's local
        // name suggests.
        ResultadosParser parser = ResultadosParser.getInstance(ResultadosParser.TypeService.JSON);
        return parser.parseGranPremioList(xml);
    }

    @Override
    protected void onPostExecute(CompeticionEventos competicionEventos) {
        // The listener is not null-checked, so one must be supplied at construction.
        final OnParseClasificacionTaskListener listener = mListener;
        listener.onFinish(competicionEventos);
    }
}

/*
 * Parses a single live sports event in the background, choosing the parser by a flag set at
 * construction. XML payloads go through DirectosDetalleParser with the CMS rules, while others go
 * through the framework's DirectosEventParser. The resulting EventoDeportivo is passed to an
 * optional listener.
 */
package com.gi.elmundo.main.parsertasks;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.gi.elmundo.main.parser.directo.DirectosDetalleParser;
import com.ue.projects.framework.uecmsparser.datatypes.Regla;
import com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.EventoDeportivo;
import com.ue.projects.framework.ueeventosdeportivos.parser.directos.DirectosEventParser;

import java.util.HashMap;
import java.util.List;

public class ParseDirectoTask extends AsyncTask<String, Void, EventoDeportivo> {

    private OnParseDirectoTaskListener mListener;
    /**
     * When true, the XML detail parser is used. When false, the framework event parser is used and
     * mReglas are ignored.
     */
    private boolean isXMLApi;
    private HashMap<String, List<Regla>> mReglas;

    public ParseDirectoTask(boolean xmlApi, HashMap<String, List<Regla>> reglas, OnParseDirectoTaskListener listener) {
        isXMLApi = xmlApi;
        mListener = listener;
        mReglas = reglas;
    }

    @Override
    protected EventoDeportivo doInBackground(String... strings) {
        String data = strings[0];

        // An empty or null payload yields null without calling either parser.
        if (TextUtils.isEmpty(data)) {
            return null;
        }

        if (isXMLApi) {
            DirectosDetalleParser parser = DirectosDetalleParser.getInstance(DirectosDetalleParser.TypeService.XML);
            // parseEventoItem is declared to return Object, so the cast assumes the XML parser
            // produces an EventoDeportivo. Any other type would throw ClassCastException on the
            // worker thread.
            return (EventoDeportivo) parser.parseEventoItem(data, mReglas);
        } else {
            return DirectosEventParser.getSportEvent(data);
        }
    }

    @Override
    protected void onPostExecute(EventoDeportivo directoVista) {
        // The listener is optional here, and a null listener simply discards the result.
        if (mListener != null) {
            mListener.onFinish(directoVista);
        }
    }

    public interface OnParseDirectoTaskListener {
        void onFinish(EventoDeportivo directoVista);
    }
}

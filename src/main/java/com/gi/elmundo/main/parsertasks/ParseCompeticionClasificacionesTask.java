/*
 * Turns a football classification payload into view rows in the background. The payload and
 * CompeticionGrupos are given at construction, while the Context comes as the first execute
 * argument. doInBackground parses the XML into the groups and then maps them to EquipoFutbolVista
 * items, which onPostExecute passes to the listener.
 */
package com.gi.elmundo.main.parsertasks;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.gi.elmundo.main.parser.resultados.ResultadosParser;
import com.ue.projects.framework.ueeventosdeportivos.datatypes.competiciones.CompeticionGrupos;
import com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.vistas.EquipoFutbolVista;
import com.gi.elmundo.main.mapper.ClasificacionesMapper;

import java.util.List;

public class ParseCompeticionClasificacionesTask extends AsyncTask<Context, Void, List<EquipoFutbolVista>> {

    private String xmlToParse;
    /**
     * This is passed into the parser so the parsed classifications are built against these groups.
     */
    private CompeticionGrupos mCompeticionGrupos;

    private ParseCompeticionClasificacionesTaskListener mListener;

    public ParseCompeticionClasificacionesTask(CompeticionGrupos competicionGrupos, String xml, ParseCompeticionClasificacionesTaskListener listener) {
        mCompeticionGrupos = competicionGrupos;
        xmlToParse = xml;
        mListener = listener;
    }

    @Override
    protected List<EquipoFutbolVista> doInBackground(Context... contexts) {
        List<EquipoFutbolVista> listaClasificaciones = null;
        Context mContext = contexts[0];

        // Both a non-empty payload and a non-null Context are needed. If either is missing, the
        // listener gets null rather than an empty list.
        if (!TextUtils.isEmpty(xmlToParse) && mContext != null) {
            ResultadosParser parser = ResultadosParser.getInstance(ResultadosParser.TypeService.XML);
            CompeticionGrupos listaGrupos = parser.parseClasificaciones(xmlToParse, mCompeticionGrupos);

            // The mapper needs the Context, which is why it is taken as the task's execute
            // parameter instead of a constructor field.
            listaClasificaciones = ClasificacionesMapper.gruposToEquipoFutbolVista(mContext, listaGrupos);
        }

        return listaClasificaciones;
    }

    @Override
    protected void onPostExecute(List<EquipoFutbolVista> equipoFutbolVistas) {
        mListener.onFinish(equipoFutbolVistas);
    }

    public interface ParseCompeticionClasificacionesTaskListener {
        void onFinish(List<EquipoFutbolVista> listaClasificaciones);
    }
}

/*
 * Task that parses a classifications XML, held from construction, together with the given
 * CompeticionGrupos, then maps the resulting groups to basketball team view rows. The mapping uses
 * a Context supplied as the task parameter. The listener receives the list, or null when the XML
 * is empty or no Context was passed.
 */
package com.gi.elmundo.main.parsertasks

import android.content.Context
import android.text.TextUtils
import com.gi.elmundo.main.parser.resultados.ResultadosParser
import com.ue.projects.framework.uecoreeditorial.asyntask.CoroutinesTask
import com.ue.projects.framework.ueeventosdeportivos.datatypes.competiciones.CompeticionGrupos
import com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.vistas.EquipoBaloncestoVista
import com.gi.elmundo.main.mapper.ClasificacionesMapper

class ParseCompetitionClassificationBasketTask(
    private val mCompetitionGroups: CompeticionGrupos,
    private val xmlToParse: String,
    private val mListener: ParseCompetitionClassificationsTaskListener
) : CoroutinesTask<Context?, Void?, List<EquipoBaloncestoVista>?>("ParseClassBasketTask") {

    override fun doInBackground(vararg params: Context?): List<EquipoBaloncestoVista>? {
        // The Context is the only execution parameter, because the XML and the groups are fixed in
        // the constructor.
        val context: Context? = params[0]
        if (!TextUtils.isEmpty(xmlToParse) && context != null) {
            // This task uses the XML service of ResultadosParser, unlike the JSON-based tasks, and
            // passes the constructor's groups along with the XML.
            val competicionGrupos = ResultadosParser.getInstance(ResultadosParser.TypeService.XML)
                .parseClasificaciones(xmlToParse, mCompetitionGroups)
            return ClasificacionesMapper.gruposToEquipoBaloncestoVista(context, competicionGrupos)
        }
        return null
    }

    override fun onPostExecute(equiposBaloncesto: List<EquipoBaloncestoVista>?) {
        mListener.onFinish(equiposBaloncesto)
    }

    interface ParseCompetitionClassificationsTaskListener {
        fun onFinish(result: List<EquipoBaloncestoVista>?)
    }
}

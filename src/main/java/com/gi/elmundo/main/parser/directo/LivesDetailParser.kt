/*
 * Defines the contract for turning raw live-event service text into competition, event, lap,
 * circuit, stage and narration objects. The companion factory picks the concrete parser from the
 * service type, and callers then work only through the abstract parse methods.
 */
package com.gi.elmundo.main.parser.directo

import com.ue.projects.framework.uecmsparser.datatypes.Regla
import com.ue.projects.framework.ueeventosdeportivos.datatypes.competiciones.Competicion
import com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.Narracion
import com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.carreras.Etapa

/**
 * LivesDetailParser class
 *
 * @see XMLLivesDetailParser
 * @see JSONDirectoParser
 * Clase base para el parseo del servicio de eventos para el directo
 *
 */
abstract class LivesDetailParser {

    enum class TypeService(val value: Int) {

        JSON(0),
        XML(1)

    }

    companion object {

        /**
         * Only JSON selects the JSON parser; XML and a null type both get the XML parser.
         */
        @JvmStatic
        fun getInstance(typeService: TypeService?): LivesDetailParser =
            when (typeService) {
                TypeService.JSON -> JSONDirectoParser()
                else -> XMLLivesDetailParser()
            }
    }

    abstract fun parseCompetition(data: String): Competicion?

    abstract fun parseEventItem(data: String, hashMapRules: java.util.HashMap<String, MutableList<Regla>>?) : Any?

    abstract fun parseEventsList(data: String, hashMapRules: java.util.HashMap<String, MutableList<Regla>>?) : ArrayList<Any?>

    /**
     * Must return a non-null array, whereas parseCircuit may return null.
     */
    abstract fun parseNLaps(data: String): Array<String>

    abstract fun parseCircuit(data: String): Array<String>?

    abstract fun parseEtapaItem(data: String?) : Etapa?

    abstract fun parseNarration(
        data: String,
        rules: String,
        hybridLives: Boolean,
        editorialLives: Boolean
    ): Narracion?

}

package com.gi.elmundo.main.parser.resultados;

import com.ue.projects.framework.ueeventosdeportivos.datatypes.competiciones.CompeticionEventos;
import com.ue.projects.framework.ueeventosdeportivos.datatypes.competiciones.CompeticionFases;
import com.ue.projects.framework.ueeventosdeportivos.datatypes.competiciones.CompeticionGrupos;

/**
 * Base of the parsers of the results feeds, chosen by format through getInstance. The JSON feeds
 * describe a competition (its groups, phases, match days or races and the URLs of their feeds);
 * the XML feeds ("marcador" documents) hold the match days and the classification tables.
 * A parser answers null for the feeds of the other format.
 */
public abstract class ResultadosParser {

    public enum TypeService {
        JSON(0),
        XML(1);

        private final int value;

        TypeService(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * JSON gives the JSON parser; XML and null the XML one.
     */
    public static ResultadosParser getInstance(TypeService typeService) {
        if (typeService == TypeService.JSON) {
            return new JSONResultadosParser();
        }
        return new XMLResultadosParser();
    }

    /** Competition with its groups and how its table is coloured (JSON). */
    public abstract CompeticionGrupos parseCompeticionGrupos(String data);

    /** Competition with the URLs of its match days (JSON). */
    public abstract CompeticionEventos parseCompeticionEventos(String data);

    /** Competition with its phases (rounds, stages) and the URL template of their events (JSON). */
    public abstract CompeticionFases parseCompeticionFaseList(String data);

    /** Championship with its races (JSON). */
    public abstract CompeticionEventos parseGranPremioList(String data);

    /** Classification tables of the groups of a competition, added to competicionGrupos (XML). */
    public abstract CompeticionGrupos parseClasificaciones(String data, CompeticionGrupos competicionGrupos);

    /** Matches of a match day, added to competicionEventos (XML). */
    public abstract CompeticionEventos parseEncuentros(String data, CompeticionEventos competicionEventos);

    /** Tennis matches of a round, added to competicionEventos (XML). */
    public abstract CompeticionEventos parseEncuentrosTenis(String data, CompeticionEventos competicionEventos);
}

/*
 * Pairs two team lineups. The no-argument constructor leaves both null until the setters run. The
 * two-argument one stores the first argument as equipoLocal and the second as equipoVisitante, so
 * swapping the arguments swaps the sides.
 */
package com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.alineacion;

/**
 * The lineups of both teams of a match.
 */
public class MatchLineup {

    private TeamLineup equipoLocal;
    private TeamLineup equipoVisitante;

    public MatchLineup() {
    }

    public MatchLineup(TeamLineup equipoLocal, TeamLineup equipoVisitante) {
        this.equipoLocal = equipoLocal;
        this.equipoVisitante = equipoVisitante;
    }

    public TeamLineup getEquipoLocal() {
        return equipoLocal;
    }

    public void setEquipoLocal(TeamLineup equipoLocal) {
        this.equipoLocal = equipoLocal;
    }

    public TeamLineup getEquipoVisitante() {
        return equipoVisitante;
    }

    public void setEquipoVisitante(TeamLineup equipoVisitante) {
        this.equipoVisitante = equipoVisitante;
    }

}

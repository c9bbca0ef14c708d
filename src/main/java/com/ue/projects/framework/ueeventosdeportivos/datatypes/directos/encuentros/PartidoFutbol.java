/*
 * Extends the match data with three page URLs, a stadium name, one list of Goleador entries per
 * side and a MatchLineup. The constructors only delegate to Encuentro. The goal lists start as
 * empty ArrayLists, so a newly built match can be read or appended to without a null check. The
 * URLs, the stadium and the lineup stay null until set.
 */
package com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.encuentros;

import com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.Goleador;
import com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.alineacion.MatchLineup;
import com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.competidores.Competidor;
import java.util.ArrayList;

/**
 * A football (or handball, rugby) match: goals of each side, stadium, lineups and the URLs of its
 * statistics, lineups and summary.
 */
public class PartidoFutbol extends Encuentro {

    private String estadisticasUrl;
    private String alineacionesUrl;
    private String resumenUrl;
    private String estadio;
    /**
     * The getter returns this same list, not a copy, so adding to it changes the match directly.
     * setGolesLocal swaps the reference and can put null in place of the empty list;
     * golesVisitante below behaves the same way.
     */
    private ArrayList<Goleador> golesLocal = new ArrayList<>();
    private ArrayList<Goleador> golesVisitante = new ArrayList<>();
    /**
     * Null until setAlineacion is called; no constructor creates one.
     */
    private MatchLineup alineacion;

    public PartidoFutbol() {
    }

    public PartidoFutbol(String id) {
        super(id);
    }

    public PartidoFutbol(String id, Competidor local, Competidor visitante) {
        super(id, local, visitante);
    }

    public String getEstadisticasUrl() {
        return estadisticasUrl;
    }

    public void setEstadisticasUrl(String estadisticasUrl) {
        this.estadisticasUrl = estadisticasUrl;
    }

    public String getAlineacionesUrl() {
        return alineacionesUrl;
    }

    public void setAlineacionesUrl(String alineacionesUrl) {
        this.alineacionesUrl = alineacionesUrl;
    }

    public String getResumenUrl() {
        return resumenUrl;
    }

    public void setResumenUrl(String resumenUrl) {
        this.resumenUrl = resumenUrl;
    }

    public String getEstadio() {
        return estadio;
    }

    public void setEstadio(String estadio) {
        this.estadio = estadio;
    }

    public ArrayList<Goleador> getGolesLocal() {
        return golesLocal;
    }

    public void setGolesLocal(ArrayList<Goleador> golesLocal) {
        this.golesLocal = golesLocal;
    }

    public ArrayList<Goleador> getGolesVisitante() {
        return golesVisitante;
    }

    public void setGolesVisitante(ArrayList<Goleador> golesVisitante) {
        this.golesVisitante = golesVisitante;
    }

    public MatchLineup getAlineacion() {
        return alineacion;
    }

    public void setAlineacion(MatchLineup alineacion) {
        this.alineacion = alineacion;
    }

}

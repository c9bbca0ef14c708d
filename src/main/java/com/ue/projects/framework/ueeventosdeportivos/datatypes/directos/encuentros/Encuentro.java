/*
 * Holds one match between a home and an away competitor as plain mutable fields, built on
 * EventoDeportivo through its id constructor. Scores, partial scores, referee, the three odds and
 * the odds link are all kept as strings, so nothing here parses or validates them or checks them
 * against each other. Callers fill the object through the setters in any order and read it back
 * through the getters. The no-argument constructor leaves every field null, both competitors
 * included.
 */
package com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.encuentros;

import com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.EventoDeportivo;
import com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.competidores.Competidor;

/**
 * A match between two competitors (teams or players): scores, partial scores, referee and betting odds.
 */
public class Encuentro extends EventoDeportivo {

    /**
     * Null until set by the three-argument constructor or by setLocal; the getter returns it as
     * stored, with no default.
     */
    private Competidor local;
    private Competidor visitante;
    /**
     * Kept as text rather than a number, so an empty or non-numeric score is stored unchanged and
     * the home and away values are never compared here.
     */
    private String resultadoLocal;
    private String resultadoVisitante;
    private String subResultadoLocal;
    private String subResultadoVisitante;
    private String arbitro;
    /**
     * The three odds are independent strings; nothing requires them to be set together or to be
     * numeric.
     */
    private String cuotaLocal;
    private String cuotaEmpate;
    private String cuotaVisitante;
    private String cuotasLink;

    public Encuentro() {
    }

    /**
     * Passes only the id up to EventoDeportivo; both competitors stay null until their setters
     * run.
     */
    public Encuentro(String id) {
        super(id);
    }

    /**
     * Passes the id up and stores both competitor references as given, with no null check.
     */
    public Encuentro(String id, Competidor local, Competidor visitante) {
        super(id);
        this.local = local;
        this.visitante = visitante;
    }

    public Competidor getLocal() {
        return local;
    }

    public void setLocal(Competidor local) {
        this.local = local;
    }

    public Competidor getVisitante() {
        return visitante;
    }

    public void setVisitante(Competidor visitante) {
        this.visitante = visitante;
    }

    public String getResultadoLocal() {
        return resultadoLocal;
    }

    public void setResultadoLocal(String resultadoLocal) {
        this.resultadoLocal = resultadoLocal;
    }

    public String getResultadoVisitante() {
        return resultadoVisitante;
    }

    public void setResultadoVisitante(String resultadoVisitante) {
        this.resultadoVisitante = resultadoVisitante;
    }

    public String getSubResultadoLocal() {
        return subResultadoLocal;
    }

    public void setSubResultadoLocal(String subResultadoLocal) {
        this.subResultadoLocal = subResultadoLocal;
    }

    public String getSubResultadoVisitante() {
        return subResultadoVisitante;
    }

    public void setSubResultadoVisitante(String subResultadoVisitante) {
        this.subResultadoVisitante = subResultadoVisitante;
    }

    public String getArbitro() {
        return arbitro;
    }

    public void setArbitro(String arbitro) {
        this.arbitro = arbitro;
    }

    public String getCuotaLocal() {
        return cuotaLocal;
    }

    public void setCuotaLocal(String cuotaLocal) {
        this.cuotaLocal = cuotaLocal;
    }

    public String getCuotaEmpate() {
        return cuotaEmpate;
    }

    public void setCuotaEmpate(String cuotaEmpate) {
        this.cuotaEmpate = cuotaEmpate;
    }

    public String getCuotaVisitante() {
        return cuotaVisitante;
    }

    public void setCuotaVisitante(String cuotaVisitante) {
        this.cuotaVisitante = cuotaVisitante;
    }

    public String getCuotasLink() {
        return cuotasLink;
    }

    public void setCuotasLink(String cuotasLink) {
        this.cuotasLink = cuotasLink;
    }

}

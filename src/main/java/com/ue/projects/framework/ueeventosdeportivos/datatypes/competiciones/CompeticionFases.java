/*
 * Holds a competition's phase list together with the feed URLs for a phase's match day and the
 * current view, its id and an event total.
 */
package com.ue.projects.framework.ueeventosdeportivos.datatypes.competiciones;

import java.util.ArrayList;

/**
 * The phases of a competition, the URL template of a phase's events and the URL of the current one.
 */
public class CompeticionFases {

    /**
     * Starts as an empty list, so getFases is not null unless null is set.
     */
    private ArrayList<Fase> fases = new ArrayList<>();
    /**
     * False until set; its getter is named getHasGenero rather than isHasGenero.
     */
    private boolean hasGenero;
    private int numTotalEventos;
    private String urlJornada;
    private String urlActual;
    private String id;

    public ArrayList<Fase> getFases() {
        return fases;
    }

    public void setFases(ArrayList<Fase> fases) {
        this.fases = fases;
    }

    public boolean getHasGenero() {
        return hasGenero;
    }

    public void setHasGenero(boolean hasGenero) {
        this.hasGenero = hasGenero;
    }

    /**
     * Separate from the phase list; 0 until set.
     */
    public int getNumTotalEventos() {
        return numTotalEventos;
    }

    public void setNumTotalEventos(int numTotalEventos) {
        this.numTotalEventos = numTotalEventos;
    }

    public String getUrlJornada() {
        return urlJornada;
    }

    public void setUrlJornada(String urlJornada) {
        this.urlJornada = urlJornada;
    }

    public String getUrlActual() {
        return urlActual;
    }

    public void setUrlActual(String urlActual) {
        this.urlActual = urlActual;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}

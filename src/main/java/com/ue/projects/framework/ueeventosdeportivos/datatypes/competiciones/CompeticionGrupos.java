/*
 * Holds a competition's groups, the per-position colours and three position counts, plus the
 * classification URL, id and an event total. Both lists start empty and the counts at 0; nothing
 * in this class checks that the counts fit the size of any group's classification or agree with
 * the colour list.
 */
package com.ue.projects.framework.ueeventosdeportivos.datatypes.competiciones;

import java.util.ArrayList;

/**
 * The groups of a competition with their classifications, and how the table colours its positions:
 * per position from the feed, or the leader / extra / relegation counts.
 */
public class CompeticionGrupos {

    private ArrayList<Grupo> grupos = new ArrayList<>();
    /**
     * Empty until set; each entry pairs a position text with a colour text.
     */
    private ArrayList<PosicionColor> posicionColor = new ArrayList<>();
    private int posicionesLider;
    /**
     * Plain counts with no bounds check; a negative or too large value is stored as given.
     */
    private int posicionesExtra;
    private int posicionesDescenso;
    private String urlClasificacion;
    private String id;
    private int numTotalEventos;

    public ArrayList<Grupo> getGrupos() {
        return grupos;
    }

    /**
     * Stores the given list itself, with no copy.
     */
    public void setGrupos(ArrayList<Grupo> grupos) {
        this.grupos = grupos;
    }

    public ArrayList<PosicionColor> getPosicionColor() {
        return posicionColor;
    }

    public void setPosicionColor(ArrayList<PosicionColor> posicionColor) {
        this.posicionColor = posicionColor;
    }

    public int getPosicionesLider() {
        return posicionesLider;
    }

    public void setPosicionesLider(int posicionesLider) {
        this.posicionesLider = posicionesLider;
    }

    public int getPosicionesExtra() {
        return posicionesExtra;
    }

    public void setPosicionesExtra(int posicionesExtra) {
        this.posicionesExtra = posicionesExtra;
    }

    public int getPosicionesDescenso() {
        return posicionesDescenso;
    }

    public void setPosicionesDescenso(int posicionesDescenso) {
        this.posicionesDescenso = posicionesDescenso;
    }

    public String getUrlClasificacion() {
        return urlClasificacion;
    }

    public void setUrlClasificacion(String urlClasificacion) {
        this.urlClasificacion = urlClasificacion;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * 0 until set and unrelated to the groups' sizes.
     */
    public int getNumTotalEventos() {
        return numTotalEventos;
    }

    public void setNumTotalEventos(int numTotalEventos) {
        this.numTotalEventos = numTotalEventos;
    }
}

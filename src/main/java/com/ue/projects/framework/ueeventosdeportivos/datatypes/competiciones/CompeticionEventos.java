/*
 * Holds one page of a competition's events with its phase, group, season and the feed URLs for the
 * match day, the current view and the classification. Only the event list starts filled, as an
 * empty list; every other reference field is null and the count 0 until set.
 */
package com.ue.projects.framework.ueeventosdeportivos.datatypes.competiciones;

import com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.EventoDeportivo;
import java.util.ArrayList;

/**
 * The events of a competition (a match day, the races of a season) and the URL of the match day feed.
 */
public class CompeticionEventos {

    /**
     * Starts empty so a fresh object yields a list to iterate instead of null; setEventos(null)
     * would undo that.
     */
    private ArrayList<EventoDeportivo> eventos = new ArrayList<>();
    private Fase fase;
    private String urlJornada;
    private String id;
    private String urlActual;
    private String urlClasificacion;
    /**
     * Total as set from outside; nothing here ties it to eventos.size(), so it can read 0 while
     * the list holds 10 events if it was never set.
     */
    private int numTotalEventos;
    private String nombre;
    private String temporada;
    private String jornada;
    private Grupo grupo;

    public ArrayList<EventoDeportivo> getEventos() {
        return eventos;
    }

    /**
     * Keeps the given list itself, so later changes to it by the caller show here.
     */
    public void setEventos(ArrayList<EventoDeportivo> eventos) {
        this.eventos = eventos;
    }

    public Fase getFase() {
        return fase;
    }

    public void setFase(Fase fase) {
        this.fase = fase;
    }

    public String getUrlJornada() {
        return urlJornada;
    }

    public void setUrlJornada(String urlJornada) {
        this.urlJornada = urlJornada;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUrlActual() {
        return urlActual;
    }

    public void setUrlActual(String urlActual) {
        this.urlActual = urlActual;
    }

    public String getUrlClasificacion() {
        return urlClasificacion;
    }

    public void setUrlClasificacion(String urlClasificacion) {
        this.urlClasificacion = urlClasificacion;
    }

    public int getNumTotalEventos() {
        return numTotalEventos;
    }

    public void setNumTotalEventos(int numTotalEventos) {
        this.numTotalEventos = numTotalEventos;
    }

    public String getNombre() {
        return nombre;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public String getTemporada() {
        return temporada;
    }

    public void setTemporada(String temporada) {
        this.temporada = temporada;
    }

    public String getJornada() {
        return jornada;
    }

    public void setJornada(String jornada) {
        this.jornada = jornada;
    }

    public Grupo getGrupo() {
        return grupo;
    }

    public void setGrupo(Grupo grupo) {
        this.grupo = grupo;
    }
}

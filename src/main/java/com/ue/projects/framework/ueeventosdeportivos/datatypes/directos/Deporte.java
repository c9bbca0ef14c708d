/*
 * Holds a sport's id, name, an int type and its competitions; the list starts empty, the type at 0
 * and the strings null until set.
 */
package com.ue.projects.framework.ueeventosdeportivos.datatypes.directos;

import com.ue.projects.framework.ueeventosdeportivos.datatypes.competiciones.Competicion;
import java.util.ArrayList;

/**
 * A sport of the results menu with its competitions.
 */
public class Deporte {

    private String id;
    private String nombre;
    /**
     * 0 when never set; no range is checked.
     */
    private int tipo;
    private ArrayList<Competicion> competiciones = new ArrayList<>();

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNombre() {
        return nombre;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public int getTipo() {
        return tipo;
    }

    public void setTipo(int tipo) {
        this.tipo = tipo;
    }

    public ArrayList<Competicion> getCompeticiones() {
        return competiciones;
    }

    /**
     * Replaces the list with the caller's own, with no copy.
     */
    public void setCompeticiones(ArrayList<Competicion> competiciones) {
        this.competiciones = competiciones;
    }

}

/*
 * Holds a group's id, name and the competitors of its table in list order; the list starts empty
 * and the id and name null until set.
 */
package com.ue.projects.framework.ueeventosdeportivos.datatypes.competiciones;

import com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.competidores.Competidor;
import java.util.ArrayList;

/**
 * A group of a competition with its classification (the competitors in table order).
 */
public class Grupo {

    private String id;
    private String name;
    /**
     * Index 0 is the first competitor as stored; no sorting is done here.
     */
    private ArrayList<Competidor> clasificacion = new ArrayList<>();

    public Grupo() {
    }

    public Grupo(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ArrayList<Competidor> getClasificacion() {
        return clasificacion;
    }

    /**
     * Keeps the caller's list itself, so no copy is made.
     */
    public void setClasificacion(ArrayList<Competidor> clasificacion) {
        this.clasificacion = clasificacion;
    }

}

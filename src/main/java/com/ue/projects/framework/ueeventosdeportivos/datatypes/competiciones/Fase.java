/*
 * Plain pair of a phase id and its display name; both stay null when the no-argument constructor
 * is used, and nothing is checked on set.
 */
package com.ue.projects.framework.ueeventosdeportivos.datatypes.competiciones;

/**
 * A phase of a competition (league, round of 16, ...).
 */
public class Fase {

    private String id;
    private String nombre;

    public Fase() {
    }

    public Fase(String id, String nombre) {
        this.id = id;
        this.nombre = nombre;
    }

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

}

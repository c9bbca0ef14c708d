package com.ue.projects.framework.ueeventosdeportivos.datatypes.directos;

/**
 * State of a sports event as the feeds give it: its code ("0" not started, "1" live, "2" finished, ...)
 * and its display name.
 */
public class EstadoEvento {

    private String id;
    private String nombre;

    public EstadoEvento() {
    }

    public EstadoEvento(String id, String nombre) {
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

package com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.estadisticas;

/**
 * One statistic of a team in a match: its name and value ("Posesión", "55").
 */
public class Estadistica {

    private String nombre;
    private String valor;

    public Estadistica() {
    }

    public Estadistica(String nombre, String valor) {
        this.nombre = nombre;
        this.valor = valor;
    }

    public String getNombre() {
        return nombre;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public String getValor() {
        return valor;
    }

    public void setValor(String valor) {
        this.valor = valor;
    }

}

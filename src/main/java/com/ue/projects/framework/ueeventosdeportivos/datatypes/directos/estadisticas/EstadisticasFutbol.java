/*
 * Carries a football team's table figures as strings, plus a list of Estadistica name/value pairs.
 * Every figure is set independently, so the code enforces no rule tying them together, such as
 * played equalling won plus drawn plus lost, or points following from the results; a caller that
 * needs such a check has to make it. Only the statistics list has an initial value.
 */
package com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.estadisticas;

import java.util.ArrayList;

/**
 * Classification figures of a football team plus its match statistics.
 */
public class EstadisticasFutbol {

    private String puesto;
    private String puntos;
    private String promedio;
    private String jugados;
    private String ganados;
    private String empates;
    private String perdidos;
    private String golesMetidos;
    private String golesEncajados;
    /**
     * Starts as an empty list so callers can add to getEstadisticas() at once. The getter hands
     * out this same list, and setEstadisticas replaces it, null included.
     */
    private ArrayList<Estadistica> estadisticas = new ArrayList<>();

    public String getPuesto() {
        return puesto;
    }

    public void setPuesto(String puesto) {
        this.puesto = puesto;
    }

    public String getPuntos() {
        return puntos;
    }

    public void setPuntos(String puntos) {
        this.puntos = puntos;
    }

    public String getPromedio() {
        return promedio;
    }

    public void setPromedio(String promedio) {
        this.promedio = promedio;
    }

    public String getJugados() {
        return jugados;
    }

    public void setJugados(String jugados) {
        this.jugados = jugados;
    }

    public String getGanados() {
        return ganados;
    }

    public void setGanados(String ganados) {
        this.ganados = ganados;
    }

    public String getEmpates() {
        return empates;
    }

    public void setEmpates(String empates) {
        this.empates = empates;
    }

    public String getPerdidos() {
        return perdidos;
    }

    public void setPerdidos(String perdidos) {
        this.perdidos = perdidos;
    }

    public String getGolesMetidos() {
        return golesMetidos;
    }

    public void setGolesMetidos(String golesMetidos) {
        this.golesMetidos = golesMetidos;
    }

    public String getGolesEncajados() {
        return golesEncajados;
    }

    public void setGolesEncajados(String golesEncajados) {
        this.golesEncajados = golesEncajados;
    }

    public ArrayList<Estadistica> getEstadisticas() {
        return estadisticas;
    }

    public void setEstadisticas(ArrayList<Estadistica> estadisticas) {
        this.estadisticas = estadisticas;
    }

}

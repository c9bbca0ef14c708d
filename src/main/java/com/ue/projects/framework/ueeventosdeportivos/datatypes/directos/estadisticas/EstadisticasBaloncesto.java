/*
 * Carries one basketball team's table figures as strings, each set on its own through a setter:
 * position, games played, won and lost, and points scored and conceded. There is only the implicit
 * constructor, so every field starts null. No field is derived from another; for example, played
 * is not computed as won plus lost.
 */
package com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.estadisticas;

/**
 * Classification figures of a basketball team (points for and against in golesMetidos / golesEncajados).
 */
public class EstadisticasBaloncesto {

    private String puesto;
    private String jugados;
    private String ganados;
    private String perdidos;
    private String golesMetidos;
    private String golesEncajados;

    public String getPuesto() {
        return puesto;
    }

    public void setPuesto(String puesto) {
        this.puesto = puesto;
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

}

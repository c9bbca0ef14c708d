package com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.vistas;

/**
 * A goal row of a match header: scorer, minute, score after the goal and the crest of the scoring team.
 * Goals sort by minute.
 */
public class GolVista implements Comparable<GolVista> {

    private String jugadorNombre;
    private int minuto;
    private String resultadoParcial;
    private String escudoEquipo;

    public String getJugadorNombre() {
        return jugadorNombre;
    }

    public void setJugadorNombre(String jugadorNombre) {
        this.jugadorNombre = jugadorNombre;
    }

    public int getMinuto() {
        return minuto;
    }

    public void setMinuto(int minuto) {
        this.minuto = minuto;
    }

    public String getResultadoParcial() {
        return resultadoParcial;
    }

    public void setResultadoParcial(String resultadoParcial) {
        this.resultadoParcial = resultadoParcial;
    }

    public String getEscudoEquipo() {
        return escudoEquipo;
    }

    public void setEscudoEquipo(String escudoEquipo) {
        this.escudoEquipo = escudoEquipo;
    }

    @Override
    public int compareTo(GolVista other) {
        return Integer.compare(minuto, other.minuto);
    }
}

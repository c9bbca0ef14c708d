/*
 * Holds a tennis player's ranking position and points, both as strings that stay null until set;
 * nothing converts or checks them.
 */
package com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.estadisticas;

/**
 * Ranking figures of a tennis player.
 */
public class EstadisticasTenis {

    private String puesto;
    private String puntos;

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

}

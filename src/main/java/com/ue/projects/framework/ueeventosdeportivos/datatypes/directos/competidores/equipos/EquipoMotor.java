/*
 * Adds a standing and a points total to the competitor fields.
 */
package com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.competidores.equipos;

import com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.competidores.Competidor;

/**
 * A motor sport team (constructor) in a championship classification.
 */
public class EquipoMotor extends Competidor {

    /**
     * The standing is text, while the points are an int that starts at 0. An unset team therefore
     * reads as zero points rather than as missing.
     */
    private String puesto;
    private int puntos;

    public EquipoMotor() {
    }

    public EquipoMotor(String id, String nombre) {
        super(id, nombre);
    }

    public String getPuesto() {
        return puesto;
    }

    public void setPuesto(String puesto) {
        this.puesto = puesto;
    }

    public int getPuntos() {
        return puntos;
    }

    public void setPuntos(int puntos) {
        this.puntos = puntos;
    }

}

/*
 * Adds a statistics object to the competitor fields. Both constructors leave it at its default
 * instance, and the two-argument one passes id and nombre up to Competidor.
 */
package com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.competidores.equipos;

import com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.competidores.Competidor;
import com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.estadisticas.EstadisticasBaloncesto;

/**
 * A basketball team with its classification figures.
 */
public class EquipoBaloncesto extends Competidor {

    /**
     * Created up front, so getEstadisticas returns an object instead of null. Only a setter call
     * with null brings back null.
     */
    private EstadisticasBaloncesto estadisticas = new EstadisticasBaloncesto();

    public EquipoBaloncesto() {
    }

    public EquipoBaloncesto(String id, String nombre) {
        super(id, nombre);
    }

    public EstadisticasBaloncesto getEstadisticas() {
        return estadisticas;
    }

    public void setEstadisticas(EstadisticasBaloncesto estadisticas) {
        this.estadisticas = estadisticas;
    }

}

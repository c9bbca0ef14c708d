/*
 * Extends the competitor fields with a single EstadisticasFutbol object. Both constructors leave
 * it at its default instance, and only the two-argument one fills id and nombre.
 */
package com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.competidores.equipos;

import com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.competidores.Competidor;
import com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.estadisticas.EstadisticasFutbol;

/**
 * A football team: its classification figures and its match statistics.
 */
public class EquipoFutbol extends Competidor {

    /**
     * Built eagerly, so callers can write into getEstadisticasFutbol() at once without a null
     * check, unless a setter stored null.
     */
    private EstadisticasFutbol estadisticasFutbol = new EstadisticasFutbol();

    public EquipoFutbol() {
    }

    public EquipoFutbol(String id, String nombre) {
        super(id, nombre);
    }

    public EstadisticasFutbol getEstadisticasFutbol() {
        return estadisticasFutbol;
    }

    public void setEstadisticasFutbol(EstadisticasFutbol estadisticasFutbol) {
        this.estadisticasFutbol = estadisticasFutbol;
    }

}

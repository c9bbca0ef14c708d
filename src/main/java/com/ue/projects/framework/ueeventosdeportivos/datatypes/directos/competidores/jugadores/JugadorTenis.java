/*
 * Adds a nationality and a statistics object to the competitor fields. Both constructors start the
 * statistics as a fresh instance, and only the two-argument one sets id and nombre.
 */
package com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.competidores.jugadores;

import com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.competidores.Competidor;
import com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.estadisticas.EstadisticasTenis;

/**
 * A tennis player: nationality code and ranking figures.
 */
public class JugadorTenis extends Competidor {

    private String nacionalidad;
    /**
     * Built eagerly, so callers can read or fill getEstadisticasTenis() without a null check,
     * unless null has been set.
     */
    private EstadisticasTenis estadisticasTenis = new EstadisticasTenis();

    public JugadorTenis() {
    }

    public JugadorTenis(String id, String nombre) {
        super(id, nombre);
    }

    public String getNacionalidad() {
        return nacionalidad;
    }

    public void setNacionalidad(String nacionalidad) {
        this.nacionalidad = nacionalidad;
    }

    public EstadisticasTenis getEstadisticasTenis() {
        return estadisticasTenis;
    }

    public void setEstadisticasTenis(EstadisticasTenis estadisticasTenis) {
        this.estadisticasTenis = estadisticasTenis;
    }

}

/*
 * Adds a team, a nationality, a country and a statistics object to the competitor fields. The team
 * is kept as a plain Competidor, and the statistics start as a fresh instance in both
 * constructors.
 */
package com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.competidores.jugadores;

import com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.competidores.Competidor;
import com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.estadisticas.EstadisticasPiloto;

/**
 * A driver of a race: team, nationality, country and the result.
 */
public class Piloto extends Competidor {

    /**
     * Null until setEquipo is called, so readers must check it before using the team's name or
     * image.
     */
    private Competidor equipo;
    /**
     * nacionalidad and paisUnificado are two separate strings. Nothing here derives one from the
     * other or keeps them in step.
     */
    private String nacionalidad;
    private String paisUnificado;
    /**
     * Created up front, so getEstadisticas returns an object until a setter replaces it.
     */
    private EstadisticasPiloto estadisticas = new EstadisticasPiloto();

    public Piloto() {
    }

    public Piloto(String id, String nombre) {
        super(id, nombre);
    }

    public Competidor getEquipo() {
        return equipo;
    }

    public void setEquipo(Competidor equipo) {
        this.equipo = equipo;
    }

    public String getNacionalidad() {
        return nacionalidad;
    }

    public void setNacionalidad(String nacionalidad) {
        this.nacionalidad = nacionalidad;
    }

    public String getPaisUnificado() {
        return paisUnificado;
    }

    public void setPaisUnificado(String paisUnificado) {
        this.paisUnificado = paisUnificado;
    }

    public EstadisticasPiloto getEstadisticas() {
        return estadisticas;
    }

    public void setEstadisticas(EstadisticasPiloto estadisticas) {
        this.estadisticas = estadisticas;
    }

}

/*
 * Adds a team, a statistics object and a nationality to the competitor fields. The team is stored
 * as a plain Competidor, so it carries only the base fields.
 */
package com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.competidores.jugadores;

import com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.competidores.Competidor;
import com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.estadisticas.EstadisticasCiclista;

/**
 * A rider of a cycling stage or classification, with the team and the result.
 */
public class Ciclista extends Competidor {

    /**
     * Null until setTeam is called. Callers must check it before reading the team's name or image.
     */
    private Competidor team;
    /**
     * Created up front, so getStatistics returns an object unless a setter stores null.
     */
    private EstadisticasCiclista statistics = new EstadisticasCiclista();
    private String nacionalidad;

    public Ciclista() {
    }

    public Ciclista(String id, String nombre) {
        super(id, nombre);
    }

    public Competidor getTeam() {
        return team;
    }

    public void setTeam(Competidor team) {
        this.team = team;
    }

    public EstadisticasCiclista getStatistics() {
        return statistics;
    }

    public void setStatistics(EstadisticasCiclista statistics) {
        this.statistics = statistics;
    }

    public String getNacionalidad() {
        return nacionalidad;
    }

    public void setNacionalidad(String nacionalidad) {
        this.nacionalidad = nacionalidad;
    }

}

/*
 * Adds a single statistics URL string to the match data. Each of the three constructors hands
 * straight to the matching Encuentro constructor, so the id and the competitors follow the same
 * rules there.
 */
package com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.encuentros;

import com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.competidores.Competidor;

/**
 * A basketball match with the URL of its statistics.
 */
public class PartidoBaloncesto extends Encuentro {

    /**
     * Null until setEstadisticasUrl is called; it is stored without parsing.
     */
    private String estadisticasUrl;

    public PartidoBaloncesto() {
    }

    public PartidoBaloncesto(String id) {
        super(id);
    }

    public PartidoBaloncesto(String id, Competidor local, Competidor visitante) {
        super(id, local, visitante);
    }

    public String getEstadisticasUrl() {
        return estadisticasUrl;
    }

    public void setEstadisticasUrl(String estadisticasUrl) {
        this.estadisticasUrl = estadisticasUrl;
    }

}

package com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.encuentros;

import com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.competidores.Competidor;

/**
 * A tennis match: the partial score of its sets ("6-4 3-6 7-6", "-ab" when a player retired).
 */
public class PartidoTenis extends Encuentro {

    private String parcial;

    public PartidoTenis() {
    }

    public PartidoTenis(String id) {
        super(id);
    }

    public PartidoTenis(String id, Competidor local, Competidor visitante) {
        super(id, local, visitante);
    }

    public String getParcial() {
        return parcial;
    }

    public void setParcial(String parcial) {
        this.parcial = parcial;
    }

}

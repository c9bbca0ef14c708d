package com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.carreras;

import com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.EventoDeportivo;
import com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.competidores.jugadores.Ciclista;
import java.util.ArrayList;

/**
 * A stage of a cycling race: the stage result and the general classification after it.
 */
public class Etapa extends EventoDeportivo {

    private ArrayList<Ciclista> resultados = new ArrayList<>();
    private ArrayList<Ciclista> clasificacionGeneral = new ArrayList<>();

    public Etapa() {
    }

    public Etapa(String id) {
        super(id);
    }

    public ArrayList<Ciclista> getResultados() {
        return resultados;
    }

    public void setResultados(ArrayList<Ciclista> resultados) {
        this.resultados = resultados;
    }

    public ArrayList<Ciclista> getClasificacionGeneral() {
        return clasificacionGeneral;
    }

    public void setClasificacionGeneral(ArrayList<Ciclista> clasificacionGeneral) {
        this.clasificacionGeneral = clasificacionGeneral;
    }

    /**
     * Fills what this stage still lacks with the values of [other] (the stage loaded in full).
     */
    public void copyValue(Etapa other) {
        if (other == null) {
            return;
        }
        copyEventValues(other);
        if (resultados == null || resultados.isEmpty()) resultados = other.resultados;
        if (clasificacionGeneral == null || clasificacionGeneral.isEmpty()) clasificacionGeneral = other.clasificacionGeneral;
    }
}

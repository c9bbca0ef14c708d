package com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.carreras;

import android.text.TextUtils;
import com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.EventoDeportivo;
import com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.competidores.jugadores.Piloto;
import java.util.ArrayList;

/**
 * A race of a motor championship (grand prix): circuit, laps, the drivers' results and the URL of the
 * live times.
 */
public class GranPremio extends EventoDeportivo {

    private String circuito;
    private String vueltaActual;
    private String vueltaTotal;
    private String tiemposUrl;
    private ArrayList<Piloto> resultados = new ArrayList<>();

    public GranPremio() {
    }

    public GranPremio(String id) {
        super(id);
    }

    public String getCircuito() {
        return circuito;
    }

    public void setCircuito(String circuito) {
        this.circuito = circuito;
    }

    public String getVueltaActual() {
        return vueltaActual;
    }

    public void setVueltaActual(String vueltaActual) {
        this.vueltaActual = vueltaActual;
    }

    public String getVueltaTotal() {
        return vueltaTotal;
    }

    public void setVueltaTotal(String vueltaTotal) {
        this.vueltaTotal = vueltaTotal;
    }

    public String getTiemposUrl() {
        return tiemposUrl;
    }

    public void setTiemposUrl(String tiemposUrl) {
        this.tiemposUrl = tiemposUrl;
    }

    public ArrayList<Piloto> getResultados() {
        return resultados;
    }

    public void setResultados(ArrayList<Piloto> resultados) {
        this.resultados = resultados;
    }

    /**
     * Fills what this race still lacks with the values of [other] (the race loaded in full); the
     * results are taken when this race has none.
     */
    public void copyValue(GranPremio other) {
        if (other == null) {
            return;
        }
        copyEventValues(other);
        if (TextUtils.isEmpty(circuito)) circuito = other.circuito;
        if (TextUtils.isEmpty(vueltaActual)) vueltaActual = other.vueltaActual;
        if (TextUtils.isEmpty(vueltaTotal)) vueltaTotal = other.vueltaTotal;
        if (TextUtils.isEmpty(tiemposUrl)) tiemposUrl = other.tiemposUrl;
        if (resultados == null || resultados.isEmpty()) resultados = other.resultados;
    }
}

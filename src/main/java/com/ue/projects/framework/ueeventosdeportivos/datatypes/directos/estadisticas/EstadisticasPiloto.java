package com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.estadisticas;

/**
 * Result of a driver in a race or in the season: position, points, time or gap, and why they retired.
 */
public class EstadisticasPiloto {

    private String puesto;
    private int puntos;
    private String tiempo;
    private String abandono;
    private String motivo;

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

    public String getTiempo() {
        return tiempo;
    }

    public void setTiempo(String tiempo) {
        this.tiempo = tiempo;
    }

    public String getAbandono() {
        return abandono;
    }

    public void setAbandono(String abandono) {
        this.abandono = abandono;
    }

    public String getMotivo() {
        return motivo;
    }

    public void setMotivo(String motivo) {
        this.motivo = motivo;
    }

}

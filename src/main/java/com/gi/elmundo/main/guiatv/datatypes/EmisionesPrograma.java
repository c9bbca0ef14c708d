package com.gi.elmundo.main.guiatv.datatypes;

/**
 * Una emisión de un programa en su ficha: date as yyyy-MM-dd, start and end hours as text, and the
 * channel that airs it (null when the JSON has no "canal").
 */
public class EmisionesPrograma {

    private final String descripcion;
    private final String id;
    private final int duracion;
    private final String nombrePrograma;
    private final String fechaInicio;
    private final String horaFinal;
    private final String idPrograma;
    private final String horaInicio;
    private final CanalItem canal;

    public EmisionesPrograma(String descripcion, String id, int duracion, String nombrePrograma, String fechaInicio,
                             String horaFinal, String idPrograma, String horaInicio, CanalItem canal) {
        this.descripcion = descripcion;
        this.id = id;
        this.duracion = duracion;
        this.nombrePrograma = nombrePrograma;
        this.fechaInicio = fechaInicio;
        this.horaFinal = horaFinal;
        this.idPrograma = idPrograma;
        this.horaInicio = horaInicio;
        this.canal = canal;
    }

    public String getFechaInicio() {
        return fechaInicio;
    }

    public String getHoraFinal() {
        return horaFinal;
    }

    public String getHoraInicio() {
        return horaInicio;
    }

    public CanalItem getCanal() {
        return canal;
    }
}

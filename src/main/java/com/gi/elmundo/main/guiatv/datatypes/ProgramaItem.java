/*
 * Immutable detail of a TV programme, built once through its fifteen-argument constructor and read
 * through getters. The arguments are positional and many of them are Strings, so two arguments
 * passed in the wrong order still compile and show the wrong text. The parser's call must stay in
 * step with this order.
 */
package com.gi.elmundo.main.guiatv.datatypes;

/**
 * Ficha de un programa de TV as ProgramaParser reads it. The parser passes the JSON fields in
 * constructor order; "cm" is the recommended age and "pa" the country shown in the detail.
 */
public class ProgramaItem {

    private final String tituloOriginal;
    /**
     * Stored as an int, while EmisionItem keeps its duration as a long.
     */
    private final int duracion;
    private final String categoria;
    /**
     * descripcionCorta, identificador, id, url and creador have no getters here and are only kept.
     */
    private final String descripcionCorta;
    /**
     * Kept as text; nothing here converts it to a number.
     */
    private final String anio;
    private final String identificador;
    private final String imagen;
    private final String id;
    private final String descripcion;
    /**
     * Both arrays are stored and returned as given, so changes to them show in this item; a null
     * array stays null.
     */
    private final EmisionesPrograma[] emisiones;
    private final String url;
    private final String creador;
    private final String edadRecomendada;
    private final String pais;
    /**
     * Held in the order given; RepartoItem's compareTo lets callers sort the array by orden.
     */
    private final RepartoItem[] reparto;

    public ProgramaItem(String tituloOriginal, int duracion, String categoria, String descripcionCorta, String anio,
                        String identificador, String imagen, String id, String descripcion,
                        EmisionesPrograma[] emisiones, String url, String creador, String edadRecomendada,
                        String pais, RepartoItem[] reparto) {
        this.tituloOriginal = tituloOriginal;
        this.duracion = duracion;
        this.categoria = categoria;
        this.descripcionCorta = descripcionCorta;
        this.anio = anio;
        this.identificador = identificador;
        this.imagen = imagen;
        this.id = id;
        this.descripcion = descripcion;
        this.emisiones = emisiones;
        this.url = url;
        this.creador = creador;
        this.edadRecomendada = edadRecomendada;
        this.pais = pais;
        this.reparto = reparto;
    }

    public String getTituloOriginal() {
        return tituloOriginal;
    }

    public int getDuracion() {
        return duracion;
    }

    public String getCategoria() {
        return categoria;
    }

    public String getAnio() {
        return anio;
    }

    public String getImagen() {
        return imagen;
    }

    public String getDescripcion() {
        return descripcion;
    }

    public EmisionesPrograma[] getEmisiones() {
        return emisiones;
    }

    public String getEdadRecomendada() {
        return edadRecomendada;
    }

    public String getPais() {
        return pais;
    }

    public RepartoItem[] getReparto() {
        return reparto;
    }
}

package com.gi.elmundo.main.guiatv.datatypes;

/**
 * Una persona del reparto: name, order ("po") and the group it is listed under (the key of the
 * "reparto" object). Items sort by that order.
 */
public class RepartoItem implements Comparable<RepartoItem> {

    private final String nombrePersona;
    private final int orden;
    private final String tipo;

    public RepartoItem(String nombrePersona, int orden, String tipo) {
        this.nombrePersona = nombrePersona;
        this.orden = orden;
        this.tipo = tipo;
    }

    public String getNombrePersona() {
        return nombrePersona;
    }

    public String getTipo() {
        return tipo;
    }

    @Override
    public int compareTo(RepartoItem other) {
        return Integer.compare(orden, other.orden);
    }
}

/*
 * Holds one classification row as plain fields with getters and setters. It does no parsing,
 * validation or formatting. Every count (position, played, won, lost, sets) stays the String the
 * caller set. Any field never set reads as null, or as 0 for the two int fields.
 */
package com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.vistas;

/**
 * A row of a team tennis (Davis cup) classification table (sets won and lost).
 */
public class EquipoTennisDavisVista {

    /**
     * Kept as text rather than a number, so sorting rows by this field needs parsing first; string
     * order would put "10" before "2".
     */
    private String puesto;
    private String nombre;
    private String jugados;
    private String ganados;
    private String perdidos;
    private String grupo;
    /**
     * An int left unset reads as 0, which looks the same as a value deliberately set to 0.
     */
    private int color;
    private int colorEquipo;
    /**
     * The String color fields are separate from the int ones, and nothing here keeps the two kinds
     * in step.
     */
    private String strColor;
    private String strColorDark;
    /**
     * Sets won and lost are stored independently; no difference between them is worked out here.
     */
    private String setsGanados;
    private String setsPerdidos;

    public String getPuesto() {
        return puesto;
    }

    public void setPuesto(String puesto) {
        this.puesto = puesto;
    }

    public String getNombre() {
        return nombre;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public String getJugados() {
        return jugados;
    }

    public void setJugados(String jugados) {
        this.jugados = jugados;
    }

    public String getGanados() {
        return ganados;
    }

    public void setGanados(String ganados) {
        this.ganados = ganados;
    }

    public String getPerdidos() {
        return perdidos;
    }

    public void setPerdidos(String perdidos) {
        this.perdidos = perdidos;
    }

    public String getGrupo() {
        return grupo;
    }

    public void setGrupo(String grupo) {
        this.grupo = grupo;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public int getColorEquipo() {
        return colorEquipo;
    }

    public void setColorEquipo(int colorEquipo) {
        this.colorEquipo = colorEquipo;
    }

    public String getStrColor() {
        return strColor;
    }

    public void setStrColor(String strColor) {
        this.strColor = strColor;
    }

    public String getStrColorDark() {
        return strColorDark;
    }

    public void setStrColorDark(String strColorDark) {
        this.strColorDark = strColorDark;
    }

    public String getSetsGanados() {
        return setsGanados;
    }

    public void setSetsGanados(String setsGanados) {
        this.setsGanados = setsGanados;
    }

    public String getSetsPerdidos() {
        return setsPerdidos;
    }

    public void setSetsPerdidos(String setsPerdidos) {
        this.setsPerdidos = setsPerdidos;
    }

}

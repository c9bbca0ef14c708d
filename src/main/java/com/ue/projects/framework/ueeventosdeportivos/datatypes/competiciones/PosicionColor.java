/*
 * Plain pair of a position and a colour, both kept as text with no parsing or format check; either
 * stays null until set.
 */
package com.ue.projects.framework.ueeventosdeportivos.datatypes.competiciones;

/**
 * Colour of a classification position as the competition feed sets it.
 */
public class PosicionColor {

    /**
     * Text rather than an int, so "3" and "03" are different values.
     */
    private String posicion;
    private String color;

    public PosicionColor() {
    }

    public PosicionColor(String posicion, String color) {
        this.posicion = posicion;
        this.color = color;
    }

    public String getPosicion() {
        return posicion;
    }

    public void setPosicion(String posicion) {
        this.posicion = posicion;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

}

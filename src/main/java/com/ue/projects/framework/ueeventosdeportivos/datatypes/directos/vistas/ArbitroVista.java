package com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.vistas;

/**
 * The referee header of a live narration: its text and the colour resource of its background.
 */
public class ArbitroVista {

    private String titulo;
    private int color;

    public ArbitroVista() {
    }

    public ArbitroVista(String titulo, int color) {
        this.titulo = titulo;
        this.color = color;
    }

    public String getTitulo() {
        return titulo;
    }

    public void setTitulo(String titulo) {
        this.titulo = titulo;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

}

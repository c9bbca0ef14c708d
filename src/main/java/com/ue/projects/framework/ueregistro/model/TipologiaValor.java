package com.ue.projects.framework.ueregistro.model;

/**
 * One of the values a typology offers ("valoresTipologia"): its code, its text and whether the
 * user has it selected.
 */
public class TipologiaValor {

    private String codigo;
    private String texto;
    private boolean seleccionado;

    public String getCodigo() {
        return codigo;
    }

    public void setCodigo(String codigo) {
        this.codigo = codigo;
    }

    public String getTexto() {
        return texto;
    }

    public void setTexto(String texto) {
        this.texto = texto;
    }

    public boolean isSeleccionado() {
        return seleccionado;
    }

    public void setSeleccionado(boolean seleccionado) {
        this.seleccionado = seleccionado;
    }
}

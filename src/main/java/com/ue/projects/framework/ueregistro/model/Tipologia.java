package com.ue.projects.framework.ueregistro.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A typology (tastes, preferences, team...) the portal asks for: its code, type, display style
 * ("1" single choice, "2" several choices, "3" free text), text, whether it is required, the
 * values it offers, the value the user gave and the error the server returned for it.
 */
public class Tipologia {

    private String codigo;
    private String tipo;
    private String estilo;
    private String texto;
    private boolean obligatorio;
    private final List<TipologiaValor> valores = new ArrayList<>();
    private String valor;
    private String error;

    public String getCodigo() {
        return codigo;
    }

    public void setCodigo(String codigo) {
        this.codigo = codigo;
    }

    public String getTipo() {
        return tipo;
    }

    public void setTipo(String tipo) {
        this.tipo = tipo;
    }

    public String getEstilo() {
        return estilo;
    }

    public void setEstilo(String estilo) {
        this.estilo = estilo;
    }

    public String getTexto() {
        return texto;
    }

    public void setTexto(String texto) {
        this.texto = texto;
    }

    public boolean isObligatorio() {
        return obligatorio;
    }

    public void setObligatorio(boolean obligatorio) {
        this.obligatorio = obligatorio;
    }

    public List<TipologiaValor> getValores() {
        return valores;
    }

    /** The texts of the values, in the order of getValores(), so index i names value i. */
    public List<String> getValoresTexto() {
        List<String> textos = new ArrayList<>();
        for (TipologiaValor valor : valores)
            textos.add(valor.getTexto());
        return textos;
    }

    public String getValor() {
        return valor;
    }

    public void setValor(String valor) {
        this.valor = valor;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }
}

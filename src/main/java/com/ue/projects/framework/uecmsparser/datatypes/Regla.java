package com.ue.projects.framework.uecmsparser.datatypes;

/**
 * A rule of the CMS text parser, as the rules feed gives it: the element (tag) it applies to, the
 * attribute it reads and the value that attribute must have. The parsers receive the rules of each
 * tag grouped under that tag.
 */
public class Regla {

    private String tag;
    private String atributo;
    private String valor;

    public Regla() {
    }

    public Regla(String tag, String atributo, String valor) {
        this.tag = tag;
        this.atributo = atributo;
        this.valor = valor;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getAtributo() {
        return atributo;
    }

    public void setAtributo(String atributo) {
        this.atributo = atributo;
    }

    public String getValor() {
        return valor;
    }

    public void setValor(String valor) {
        this.valor = valor;
    }
}

package com.ue.projects.framework.uemenu.datatypes;

/**
 * Continuous navigation of a section: at the end of its list, the news of the feed at url follow,
 * numElementos at a time, with the automatic ones filtered out when mFiltrarAutomaticas is "true"
 * (the menu feed gives it as text).
 */
public class NavegacionContinuaMenuItem implements java.io.Serializable {

    private String texto;
    private String url;
    private int numElementos;
    private String mFiltrarAutomaticas;

    public NavegacionContinuaMenuItem() {
    }

    public String getTexto() {
        return texto;
    }

    public void setTexto(String texto) {
        this.texto = texto;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getNumElementos() {
        return numElementos;
    }

    public void setNumElementos(int numElementos) {
        this.numElementos = numElementos;
    }

    public String getmFiltrarAutomaticas() {
        return mFiltrarAutomaticas;
    }

    public void setmFiltrarAutomaticas(String mFiltrarAutomaticas) {
        this.mFiltrarAutomaticas = mFiltrarAutomaticas;
    }
}

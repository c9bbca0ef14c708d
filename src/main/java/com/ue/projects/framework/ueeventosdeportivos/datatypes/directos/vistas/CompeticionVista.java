/*
 * Flattens a competition and its sport into one setter-filled bean: sport id and name, competition
 * name, a description URL, a numeric sport type, an analytics id, a parent id and an ad model
 * string. All string fields start null and tipoDeporte starts at 0. The class has no constructor
 * taking values and does not override equals, so two entries compare by identity.
 */
package com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.vistas;

/**
 * A competition entry of the results menu, flattened with its sport.
 */
public class CompeticionVista {

    private String idDeporte;
    private String deporteNombre;
    private String competicionNombre;
    private String urlDescripcion;
    /**
     * The only numeric field; as a primitive int it reads 0 rather than null when never set.
     */
    private int tipoDeporte;
    private String idAnalitica;
    /**
     * Stored as given; nothing here checks that it names another entry.
     */
    private String idParent;
    private String modeloDfp;

    public String getIdDeporte() {
        return idDeporte;
    }

    public void setIdDeporte(String idDeporte) {
        this.idDeporte = idDeporte;
    }

    public String getDeporteNombre() {
        return deporteNombre;
    }

    public void setDeporteNombre(String deporteNombre) {
        this.deporteNombre = deporteNombre;
    }

    public String getCompeticionNombre() {
        return competicionNombre;
    }

    public void setCompeticionNombre(String competicionNombre) {
        this.competicionNombre = competicionNombre;
    }

    public String getUrlDescripcion() {
        return urlDescripcion;
    }

    public void setUrlDescripcion(String urlDescripcion) {
        this.urlDescripcion = urlDescripcion;
    }

    public int getTipoDeporte() {
        return tipoDeporte;
    }

    public void setTipoDeporte(int tipoDeporte) {
        this.tipoDeporte = tipoDeporte;
    }

    public String getIdAnalitica() {
        return idAnalitica;
    }

    public void setIdAnalitica(String idAnalitica) {
        this.idAnalitica = idAnalitica;
    }

    public String getIdParent() {
        return idParent;
    }

    public void setIdParent(String idParent) {
        this.idParent = idParent;
    }

    public String getModeloDfp() {
        return modeloDfp;
    }

    public void setModeloDfp(String modeloDfp) {
        this.modeloDfp = modeloDfp;
    }

}

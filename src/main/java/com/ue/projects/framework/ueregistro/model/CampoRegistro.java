package com.ue.projects.framework.ueregistro.model;

/**
 * A registration field the portal asks for ("camposRegistro"): its code, type and label, whether it
 * is required, the codes it may take (provinces, countries, sex), the value the user entered and
 * the error the server returned for it.
 */
public class CampoRegistro {

    private String codCampo;
    private String tipo;
    private String etiqueta;
    private boolean obligatorio;
    private String[] valoresPosibles;
    private String valor;
    private String error;

    public String getCodCampo() {
        return codCampo;
    }

    public void setCodCampo(String codCampo) {
        this.codCampo = codCampo;
    }

    public String getTipo() {
        return tipo;
    }

    public void setTipo(String tipo) {
        this.tipo = tipo;
    }

    public String getEtiqueta() {
        return etiqueta;
    }

    public void setEtiqueta(String etiqueta) {
        this.etiqueta = etiqueta;
    }

    public boolean isObligatorio() {
        return obligatorio;
    }

    public void setObligatorio(boolean obligatorio) {
        this.obligatorio = obligatorio;
    }

    public String[] getValoresPosibles() {
        return valoresPosibles;
    }

    public void setValoresPosibles(String[] valoresPosibles) {
        this.valoresPosibles = valoresPosibles;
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

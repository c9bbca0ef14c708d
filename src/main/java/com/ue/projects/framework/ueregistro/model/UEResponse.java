package com.ue.projects.framework.ueregistro.model;

import org.json.JSONObject;

/**
 * A reply of the registration service: its status ("OK", "NOK" or "ERR"), the data object (which
 * holds "codigo" and "descripcion" on errors, and "datosAdicionales" on some successes), and the
 * session token or JWT it may carry.
 */
public class UEResponse {

    public static final String STATUS_OK = "OK";
    public static final String STATUS_NOK = "NOK";
    public static final String STATUS_ERR = "ERR";

    private String status;
    private JSONObject data;
    private String token;
    private String jwt;

    public UEResponse() {
    }

    public UEResponse(String status, JSONObject data, String token, String jwt) {
        this.status = status;
        this.data = data;
        this.token = token;
        this.jwt = jwt;
    }

    public boolean isOk() {
        return STATUS_OK.equals(status);
    }

    /**
     * The code of the reply ("codigo" of data) as given, null when there is none.
     */
    public String getCodigoRespuesta() {
        return data != null && data.has("codigo") ? data.optString("codigo") : null;
    }

    /**
     * The code of the reply as a number, 0 when there is none or it is not a number.
     */
    public int getCodigo() {
        return data != null ? data.optInt("codigo", 0) : 0;
    }

    /**
     * The message of the reply ("descripcion", or "mensaje" for the app's own errors).
     */
    public String getDescripcion() {
        if (data == null) {
            return null;
        }
        return data.has("descripcion") ? data.optString("descripcion") : data.optString("mensaje", null);
    }

    public JSONObject getDatosAdicionales() {
        return data != null ? data.optJSONObject("datosAdicionales") : null;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public JSONObject getData() {
        return data;
    }

    public void setData(JSONObject data) {
        this.data = data;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getJwt() {
        return jwt;
    }

    public void setJwt(String jwt) {
        this.jwt = jwt;
    }
}

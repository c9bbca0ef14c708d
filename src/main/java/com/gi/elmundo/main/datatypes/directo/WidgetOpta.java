package com.gi.elmundo.main.datatypes.directo;

/**
 * The statistics widget shown inside a live match narration: the sports API id of the match, the
 * widget url and, when the match has them, the url of its betting odds.
 */
public class WidgetOpta {

    private String apiId;
    private String url;
    private String urlCuotas;

    public String getApiId() {
        return apiId;
    }

    public void setApiId(String apiId) {
        this.apiId = apiId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrlCuotas() {
        return urlCuotas;
    }

    public void setUrlCuotas(String urlCuotas) {
        this.urlCuotas = urlCuotas;
    }
}

package com.gi.elmundo.main.configuration;

import android.text.TextUtils;

import java.util.Map;

/**
 * Clase para la configuración dinámica de la aplicación
 * desde el servidor.
 * Singleton.
 *
 * Prevalecerán todas las configuraciones dinámicas antes
 * que las que ya vengan por defecto
 */
public class Configuration {

    /**
     * Keys looked up in the map received by setParams.
     */
    public final static String EXOPLAYER = "exoplayer";
    public final static String PARAMETROS_URL_WEB = "parametros_url_web";
    public final static String ALTAVOZ_URL = "altavoz";

    /**
     * Default values apply until the server map contains the matching key.
     */
    private Boolean exoPlayer = true;
    private String parametrosUrlWeb = "";
    private String altavozUrl = "";


    /**
     * Instancia el objeto.
     * Se asegura que sólo se cree una vez.
     */
    private static Configuration INSTANCE;
    /**
     * Created on the first call. Every later call returns the same object.
     */
    public static Configuration getInstance()
    {
        if (INSTANCE == null)
            INSTANCE = new Configuration();
        return INSTANCE;
    }

    //----------------------------------------------------------------//
    //region Getters & Setters.

    public Boolean canUseExoPlayer() {
        return exoPlayer;
    }

    public String getParametrosUrlWeb() {
        return parametrosUrlWeb;
    }

    public void setParametrosUrlWeb(String parametrosUrlWeb) {
        this.parametrosUrlWeb = parametrosUrlWeb;
    }

    public String getAltavozUrl() {
        return altavozUrl;
    }

    public void setAltavozUrl(String altavozUrl) {
        this.altavozUrl = altavozUrl;
    }

    //endregion

    //----------------------------------------------------------------//
    //region Lógica.

    public void setExoPlayer(Boolean exoPlayer) {
        this.exoPlayer = exoPlayer;
    }

    /**
     * Inicializa los valores obtenidos en el mapa.
     * @param confParams parámetros de configuración recibidos; puede ser null
     */
    public void setParams(Map<String, String> confParams){
        // Values are written to INSTANCE rather than this, so getInstance must have been called
        // first. A null map or a missing key leaves the current value untouched.
        if (confParams != null && confParams.containsKey(EXOPLAYER)) {
            // Only the exact text "true" enables it. "TRUE", "1" or a null value all set it to
            // false.
            INSTANCE.setExoPlayer(TextUtils.equals(confParams.get(EXOPLAYER), "true"));
        }
        if (confParams != null && confParams.containsKey(PARAMETROS_URL_WEB)) {
            // A key that is present with a null value stores null.
            INSTANCE.setParametrosUrlWeb(confParams.get(PARAMETROS_URL_WEB));
        }
        if (confParams != null && confParams.containsKey(ALTAVOZ_URL)) {
            INSTANCE.setAltavozUrl(confParams.get(ALTAVOZ_URL));
        }
    }

    //endregion
}

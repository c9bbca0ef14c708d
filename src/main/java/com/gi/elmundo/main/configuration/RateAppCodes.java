package com.gi.elmundo.main.configuration;

/**
 * Holds only string keys, which are matched as exact text.
 */
public final class RateAppCodes {
    
    //  Valores para el servicio de valoración de apps.
    public static final String VALORAR_APP_KEY = "_valorar_app_key";
    //  Id el contador de noticias abiertas.
    public static final String CONTADOR_NOTICIAS = "contador_noticias";
}

package com.gi.elmundo.main.configuration;

/**
 * Contiene los codigos del dialogo de valorar APP.
 *
 */
public final class ValorarAppCodes {

	/**
	 * Código clave para guardar en las SharedPreferences para saber si ya se ha
	 * mostrado el dialog.
	 */
	public static final String VALORAR_APP_KEY = "_valorar_app_key";

	/**
	 * Código clave para guardar en las SharedPreferences el nº de veces que el
	 * usario ve una noticia.
	 */
	public static final String CONTADOR_NOTICIAS = "contador_noticias";
}

package com.gi.elmundodata.util;

public class ConstantsGeneric {
	
	/**
	 * Remote configuration files, fetched as plist.
	 */
	public static final String NEWS_CONFIG = "http://www.news.example/movil/apps/app_configuration.plist";
	public static final String PAYWALL_CONFIG = "http://www.news.example/movil/apps/app_paywall.plist";
	public static final String TIPO_MARCA = "marca";
	public static final String TIPO_TIEMPO = "tiempo";
	public static final String TIPO_GUIATV = "tv";
	public static final String TIPO_MARCADORES = "marcadores";
	public static final String TIPO_ROSA = "rosa";
	public static final String TIPO_WEB = "web";
	public static final int DATABASE_ARTICLE_VERSION = 1;
	/**
	 * The article database file name and version go together; keep them in step with the stored
	 * schema.
	 */
	public static final String DATABASE_ARTICLE_NAME = "data_base_articles";
	
	/**
	 * Tag to indicate the information of a web
	 * Type: <String>
	 */
	public static final String EXTRA_WEB_URL = "extra_web_url";
	/**
	 * mensaje de error cuandoni se pueden leer bytes de una url.
	 */
	public static final String EXCEPTION_NO_BYTES_URL = "Bytes leidos de internet = 0";
	/**
	 * mensaje de error cuando no existe conexion activa
	 */
	public static final String EXCEPTION_NO_THERE_ISCONECTION = "No hay conexion";
	
	/**
	 * Paht dentro de la SD en la que se alojara el contenido local de la aplicacion.
	 */
	public static final int LOCAL_PATH_FOR_EL_MUNDO_NOTICIAS = 0;
	

	/**
	 * In milliseconds these are one second (1000), one hour (3600000) and one minute (60000).
	 */
	public static long[] tooOld = {1000L,60*60*1000,60*1000};
	
	/**
	 * Los paths de los archivos de cache de la aplicacion.
	 */
	public static String [] localPahtForElMundo = {".elmundo_esMSP/noticias/"};
	
	public static final int TIME_OVER_MIN_NEWS = 2;
	public static final int TIME_OVER_MIN_SECTION = 0;
	
}

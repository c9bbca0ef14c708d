/*
 * Holds the string values used as analytics section names, content types and navigation labels
 * across the app, plus three helpers that pick the URL to track for a menu entry, a section name
 * or a CMS item. Several constants share a value, such as ELMUNDO_HOME and CONTENT_TYPE_PORTADA,
 * or CONTENT_TYPE_DIRECTO and DIRECTO.
 */
package com.gi.elmundo.main.analitica;

import android.text.TextUtils;

import com.gi.elmundo.main.utils.ExtensionKt;
import com.ue.projects.framework.ueanalitica.analitica.UEAnalitica;
import com.ue.projects.framework.uecmsparser.datatypes.CMSItem;
import com.ue.projects.framework.uemenu.datatypes.MenuItem;

public class Analitica extends UEAnalitica {


    public static final String ELMUNDO_HOME = "portada";
    public static final String ELMUNDO_CONFIGURACION = "configuracion";
    public static final String ELMUNDO_NOTIFICACIONES = "notificaciones";
    public static final String ELMUNDO_COMPARTIR = "compartir";
    public static final String ELMUNDO_VALORAR_APP = "valorar aplicacion";
    public static final String ELMUNDO_PREGUNTAS_FRECUENTES = "preguntas frecuentes";
    public static final String ELMUNDO_POLITICAS_DE_PRIVACIDAD = "politicas de privacidad";
    public static final String ELMUNDO_CONTACTA_CON_NOSOTROS = "contacta con nosotros";
	public static final String ELMUNDO_TERMINOS_DE_USO = "terminos de uso";
	public static final String ELMUNDO_CONOCE_NUESTRAS_APPS = "conoce nuestras apps";

    public static final String ELMUNDO_GUIATV_CANALES_LIST = "listado canales";
    public static final String ELMUNDO_GUIATV_CANALES_GRID = "parrilla canales";
    public static final String ELMUNDO_GUIATV_PROGRAMAS_LIST = "listado programas";
    public static final String ELMUNDO_GUIATV_PROGRAMA_DETAIL = "detalle programa";

    public static final String CONTENT_TYPE_HOME = "home";
    public static final String CONTENT_TYPE_DIRECTORY = "directorio";
	public static final String CONTENT_TYPE_DIRECTOS = "directos";
	public static final String CONTENT_TYPE_DIRECTO = "directo";
    public static final String CONTENT_TYPE_ESPECIAL = "especial";

    public static final String ELECCIONES_CONGRESO = "congreso";
    public static final String ELECCIONES_SENADO = "senado";

    public static final String ELECCIONES_PROVINCIA = "provincia";
    public static final String ELECCIONES_CIUDAD = "ciudad";

    public static final String CONTENT_TYPE_NOTICIA = "noticia";
	public static final String CONTENT_TYPE_ALBUM = "album";
    public static final String CONTENT_TYPE_VIDEOS = "videos";

    public static final String MULTIMEDIA_IMAGES = "imagenes";

    public static final String VIDEO_NO_TITLE = "error-sin-titulo-";


	public static final String             CONTENT_TYPE_BLOGPOST        = "blogpost";
    public static final String             CONTENT_TYPE_SECTION         = "section";
    public static final String             CONTENT_TYPE_CLASIFICADOS    = "clasificados";
    public static final String             CONTENT_TYPE_CRITIC          = "critica";
	public static final String             CONTENT_TYPE_OPINION         = "opinion";
    public static final String             CONTENT_TYPE_PORTADA         = "portada";
	public static final String             CONTENT_TYPE_PORTADILLA      = "portadilla";
	public static final String             CONTENT_TYPE_PAGE_CONTENT    = "pagecontent";
	public static final String             CONTENT_TYPE_INFORMACION     = "informacion";
	public static final String             CONTENT_TYPE_WEB             = "web";


    public static final String DIRECTO = "directo";
    public static final String ULT_HORA = "ultima_hora";
    public static final String NOTICIAS_LIST_SECTION = "noticias";

	public static final String NAVIGATION_TYPE_ORIGIN = "origen";

    public static final String EDITOR_MI_MUNDO = "editor-elmundo";
	public static final String             CONTENT_TYPE_OTHERS          = "otros";


    /**
     * The URL is chosen in order: the default for a null item, then the item's web URL, then a
     * page URL derived from a JSON URL, and last a default with the item id appended.
     */
    public static String getMarfeelUrlToTrack(MenuItem menuItem) {
		if (menuItem == null) {
			return "https://www.newsportal.example/appdefault";
		}
		else if (!TextUtils.isEmpty(menuItem.getUrlWeb())) {
			return menuItem.getUrlWeb();
		}
		else if (TextUtils.isEmpty(menuItem.getUrlWeb()) && !TextUtils.isEmpty(menuItem.getUrlJSON()) && menuItem.getUrlJSON().endsWith(".json")) {
			// replace acts on every occurrence: a JSON URL ending ".../json/deportes/index.json"
			// becomes ".../deportes/index.html".
			return menuItem.getUrlJSON().replace("/json", "").replace(".json", ".html");
		}
		// Reached when the web URL is empty and the JSON URL is empty or does not end in ".json".
		return "https://www.newsportal.example/appdefault_" + menuItem.getId();
	}

	/**
	 * The section is turned into a suffix with toUnderscoreString and appended to the same default
	 * prefix used by the other overloads.
	 */
	public static String getMarfeelUrlToTrack(String section) {
		return "https://www.newsportal.example/appdefault_" + ExtensionKt.toUnderscoreString(section);
	}

	/**
	 * A direct link wins over a redirect link, and with neither the item id is appended to the
	 * default prefix.
	 */
	public static String getMarfeelUrlToTrack(CMSItem item) {
		if (item == null) {
			return "https://www.newsportal.example/appdefault";
		}
		else if (!TextUtils.isEmpty(item.getLink())) {
			return item.getLink();
		}
		else if (!TextUtils.isEmpty(item.getLinkRedireccion())) {
			return item.getLinkRedireccion();
		}
		return "https://www.newsportal.example/appdefault_" + item.getId();
	}
}

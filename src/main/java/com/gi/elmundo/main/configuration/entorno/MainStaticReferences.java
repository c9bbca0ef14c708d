/*
 * Collects fixed endpoint addresses and identifier strings for feeds, comment services, legal
 * pages, TV listings, parser rules, sports data, push-notification subscription calls, version
 * checks and live-event APIs. Many addresses are templates with %s or %d placeholders that are
 * filled in order. The live-event ones instead use named tokens in braces, which must be replaced
 * as literal text; EVENT_ID_LABEL, for example, is the token for {eventId}. There are no methods
 * or mutable state, and every value is a literal fixed at compile time.
 */
package com.gi.elmundo.main.configuration.entorno;

/**
 * Not final, and StaticReferences extends it, so each constant here is also reachable as
 * StaticReferences.NAME.
 */
public class MainStaticReferences {

    //  URLs para cada uno de los servicios utilizados por la aplicación.
    public static final String PORTADA_URL          =   "https://e00-news.cdn-host.example/json/index.json";

    //  Noticias.
    public static final String ID_SITE = "8";
    /**
     * Same text as OPERATION_SYSTEM_ID but a separate constant, so either can change alone.
     */
    public static final String APLICATION_ID = "1";

	/**
	 * The single %s takes the news id. The version=v2 query stays fixed.
	 */
	public static final String COMENTARIOS_LISTAR = "https://www.news-portal.example/servicios/noticias/scroll/comentarios/comunidad/listar.html?noticia=%s&version=v2";
    /**
     * Same template shape as COMENTARIOS_LISTAR, pointing at the best-rated list.
     */
    public static final String COMENTARIOS_MEJOR_VALORADOS       =   "https://www.news-portal.example/servicios/noticias/scroll/comentarios/comunidad/listarMejorValorados.html?noticia=%s&version=v2";
    /**
     * Comment, rate and report are fixed addresses with no placeholder.
     */
    public static final String COMENTAR_URL       =   "https://www.news-portal.example/servicios/noticias/scroll/comentarios/comunidad/comentar.html";
    public static final String VALORAR_URL       =   "https://www.news-portal.example/servicios/noticias/scroll/comentarios/comunidad/valorar.html";
    public static final String DENUNCIAR_URL       =   "https://www.news-portal.example/servicios/noticias/scroll/comentarios/comunidad/denunciar.html";

    /**
     * One %s for the news id, after a fixed e=1 pair.
     */
    public static final String URL_NUM_COMENTARIOS = "https://www.news-portal.example/em/apps/numero_comentarios.html?e=1&noticia=%s";
    /**
     * Same query shape as URL_NUM_COMENTARIOS, on the sports portal host.
     */
    public static final String URL_COMENTARIOS_MARCA = "https://www.sports-portal.example/movil/comentarios.html?e=1&noticia=%s";

    //  Contacto.
    public static final String URL_CONTACTO                 =   "https://e00-apps.cdn-host.example/contacto/news_contacto.json";

    /**
     * No trailing slash here, while URL_ELCLUB ends in one. Appended paths must account for that
     * difference.
     */
    public static final String URL_ELMUNDO          =   "https://www.news-portal.example";
    public static final String URL_ELCLUB          =   "https://club.news-portal.example/";

    public static final String URL_MARFEEL_DEFAULT = "https://www.news-portal.example/appdefault";

    //  URL de aviso legal.
    public static final String URL_TERMINOS = "https://apps.media-group.example/news/html/avisolegal_app.html";

    //  URL de política de privacidad.
    public static final String URL_POLITICA = "https://apps.media-group.example/news/html/privacidad_app.html";

    //  URL de términos y condiciones. Premium.
    public static final String URL_PREMIUM_TERMINOS_CONDICIONES = "https://www.news-portal.example/registro/avisolegal.html";

    //  URL de FAQ. Premium.
    public static final String URL_PREMIUM_FAQ = "https://help.news-portal.example";

    //  URL de política de privacidad. Premium.
    public static final String URL_PREMIUM_POLITICA_PRIVACIDAD = "https://www.news-portal.example/registro/privacidad.html";

    //  URL de cancelar cuando quieras. Premium.
    public static final String URL_PREMIUM_CANCELA_CUANDO_QUIERAS  = "https://help.news-portal.example";

    //  URL de geolocalización del usuario.
    public static final String URL_GEO_DFP = "https://www.news-portal.example/edge-services/user-geo.html";

    //  Televisión
    public static final String EMISIONES_DIA_JSON          =   "https://e00-news.cdn-host.example/television/programacion-tv/emisiones/%s/%d.json";
    /**
     * Two %s slots, unlike EMISIONES_DIA_JSON, whose second slot is %d and so needs an integer
     * argument.
     */
    public static final String EMISIONES_CANAL_URL          =   "https://e00-news.cdn-host.example/television/programacion-tv/emisiones/%s/%s.json";
    /**
     * Three %s slots, filled in the order they appear in the path.
     */
    public static final String URL_DETALLE          =   "https://e00-news.cdn-host.example/television/programacion-tv/programas/%s/%s/%s.json";

    //  URL de ediciones.
    public static final String URL_EDICIONES          =   "https://e00-apps.cdn-host.example/master/news-master-android.json";

    //  Reglas del parser.
    public static final String URL_REGLAS_PARSER    =   "https://e00-apps.cdn-host.example/news/reglas/parser_cronicas_v2_android.json";
    /**
     * Companion to URL_REGLAS_PARSER for atom rules. Both are fetched as JSON.
     */
    public static final String URL_REGLAS_PARSER_ATOMOS    =   "https://e00-apps.cdn-host.example/news/reglas/rules_parser_atomos_android.json";

    //URL con ciudades de elecciones
    public static final String URL_CITYS          =   "http://e00-apps.cdn-host.example/news/elecciones-localidades.json";

    //Json de ciudad con resultados
    public static final String URL_SERVICE_CITY          =   "http://e00-news.cdn-host.example/elecciones/elecciones-generales/resultados/congreso/2016/%s/%s/p%s.json";

    //Json de resultados nacionales 2015
    public static final String JSON_CONGRESO_2015          =   "http://e00-news.cdn-host.example/elecciones/elecciones-generales/resultados/congreso/2015/99.json";
    /**
     * Senate counterpart of JSON_CONGRESO_2015, with the same plain-http host and file name.
     */
    public static final String JSON_SENADO_2015          =   "http://e00-news.cdn-host.example/elecciones/elecciones-generales/resultados/senado/2015/99.json";

    //  Portadas.
    public static final String URL_COVERS_MONTH     =   "https://www.news-portal.example/espana/portada-news-hoy.html";

    //Nombres de jornadas
    public static final String NOMBRE_JORNADAS_URL = "https://e00-apps.cdn-host.example/sports/nombres-jornadas.json";

    //  URLs deportes
    public static final String TENIS_ATP_RANKING = "https://e00-sports.cdn-host.example/marcador/tenis/atp/clasificaciones_completa.json";
    /**
     * WTA counterpart of TENIS_ATP_RANKING, with the same file name under a different folder.
     */
    public static final String TENIS_WTA_RANKING = "https://e00-sports.cdn-host.example/marcador/tenis/wta/clasificaciones_completa.json";
    public static final String URL_MASTER_CRITERIOS="https://www.news-portal.example/especiales/mejores-masters/criterios.html";
    public static final String URL_UNIVERSIDADES_CRITERIOS = "https://www.news-portal.example/especiales/ranking-universidades/criterios.html";

    //URL para banderas
    public static final String BANDERAS_URL = "https://e00-sports.cdn-host.example/news-sports/iconos/app-movil/%s.png";

    //URL para banderas de motor
    public static final String BANDERAS_MOTOR = "https://e00-sports.cdn-host.example/assets/datos-deportivos/banderas/geca/png/android/drawable-xhdpi/%s.png";
        
    //URLs NOTIFICACIONES
    public static final String PRIVATE_SERVER_REGISTRATION_URL  = "https://app.media-group.example/notificaciones_push/ws/api/rest/v1/servicio_suscripcion/registrar_dispositivo";
    /**
     * Each push-subscription endpoint is a fixed address with no placeholder.
     */
    public static final String PRIVATE_SERVER_UPDATE_URL        = "https://app.media-group.example/notificaciones_push/ws/api/rest/v1/servicio_suscripcion/actualizar_token_dispositivo";
    public static final String PRIVATE_SERVER_ADD_SUBSCRIPTIONS_URL = "https://app.media-group.example/notificaciones_push/ws/api/rest/v1/servicio_suscripcion/alta_servicio";
    public static final String PRIVATE_SERVER_REMOVE_SUBSCRIPTIONS_URL = "https://app.media-group.example/notificaciones_push/ws/api/rest/v1/servicio_suscripcion/baja_servicio";
    public static final String PRIVATE_SERVER_GET_SUBSCRIPTIONS_URL = "https://app.media-group.example/notificaciones_push/ws/api/rest/v1/servicio_suscripcion/servicios_dispositivo";
    /**
     * Fixed JSON list on the apps CDN, separate from the subscription API host.
     */
    public static final String URL_SERVICIOS_NOTIFICACIONES = "https://e00-apps.cdn-host.example/notificaciones-servicios/1/servicios.json";
    /**
     * Kept as a String id like the other identifiers here.
     */
    public static final String DEFAULT_SERVICE_NOTIFICATION = "55";

    //  URLs PREMIUM.
    public static final String URL_SUSCRIBETE   =   "https://clk.tradedoubler.com/click?p=PROGRAM_ID&a=AFFILIATE_ID&g=GROUP_ID";
    /**
     * Passes its parameters in parentheses inside the query rather than as name=value pairs.
     */
    public static final String URL_SUSCRIBETE_PIXEL_COUNT   =   "https://impes.tradedoubler.com/imp?type(inv)g(GROUP_ID)a(AFFILIATE_ID)";

    // URL para comprobacion de la versión desde el servidor
    public static final String VERSION_CONTROL_URL  = "https://e00-apps.cdn-host.example/control-versiones/android/com.gi.elmundo.main/version.json";
    /**
     * Same file path as VERSION_CONTROL_URL under a different platform folder.
     */
    public static final String VERSION_CONTROL_HUAWEI_URL  = "https://e00-apps.cdn-host.example/control-versiones/huawei/com.gi.elmundo.main/version.json";

    public static final String URL_LIVE_FEED             =   "https://www.news-portal.example/json/livefeed.json";

    /**
     * OPERATION_SYSTEM_ID and OPERATION_SYSTEM_HUAWEI_ID are Strings, matching the two
     * version-control addresses.
     */
    public static final String OPERATION_SYSTEM_ID = "1";
    public static final String OPERATION_SYSTEM_HUAWEI_ID = "4";



    //DIRECTOS
    public static final String EVENT_ID_LABEL = "{eventId}";

    /**
     * Contains {eventId} exactly as EVENT_ID_LABEL spells it, so replacing that label with an id
     * yields the address.
     */
    public static final String URL_TIMELINE_EDITORIAL = "https://directos-ed.news-portal.example/editorial/v1/narration/{eventId}/filter/outstanding";
    /**
     * Uses the token {idPreset}, which has no label constant here.
     */
    public static final String URL_COUNT_EVENTS_JSON  = "https://api.media-group.example/sports/v1/events/count/live/preset/{idPreset}";
    /**
     * The {idPreset}, {timezoneoffset} and {date} tokens must all be replaced. Replacement is
     * literal, so the lowercase o in timezoneoffset matters.
     */
    public static final String URL_EVENTS_AGENDA_JSON = "https://api.media-group.example/sports/v1/events/preset/{idPreset}?timezoneOffset={timezoneoffset}&date={date}";

    //  URL de los iconos de narración (requiere el id del icono)
    public static final String URL_NARRACION_ASSETS = "https://e00-news.cdn-host.example/assets/sports/icons/png/144x144/%s";

    //Otros servicios
    public static final String URL_BASE_UECDN = "https://e00-apps.cdn-host.example/";
    /**
     * URL_BASE_UECDN and this one end in a slash, so appended paths should not start with one.
     */
    public static final String URL_BASE_UECDN_ELMUNDO = "https://e00-apps.cdn-host.example/news/";
    /**
     * Written out in full, not built from URL_BASE_UECDN_ELMUNDO, so changing that base does not
     * move this address.
     */
    public static final String URL_JUEGOS_LIST = "https://e00-apps.cdn-host.example/news/juegos/index_v2.json";
    /**
     * Ends in /v/, so a video id is appended by concatenation rather than formatting.
     */
    public static final String URL_API_VIDEOS = "https://videos.news-portal.example/api/url/videos.news-portal.example/v/";
    /**
     * Formatted counterpart of URL_API_VIDEOS with a single %s.
     */
    public static final String URL_WEB_VIDEOS = "https://videos.news-portal.example/v/%s";
    /**
     * Uses the {eventId} token like URL_TIMELINE_EDITORIAL, with site=8 written into the text
     * instead of taken from ID_SITE.
     */
    public static final String URL_TIMELINE_SPORTS = "https://api.media-group.example/sports/v1/narrations/{eventId}/filter/outstanding?site=8";
    /**
     * Two %s slots: the first is the event id and the second fills the site query, which
     * URL_TIMELINE_SPORTS fixes instead.
     */
    public static final String URL_API_DIRECTOS = "https://api.media-group.example/sports/v1/events/%s/full?site=%s";
}

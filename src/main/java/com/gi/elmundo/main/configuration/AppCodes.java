/*
 * Holds only compile-time String and int constants: storage keys, text fragments, regex pieces,
 * date-format patterns, section ids and match-state codes that other code compares against or
 * builds with. Nothing is computed at run time; the two default URLs are concatenations of
 * constants and are constants themselves. Most codes are Strings, so incoming values have to be
 * compared by content, and several values repeat across groups, so a code only has meaning
 * together with its sport or group.
 */
package com.gi.elmundo.main.configuration;

/**
 * Clase donde se registran todos los valores diferentes
 * que se utilizan como diferenciación para acciones
 * concretas dentro de la aplicación.
 * Agrupadas por temas.
 */
public final class AppCodes {

    //  Clave del flag "entendido".
    public static final String ENTENDIDO_FLAG_KEY = "_entendido_key";

    //  Clave de los canales guardados.
    public static final String SAVED_CHANNELS_FLAG_KEY = "_saved_channels_key";

    //  Patrones básicos.
    public static final String POINT       = ".";
    public static final String DOT         = ".";
    public static final String COMMA       = ",";
    public static final String COMMA_ZERO  = ",00";
    public static final String USD         = "$";
    /**
     * Ends in a space, so concatenating it adds no separator of its own after the word.
     */
    public static final String Y           = "y ";

    public static final String EMPTY       = "";
    public static final String SPACE       = " ";
    public static final String FORWARD_SLASH = "/";

    //  Protocolos y URLs por defecto.
    public static final String HTTP        = "http://";
    public static final String HTTPS        = "https://";
    /**
     * Built from HTTP plus the host, so the two defaults differ only in scheme.
     */
    public static final String URL_HTTP_DEFAULT  = HTTP + "www.news-portal.example";
    public static final String URL_HTTPS_DEFAULT = HTTPS + "www.news-portal.example";
    public static final String BR          = "<br/>";
    
    public static final String ID_PORTAL_KALTURA_EXPANSION  = "111";
    public static final String ID_PORTAL_KALTURA_MARCA  = "110";
    public static final String ID_PORTAL_KALTURA_DESARROLLO  = "109";

    public static final String WSJ     = "wsj";
    public static final String SPECIALS = "/especiales/";
    public static final String LOS_MAS_RICOS = "/los-mas-ricos/";

    /**
     * Each piece matches exactly two digits (01–31 day, 00–23 hour, 00–59 minute, 01–12 month), so
     * an unpadded 7 fails. The year takes any four digits and, unlike the others, has no capture
     * group, which changes group numbering when pieces are combined.
     */
    public static final String PATTERN_DAY       = "(0[1-9]|1[0-9]|2[0-9]|3[01])";
    public static final String PATTERN_HOUR      = "(0[0-9]|1[0-9]|2[0-3])";
    public static final String PATTERN_MINUTE    = "([0-5][0-9])";
    public static final String PATTERN_MONTH     = "(0[1-9]|1[012])";
    public static final String PATTERN_YEAR      = "[0-9]{4}";

    /**
     * Incoming-text formats. The basketball one has no year field, so text read with it carries no
     * year of its own.
     */
    public static final String SOURCE_DATE_FORMAT_MARCADORES = "yyyy/MM/dd HH:mm";
    public static final String SOURCE_DATE_FORMAT_MI_EQUIPO_PROX = "dd/MM/yyyy HH:mm";
    public static final String SOURCE_DATE_FORMAT_BALONCESTO = "dd/MM HH:mm";
    /**
     * Eight digits with no separators, year first.
     */
    public static final String DATE_FORMAT_FPD_DATE = "yyyyMMdd";

    /**
     * A single d allows a one-digit day, while dd pads the day to two digits.
     */
    public static final String OUTPUT_DATE_FORMAT_MARCADORES = "EEEE d MMM";
    public static final String OUTPUT_HOUR_FORMAT_MARCADORES = "HH:mm";
    public static final String OUTPUT_DATE_FORMAT_MI_EQUIPO = "d MMM";
    public static final String FORMAT_DATE_EEEE_dd_MMMM_HH_mm = "EEEE dd MMMM HH:mm";
    public static final String FORMAT_DATE_EEEE_dd_MMM = "EEEE dd MMM";
    public static final String FORMAT_DATE_HH_mm = "HH:mm";
    /**
     * The quoted 'T' is literal text between date and time, not a pattern letter.
     */
    public static final String FORMAT_DATE_yyyy_MM_dd_T_HH_mm = "yyyy-MM-dd'T'HH:mm";


    /** Reglas de parseo por defecto. */
    public static final String DEFAULT_PARSE_RULES = "default_parser_rules.json";

    /**
     * This is "0", while TYPE_COMPETITION_LIGA is "00". Compared as strings, the two never match.
     */
    public static final String TYPE_COMPETITION_LIGA_MARCADOR = "0";

    /** Id's de portada. */
    public static final String ID_SECTION_BASKET        = "basket";
    public static final String ID_SECTION_BALONCESTO    = "baloncesto";
    public static final String ID_SECTION_FUTBOL        = "futbol";
    public static final String ID_SECTION_LOC           = "loc";
    public static final String ID_SECTION_YO_DONNA      = "yodona";

    /** Id's de sección. */
    public static final int TYPE_SECTION_BASKET         = 2;
    public static final int TYPE_SECTION_FUTBOL         = 1;
    /**
     * -1 marks no section. The other ids are not a continuous range, so they cannot serve as
     * indexes.
     */
    public static final int TYPE_SECTION_UNDEFINED      = -1;
    public static final int TYPE_SECTION_MOTOR1         = 11;
    /**
     * Two separate ids are both labelled motor, so a test for motor sections needs both 11 and 46.
     */
    public static final int TYPE_SECTION_MOTOR2         = 46;
    public static final int TYPE_SECTION_BALONMANO      = 6;
    public static final int TYPE_SECTION_TENIS          = 5;
    public static final int TYPE_SECTION_CICLISMO       = 26;
    public static final int TYPE_SECTION_GENERAL        = 99;

    public static final String TYPE_MOTOR_LIBRES        = "1";
    public static final String TYPE_MOTOR_CLASIFICACION = "2";
    public static final String TYPE_MOTOR_CARRERA       = "3";

    public static final String TYPE_TENIS_FEMENINO = "femenino";
    public static final String TYPE_TENIS_MASCULINO = "masculino";

    public static final String TYPE_COMPETITION_LIGA = "00";

    /**
     * "0" is shared by every sport here. The in-play codes that follow differ by sport.
     */
    public static final String TYPE_ENCUENTRO_SIN_COMENZAR = "0";

    /**
     * Football skips "2" and "3" in this group. "3" is TYPE_ENCUENTRO_FINALIZADO.
     */
    public static final String TYPE_ENCUENTRO_PRIMERA_PARTE_FUTBOL = "1";
    public static final String TYPE_ENCUENTRO_SEGUNDA_PARTE_FUTBOL = "4";
    public static final String TYPE_ENCUENTRO_PRIMERA_PRORROGA_FUTBOL = "6";
    public static final String TYPE_ENCUENTRO_SEGUNDA_PRORROGA_FUTBOL = "7";
    public static final String TYPE_ENCUENTRO_PENALTIES_FUTBOL = "8";
    public static final String TYPE_ENCUENTRO_SUSPENDIDO_FUTBOL = "5";

    /**
     * The four periods are 1, 3, 4 and 5, and the overtimes are 10–13, so the period number cannot
     * be derived from the code. Here "3" is the second period, the same string as
     * TYPE_ENCUENTRO_FINALIZADO.
     */
    public static final String TYPE_ENCUENTRO_PRIMERA_PARTE_BALONCESTO = "1";
    public static final String TYPE_ENCUENTRO_SEGUNDA_PARTE_BALONCESTO = "3";
    public static final String TYPE_ENCUENTRO_TERCERA_PARTE_BALONCESTO = "4";
    public static final String TYPE_ENCUENTRO_CUARTA_PARTE_BALONCESTO = "5";
    public static final String TYPE_ENCUENTRO_PRIMERA_PRORROGA_BALONCESTO = "10";
    public static final String TYPE_ENCUENTRO_SEGUNDA_PRORROGA_BALONCESTO = "11";
    public static final String TYPE_ENCUENTRO_TERCERA_PRORROGA_BALONCESTO = "12";
    public static final String TYPE_ENCUENTRO_CUARTA_PRORROGA_BALONCESTO = "13";
    public static final String TYPE_ENCUENTRO_SUSPENDIDO_BALONCESTO = "8";
    public static final String TYPE_ENCUENTRO_APLAZADO_BALONCESTO = "9";
    public static final String TYPE_ENCUENTRO_ANULADO_BALONCESTO = "100";
    /**
     * Basketball's finished state is "7", not the general "3".
     */
    public static final String TYPE_ENCUENTRO_FINALIZADO_BALONCESTO = "7";

    /**
     * "3" means the second period in basketball, so this code must not be applied to basketball
     * states.
     */
    public static final String TYPE_ENCUENTRO_FINALIZADO = "3";


    /**
     * Regular periods only: four, matching the four basketball period codes above, and two halves
     * for football. Overtime is counted outside these.
     */
    public static final int NUM_TIEMPOS_BALONCESTO = 4;
    public static final int NUM_TIEMPOS_FUTBOL = 2;

    public static final String JORNADA_ACTUAL_ID = "jornada_actual";
}

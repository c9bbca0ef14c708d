/*
 * Holds the tag and key names the feed parsers match against, grouped by content: generic items
 * and media, weather, sports fixtures and film listings with their pictures, people, descriptions
 * and files, plus boolean text values and the weather forecast codes.
 */
package com.gi.elmundodata.parser;

/**
 * Has only static constants; nothing here creates or changes instances.
 */
public class ConstantesParseo {
	
	public static final String ITEM = "item";
	public static final String URL = "url";

    public static final String MEDIA_THUMBNAIL 	= 	"thumbnail";
	public static final String LINK_SITE 		= 	"link_site";
	
	public static final String MEDIA_CONTENT 	= 	"content";
    
    /**
     * The value contains a space, which an XML element name cannot, so it cannot match a tag name.
     */
    public static final String DAY_FECHA_DIA 	= 	"fecha dia";
    
    
    public static final String CATEGORIE 		= 	"categorie";
    public static final String LOCALIDAD 		= 	"localidad";
    public static final String HORA	 			= 	"hora";
    
    
    /**
     * Generic element names, kept apart from the domain-specific ones around them.
     */
    public static final String STRING 			= 	"string";
    public static final String ABBR 			= 	"abbr";
    public static final String ARRAY 			= 	"array";
    
    
    public static final String TH 				= 	"th";
    
    /**
     * The constant names say temperature but the values carry a meteo_ prefix, so matching uses
     * meteo_max and meteo_min.
     */
    public static final String TEMPERATURA_MAX	= 	"meteo_max";
    public static final String TEMPERATURA_MIN	= 	"meteo_min";
    
    public static final String LUGAR 			= 	"lugar";
    
    public static final String COMPETIDORES 	= 	"competidores";
    public static final String ESTADO 			= 	"estado";
    public static final String DEPORTE 			= 	"deporte";
    public static final String COMPETICION 		= 	"competicion";
    public static final String PARTIDO 			= 	"partido";
    
    public static final String PARTIDOS 		= 	"partidos";
    public static final String PAIS 			= 	"pais";
    public static final String NOMBRE 			= 	"nombre";
    
    //parseos cine
    public static final String PICTURE 			= 	"picture";
    /**
     * Each plural name sits beside its singular counterpart, as with actor and actors or writer
     * and writers below.
     */
    public static final String PICTURES 		= 	"pictures";
    
    public static final String KEY 				= 	"key";
    
    public static final String COUNTRY 			= 	"country";
    public static final String COUNTRIES 		= 	"countries";
    
    public static final String ACTOR 			= 	"actor";
    public static final String ACTORS 			= 	"actors";
    
    public static final String CATEGORIES 		= 	"categories";
    
    public static final String DEPORTES 		= 	"deportes";
    
    public static final String DIRECTOR 		= 	"director";
    public static final String DIRECTORS 		= 	"directors";
    
    public static final String WRITER 			= 	"writer";
    public static final String WRITERS 			= 	"writers";
    
    public static final String PRODUCER 		= 	"producer";
    public static final String PRODUCERS 		= 	"producers";
    
    public static final String PRODUCTION_YEAR 	= 	"production_year";
    public static final String MOVIE_ID 		= 	"movie_id";
    public static final String MOVIE_DURATION 	= 	"movie_duration";
    
    public static final String PRODUCT_TITLE 	= 	"product_title";
    public static final String ORIGINAL_TITLE 	= 	"original_title";
    
    
    public static final String DESCRIPTION 		= 	"description";
    
    public static final String MOVIE 			= 	"movie";
    
    public static final String SPAN 			= 	"span";
    
    
    
    
    public static final String CLIPS 			= 	"clips";
    
    public static final String TYPE_ID 			= 	"type_id";
	
    public static final String FILE 			= 	"file";
    /**
     * The constant names carry a FILE_ prefix but the values do not, so these match plain format
     * and size.
     */
    public static final String FILE_FORMAT 		= 	"format";
    public static final String FILE_SIZE 		= 	"size";
    
    /**
     * Lower-case text forms of the booleans, compared as strings rather than parsed.
     */
    public static final String ESTATE_TRUE = "true";
	public static final String ESTATE_FALSE = "false";



    
    //Valores de previsión meteorológica
    public static final String PREVISION_DESPEJADO = "despejado";
    /**
     * Each code is a lower-case word or underscore-joined phrase; agua nieve is written as one
     * word.
     */
    public static final String PREVISION_NUBES_CLAROS = "nubes_claros";
    public static final String PREVISION_TORMENTAS = "tormentas";
    public static final String PREVISION_CHUBASCO = "chubasco";
    public static final String PREVISION_CHUBASCO_DEBIL = "chubasco_debil";
    public static final String PREVISION_AGUA_NIEVE = "aguanieve";
    public static final String PREVISION_CUBIERTO = "cubierto";
    public static final String PREVISION_NUBOSO = "nuboso";
    public static final String PREVISION_LLUVIA_MODERADA = "lluvia_moderada";
    
	/**
	 * Gathers the nine forecast codes above in declaration order, so any position-based lookup
	 * depends on that order, and a new code must also be added here to be included.
	 */
	public static final String[] PREVISION = {
		PREVISION_DESPEJADO,
		PREVISION_NUBES_CLAROS,
		PREVISION_TORMENTAS,
		PREVISION_CHUBASCO,
		PREVISION_CHUBASCO_DEBIL,
		PREVISION_AGUA_NIEVE,
		PREVISION_CUBIERTO,
		PREVISION_NUBOSO,
		PREVISION_LLUVIA_MODERADA
	};
    

}

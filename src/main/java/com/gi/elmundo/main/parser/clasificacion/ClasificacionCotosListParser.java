package com.gi.elmundo.main.parser.clasificacion;

import unnamed.CotosPerfil;

import org.json.JSONObject;

/**
 * Factory for the cotos profile parser. Only a JSON implementation exists.
 */
public abstract class ClasificacionCotosListParser {

	/**Número por defecto de elementos a parsear*/
	public static final int DEFAULT_PARSER_LIMIT = -1;

	/**
	 * Formato de servicio.
	 * 
	 */
	public enum TypeService {	
		JSON(0), XML(1);

		/**Valor del tipo de servicio*/
		private int value;

		/**
		 * Constructor privado de {@code TypeService}. Disponible para declarar las constantes anteriores.
		 *
		 * @param type Valor del tipo de servicio
		 */
		private TypeService(final int type) {
			this.value = type;	
		}

		/**
		 * @return Valor del tipo de servicio
		 */
		public int getValue() {
			return value;
		}
	}

	/**
	 * Retorna una instancia del tipo de Parser que se desea obtener.
	 * 
	 * @param typeService Formato de servicio
	 * @return Instancia del tipo de parser
	 */
	public static ClasificacionCotosListParser getInstance(final TypeService typeService) {
		// Every value, XML included, gets the JSON parser. A null typeService throws
		// NullPointerException from the enum switch.
		switch(typeService) {

		case JSON:
			return new JSONClasificacionCotosParser();

		default:
			return new JSONClasificacionCotosParser();
		}
	}

	/**
	 * Parsear los datos de un cotos.
	 * 
	 * @param objectJSON Datos de un cotos
	 * @return Cotos
	 */
	public abstract CotosPerfil parseCotos(JSONObject objectJSON);
}

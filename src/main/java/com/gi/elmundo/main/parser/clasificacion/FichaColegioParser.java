package com.gi.elmundo.main.parser.clasificacion;

import com.gi.elmundo.main.datatypes.colegios.School;

import org.json.JSONObject;

/**
 * Factory for the school parser. Only a JSON implementation exists.
 */
public abstract class FichaColegioParser {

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
	public static FichaColegioParser getInstance(final TypeService typeService) {
		// Every value, XML included, gets the JSON parser. A null typeService throws
		// NullPointerException from the enum switch.
		switch(typeService) {

		case JSON:
			return new JSONFichaColegioParser();

		default:
			return new JSONFichaColegioParser();
		}
	}

	/**
	 * Implementations build one school from a single JSON object.
	 */
	public abstract School parseColegio(JSONObject objectJSON);
}

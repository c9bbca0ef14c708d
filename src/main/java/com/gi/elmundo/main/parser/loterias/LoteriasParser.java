package com.gi.elmundo.main.parser.loterias;

import com.gi.elmundo.main.datatypes.loterias.LoteriaGanador;
import com.gi.elmundo.main.datatypes.loterias.LoteriaOnceGanador;
import com.gi.elmundo.main.datatypes.loterias._LoteriaTodosJuegosGanador;

import java.util.List;

import org.json.JSONObject;

/**
 * Loteria (json/xml)
*/
public abstract class LoteriasParser {

	public abstract List<_LoteriaTodosJuegosGanador> parseTodasLoteriasList( String response );

	public abstract List<LoteriaOnceGanador> parseLoteriasOnceList( String response );

	public abstract LoteriaGanador parseTodasLoteriasList( JSONObject jsonObject );

	/**
	 * Obtiene la instancia del parser a utilizar en función del tipo de parseo
	 * solicitado.
	 * 
	 * @param typeService
	 *            El tipo de parser que se desea obtener.
	 * 
	 * @return la instancia del parser {@link LoteriasParser }
	 */
	public static LoteriasParser getInstance( TypeService typeService ) {
		switch ( typeService ) {
			case XML:
				return new XMLLoteriasParser();
			// JSON falls through to the default branch, so every value except XML gets the JSON
			// parser.
			case JSON:
	
			default:
				return new JSONLoteriasParser();
		}
	}

	/**
	 * Los diferentes tipos de parseo
	 * 
	 */
	public static enum TypeService {
		/**
		 * getValue returns these numeric codes (JSON is 0, XML is 1), so changing them changes
		 * what callers receive.
		 */
		JSON( 0 ), XML( 1 );

		private int value;

		private TypeService( int value ) {
			this.value = value;
		}

		public int getValue() {
			return value;
		}
	}
}

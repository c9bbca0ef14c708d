/*
 * Maps one lottery draw, given as a JSONObject, into a LoteriaGanador; LoteriasParser.getInstance
 * returns this class for TypeService.JSON. The method reads plain fields first, then optional
 * nested blocks: combination, prize breakdowns, joker, millon, lluvia and matches. Each block
 * becomes its own object or list, and everything goes to one constructor. Missing and JSON-null
 * keys become empty strings, absent blocks become null objects or empty lists, and a JSONException
 * anywhere yields null for the whole draw.
 */
package com.gi.elmundo.main.parser.loterias;

import com.gi.elmundo.main.datatypes.loterias.CombinacionLoteria;
import com.gi.elmundo.main.datatypes.loterias.EscrutinioGanador;
import com.gi.elmundo.main.datatypes.loterias.EscrutinioMillonEuromillones;
import com.gi.elmundo.main.datatypes.loterias.JokerLoteria;
import com.gi.elmundo.main.datatypes.loterias.LoteriaGanador;
import com.gi.elmundo.main.datatypes.loterias.LoteriaOnceGanador;
import com.gi.elmundo.main.datatypes.loterias.MillonEuromillones;
import com.gi.elmundo.main.datatypes.loterias.PartidoLoteria;
import com.gi.elmundo.main.datatypes.loterias._LoteriaTodosJuegosGanador;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JSONLoteriasParser extends LoteriasParser {

	@Override
	public List<_LoteriaTodosJuegosGanador> parseTodasLoteriasList( String response ) {
		return null;
	}

	@Override
	public List<LoteriaOnceGanador> parseLoteriasOnceList( String response ) {
		return null;
	}
	
	@Override
	public LoteriaGanador parseTodasLoteriasList( JSONObject jsonDatoLoteria ) {
		// A null object returns null without any parsing.
		if ( jsonDatoLoteria != null ) {
			try {
				// isNull is true for both a missing key and a JSON null, so either case gives ""
				// instead of the text "null" that optString returns for a JSON null. Every field
				// below follows this pattern.
				String idSorteo = jsonDatoLoteria.isNull( "id_sorteo" ) ? "" : jsonDatoLoteria.optString( "id_sorteo" );
				String fechaSorteo = jsonDatoLoteria.isNull( "fecha_sorteo" ) ? "" : jsonDatoLoteria.optString( "fecha_sorteo" );
				String diaSemana = jsonDatoLoteria.isNull( "dia_semana" ) ? "" : jsonDatoLoteria.optString( "dia_semana" );
				String gameId = jsonDatoLoteria.isNull( "game_id" ) ? "" : jsonDatoLoteria.optString( "game_id" );
				String any = jsonDatoLoteria.isNull( "anyo" ) ? "" : jsonDatoLoteria.optString( "anyo" );
				String name = jsonDatoLoteria.isNull( "nombre" ) ? "" : jsonDatoLoteria.optString( "nombre" );
				String lugar = jsonDatoLoteria.isNull( "lugar" ) ? "" : jsonDatoLoteria.optString( "lugar" );
				String numSorteo = jsonDatoLoteria.isNull( "num_sorteo" ) ? "" : jsonDatoLoteria.optString( "num_sorteo" );
				String bote = jsonDatoLoteria.isNull( "premio_bote" ) ? "" : jsonDatoLoteria.optString( "premio_bote" );
				String cdc = jsonDatoLoteria.isNull( "cdc" ) ? "" : jsonDatoLoteria.optString( "cdc" );
				String apuestas = jsonDatoLoteria.isNull( "apuestas" ) ? "" : jsonDatoLoteria.optString( "apuestas" );
				String recaudacion = jsonDatoLoteria.isNull( "recaudacion" ) ? "" : jsonDatoLoteria.optString( "recaudacion" );
				// Caso especial combinacion
				String combinacionArray = "";
				// The combination comes in two shapes. An object becomes a CombinacionLoteria and
				// combinacionArray stays "". Anything else is kept as text in combinacionArray and
				// combinacion stays null.
				JSONObject jsonCombinacion = jsonDatoLoteria.isNull( "combinacion" ) ? null : jsonDatoLoteria.optJSONObject( "combinacion" );
				CombinacionLoteria combinacion = null;
				if ( jsonCombinacion != null ) {
					String primerPremio = jsonCombinacion.isNull( "primer_premio" ) ? "" : jsonCombinacion.optString( "primer_premio" );
					String segundoPremio = jsonCombinacion.isNull( "segundo_premio" ) ? "" : jsonCombinacion.optString ( "segundo_premio" );
					String fraccion = jsonCombinacion.isNull( "fraccion" ) ? "" : jsonCombinacion.optString( "fraccion" );
					String serie = jsonCombinacion.isNull( "serie" ) ? "" : jsonCombinacion.optString( "serie" );
					combinacion = new CombinacionLoteria( primerPremio, segundoPremio, fraccion, serie );
				} else {
					// Here a missing or null key gives null, not "". A JSON array is stored as its
					// JSON text, so [4,8,15] becomes "[4,8,15]".
					combinacionArray = jsonDatoLoteria.isNull( "combinacion" ) ? null : jsonDatoLoteria.optString( "combinacion" );
				}
				// Fin de caso especial
				String premios = jsonDatoLoteria.isNull( "premios" ) ? "" : jsonDatoLoteria.optString( "premios" );
				String fondoBote = jsonDatoLoteria.isNull( "fondo_bote" ) ? "" : jsonDatoLoteria.optString( "fondo_bote" );
				// A missing "escrutinio", or one that is not an array, leaves the breakdown list
				// empty.
				JSONArray jsonEscrutinio = jsonDatoLoteria.isNull( "escrutinio" ) ? null : jsonDatoLoteria.optJSONArray( "escrutinio" );
				// Created empty up front so the draw always receives a list, never null, even with
				// no breakdown.
				List<EscrutinioGanador> escrutinio = new ArrayList<EscrutinioGanador>();
				EscrutinioGanador escrutinioGanador = new EscrutinioGanador();
				if ( jsonEscrutinio != null ) {
					for ( int i = 0; i < jsonEscrutinio.length(); i++ ) {
						// Each element is cast to a JSONObject, so the array is expected to hold
						// only objects.
						JSONObject jsonEscrutinioLoteria = (JSONObject)jsonEscrutinio.get( i );
						String tipo = jsonEscrutinioLoteria.isNull( "tipo" ) ? "" : jsonEscrutinioLoteria.optString( "tipo" );
						String categoria = jsonEscrutinioLoteria.isNull( "categoria" ) ? "" : jsonEscrutinioLoteria.optString( "categoria" );
						// The amount is read from "premio" and stored as the entry's importe.
						String importe = jsonEscrutinioLoteria.isNull( "premio" ) ? "" : jsonEscrutinioLoteria.optString( "premio" );
						String ganadores = jsonEscrutinioLoteria.isNull( "ganadores" ) ? "" : jsonEscrutinioLoteria.optString( "ganadores" );
						String ganadoresEu = jsonEscrutinioLoteria.isNull( "ganadores_eu" ) ? "" : jsonEscrutinioLoteria.optString( "ganadores_eu" );
						// Entries of the main breakdown always get an empty order.
						String ordenEscrutinio = "";
						escrutinioGanador = new EscrutinioGanador( tipo, categoria, importe, ganadores, ganadoresEu, ordenEscrutinio );
						escrutinio.add( escrutinioGanador );
					}
				}
				// Caso especial lista < String > reintegros
				JSONArray reintegrosArray = jsonDatoLoteria.isNull( "reintegros" ) ? null : jsonDatoLoteria.optJSONArray( "reintegros" );
				String reintegros = "";
				if ( reintegrosArray != null ) {
					for ( int j = 0; j < reintegrosArray.length(); j++ ) {
						// Each refund value gets two spaces in front and is appended, so [3, 7]
						// gives "  3  7", leading spaces included. No array leaves "".
						String reintegro = "  " + reintegrosArray.get( j );
						reintegros += reintegro;
					}
				}// Fin de caso especial reintegros
				
				String tenthPrice = jsonDatoLoteria.isNull( "tenthPrice" ) ? "" : jsonDatoLoteria.optString( "tenthPrice" );
				// Like the other optional blocks below, an object builds the value, while a
				// missing, null or non-object key leaves it null.
				JSONObject jsonJoker = jsonDatoLoteria.isNull( "joker" ) ? null : jsonDatoLoteria.optJSONObject( "joker" );
				JokerLoteria joker = null;
				if ( jsonJoker != null ) {
					String jokerGameId = jsonJoker.isNull( "gameid" ) ? "" : jsonJoker.optString( "gameid" );
					String jokerRelSorteo = jsonJoker.isNull( "relsorteoid_asociado" ) ? "" : jsonJoker.optString( "relsorteoid_asociado" );
					String combinacionJoker = jsonJoker.isNull( "combinacion" ) ? "" : jsonJoker.optString( "combinacion" );
					String importeJoker = jsonJoker.isNull( "bote_joker" ) ? "" : jsonJoker.optString( "bote_joker" );
					String activo = jsonJoker.isNull( "activo" ) ? "" : jsonJoker.optString( "activo" );
					joker = new JokerLoteria( jokerGameId, jokerRelSorteo, combinacionJoker, importeJoker, activo );
				}
				JSONObject jsonMillon = jsonDatoLoteria.isNull( "millon" ) ? null : jsonDatoLoteria.optJSONObject( "millon" );
				MillonEuromillones millon = null;
				if ( jsonMillon != null ) {
					String millonGameId = jsonMillon.isNull( "gameid" ) ? "" : jsonMillon.optString( "gameid" );
					String millonRelSorteoId = jsonMillon.isNull( "relsorteoid_asociado" ) ? "" : jsonMillon.optString( "relsorteoid_asociado" );
					String combinacionM = jsonMillon.isNull( "combinacion" ) ? "" : jsonMillon.optString( "combinacion" );
					// Commas in the millon combination become " | ", so "A1,B2" is stored as "A1 |
					// B2".
					combinacionM = combinacionM.replace( ",", " | " );
					String importeM = jsonMillon.isNull( "importe" ) ? "" : jsonMillon.optString( "importe" );
					String activoM = jsonMillon.isNull( "activo" ) ? "" : jsonMillon.optString( "activo" );
					millon = new MillonEuromillones( millonGameId, millonRelSorteoId, combinacionM, importeM, activoM );
				}
				// Unlike "escrutinio", this breakdown is a single object, so the draw carries at
				// most one millon breakdown.
				JSONObject jsonEscrutinioMillon = jsonDatoLoteria.isNull( "escrutinio_millon" ) ? null : jsonDatoLoteria.optJSONObject( "escrutinio_millon" );
				EscrutinioMillonEuromillones escrutinioMillon = null;
				if ( jsonEscrutinioMillon != null ) {
					String tipoM = jsonEscrutinioMillon.isNull( "tipo" ) ? "" : jsonEscrutinioMillon.optString( "tipo" );
					String ganadoresM = jsonEscrutinioMillon.isNull( "ganadores" ) ? "" : jsonEscrutinioMillon.optString( "ganadores" );
					String premioM = jsonEscrutinioMillon.isNull( "premio" ) ? "" : jsonEscrutinioMillon.optString( "premio" );
					// The millon breakdown never carries an EU winners value; it is always "".
					String ganadoresEuM = "";
					String ordenEscrutinio = jsonEscrutinioMillon.isNull( "orden_escrutinio" ) ? "" : jsonEscrutinioMillon.optString( "orden_escrutinio" );
					escrutinioMillon = new EscrutinioMillonEuromillones( tipoM, ganadoresM, premioM, ganadoresEuM, ordenEscrutinio );
				}
				JSONObject jsonLluvia = jsonDatoLoteria.isNull( "lluvia" ) ? null : jsonDatoLoteria.optJSONObject( "lluvia" );
				// The lluvia block reuses the MillonEuromillones type and the same comma-to-bar
				// rewrite as millon.
				MillonEuromillones lluvia = null;
				if ( jsonLluvia != null ) {
					String lluviaGameid = jsonLluvia.isNull( "gameid" ) ? "" : jsonLluvia.optString( "gameid" );
					String lluviaRelSorteoId = jsonLluvia.isNull( "relsorteoid_asociado" ) ? "" : jsonLluvia.optString( "relsorteoid_asociado" );
					String combinacionL = jsonLluvia.isNull( "combinacion" ) ? "" : jsonLluvia.optString( "combinacion" );
					combinacionL = combinacionL.replace( ",", " | " );
					String importeL = jsonLluvia.isNull( "importe" ) ? "" : jsonLluvia.optString( "importe" );
					String activoL = jsonLluvia.isNull( "activo" ) ? "" : jsonLluvia.optString( "activo" );
					lluvia = new MillonEuromillones( lluviaGameid, lluviaRelSorteoId, combinacionL, importeL, activoL );
				}
				JSONObject jsonEscrutinioLluvia = jsonDatoLoteria.isNull( "escrutinio_lluvia" ) ? null : jsonDatoLoteria.optJSONObject( "escrutinio_lluvia" );
				EscrutinioMillonEuromillones escrutinioLluvia = null;
				if ( jsonEscrutinioLluvia != null ) {
					String tipoL = jsonEscrutinioLluvia.isNull( "tipo" ) ? "" : jsonEscrutinioLluvia.optString( "tipo" );
					String ganadoresL = jsonEscrutinioLluvia.isNull( "ganadores" ) ? "" : jsonEscrutinioLluvia.optString( "ganadores" );
					String premioL = jsonEscrutinioLluvia.isNull( "premio" ) ? "" : jsonEscrutinioLluvia.optString( "premio" );
					String ganadoresEuL = jsonEscrutinioLluvia.isNull( "ganadores_eu" ) ? "" : jsonEscrutinioLluvia.optString( "ganadores_eu" );
					String ordenEscrutinio = jsonEscrutinioLluvia.isNull( "orden_escrutinio" ) ? "" : jsonEscrutinioLluvia.optString( "orden_escrutinio" );
					// "escrutinio_lluvia" is kept apart from the value built from
					// "escrutinio_millon" above.
					escrutinioLluvia = new EscrutinioMillonEuromillones( tipoL, ganadoresL, premioL, ganadoresEuL, ordenEscrutinio );
				}
				// A missing or non-array "escrutinio_joker" leaves this list empty, not null.
				JSONArray jsonEscrutinioJoker = jsonDatoLoteria.isNull( "escrutinio_joker" ) ? null : jsonDatoLoteria.optJSONArray( "escrutinio_joker" );
				List<EscrutinioGanador> escrutinioJoker = new ArrayList<EscrutinioGanador>();
				if ( jsonEscrutinioJoker != null ) {
					for ( int k = 0; k < jsonEscrutinioJoker.length(); k++ ) {
						JSONObject jsonEscrutinioLoteriaJoker = (JSONObject)jsonEscrutinioJoker.get( k );
						String tipoEscrutinioJoker = jsonEscrutinioLoteriaJoker.isNull( "tipo" ) ? "" : jsonEscrutinioLoteriaJoker.optString( "tipo" );
						// Joker entries never carry a category or EU winners value; both stay "".
						String categoriaJoker = "";
						String importeJoker = jsonEscrutinioLoteriaJoker.isNull( "premio" ) ? "" : jsonEscrutinioLoteriaJoker.optString( "premio" );
						String ganadoresJoker = jsonEscrutinioLoteriaJoker.isNull( "ganadores" ) ? "" : jsonEscrutinioLoteriaJoker.optString( "ganadores" );
						String ganadoresEuJoker = "";
						// The order is read from the top-level draw object, not from the entry, so
						// every joker entry gets the same value.
						String ordenEscrutinioJoker = jsonDatoLoteria.isNull( "orden_escrutinio" ) ? "" : jsonDatoLoteria.optString( "orden_escrutinio" );
						// The escrutinioGanador variable from the main breakdown is reused. Each
						// pass assigns a new instance before adding it, so list entries stay
						// distinct objects.
						escrutinioGanador = new EscrutinioGanador( tipoEscrutinioJoker, categoriaJoker, importeJoker, ganadoresJoker, ganadoresEuJoker, ordenEscrutinioJoker );
						escrutinioJoker.add( escrutinioGanador );
					}
				}
				// Caso especial partidos
				JSONArray jsonPartidos = jsonDatoLoteria.isNull( "partidos" ) ? null : jsonDatoLoteria.optJSONArray( "partidos" );
				// Stays empty, not null, when the draw has no matches.
				List<PartidoLoteria> partidos = new ArrayList<PartidoLoteria>();
				PartidoLoteria partido = null;
				if ( jsonPartidos != null ) {
					for ( int p = 0; p < jsonPartidos.length(); p++ ) {
						// As with the breakdowns, each match element is cast to a JSONObject.
						JSONObject jsonPartido = (JSONObject)jsonPartidos.get( p );
						String local = jsonPartido.isNull( "local" ) ? "" : jsonPartido.optString( "local" );
						String visitante = jsonPartido.isNull( "visitante" ) ? "" : jsonPartido.optString( "visitante" );
						String signo = jsonPartido.isNull( "signo" ) ? "" : jsonPartido.optString( "signo" );
						String fecha = jsonPartido.isNull( "fecha" ) ? "" : jsonPartido.optString( "fecha" );
						String marcador = jsonPartido.isNull( "marcador" ) ? "" : jsonPartido.optString( "marcador" );
						partido = new PartidoLoteria( local, visitante, signo, fecha, marcador );
						partidos.add( partido );
					}
				}// Fin de caso especial partidos
				// Season, matchday and elige8 are read the same way and default to "".
				String temporada = jsonDatoLoteria.isNull( "temporada" ) ? "" : jsonDatoLoteria.optString( "temporada" );
				String jornada = jsonDatoLoteria.isNull( "jornada" ) ? "" : jsonDatoLoteria.optString( "jornada" );
				String elige8 = jsonDatoLoteria.isNull( "elige8" ) ? "" : jsonDatoLoteria.optString( "elige8" );
				// The arguments are positional and many are Strings, so their order must follow
				// the LoteriaGanador constructor. Two swapped string arguments would still
				// compile.
				return new LoteriaGanador( idSorteo, fechaSorteo, diaSemana, gameId, any, name, lugar, numSorteo, bote, cdc, apuestas, recaudacion, combinacion, reintegros, combinacionArray,
					  premios, fondoBote, escrutinio, millon, escrutinioMillon, lluvia, escrutinioLluvia, tenthPrice, joker, escrutinioJoker, partidos, temporada, jornada, elige8 );
			} catch ( JSONException e ) {
				// The trace is printed and control falls through to return null, so a single bad
				// part discards the whole draw.
				e.printStackTrace();
			}
		}
		return null;
	}
}

package com.gi.elmundo.main.parser.clasificacion;

import com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.competidores.Competidor;
import com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.competidores.jugadores.JugadorTenis;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * The factory takes no service type and always returns the JSON parser.
 */
public abstract class ClasificacionTenisListParser {
		
	/**
	 * Retorna una instancia del tipo de Parser que se desea obtener.
	 * 
	 * @return Instancia del tipo de parser
	 */
	public static ClasificacionTenisListParser getInstance() {
			return new JSONClasificacionTenisParser();
	}

	/**
	 * Parsear una clasificación de tenis.
	 *
	 * @param response Datos a parsear
	 * @return Lista de jugadores
	 */
	public abstract ArrayList<JugadorTenis> parseCompetidorList(String response);

	/**
	 * Parsear los datos de un jugador de tenis.
	 * 
	 * @param objectJSON Datos de un jugador de tenis
	 * @return jugador de tenis
	 */
	public abstract Competidor parseCompetidor(JSONObject objectJSON);
}

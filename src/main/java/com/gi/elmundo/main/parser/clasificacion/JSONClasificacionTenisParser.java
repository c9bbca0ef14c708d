/*
 * Converts a tennis ranking response string into JugadorTenis objects, taking the players from the
 * "datos" array of the first "Ranking" entry and mapping each one through parseCompetidor.
 */
package com.gi.elmundo.main.parser.clasificacion;

import android.text.TextUtils;

import com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.competidores.jugadores.JugadorTenis;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class JSONClasificacionTenisParser extends ClasificacionTenisListParser {

	@Override
	public ArrayList<JugadorTenis> parseCompetidorList(String response) {

		// Comprobar si la cadena recibida está vacía
		if(TextUtils.isEmpty(response))
			return null;

		JugadorTenis item;
		ArrayList<JugadorTenis> listaCompetidores = null;

		JSONObject responseJSON ;
		JSONArray clasificacionJSONArray;
		JSONArray tabladatosJSONArray;
		JSONObject jugadorJSON;

		// Any parse failure, such as invalid JSON, an empty "Ranking" array or a missing "datos"
		// key, is caught here; the method then returns null if it failed before the list was
		// created, or else the players added so far.
		try {

			// Convertir la cadena de datos a formato JSONObject
			responseJSON = new JSONObject(response);

			// A missing or JSON-null "Ranking" key returns null, not an empty list.
			if (!responseJSON.isNull("Ranking")) {		
				clasificacionJSONArray = responseJSON.getJSONArray("Ranking");

				tabladatosJSONArray = clasificacionJSONArray.getJSONObject(0).getJSONArray("datos");

				if(tabladatosJSONArray != null){	
					listaCompetidores = new ArrayList<JugadorTenis>();

					//-------------------------------------------
					//						Recoger los datos
					//-------------------------------------------
					for (int i=0; i< tabladatosJSONArray.length(); i++){

						// Entries that are not JSON objects are skipped.
						jugadorJSON = tabladatosJSONArray.optJSONObject(i);

						if(jugadorJSON != null){
							item = parseCompetidor(jugadorJSON);

							if(item != null){	
								listaCompetidores.add(item);
							}
						}//------- Fin if -----------//

					}   
				}
			} // ----- Fin if !Ranking
		} catch (Exception e) {
			e.printStackTrace();
		}
		return listaCompetidores;


	}//------------------------------------------------ Fin parseCompetidorList(String) ---------------------------//

	@Override
	public JugadorTenis parseCompetidor(JSONObject objectJSON) {

		String nombrecompetidor = "";
		String pais = "";
		String puntos = "";

		JugadorTenis jugador = null;

		if(objectJSON != null){		

			nombrecompetidor = (objectJSON.isNull("nombre"))? "" : objectJSON.optString("nombre");  

			// Only the name, points and country are read; the first constructor argument is always
			// an empty string, and the points go into the player's tennis statistics object.
			jugador = new JugadorTenis("", nombrecompetidor);

			puntos = (objectJSON.isNull("puntos"))? "" 	: objectJSON.optString("puntos");   
			jugador.getEstadisticasTenis().setPuntos(puntos);

			pais = (objectJSON.isNull("pais"))? "" : objectJSON.optString("pais");   
			jugador.setNacionalidad(pais);

			return jugador;
		}//----------------- Fin if ------------//

		return null;

	}//------------------------ Fin parseCompetidor(objectJSON) -------------------------------------------//

}// ------------------------------- Fin JSONClasificacionTenisParser ---------------//

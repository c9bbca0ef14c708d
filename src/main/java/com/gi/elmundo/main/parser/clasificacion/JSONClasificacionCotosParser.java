/*
 * Turns one JSON profile object into a CotosPerfil. It reads plain text fields, joins several
 * string arrays into comma-separated text, collects the "texto" array as a list and gathers the
 * numbered "conexion_N" entries through getConexiones. Absent or JSON-null keys become empty
 * strings, and a null input yields null. No state is kept between calls, so one instance can parse
 * any number of objects.
 */
package com.gi.elmundo.main.parser.clasificacion;

import unnamed.CotosPerfil;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JSONClasificacionCotosParser extends ClasificacionCotosListParser {

	/**JSON Key*/
	public static String LASTYEAR = "LastYear";

	@Override
	public CotosPerfil parseCotos(JSONObject objectJSON) {

		String posicion = "";
		String nombre = "";
		String nombrenormalizado = "";
		String cotosdecaza = "";
		String hectareas = "";
		String jpgMedium = "";
		String provincias ="";
		String residencia = "";
		String cargo = "";
		String ccaa = "";
		String sectores = "";
		String empresas = "";
		String ranking = "";
		List<String> texto = new ArrayList<String>();
		String frase = "";
		String municipios = "";
		String imagenJpgMedium = "";
		String imagenJpgSmall = "";

		ArrayList<String> conexion = new ArrayList<String>();
		JSONObject item;



		if(objectJSON != null){

			nombre = objectJSON.isNull("nombre") ? "" : objectJSON.optString("nombre");

			//Normalizamos el nombre para no tener problemas de acentos, espacios, etc.
			nombrenormalizado = Normalizer.normalize(nombre.toLowerCase().replace(" ", ""), Normalizer.Form.NFD);

			posicion = objectJSON.isNull("posicion") ? "" : objectJSON.optString("posicion");
			jpgMedium = objectJSON.isNull("jpgMedium") ? "" : objectJSON.optString("jpgMedium");
			cotosdecaza = objectJSON.isNull("cotos_de_caza") ? "" : objectJSON.optString("cotos_de_caza");
			hectareas = objectJSON.isNull("hectareas") ? "" : objectJSON.optString("hectareas");

			// optJSONArray gives null when the value is not an array, so a plain string under
			// "provincias" leaves provincias empty.
			JSONArray provinciasArray = objectJSON.isNull("provincias") ? null : objectJSON.optJSONArray("provincias");

			try {
				// Joins the elements in order with ", ", so ["Toledo", "Cuenca"] gives "Toledo,
				// Cuenca"; if getString throws partway, the text joined so far is kept.
				if (provinciasArray != null && provinciasArray.length() > 0) {
					provincias = provinciasArray.getString(0);
					for (int i=1; i<provinciasArray.length(); i++) {
						provincias += ", " + provinciasArray.getString(i);
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}

			residencia = objectJSON.isNull("residencia") ? "" : objectJSON.optString("residencia");
			cargo = objectJSON.isNull("cargo") ? "" : objectJSON.optString("cargo");

			JSONArray ccaaArray = objectJSON.isNull("ccaa") ? null : objectJSON.optJSONArray("ccaa");

			try {
				if (ccaaArray != null && ccaaArray.length() > 0) {
					ccaa = ccaaArray.getString(0);
					for (int i=1; i<ccaaArray.length(); i++) {
						ccaa += ", " + ccaaArray.getString(i);
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}

			JSONArray sectoresArray = objectJSON.isNull("sectores") ? null : objectJSON.optJSONArray("sectores");

			try {
				if (sectoresArray != null && sectoresArray.length() > 0) {
					sectores = sectoresArray.getString(0);
					for (int i=1; i<sectoresArray.length(); i++) {
						sectores += ", " + sectoresArray.getString(i);
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}

			JSONArray empresasArray = objectJSON.isNull("empresas") ? null : objectJSON.optJSONArray("empresas");

			try {
				if (empresasArray != null && empresasArray.length() > 0) {
					empresas = empresasArray.getString(0);
					for (int i=1; i<empresasArray.length(); i++) {
						empresas += ", " + empresasArray.getString(i);
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}

			ranking = objectJSON.isNull("puesto_ranking_ricos") ? "" : objectJSON.optString("puesto_ranking_ricos");

			// Unlike the joined arrays, every element of "texto" is kept as its own list entry,
			// including the first; an exception keeps the entries added before it.
			JSONArray textoArray = objectJSON.isNull("texto") ? null : objectJSON.optJSONArray("texto");

			if (textoArray != null) {
				try {
					for (int i=0; i<textoArray.length(); i++) {
						texto.add(textoArray.getString(i));
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}

			}

			frase = objectJSON.isNull("frase") ? "" : objectJSON.optString("frase");

			JSONArray municipiosArray = objectJSON.isNull("listado_municipios") ? null : objectJSON.optJSONArray("listado_municipios");

			try {
				if (municipiosArray != null && municipiosArray.length() > 0) {
					municipios = municipiosArray.getString(0);
					for (int i=1; i<municipiosArray.length(); i++) {
						municipios += ", " + municipiosArray.getString(i);
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}

			// When "imagenes" is an object, its jpgMedium replaces the top-level one read earlier,
			// even with an empty string, and is copied to imagenJpgMedium; without it,
			// imagenJpgMedium and imagenJpgSmall stay empty.
			item = objectJSON.optJSONObject("imagenes");

			if (item != null) {

				jpgMedium = item.isNull("jpgMedium") ? "" : item.optString("jpgMedium");
				imagenJpgSmall = item.isNull("jpgSmall") ? "" : item.optString("jpgSmall");
				imagenJpgMedium = jpgMedium;
			}
			
			conexion = getConexiones(objectJSON);


			// conexion may be null here when the profile has no connections.
			return new CotosPerfil(posicion,nombre,nombrenormalizado,cotosdecaza,hectareas,jpgMedium,provincias,residencia,cargo,ccaa,sectores,empresas,
												ranking,texto,frase,conexion, municipios, imagenJpgMedium, imagenJpgSmall);

		}//------- Fin if -----------------------//

		return null;

	}//---------------------- Fin parseCotos(JSONObject) -----------------//

	/**
	 * Parsear las conexiones del perfil.
	 * 
	 * @param objectJSON Datos del perfil
	 * @return Listado de conexiones
	 */
	private ArrayList<String>getConexiones(final JSONObject objectJSON) {
		int cont;
		JSONObject item;

			ArrayList<String> conexiones = new ArrayList<String>();
			// Keys are probed from conexion_1 upwards, and the loop ends at the first key that is
			// missing, JSON null or an empty string, so a missing conexion_2 hides conexion_3 and
			// every later one.
			cont = 1;
			//Ir recogiendo todas las conexiones que hay en el JSON
			while (!objectJSON.isNull("conexion_"+cont)) {
				if (objectJSON.optString("conexion_"+cont).equals("")) {
					//Si no hay contenido, terminar
					break;
				}
				else{
					// A value that is not an object is skipped without ending the loop, while an
					// object adds its "id", or "" when that is null; conexion_1 {"id":"7"},
					// conexion_2 "x" and no conexion_3 give ["7"].
					item = objectJSON.optJSONObject("conexion_"+cont);

					if (item != null) {

						conexiones.add(item.isNull("id") ? "" : item.optString("id"));
					}
				}
				cont++;
			}
			// An empty result is returned as null rather than as an empty list.
			if(conexiones.isEmpty()){
				return null;
			}else{
				return conexiones;
			}

		}
}

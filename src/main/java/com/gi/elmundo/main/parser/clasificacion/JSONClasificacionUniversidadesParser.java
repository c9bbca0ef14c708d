/*
 * Builds a University from a JSON object by reading text and integer fields with defaults,
 * choosing an image, composing an address line and parsing the "grados" array into GradeRanking
 * objects through the JSON grade parser. A null input yields null.
 */
package com.gi.elmundo.main.parser.clasificacion;

import android.text.TextUtils;
import android.util.Log;

import com.gi.elmundo.main.datatypes.universidades.GradeRanking;
import com.gi.elmundo.main.datatypes.universidades.University;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JSONClasificacionUniversidadesParser extends ClasificacionUniversidadesListParser
{

	@Override
	public University parseUniversidad(JSONObject universidadObject) {
		if(universidadObject != null){
		
			String direccion = "";
			String cp = "";
			String imagen = "";

			// optString and optInt fall back to "" and -1 when a key is absent, and optInt also
			// falls back when the value is not a number, so -1 marks an unknown number.
			String nombre = universidadObject.optString("universidad", "");
			String id = universidadObject.optString("id", "");
			String tipo = universidadObject.optString("tipo", "");
			int orden = universidadObject.optInt("universidad_orden", -1);
			
			int grados_ranking = universidadObject.optInt("universidad_grados_ranking", -1);
			direccion = universidadObject.optString("universidad_calle", "");
			String numeroCalle = universidadObject.optString("universidad_numerocalle", "");
			cp = universidadObject.optString("universidad_cp", "");
			String localidad = universidadObject.optString("universidad_localidad", "");
			String comunidadAutonoma = universidadObject.optString("universidad_comunidad", "");
			String telefono = universidadObject.optString("universidad_telefono", "");
			String web = universidadObject.optString("universidad_web", "");
			
			int ano = universidadObject.optInt("universidad_ano", -1);
			String rector = universidadObject.optString("universidad_rector", "");
			int numeroTitulos = universidadObject.optInt("universidad_numerotitulos", -1);
			String numeroProfesores = universidadObject.optString("universidad_numero_profesores", "");
			String numeroAlumnos = universidadObject.optString("universidad_numero_alumnos", "");
			String campus = universidadObject.optString("universidad_campus", "");
			String descripcion = universidadObject.optString("universidad_descripcion", "");
			
			// The nested "universidad_imagenes" jpgMedium is preferred, and the top-level
			// "jpgMedium" is used only when the nested one is missing or empty.
			JSONObject imagenes =  universidadObject.optJSONObject("universidad_imagenes");
				if(imagenes != null){
					imagen =  imagenes.optString("jpgMedium", "");
				}
				
				if(TextUtils.isEmpty(imagen)) {
					imagen = universidadObject.optString("jpgMedium", "");
				}
			List<GradeRanking> listaGrados = getGradosUniversidad(universidadObject.optJSONArray("grados"));
			
			// Parts are joined with single spaces even when they are empty: "Calle Mayor", "5" and
			// "28001" give "Calle Mayor 5 28001", while an empty number gives "Calle Mayor
			// 28001".
			direccion  = direccion + " " + numeroCalle + " " + cp;
			
			return new University(id, nombre, tipo, orden, grados_ranking, direccion, localidad, comunidadAutonoma, 
					telefono, web, ano, rector, numeroTitulos, numeroProfesores, numeroAlumnos, campus,
					descripcion, imagen, listaGrados);

		}
		return null;
	}//---------------------------------- Fin parseUniversidad(JSONObject) ------------------------------//

	/**
	 * Collects the values of keys pre+1+post, pre+2+post and so on, stopping at the first missing,
	 * JSON-null or empty one; with a non-empty post, only all-digit values are kept. With pre "x_"
	 * and post "_r", the values "12", then "abc", then no key give ["12"], and an empty list
	 * becomes null.
	 */
	private ArrayList<String> getContent(final JSONObject objectJSON, final String pre, final String post) {
		int cont = 1;
		ArrayList<String> lista = new ArrayList<String>();

		//Ir recogiendo todos los textos que hay en el JSON
		while (!objectJSON.isNull(pre+cont+post)) {

			//Si no hay contenido, terminar
			if (objectJSON.optString(pre+cont+post).equals("")) {
				break;
			}
			else {
				if (!post.isEmpty()) {
					//Comprobar si el campo es un número o no, para eliminar los que no lo son
					if (objectJSON.optString(pre+cont+post).matches("[0-9]+")
							&& !objectJSON.optString(pre+cont+post).matches("[a-zA-Z]+")) {
						lista.add(objectJSON.optString(pre+cont+post));
					}
				}
				else {
					lista.add(objectJSON.optString(pre+cont+post));
				}
			}
			cont++;
		}//------------ Fin while -------------//

		if(lista.isEmpty()){
			return null;
		}else{
			return lista;
		}
		
	}
	
	private List<GradeRanking> getGradosUniversidad(final JSONArray arrayJSON) {
		GradeRanking grado = null;
		List<GradeRanking> listaGrados = new ArrayList<GradeRanking>();
		if(arrayJSON != null) {
			for(int i = 0; i < arrayJSON.length(); i++) {
				grado = null;
				try {
					// getInstance creates a new grade parser for each element; getJSONObject
					// throws for a non-object element, which is logged and skipped.
					grado = ClasificacionGradoUniversidadListParser.getInstance(ClasificacionGradoUniversidadListParser.TypeService.JSON).parseGrado(arrayJSON.getJSONObject(i));
				} catch(JSONException e) {
					Log.e("Error json", e.getMessage());
				}
				if(grado != null) {
					listaGrados.add(grado);
				}
			}
		}
		// An absent, empty or wholly unparsable array gives null rather than an empty list.
		if(listaGrados.isEmpty()) {
			return null;
		} else {
			return listaGrados;
		}
	} 
}//------------------------ Fin JSONClasificacionUniversidadesParser ---------------------------//

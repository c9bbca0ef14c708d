package com.gi.elmundo.main.parser.clasificacion;

import android.util.Log;

import com.gi.elmundo.main.datatypes.universidades.GradeRanking;

import java.util.ArrayList;

import org.json.JSONObject;

public class JSONClasificacionGradosUniversidadParser extends ClasificacionGradoUniversidadListParser {

	/**JSON Key*/
	public static String LASTYEAR = "LastYear";

	private int positionGrado = 0;

	@Override
	public GradeRanking parseGrado(JSONObject objectJSON) {

		String idGrado = "";
		String nombre_grado = "";
		String nombre_universidad = "";
		String anioRanking = "";
		String ultimoRanking = "";
		String caracter = "N";
		ArrayList<String> posRanking = new ArrayList<String>();
		String direccion = "";
		String cp = "";
		String localidad = "";
		String comunidad = "";
		String telefono = "";
		String web = "";
		int plazas = -1;
		int duracion = -1;
		int numero_profesores = -1;
		int numero_alumnos = -1;
		String nota_de_corte = "";
		String precio = "";
		String descripcion_grado = "";

		Object[] datos;

		// Null input returns null. Missing text fields become "" and missing numeric fields -1. A
		// present numeric field that is not a number becomes 0 through optInt.
		if(objectJSON != null){

			//┌───────────────────────────────────────────────────────────────────────────┐
			//│ "Datos"                                                                   │
			//└───────────────────────────────────────────────────────────────────────────┘
			idGrado = objectJSON.isNull("id") ? "" : objectJSON.optString("id");
			nombre_universidad = objectJSON.isNull("universidad") ? "" : objectJSON.optString("universidad");
			nombre_grado = objectJSON.isNull("grado_nombre") ? "" : objectJSON.optString("grado_nombre");
			// The year markers and positions are filled only when at least one year has a
			// non-empty ranking. Otherwise they stay "" and an empty list.
			datos = getPosRankings(objectJSON, "grado_", "_ranking");
			if (datos != null) {
				anioRanking = (String) datos[0];
				ultimoRanking = (String) datos[1];
				posRanking = (ArrayList<String>) datos[2];
			}
			cp = objectJSON.isNull("grado_CP") ? "" : objectJSON.optString("grado_CP");
			// Street, number and postal code are joined with single spaces even when a part is
			// empty, e.g. "Gran Vía 12 28013". With all three missing the result is two spaces.
			direccion = (objectJSON.isNull("grado_calle") ? "" : objectJSON.optString("grado_calle")) + " "
					  + (objectJSON.isNull("grado_numerocalle") ? "" : objectJSON.optString("grado_numerocalle")) + " " + cp;
			localidad = objectJSON.isNull("grado_localidad") ? "" : objectJSON.optString("grado_localidad");
			comunidad = objectJSON.isNull("grado_comunidad") ? "" : objectJSON.optString("grado_comunidad");
			telefono = objectJSON.isNull("grado_telefono") ? "" : objectJSON.optString("grado_telefono");
			web = objectJSON.isNull("grado_web") ? "" : objectJSON.optString("grado_web");
			numero_profesores = objectJSON.isNull("grado_numeroprofesores") ? -1 : objectJSON.optInt("grado_numeroprofesores");
			numero_alumnos = objectJSON.isNull("grado_numero_alumnos") ? -1 : objectJSON.optInt("grado_numero_alumnos");
			nota_de_corte = objectJSON.isNull("grado_notadecorte") ? "" : objectJSON.optString("grado_notadecorte");
			plazas = objectJSON.isNull("grado_plazas") ? -1 : objectJSON.optInt("grado_plazas");
			duracion = objectJSON.isNull("grado_duracion") ? -1 : objectJSON.optInt("grado_duracion");
			precio = objectJSON.isNull("grado_precio") ? "" : objectJSON.optString("grado_precio");
			descripcion_grado = objectJSON.isNull("grado_descripcion") ? "" : objectJSON.optString("grado_descripcion");

			return new GradeRanking(idGrado, nombre_grado, nombre_universidad, anioRanking, ultimoRanking, posRanking, direccion, cp, localidad, comunidad, telefono,
					web, numero_alumnos, numero_profesores, nota_de_corte, plazas, duracion, precio, descripcion_grado, caracter);

		}

		return null;
	}//---------------------------------- Fin parseGrado(JSONObject) ------------------------------//

	/**
	 * Parsear las posiciones de ranking de los distintos años, del más reciente al más antiguo.
	 * 
	 * @param objectJSON Datos del campo
	 * @param pre Prefijo del campo
	 * @param post Sufijo del campo
	 * @return Segundo año con datos, año más reciente con datos y lista de posiciones
	 */
	private Object[] getPosRankings (final JSONObject objectJSON, final String pre, final String post) {

		int year;
		String anioRanking = "";
		String ultimoRanking = "";
		ArrayList<String> posRanking = new ArrayList<String>(); 

		// Scans years 2030 down to 2011 for keys like "grado_2024_ranking", so positions come
		// newest first. Years outside this range are ignored.
		for (year=2030; year>2010; year--) {

			if (!objectJSON.isNull(pre+year+post)) {
				String aux = objectJSON.optString(pre+year+post);
				// The newest year found goes to ultimoRanking and the next one to anioRanking.
				// Example: keys for 2024 and 2022 give ultimoRanking "2024" and anioRanking
				// "2022". A year whose value is "" still counts here but adds no position.
				if(ultimoRanking.isEmpty()){
					ultimoRanking = String.valueOf(year);
				}else if(anioRanking.isEmpty()){
					anioRanking = String.valueOf(year);
				}
				//Si hay contenido entonces añadir a la lista
				if (!aux.equals("")) {
					try {
						posRanking.add(aux);

					} catch (NumberFormatException e) {
						Log.e("JSONClasificacionGradosUniversidadParser", "getPosRanking: "+ e);
					}
				}
			}
		}//------------ Fin for ---------------//
		// With no non-empty position, null is returned and the year markers are dropped too.
		if(posRanking.isEmpty()){
			return null; 
		}else{
			// The order is fixed as second year, newest year, positions, because parseGrado casts
			// by index.
			Object[] datos = {anioRanking, ultimoRanking, posRanking};
			return datos;
		}
	}//------------------------ Fin getPosRanking(objectJSON, String, String) -----------//

	/**
	 * Parsear el contenido de un campo a partir de su título.
	 * 
	 * @param objectJSON Datos del campo
	 * @param pre Prefijo del campo
	 * @param post Sufijo del campo
	 * @return Valor del campo
	 */
	private ArrayList<String> getContent(final JSONObject objectJSON, final String pre, final String post) {
		// Reads pre+1+post, pre+2+post, … and stops at the first key that is missing, null or
		// empty. With a non-empty post only all-digit values are kept, e.g. "12" but not "12º".
		// With an empty post every value is kept. An empty result is null.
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
	}//------------------------------- Fin getContent(objectJSON, String, String) --------------//
}

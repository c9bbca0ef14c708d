/*
 * Turns election-result JSON into InfoGeneral, Partido, Circunscripcion, City and Senador objects,
 * and loads a city index into Database. Each public entry point parses a string, unwraps an
 * optional "99" object where relevant, and hands nested objects and arrays to private builders.
 * The builders read every field through optString, optEntero and optPorcentaje, so a missing, null
 * or unparseable value becomes "" or 0 instead of an error. Every party list parsed anywhere also
 * writes its siglas-to-color pairs into the shared static senadoresElectos map, so that map grows
 * across calls. Failures in the public methods are printed and reported as null or false.
 */
package com.ue.projects.framework.ueeleccionesparser.parser;

import android.content.Context;
import android.text.TextUtils;

import com.ue.projects.framework.ueeleccionesparser.database.Database;
import com.ue.projects.framework.ueeleccionesparser.datatypes.Circunscripcion;
import com.ue.projects.framework.ueeleccionesparser.datatypes.City;
import com.ue.projects.framework.ueeleccionesparser.datatypes.CityDatabaseItem;
import com.ue.projects.framework.ueeleccionesparser.datatypes.InfoGeneral;
import com.ue.projects.framework.ueeleccionesparser.datatypes.Partido;
import com.ue.projects.framework.ueeleccionesparser.datatypes.Senador;
import com.ue.projects.framework.ueeleccionesparser.utils.Utils;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

@SuppressWarnings("unused")
public class UEEleccionesParser {

	/**
	 * Sentinel max value meaning the party list is returned without cutting.
	 */
	public static final int NO_LIMIT = -1;
	/**
	 * Filled by parsePartidosList with each party's siglas mapped to its color. Nothing in this
	 * class clears it, so entries from earlier documents persist, and a later party with the same
	 * siglas overwrites the stored color.
	 */
	public static HashMap<String, String> senadoresElectos = new HashMap<>();

	/**
	 * Returns null when the string is not valid JSON or any step throws; the stack trace is
	 * printed rather than rethrown.
	 */
	public static InfoGeneral parseInfoGeneral (String jsonAsString) {
		InfoGeneral result = null;
		try {
			JSONObject json = new JSONObject(jsonAsString);
			// The data may be nested under the "99" key; otherwise the root object is used
			JSONObject total = json.optJSONObject("99");
			if (total != null) {
				json = total;
			}
			if (json != null) {
				result = new InfoGeneral();
				result.setCircunscripciones(parseCircunscripciones(json.optJSONObject("circunscripciones")));
				result.setPartido(parsePartidosList(json.optJSONArray("partidos")));
				result.setPorcentajeCensoEscrutado(optPorcentaje(json, "porcentaje_censo_escrutado"));
				result.setTotalVotantes(optEntero(json, "total_votantes"));
				result.setPorcentajeTotalVotantes(optPorcentaje(json, "porcentaje_total_votantes"));
				result.setDiputados(optEntero(json, "diputados"));
				// total_senadores wins; senadores is read only when total_senadores is missing,
				// unparseable or 0, because optEntero returns 0 in all those cases. For example,
				// {"total_senadores":"0","senadores":"208"} gives 208.
				if (optEntero(json, "total_senadores") == 0) {
					result.setSenadores(optEntero(json, "senadores"));
				} else {
					result.setSenadores(optEntero(json, "total_senadores"));
				}
				result.setAnno(optEntero(json, "year"));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * Returns the document's parties in Partido's natural order, cut to the first max entries.
	 * NO_LIMIT keeps all of them and 0 gives an empty list, while invalid JSON gives null rather
	 * than an empty list.
	 */
	public static ArrayList<Partido> parsePartidosList (String jsonAsString, int max) {
		try {
			JSONObject json = new JSONObject(jsonAsString);
			JSONObject total = json.optJSONObject("99");
			if (total != null) {
				json = total;
			}
			return (json == null ? null : parsePartidosList(json.optJSONArray("partidos"), max));
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	private static ArrayList<Partido> parsePartidosList(JSONArray array) {
		return parsePartidosList(array, NO_LIMIT);
	}

	/**
	 * Null array entries are skipped. The cut happens after sorting, so max keeps the leading
	 * parties in compareTo order, not the first ones in the array. When max is 0 the loop never
	 * runs, so senadoresElectos is left untouched as well.
	 */
	private static ArrayList<Partido> parsePartidosList(JSONArray array, int max) {
		ArrayList<Partido> result = new ArrayList<>();
		if (array != null) {
			int size = array.length();
			if ( max != 0 ){
				for (int i = 0 ; i < size ; i++) {
					Partido partido = parsePartido(array.optJSONObject(i));
					if (partido != null) {
						result.add(partido);
						// This shared write happens for every list, including the
						// per-circunscripcion and per-city ones, not only the national list.
						senadoresElectos.put(partido.getSiglas(), partido.getColor());
					}
				}
			}
		}
		Collections.sort(result);
		if (max != NO_LIMIT && max < result.size()) {
			// Copied into a new ArrayList so the caller does not get a subList view backed by the
			// larger sorted list.
			return new ArrayList<>(result.subList(0, max));
		}
		return result;
	}

	private static Partido parsePartido(JSONObject json) {
		if (json != null) {
			Partido result = new Partido();
			result.setColor(optString(json, "color"));
			result.setSiglas(optString(json, "siglas"));
			result.setDiputados(optEntero(json, "diputados"));
			result.setSenadores(optEntero(json, "senadores"));
			result.setVotosCandidatura(optEntero(json, "votos_candidatura"));
			result.setPorcentajeVotosCandidatura(optPorcentaje(json, "porcentaje_votos_candidatura"));
			return result;
		}
		return null;
	}

	/**
	 * Builds a map keyed by numeric code whose iteration order follows the names, not the codes.
	 * Entries are first collected by name, so two circunscripciones with the same name keep only
	 * the last one read.
	 */
	private static LinkedHashMap<Integer, Circunscripcion> parseCircunscripciones(JSONObject json) {
		LinkedHashMap<Integer, Circunscripcion> result = new LinkedHashMap<Integer, Circunscripcion>();
		HashMap<String, Circunscripcion> names = new HashMap<String, Circunscripcion>();
		// A null json, when the circunscripciones object is absent, gives an empty map.
		if (json == null) {
			return result;
		}
		// The order of the JSON keys does not matter, since the result is rebuilt in sorted-name
		// order below.
		Iterator<String> it = json.keys();
		while (it.hasNext()) {
			JSONObject circunscripcion = json.optJSONObject(it.next());
			if (circunscripcion != null) {
				Circunscripcion c = parseCircunscripcion(circunscripcion);
				if (c != null) {
					names.put(c.getName(), c);
				}
			}
		}
		if (names.size() > 0) {
			List<String> keys = new ArrayList<String>(names.keySet());
			// Names are compared after NFD decomposition, so an accented capital sorts with its
			// base letter. For example, "Ávila" becomes 'A' plus a combining accent, which lands
			// among the A names instead of after "Zaragoza".
			Collections.sort(keys, new Comparator<String>() {
				public int compare(String s1, String s2) {
					return Normalizer
						.normalize(s1, Normalizer.Form.NFD)
						.compareTo(
								Normalizer.normalize(s2,
									Normalizer.Form.NFD));
				}
			});
			int size = keys.size();
			for (int i = 0; i < size; i++) {
				Circunscripcion c = names.get(keys.get(i));
				// Putting an existing key replaces the value but keeps the first insertion
				// position. A code that is not an integer, including an empty one, is stored under
				// -1, so all such entries share that one slot and only the last in name order
				// survives.
				try {
					result.put(
							Integer.parseInt(c.getCircunscripcion_code()),
							c);
				} catch (Exception e) {
					result.put(-1, c);
				}
			}
		}
		return result;
	}

	private static Circunscripcion parseCircunscripcion(JSONObject json) {
		if (json != null) {
			Circunscripcion result = new Circunscripcion();
			result.setName(optString(json, "name"));
			result.setCircunscripcion_code(optString(json, "circunscripcion_code"));
			// Falls back to the "code" key when circunscripcion_code is missing, null or empty.
			if (TextUtils.isEmpty(result.getCircunscripcion_code())) {
				result.setCircunscripcion_code(optString(json, "code"));
			}
			result.setDiputados(optEntero(json, "diputados"));
			// At this level only total_senadores is read, with no fallback to senadores as at the
			// national level.
			result.setSenadores(optEntero(json, "total_senadores"));
			result.setTotalVotantes(optEntero(json, "total_votantes"));
			result.setPorcentajeTotalVotantes(optPorcentaje(json, "porcentaje_total_votantes"));
			result.setPorcentajeCensoEscrutado(optPorcentaje(json, "porcentaje_censo_escrutado"));
			result.setPartidos(parsePartidosList(json.optJSONArray("partidos")));
			// The seat count is read back from result, so setSenadores above must run before this
			// call.
			result.setSenadoresElectos(parseSenadoresList(json.optJSONArray("senadores")), result.getSenadores());
			return result;
		}
		return null;
	}

	/**
	 * Returns null when the string is not valid JSON.
	 */
	public static City parseCity(String jsonAsString) {
		try {
			return parseCity(new JSONObject(jsonAsString));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	private static City parseCity(JSONObject json) {
		if (json != null) {
			City result = new City();
			result.setName(optString(json, "name"));
			result.setCcaaCode(optString(json, "ccaa_code"));
			result.setVotosNulos(optEntero(json, "votos_nulos"));
			result.setAbstencion(optEntero(json, "abstencion"));
			result.setTotalVotantes(optEntero(json, "total_votantes"));
			result.setCenso(optEntero(json, "censo"));
			result.setCensoEscrutado(optEntero(json, "censo_escrutado"));
			result.setVotosBlanco(optEntero(json, "votos_blanco"));
			result.setMesasTotales(optEntero(json, "mesas_totales"));
			result.setPorcentajeTotalVotantes(optPorcentaje(json, "porcentaje_total_votantes"));
			result.setPorcentajeCensoEscrutado(optPorcentaje(json, "porcentaje_censo_escrutado"));
			result.setPorcentajeVotosBlanco(optPorcentaje(json, "porcentaje_votos_blanco"));
			result.setPorcentajeVotosNulos(optPorcentaje(json, "porcentaje_votos_nulos"));
			result.setPorcentajeAbstencion(optPorcentaje(json, "porcentaje_abstencion"));
			// City party lists also feed the shared senadoresElectos map.
			result.setPartidos(parsePartidosList(json.optJSONArray("partidos")));
			return result;
		}
		return null;
	}

	/**
	 * Expects the city index as an array under "elementos". Returns false for invalid JSON or a
	 * missing array; otherwise it returns whatever Database.insertCities reports.
	 */
	public static boolean parseCitiesIntoDB(Context context, String jsonAsString) {
		try {
			return parseCitiesIntoDB(context, new JSONObject(jsonAsString).optJSONArray("elementos"));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * Null entries are skipped, and an empty array still calls insertCities with an empty list.
	 */
	private static boolean parseCitiesIntoDB(Context context, JSONArray array) {
		if (array != null) {
			ArrayList<CityDatabaseItem> items = new ArrayList<>();
			int size = array.length();
			for (int i = 0; i < size; i++) {
				CityDatabaseItem item = parseCityDatabaseItem(array.optJSONObject(i));
				if (item != null) {
					items.add(item);
				}
			}
			return Database.insertCities(context, items);
		}
		return false;
	}

	private static CityDatabaseItem parseCityDatabaseItem(JSONObject json) {
		if (json != null) {
			CityDatabaseItem item = new CityDatabaseItem();
			// The short keys c, n and nb fill the clave, the name with circunscripcion, and the
			// plain name.
			item.setClave(optString(json, "c"));
			item.setNombreYCircunscripcion(optString(json, "n"));
			item.setNombre(optString(json, "nb"));
			return item;
		}
		return null;
	}

	private static ArrayList<Senador> parseSenadoresList(JSONArray array) {
		ArrayList<Senador> result = new ArrayList<Senador>();
		if (array != null) {
			int size = array.length();
			for (int i = 0; i < size; i++) {
				Senador senador = parseSenador(array.optJSONObject(i));
				// Keeps a senator only when electo is "1" or empty. The empty case also covers a
				// missing or null electo, since optString maps both to "". Any other value, such
				// as "0", drops the entry.
				if (senador != null
						&& ("1".equals(senador.getElecto()) || ""
								.equals(senador.getElecto()))) {
					result.add(senador);
				}
			}
		}
		return result;
	}

	private static Senador parseSenador(JSONObject json) {
		if (json != null) {
			Senador result = new Senador();
			result.setNombre(optString(json, "nombre"));
			result.setPorcentajeVotos(optString(json,
					"porcentaje_votos_senador"));
			result.setVotos(optString(json, "votos_senador"));
			result.setSiglas(optString(json, "siglas"));
			result.setColor(optString(json, "color"));
			result.setElecto(optString(json, "electo"));
			return result;
		}
		return null;
	}

	/**
	 * Both overloads delegate the search to Database; the second one also passes max through.
	 */
	public static ArrayList<CityDatabaseItem> findCities(Context context, String text) {
		return Database.findCities(context, text);
	}

	public static ArrayList<CityDatabaseItem> findCities(Context context, String text, int max) {
		return Database.findCities(context, text, max);
	}

	private static String optString(JSONObject json, String key) {
		// A missing key and an explicit JSON null both yield "", so callers only need to test for
		// empty text. Numeric JSON values come back in their text form.
		if (json.isNull(key)) {
			return "";
		}
		return json.optString(key);
	}

	private static String optString(JSONObject json, String key, String fallback) {
		String result = optString(json, key);
		// Uses the fallback for an empty value as well as an absent one.
		if (result.equals("")) {
			return fallback;
		}
		return result;
	}

	private static float optPorcentaje(JSONObject json, String key) {
		return optPorcentaje(json, key, (float) 0);
	}

	private static float optPorcentaje(JSONObject json, String key, float fallback) {
		// Decimals are accepted with either ',' or '.', so "45,67" gives 45.67f. An empty or
		// unreadable value gives the fallback.
		return (float) (Utils.fromStringToDouble(optString(json, key), (double) fallback));
	}

	private static int optEntero(JSONObject json, String key) {
		return optEntero(json, key, 0);
	}

	private static int optEntero(JSONObject json, String key, int fallback) {
		// Removing every '.' lets thousands-grouped counts parse, so "1.234.567" gives 1234567.
		// Text that still fails parseInt, such as comma-grouped figures or values beyond int
		// range, returns the fallback.
		String text = optString(json, key).replace(".", "");
		if (TextUtils.isEmpty(text)) {
			return fallback;
		} else {
			try {
				return Integer.parseInt(text);
			} catch (NumberFormatException e) {
				return fallback;
			}
		}
	}

}

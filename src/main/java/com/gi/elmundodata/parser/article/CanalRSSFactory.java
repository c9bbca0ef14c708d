/*
 * Builds a CanalRSS tree from a nested map, reading "nombre", "url" and "tipo" as strings and
 * "subcanales" as a list of maps. It calls itself for each child with submenu true. Children are
 * built before their parent, so they get lower creation numbers than the parent.
 */
package com.gi.elmundodata.parser.article;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CanalRSSFactory {
	
	public final static String TAG_NOMBRE = "nombre";
	public final static String TAG_URL = "url";
	public final static String TAG_TIPO = "tipo";
	public final static String TAG_CANALES = "subcanales";
	
	public final static String TIPO_WEB = "web";
	public final static String TIPO_RSS = "rss";

	public static CanalRSS create(HashMap<String, Object> canalRSSHasMap, 
			boolean movil, boolean submenu) {
		
		String nombre = null;
		String url = null;
		String tipo = null;
		
		Object tmp = canalRSSHasMap.get(TAG_NOMBRE);
		if (tmp != null) {
			// A missing key leaves the value null; a non-String value throws ClassCastException
			// out of create.
			nombre = (String) tmp;
		}
		tmp = canalRSSHasMap.get(TAG_URL);
		if (tmp != null) {
			url = (String) tmp;
		}
		tmp = canalRSSHasMap.get(TAG_TIPO);
		if (tmp != null) {
			tipo = (String) tmp;
		}
		
		List<CanalRSS> subCanales = null;
		tmp = canalRSSHasMap.get(TAG_CANALES);
		if (tmp != null) {
			@SuppressWarnings("unchecked")
			List<HashMap<String, Object>> subCanalesString = 
				(List<HashMap<String, Object>>) tmp;
			// An empty list leaves subCanales null, so isdesplegable on the result is false.
			if (subCanalesString != null && !subCanalesString.isEmpty()) {
				subCanales = new ArrayList<CanalRSS>();
				for (HashMap<String, Object> m : subCanalesString) {
					try {
						// A child whose build throws is skipped after printing the trace, and the
						// remaining children are still built.
						subCanales.add(create(m, movil, true));
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		}
		
		// The movil argument is passed into the castellano parameter.
		CanalRSS canal = 
			new CanalRSS(nombre, url, tipo, movil, subCanales, submenu);
		return canal;		
	}

}

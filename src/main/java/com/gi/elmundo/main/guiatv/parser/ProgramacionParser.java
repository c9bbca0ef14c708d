/*
 * Parses one channel's schedule JSON into an EmisionCanalItem, first stripping the same
 * jsonEmisionCanal_N( ... ) wrapper as ProgramaParser. The channel fields are read first, then
 * each programme object becomes an EmisionItem stored in a TreeMap keyed by its end time. Null is
 * returned for an empty response, malformed JSON, or a channel without programmes.
 */
package com.gi.elmundo.main.guiatv.parser;

import android.text.TextUtils;

import com.gi.elmundo.main.guiatv.datatypes.EmisionCanalItem;
import com.gi.elmundo.main.guiatv.datatypes.EmisionItem;
import com.gi.elmundo.main.guiatv.utils.Utils;

import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parser de la programación
 */

public class ProgramacionParser {

    public static EmisionCanalItem getProgramasList(String response) {

        if (!TextUtils.isEmpty(response)) {
            try {

                // "jsonEmisionCanal_7({...});" becomes "{...}": replaceAll removes the prefix and
                // the substring drops the trailing two characters.
                if (response.startsWith("jsonEmisionCanal")) {
                    response = response.replaceAll("jsonEmisionCanal_[0-9]*\\(", "");
                    response = response.substring(0, response.length() - 2);
                }
                JSONObject json = new JSONObject(response);

                String id = Utils.optString(json, "id");
                String urlThumbnail = Utils.optString(json, "u");
                String nombreCorto = Utils.optString(json, "nc");
                String nombre = Utils.optString(json, "n");
                String imagen = Utils.optString(json, "i");

                // isNull covers both a missing "programas" key and an explicit JSON null.
                JSONArray emisionesPrograma = json.isNull("programas") ? null : json.optJSONArray("programas");
                // A schedule with no programmes returns null even though the channel fields were
                // parsed.
                if (emisionesPrograma != null && emisionesPrograma.length()>0) {

                    // Keyed by end time, so iteration runs in ascending end-time order. Two
                    // programmes with the same "hf" keep only the later one, and a missing "hf"
                    // uses key 0.
                    TreeMap<Long, EmisionItem> programacion = new TreeMap<>();

                    for (int i=0; i<emisionesPrograma.length(); i++) {
                        JSONObject programaJson = emisionesPrograma.optJSONObject(i);

                        // Array entries that are not objects are skipped.
                        if (programaJson!=null) {

                            String peId = Utils.optString(programaJson, "id");
                            String peEstado = Utils.optString(programaJson, "s");
                            // For example, 1800 seconds becomes 1800000. The product is an int, so
                            // durations above 2147483 seconds overflow.
                            int peDuracion = programaJson.optInt("d", 0);
                            String peNombrePrograma = Utils.optString(programaJson, "n");
                            String peFechaInicio = Utils.optString(programaJson, "fi");
                            long peHoraFin = programaJson.optLong("hf", 0);
                            long peHoraInicio = programaJson.optLong("hi", 0);
                            String peUrl = Utils.optString(programaJson, "u");
                            String peEpisodio = Utils.optString(programaJson, "e");
                            String peCategoria = Utils.optString(programaJson, "c");
                            String peImagen = Utils.optString(programaJson, "i");

                            // duration arrives in seconds, stored in milliseconds
                            EmisionItem emisionesItem = new EmisionItem(peId, peEstado, peDuracion * 1000, peNombrePrograma,
                                    peFechaInicio, peHoraFin, peHoraInicio, peUrl, peEpisodio, peCategoria, peImagen);

                            programacion.put(peHoraFin, emisionesItem);

                        }
                    }

                    // Only reached when at least one programme array entry was present, though
                    // every entry could still have been skipped.
                    return new EmisionCanalItem(id, urlThumbnail, nombreCorto, nombre, imagen, programacion);

                }


            }
            catch (JSONException e ) {
                // A JSON error falls through to the null return.
                e.printStackTrace();
            }
        }
        return null;
    }


}

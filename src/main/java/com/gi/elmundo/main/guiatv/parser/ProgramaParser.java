/*
 * Parses one programme's detail JSON into a ProgramaItem, first stripping a jsonEmisionCanal_N(
 * ... ) wrapper when one is present. It reads the top-level scalar fields, then builds an array of
 * broadcasts, each optionally tied to a CanalItem. Cast groups from "reparto" are flattened into
 * one sorted RepartoItem array, with each person tagged with their group's key. An empty response
 * or a JSON error returns null.
 */
package com.gi.elmundo.main.guiatv.parser;

import android.text.TextUtils;

import com.gi.elmundo.main.guiatv.datatypes.CanalItem;
import com.gi.elmundo.main.guiatv.datatypes.EmisionesPrograma;
import com.gi.elmundo.main.guiatv.datatypes.ProgramaItem;
import com.gi.elmundo.main.guiatv.datatypes.RepartoItem;
import com.gi.elmundo.main.guiatv.utils.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parser del programa
 */

public class ProgramaParser {

    /**
     * Método para parsear el JSON
     *
     * @param response String con los datos del JSON
     * @return ProgramaItem objeto con los datos del programa
     */
    public static ProgramaItem getPrograma(String response) {

        if (!TextUtils.isEmpty(response)) {
            try {
                // For "jsonEmisionCanal_12({...});", replaceAll removes "jsonEmisionCanal_12(" to
                // leave "{...});". The substring then drops the last two characters ");" to leave
                // "{...}", so the wrapper must end in exactly two characters.
                if (response.startsWith("jsonEmisionCanal")) {
                    response = response.replaceAll("jsonEmisionCanal_[0-9]*\\(", "");
                    response = response.substring(0, response.length() - 2);
                }
                JSONObject json = new JSONObject(response);

                String title = Utils.optString(json, "to");
                // A missing "du" gives a duration of 0.
                int duracion = json.optInt("du", 0);
                String category = Utils.optString(json, "ca");
                String shortDescription = Utils.optString(json, "cps");
                String year = Utils.optString(json, "a");
                String identifier = Utils.optString(json, "ti");
                String imageUrl = Utils.optString(json, "i");
                String programID = Utils.optString(json, "id");
                String description = Utils.optString(json, "de");

                JSONArray emisionesJson = json.optJSONArray("emisiones");
                // Stays null when "emisiones" is missing or empty, so ProgramaItem receives null
                // rather than an empty array.
                EmisionesPrograma[] emisiones = null;
                if (emisionesJson != null && emisionesJson.length()>0) {
                    int size = emisionesJson.length();
                    emisiones = new EmisionesPrograma[size];
                    for (int i = 0; i < size; i++) {
                        JSONObject emisionJson = emisionesJson.optJSONObject(i);
                        String peDescripcion = Utils.optString(emisionJson, "de");
                        String peId = Utils.optString(emisionJson, "id");
                        int peDuracion = emisionJson.optInt("du", 0);
                        String peNombrePrograma = Utils.optString(emisionJson, "np");
                        String peFechaInicio = Utils.optString(emisionJson, "fi");
                        String peHoraFin = Utils.optString(emisionJson, "hf");
                        String peIdPrograma = Utils.optString(emisionJson, "pid");
                        String peHoraInicio = Utils.optString(emisionJson, "hi");
                        JSONObject canalJson = emisionJson.optJSONObject("canal");
                        CanalItem canalItem = null;
                        // A missing "canal" object leaves canalItem null. Otherwise "ne" fills the
                        // name and "n" fills the number, in the fourth CanalItem argument.
                        if (canalJson != null) {
                            String canalId = Utils.optString(canalJson, "id");
                            String canalNumero = Utils.optString(canalJson, "n");
                            String canalNombre = Utils.optString(canalJson, "ne");
                            String canalUrlThumbnail = Utils.optString(canalJson, "u");
                            canalItem = new CanalItem(canalId, canalUrlThumbnail, canalNombre, canalNumero);
                        }
                        EmisionesPrograma emisionesPrograma = new EmisionesPrograma(peDescripcion, peId, peDuracion, peNombrePrograma,
                                peFechaInicio, peHoraFin, peIdPrograma, peHoraInicio, canalItem);
                        emisiones[i] = emisionesPrograma;
                    }
                }
                String url = Utils.optString(json, "u");
                String creator = Utils.optString(json, "cp");
                String actor = Utils.optString(json, "cm");
                String productor = Utils.optString(json, "pa");
                // "reparto" is an object whose keys are group names and whose values are arrays of
                // people.
                JSONObject characters = json.optJSONObject("reparto");

                RepartoItem[] repartoItemsArray = null;
                if (characters != null) {
                    // Each key becomes the group name on every RepartoItem built from its array,
                    // so one flat list holds all groups.
                    Iterator<String> keys = characters.keys();
                    ArrayList<RepartoItem> itemsReparto = new ArrayList<>();

                    while (keys.hasNext()) {
                        String groupName = keys.next();
                        JSONArray repartoItems = characters.optJSONArray(groupName);
                        // Keys whose value is not an array, or is an empty array, add nobody.
                        if(repartoItems!=null && repartoItems.length()>0) {
                            for (int i = 0; i < repartoItems.length(); i++) {
                                JSONObject repartoItem = repartoItems.optJSONObject(i);
                                String personaName = Utils.optString(repartoItem, "pn");
                                // A missing "po" gives an order of 0.
                                int personaOrden = repartoItem.optInt("po", 0);
                                RepartoItem reparto = new RepartoItem(personaName, personaOrden, groupName);
                                itemsReparto.add(reparto);
                            }
                        }
                    }
                    // Sorting uses RepartoItem's own compareTo, so the order across groups depends
                    // on that method.
                    Collections.sort(itemsReparto);
                    // The result is null when "reparto" is absent, and an empty array when it is
                    // present but holds no people.
                    repartoItemsArray = itemsReparto.toArray(new RepartoItem[itemsReparto.size()]);
                }

                ProgramaItem programaItem = new ProgramaItem(title, duracion, category, shortDescription, year, identifier, imageUrl, programID, description,
                        emisiones, url, creator, actor, productor, repartoItemsArray);

                return programaItem;
            }

            catch (JSONException e ) {
                // A JSON error ends in the null return below.
                e.printStackTrace();
            }
        }
        return null;
    }

}

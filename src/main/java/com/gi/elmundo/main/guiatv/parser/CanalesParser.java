/*
 * Turns a JSON array of channel objects into a list of CanalItem, one per object entry. Each item
 * takes its id, nombre and thumbnail fields through Utils.optString. An empty response or
 * malformed JSON yields null.
 */
package com.gi.elmundo.main.guiatv.parser;

import android.text.TextUtils;

import com.gi.elmundo.main.guiatv.datatypes.CanalItem;
import com.gi.elmundo.main.guiatv.utils.Utils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parser de JSON
 */
public class CanalesParser {

    /**
     * Método que parsea el JSON de canales
     *
     * @param response String con el array de canales en JSON
     * @return ArrayList<CanalItem> Lista con todos los canales
     */
    public static ArrayList<CanalItem> getCanalesList(String response) {

        // A null or empty response returns null, not an empty list.
        if (!TextUtils.isEmpty(response)) {
            ArrayList<CanalItem> canalesList = new ArrayList<>();

            try {
                JSONArray canales = new JSONArray(response);
                for (int i = 0; i < canales.length(); i++) {
                    // Entries that are not JSON objects are skipped, so the list can be shorter
                    // than the array.
                    JSONObject objectCanal = canales.optJSONObject(i);
                    if (objectCanal != null) {
                        String id = Utils.optString(objectCanal, "id");
                        String nombre = Utils.optString(objectCanal, "nombre");
                        String thumbnail = Utils.optString(objectCanal, "thumbnail");
                        // nombre is passed as both of the last two CanalItem arguments.
                        canalesList.add(new CanalItem(id, thumbnail, nombre, nombre));
                    }
                }
                // A valid but empty array gives an empty list, which callers must tell apart from
                // null.
                return canalesList;
            } catch (JSONException e) {
                // A parse error discards any items already parsed and ends in the null return.
                e.printStackTrace();
            }
        }
        return null;
    }

}

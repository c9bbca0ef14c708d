package com.ue.projects.framework.uecoreeditorial.parser;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.FaqItem;

public class UEFaqParser {
    /**
     * Reads the questions of the FAQ feed: either an array at the top level or the array
     * "elementos" of an object (as the apps feed of this module), each entry holding "pregunta"
     * and "respuesta". Returns null if the input is not valid JSON or holds no such array;
     * otherwise a list, which may be empty.
     */
    public static ArrayList<FaqItem> parseData(String json) {
        try {
            JSONArray itemsData;
            String trimmed = json != null ? json.trim() : "";
            if (trimmed.startsWith("[")) {
                itemsData = new JSONArray(trimmed);
            } else {
                itemsData = new JSONObject(trimmed).optJSONArray("elementos");
            }
            if (itemsData == null) {
                return null;
            }
            ArrayList<FaqItem> items = new ArrayList<>();
            for (int i = 0; i < itemsData.length(); i++) {
                JSONObject itemData = itemsData.optJSONObject(i);
                // Entries that are not JSON objects, or that have no question, are skipped.
                if (itemData != null && itemData.has("pregunta")) {
                    items.add(new FaqItem(itemData.optString("pregunta"), itemData.optString("respuesta")));
                }
            }
            return items;
        } catch (JSONException ex) {
            ex.printStackTrace();
            return null;
        }
    }
}

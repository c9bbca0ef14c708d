/*
 * Builds a list of UEAppItem entries from JSON keyed by language code, using the "es" object when
 * the requested code has none. The chosen object's "elementos" array is walked, and parseAppItem
 * maps each object element. Bad top-level JSON or no usable language gives null, while a missing
 * array gives an empty list.
 */
package com.ue.projects.framework.uecoreeditorial.parser;

import com.ue.projects.framework.uecoreeditorial.datatype.UEAppItem;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UEAppsParser {
    public static ArrayList<UEAppItem> getNuestrasAppsList(String dataForLocal, String selectedLanguageISO) {
        try {
            // Throws JSONException when dataForLocal is not JSON object text; the catch below
            // turns that into a null result.
            JSONObject allLanguagesData = new JSONObject(dataForLocal);
            JSONObject selectedLanguageData = allLanguagesData.optJSONObject(selectedLanguageISO);
            if (selectedLanguageData == null) {
                selectedLanguageData = allLanguagesData.optJSONObject("es");
            }
            if (selectedLanguageData == null) {
                return null;
            }
            JSONArray itemsData = selectedLanguageData.optJSONArray("elementos");
            ArrayList<UEAppItem> resultPlayers = new ArrayList<>();
            if (itemsData != null) {
                // Elements that are not JSON objects come back null from optJSONObject and are
                // dropped by parseAppItem's null check, so an array of one object and the number 5
                // yields one item.
                for (int i = 0; i < itemsData.length(); i++) {
                    JSONObject itemData = itemsData.optJSONObject(i);
                    UEAppItem element = parseAppItem(itemData);
                    if (element != null) {
                        resultPlayers.add(element);
                    }
                }
            }
            return resultPlayers;
        } catch (JSONException ex) {
            ex.printStackTrace();
            return null;
        }
    }

    private static UEAppItem parseAppItem(JSONObject elementData) {
        if (elementData == null) {
            return null;
        }
        // Missing keys yield empty strings from optString rather than null.
        String name = elementData.optString("nombre");
        String category = elementData.optString("categoria");
        String image = elementData.optString("imagen");
        String mainDarkEditorialColor = elementData.optString("imagen_dark");
        String desc = elementData.optString("descripcion");
        String price_str = elementData.optString("precio");
        String appUrl = elementData.optString("url");
        return new UEAppItem(name, category, image, mainDarkEditorialColor, desc, price_str, appUrl);
    }
}
